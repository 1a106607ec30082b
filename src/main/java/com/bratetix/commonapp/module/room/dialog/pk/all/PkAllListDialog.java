/*
 * Shows a bottom-anchored dialog with two tabs: a list of users waiting for a PK, and a panel for
 * applying to wait. Showing the dialog, or switching to the list tab, asks PkListHelper to query
 * the wait list. The helper does not return the rows; it posts them on EventBus, and callers push
 * them back in through updateList. The apply button sends the wait request through the same
 * helper, and its result messages appear on the activity given to setActivity. Clicking a row or
 * its PK button reports the user to the registered Listener, then dismisses the dialog.
 */
package com.bratetix.commonapp.module.room.dialog.pk.all;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.setting.help.adapter.ViewHolder;
import com.bratetix.commonapp.pojo.room.pk.PKUserItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.dialog.base.BaseDialog;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

public class PkAllListDialog extends BaseDialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    private ImageView iv_back;
    private MyRecyclerView rv_list;
    private TextView tv_alllist;
    private View line_list;
    private TextView tv_apply;
    private View line_apply;
    private LinearLayout applyLL;
    private ImageView iv_apply;
    private Adapter mAdapter;
    /**
     * Row data shared with mAdapter; it is only created when null, and updateList refills it in
     * place instead of replacing it.
     */
    private ArrayList<PKUserItem> mUser;
    /**
     * Created lazily by apply or queryPkList, then reused for both the list query and the apply
     * request.
     */
    private PkListHelper liveListHelper;
    private TxtCache mTxtCache;
    /**
     * Set through setActivity; apply does nothing while it is null, because the helper reports the
     * request's outcome through it.
     */
    private BaseActivity mActivity;

    public PkAllListDialog(Context context) {
        super(context);
    }

    public PkAllListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PkAllListDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        this.setContentView(R.layout.dialog_pk_alllist);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        initList();
        showApplyView();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        rv_list = findViewById(R.id.rv_list);
        tv_alllist = findViewById(R.id.tv_alllist);
        line_list = findViewById(R.id.line_list);
        tv_apply = findViewById(R.id.tv_apply);
        line_apply = findViewById(R.id.line_apply);
        applyLL = findViewById(R.id.applyLL);
        iv_apply = findViewById(R.id.iv_apply);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(1, 0.4f, Gravity.BOTTOM);
    }


    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Only the back button is null-checked; the other views are used directly, so the layout
        // must contain them.
        if (iv_back != null) {
            iv_back.setOnClickListener(this);
        }
        rv_list.setOnClickListener(this);
        tv_alllist.setOnClickListener(this);
        tv_apply.setOnClickListener(this);
        iv_apply.setOnClickListener(this);
        // Registering as show listener is what makes every appearance of the dialog start a list
        // query.
        setOnShowListener(this);
        setOnDismissListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        queryPkList();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                cancel();
                break;
            case R.id.tv_alllist:
                showAllList();
                break;
            case R.id.tv_apply:
                showApplyView();
                break;
            case R.id.iv_apply:
                apply();
                break;
        }
    }

    /**
     * Switches to the list tab and queries again, so each visit to this tab refreshes the rows;
     * INVISIBLE rather than GONE keeps the hidden panel's space in the layout.
     */
    private void showAllList() {
        rv_list.setVisibility(View.VISIBLE);
        line_list.setVisibility(View.VISIBLE);
        tv_alllist.setSelected(true);
        applyLL.setVisibility(View.INVISIBLE);
        line_apply.setVisibility(View.INVISIBLE);
        tv_apply.setSelected(false);
        queryPkList();
    }

    /**
     * Mirror of showAllList for the apply panel, except that it sends no request.
     */
    private void showApplyView() {
        rv_list.setVisibility(View.INVISIBLE);
        line_list.setVisibility(View.INVISIBLE);
        tv_alllist.setSelected(false);
        applyLL.setVisibility(View.VISIBLE);
        line_apply.setVisibility(View.VISIBLE);
        tv_apply.setSelected(true);
    }


    /**
     * Must be called before the apply button is used, otherwise apply returns without doing
     * anything.
     */
    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }

    private void apply() {
        if (mActivity == null) {
            return;
        }
        if (liveListHelper == null) {
            liveListHelper = new PkListHelper(App.getApp());
        }
        liveListHelper.applyPkWait(mActivity);
    }

    /**
     * Reuses mUser if updateList has already filled it, so rows delivered before this point still
     * appear.
     */
    private void initList() {
        if (mUser == null) {
            mUser = new ArrayList<>();
        }
        mAdapter = new Adapter(getActivity(), mUser);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        rv_list.setLayoutManager(gridLayoutManager);
        rv_list.setAdapter(mAdapter);
    }


    private void queryPkList() {
        if (liveListHelper == null) {
            liveListHelper = new PkListHelper(App.getApp());
        }
        liveListHelper.queryPkWaitList();
    }

    /**
     * A null or empty argument leaves the list empty. Because mUser is the list handed to the
     * adapter in initList, clearing and refilling it and then calling notifyDataSetChanged
     * refreshes the rows on screen; before initList runs, only the data is kept.
     */
    public void updateList(ArrayList<PKUserItem> friends) {
        if (mUser == null) {
            mUser = new ArrayList<>();
        }
        mUser.clear();
        if (!ListUtil.isEmptyOrNull(friends)) {
            mUser.addAll(friends);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds PKUserItem rows to item_pkall_list; every row view except tv_pk is null-checked, so
     * the row layout may leave them out.
     */
    private class Adapter extends BaseAdapter<Holder, PKUserItem> {

        public Adapter(Context context, ArrayList<PKUserItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_pkall_list, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new Holder(itemView);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            PKUserItem item = getItem(position);
            if (item == null) {
                return;
            }
            // One listener per bind serves both the PK button and the whole row; the clicked
            // view's id decides which callback fires.
            ClickListener listener = new ClickListener(item);
            User user = item.user;
            if (holder.tv_name != null) {
                holder.tv_name.setText(user.nickname);
            }
            if (holder.tv_usernumber != null) {
                holder.tv_usernumber.setText(user.haoma);
            }
            if (holder.tv_haomapre != null) {
                // TxtCache is loaded on the first bind that needs it and shared by all later rows.
                if (mTxtCache == null) {
                    mTxtCache = TxtCache.getCache(App.getApp());
                }
                holder.tv_haomapre.setText(String.format(getContext().getResources().getString(R.string.userlist_item_number_pre), mTxtCache.usernumber_name));
            }
            if (holder.avatarView != null) {
                holder.avatarView.setAvatarUrl(NetConfig.getAvatar(user.id, user.update_avatar_time));
                holder.avatarView.setGuiZuLevel(user.guizhu);
                holder.avatarView.setVip(user.vip_util, user.viplevel);
            }
            if (holder.iv_gender != null) {
                holder.iv_gender.setGender(user.gender);
            }
            if (holder.levelView != null) {
                holder.levelView.setLevel(user.rank_id);
            }
            if (holder.tv_time != null) {
                // vailddate holds a count of seconds as text; for example "95" is shown as
                // "01:35".
                holder.tv_time.setText(second2String(item.vailddate));
            }

            holder.tv_pk.setOnClickListener(listener);
            holder.itemView.setOnClickListener(listener);
        }
    }


    private class Holder extends ViewHolder {
        public AvatarView avatarView;
        public GenderView iv_gender;
        public TextView tv_name;
        public LevelView levelView;
        public LinearLayout numLL;
        public TextView tv_num;
        public TextView tv_usernumber;
        public TextView tv_time;
        public TextView tv_pk;
        public TextView tv_haomapre;

        public Holder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatarView);
            levelView = itemView.findViewById(R.id.levelView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_gender = itemView.findViewById(R.id.iv_gender);
            numLL = itemView.findViewById(R.id.numLL);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_usernumber = itemView.findViewById(R.id.tv_usernumber);
            tv_haomapre = itemView.findViewById(R.id.tv_haomapre);
            tv_pk = itemView.findViewById(R.id.tv_pk);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    private class ClickListener implements View.OnClickListener {
        private PKUserItem mItem;

        public ClickListener(PKUserItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Any view other than tv_pk, which here is the row itself, reports onClickUser, and
            // the PK button reports onPKUser. Both paths dismiss the dialog even when no listener
            // is set.
            switch (v.getId()) {
                default:
                    if (listener != null) {
                        listener.onClickUser(mItem.user.id, mItem.user.haoma);
                    }
                    dismiss();
                    break;
                case R.id.tv_pk:
                    if (listener != null) {
                        listener.onPKUser(mItem.user.id, mItem.user.haoma);
                    }
                    dismiss();
                    break;
            }
        }
    }
    


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks with empty default bodies, so a caller overrides only the ones it needs.
     */
    public static class Listener {
        public void onClickUser(String userid, String usernumber) {

        }

        public void onPKUser(String userid, String usernumber) {

        }
    }

    private Listener listener;


    //比如 20 ，00:20   3600，01:00:00
    private String second2String(String timestr) {
        // Text that is empty, null or not an integer counts as zero, which yields "00:00".
        int seconds = 0;
        if (!StringUtil.isEmptyOrNull(timestr)) {
            try {
                seconds = Integer.valueOf(timestr);
            } catch (Exception e) {
            }
        }

        // Hours appear only when above zero, padded to two digits below ten; minutes and seconds
        // always take two digits. Example: 3725 gives h=1, m=2, s=5 and "01:02:05"; 600000 gives
        // h=166, m=40 and "166:40:00".
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = (int) Math.round((seconds % 3600 % 60) / 1.0);
        String strTime = "";
        if (h > 0) {
            if (h > 0 && h < 10) {
                strTime += "0" + h + ":";
            } else {
                strTime += h + ":";
            }
        }
        // Negative input leaves h below one and m and s at zero or below, so every such value
        // falls into the "00" branches: -5 gives "00:00".
        if (m <= 0) {
            strTime += "00:";
        } else if (m > 0 && m < 10) {
            strTime += "0" + m + ":";
        } else {
            strTime += m + ":";
        }

        if (s <= 0) {
            strTime += "00";
        } else if (s > 0 && s < 10) {
            strTime += "0" + s;
        } else {
            strTime += s;
        }
        return strTime;
    }
}
