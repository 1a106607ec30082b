/*
 * Shows a lazily built list of users waiting for the mic, with a count and one action button, and
 * reports user actions through a Listener. The view starts GONE and inflates layout_mic_wait only
 * when show, notify or notifyBoss first calls loadRealView. show refills the single mUser list
 * that the adapter reads, adds a null placeholder when that list is empty, and picks the button
 * text from isAnchor and from whether the cached current user is in the list. hide empties that
 * list and hides the view. notify and notifyBoss refresh only while the view is showing and the
 * list mode matches, so setListMode, setAnchor and setAdmin belong before show.
 */
package com.bratetix.commonapp.widget.view.roomuser.micwaituser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.bratetix.live.entity.MicStatusInfo;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class MicWaitUserRL extends RelativeLayout implements View.OnClickListener {

    public static final int MODE_NORMAL = 0;// 默认模式，排麦一样
    public static final int MODE_BOSS = 1; // PK 用户，主播不能下麦
    private boolean lazyLoad = true; // 是否需要懒加载
    /**
     * When true the status button always offers leaving the mic, and tapping it calls onRemoveSelf
     * whether or not the user is in the list.
     */
    private boolean isAnchor = false;
    /**
     * Set by show when the cached current user's id appears in the list; it chooses between the
     * cancel and join texts and between onRemoveSelf and onPaimaiSelf.
     */
    private boolean isWait;
    private LinearLayout parentLL;
    private View realView;
    private MyRecyclerView rv_list;
    private Adatper mAdapter;
    private ArrayList<MicStatusInfo.User> mUser;
    /**
     * Decides whether each row's own tv_status remove button is visible; it is read at bind time,
     * so a change appears after the next notifyDataSetChanged.
     */
    private boolean isAdmin;
    private int mListMode = MODE_NORMAL; //是否是 Boss PK 用户列表
    private TextView tv_status;
    private TextView tv_num;

    private Listener listener;
    /**
     * Whether tv_status was visible in the inflated layout; in the join case show hides the button
     * only when this is false and otherwise leaves its visibility as it was.
     */
    private boolean micPaiShow = false;
    private boolean isShow = false;// 是否显示中

    public MicWaitUserRL(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public MicWaitUserRL(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public MicWaitUserRL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.GONE);
    }

    public MicWaitUserRL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setVisibility(View.GONE);
    }

    /**
     * Inflates the real content once: realView stays null until init reaches the inflation, and
     * any exception thrown by init is swallowed here.
     */
    private void loadRealView() {
        if (realView == null) {
            // 懒加载时或者view加载失败时，才进行findview
            try {
                init();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Inflates layout_mic_wait with attachToRoot false and then adds it explicitly, caches the
     * header views, and records the initial visibility of tv_status before any show call changes
     * it.
     */
    private void init() {
        if (parentLL == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            parentLL = (LinearLayout) layoutInflater.inflate(R.layout.layout_mic_wait, this, false);
            realView = parentLL;
            addView(parentLL);
            rv_list = parentLL.findViewById(R.id.rv_list);
            tv_num = parentLL.findViewById(R.id.tv_num);
            tv_status = parentLL.findViewById(R.id.tv_status);
            if (tv_status != null) {
                micPaiShow = tv_status.getVisibility() == View.VISIBLE;
            }
        }
        if (!lazyLoad) { // 如果是只初始化一次，则需要隐藏试图，否则会变成懒加载的样式，只有调用时才会加载
            setVisibility(View.GONE);
        }
        // Must run after the views are found, because initList uses rv_list.
        initList();
        // Taps on this container that no child consumes reach onClick and close the list.
        setOnClickListener(this);
        tv_status.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_status) {
            if (listener != null) {
                // Example: the anchor, or a user that show found in the list, gets onRemoveSelf;
                // anyone else gets onPaimaiSelf.
                if (isAnchor || isWait) {
                    listener.onRemoveSelf();
                } else {
                    listener.onPaimaiSelf();
                }
            }
        } else {
            // The only other view given this listener is the container itself, so a tap outside
            // the button hides the list.
            hide();
        }
    }

    /**
     * The adapter is built over mUser, and rebuilt when setUser replaces it. show() and hide() change that same list in place and
     * then call notifyDataSetChanged.
     */
    private void initList() {
        if (mUser == null) {
            mUser = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new Adatper(getContext(), mUser);
        }

        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);
    }

    /**
     * This replaces the reference. If the adapter already exists, it is rebuilt over the new
     * list.
     */
    public void setUser(ArrayList<MicStatusInfo.User> user) {
        mUser = user;
        if (mAdapter != null) {
            // Before the first init mAdapter is null, so initList later builds the adapter over
            // this list instead.
            mAdapter = new Adatper(getContext(), mUser);
            rv_list.setAdapter(mAdapter);
        }
    }

    public void setAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setListMode(int listMode) {
        this.mListMode = listMode;
    }

    public void notify(ArrayList<MicStatusInfo.User> user) {
        // Refreshes only while shown and in normal mode; otherwise the data is dropped, not
        // queued, and waits for the next explicit show.
        if (isShow && mListMode == MODE_NORMAL) {
            loadRealView();
            show(user);
        }
    }

    public void notifyBoss(ArrayList<MicStatusInfo.User> user) {
        // Same as notify but only in MODE_BOSS, so a list in one mode ignores updates meant for
        // the other.
        if (isShow && mListMode == MODE_BOSS) {
            loadRealView();
            show(user);
        }
    }

    public boolean isShow() {
        return isShow;
    }

    public void show(ArrayList<MicStatusInfo.User> user) {
        // Calling show on a hidden view is the usual path that triggers the lazy inflation.
        loadRealView();
        // The list the adapter holds is cleared and refilled rather than replaced, so the adapter
        // keeps pointing at the data shown.
        mUser.clear();
        if (true != ListUtil.isEmptyOrNull(user)) {
            mUser.addAll(user);
        }
        // 列表为空时放入一个空项，显示空布局
        if (ListUtil.isEmptyOrNull(mUser)) {
            mUser.add(null);
        }

        // Example: for the list [A, current user] isWait becomes true; the null placeholder is
        // skipped by the null check.
        isWait = false;
        for (MicStatusInfo.User u : mUser) {
            if (u != null && u.getUserid().equals(UserCache.getInstance().getCache().userid)) {
                isWait = true;
            }
        }
        // The anchor case takes priority over isWait, and only the last branch can hide the
        // button.
        if (isAnchor) {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText(getResources().getString(R.string.micuser_xiamai));
        } else if (isWait) {
            tv_status.setText(getResources().getString(R.string.micuser_cancelpaimai));
            tv_status.setVisibility(View.VISIBLE);
        } else {
            tv_status.setText(getResources().getString(R.string.micuser_paimai));
            if (!micPaiShow) { // 如果原先设定为不显示，我们这里还原不显示
                tv_status.setVisibility(View.INVISIBLE);
            }
        }
        // Counts from the input, not from mUser: for an empty or null input mUser holds one
        // placeholder, so size() would give 1 while 0 is shown.
        tv_num.setText(String.valueOf(ListUtil.isEmptyOrNull(user) ? 0 : mUser.size()));
        mAdapter.notifyDataSetChanged();
        setVisibility(View.VISIBLE);
        // isShow becomes true only here, so notify calls made before the first show are ignored.
        isShow = true;
    }

    public void hide() {
        // Clearing isShow first turns later notify and notifyBoss calls into no-ops until show
        // runs again.
        isShow = false;
        // These null checks cover a hide call made before any inflation or list setup.
        if (mUser != null) {
            mUser.clear();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        setVisibility(View.GONE);
    }

    public void release() {
        // Unregisters this view from the default EventBus; any exception from that call is
        // ignored.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    public void setListener(Listener l) {
        listener = l;
    }

    /**
     * A class with empty method bodies rather than an interface, so callers override only the
     * callbacks they need.
     */
    public static class Listener {
        public void onRemoveUser(MicStatusInfo.User user, String uid) {
        }

        public void onRemoveSelf() {
        }

        public void onPaimaiSelf() {
        }

        public void onUserInfo(String uid) {
        }

        public void onTopUser(MicStatusInfo.User user, String uid) {
        }
    }

    /**
     * Shows a null entry as an empty-state row with its own view type and each real entry as a
     * numbered user row.
     */
    private class Adatper extends BaseAdapter<Holder, MicStatusInfo.User> {

        public Adatper(Context context, ArrayList<MicStatusInfo.User> dataList) {
            super(context, dataList);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new Holder(view);
        }

        @Override
        public int getItemViewType(int position) {
            // A null item, which show inserts for an empty list, maps to view type -1.
            if (getItem(position) == null) {
                return -1;
            }
            return super.getItemViewType(position);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            if (viewType == -1) { // 空列表占位
                return LayoutInflater.from(getContext()).inflate(R.layout.item_mic_user_empty, parent, false);
            } else {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_micwait, parent, false);
            }
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            final MicStatusInfo.User item = getItem(position);
            if (item == null) { // 空列表占位
                return;
            }
            // Position is zero-based, so the first row shows 1.
            holder.tvPos.setText(String.valueOf(position + 1));
            holder.avatarView.setAvatarUrl(item.getAvatar());
            holder.tv_name.setText(item.nickname);
            holder.levelView.setLevel(item.rank_id);
            holder.levelViewAnchor.setLevel(item.anchor_rank_id);
            holder.tvNumber.setText(String.format("ID: %s", item.getUserNumber()));
            // INVISIBLE rather than GONE keeps the button's space in the row for non-admins.
            if (isAdmin) {
                holder.tv_status.setVisibility(View.VISIBLE);
            } else {
                holder.tv_status.setVisibility(View.INVISIBLE);
            }

            // A new listener is set on every bind, so a recycled holder acts on its current item
            // and not on the one it showed before.
            StatusClick statusClick = new StatusClick(item);
            holder.tv_status.setOnClickListener(statusClick);
            holder.avatarView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onUserInfo(item.getUserid());
                }
            });
        }

    }

    /**
     * Ties one list user to a row's tv_status; the id check ignores any other view it might be
     * attached to, and a tap hands both the user and its id to onRemoveUser.
     */
    private class StatusClick implements View.OnClickListener {
        private MicStatusInfo.User user;

        public StatusClick(MicStatusInfo.User user) {
            this.user = user;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_status) {
                if (listener != null) {
                    listener.onRemoveUser(user, user.getUserid());
                }
            }
        }
    }

    /**
     * Caches the row views by id; these lookups also run for the placeholder row, but
     * afterBindViewHolder returns before using any of them.
     */
    private class Holder extends RecyclerView.ViewHolder {
        public TextView tvNumber;
        public TextView tvPos;
        public AvatarView avatarView;
        public TextView tv_name;
        public LevelView levelView;
        public LevelView levelViewAnchor;
        public TextView tv_status;

        public Holder(View itemView) {
            super(itemView);
            tvPos = itemView.findViewById(R.id.tvPos);
            avatarView = itemView.findViewById(R.id.avatarView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_status = itemView.findViewById(R.id.tv_status);
            levelView = itemView.findViewById(R.id.levelView);
            levelViewAnchor = itemView.findViewById(R.id.levelViewAnchor);
            tvNumber = itemView.findViewById(R.id.tvNumber);
        }
    }
}
