/*
 * Shows a card with a horizontal list of followed anchors who are live, or an empty-state image
 * and text when there are none. registActivity stores the activity and subscribes the view to
 * EventBus. refreshData asks a LiveListHelper to query the attention live list and stamps the
 * request with this view's hashCode. Results arrive as AttentionLiveStatus on the main thread, and
 * only events carrying that hashCode are applied. release undoes the subscription. The inner
 * adapter shares mList with this view and reads mActivity when an item is tapped.
 */
package com.bratetix.commonapp.module.attention.sp_live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.attention.AttentionLiveStatus;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveUserCardView extends ConstraintLayout {

    private MyRecyclerView rv_users;

    private Adapter mAdapter;
    private ImageView iv_empty;
    private TextView tv_empty;
    private LiveListHelper listHelper;
    private BaseActivity mActivity;
    /**
     * The same list instance backs the adapter. setData refills it in place rather than replacing
     * it, which is why notifyDataSetChanged picks up the new rows.
     */
    private ArrayList<LiveItem> mList;

    public LiveUserCardView(Context context) {
        super(context);
        init();
    }

    public LiveUserCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveUserCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LiveUserCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The view is attached to this layout, so v is this view and the lookups below search its
        // inflated children.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_liveuser_card, this, true);

        rv_users = (MyRecyclerView) v.findViewById(R.id.rv_users);

        iv_empty = v.findViewById(R.id.iv_empty);
        tv_empty = v.findViewById(R.id.tv_empty);
        // The list is visible and the empty state hidden until the first result says otherwise.
        showHasUser();
        initList();

    }

    private void initList() {
        // Both guards make initList safe to call again without creating a second list or adapter.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new Adapter(getContext(), mList);
            rv_users.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            rv_users.setAdapter(mAdapter);
        }
    }

    public void registActivity(BaseActivity mActivity) {
        this.mActivity = mActivity;
        try {
            // EventBus throws if the same subscriber is registered twice. The empty catch turns a
            // repeated call into a no-op, and the activity is still updated.
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
    }

    public void release() {
        try {
            // Any exception, for example from a view that was never registered, is swallowed.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
    }

    public void refreshData() {
        if (listHelper == null) {
            // The helper is built from the application context and reused across refreshes.
            listHelper = new LiveListHelper(App.getApp());
        }
        // The callback hash is reset on every call. This tags the pending query so onAttenList can
        // ignore results requested by other receivers of the same event type.
        listHelper.setCallbackHashCode(hashCode());
        // Nothing is returned here; the list comes back later as an AttentionLiveStatus event.
        listHelper.queryAttentionLiveList(0, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttenList(AttentionLiveStatus status) {
        // Events requested by any other hashCode are dropped.
        if (status.mHashCode == hashCode()) {
            setData(status.livelist);
        }
    }

    private void setData(ArrayList<LiveItem> livelist) {
        if (ListUtil.isEmptyOrNull(livelist)) {
            // An empty or null result only swaps in the empty state. mList and the adapter keep
            // their previous rows behind the hidden list.
            showNoUser();
        } else {
            showHasUser();
            // This makes the card itself visible as well, in case the host had hidden it.
            setVisibility(VISIBLE);
            mList.clear();
            mList.addAll(livelist);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void showHasUser() {
        rv_users.setVisibility(VISIBLE);
        iv_empty.setVisibility(INVISIBLE);
        tv_empty.setVisibility(INVISIBLE);
    }

    private void showNoUser() {
        rv_users.setVisibility(INVISIBLE);
        iv_empty.setVisibility(VISIBLE);
        tv_empty.setVisibility(VISIBLE);
    }

    /**
     * A non-static inner class, so click handlers read the view's current mActivity. A
     * registActivity call made after binding still applies to later taps.
     */
    private class Adapter extends BaseAdapter<LiveHolder, LiveItem> {

        public Adapter(Context context, ArrayList<LiveItem> data) {
            super(context, data);
        }

        @Override
        public View createItemView(ViewGroup p, int vt) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_liveuser_card_hor, p, false);
        }

        @Override
        protected LiveHolder createViewHolder(ViewGroup p, View itemview, int vt) {
            return new LiveHolder(itemview);
        }

        @Override
        protected void afterBindViewHolder(LiveHolder holder, int position) {
            LiveItem item = getItem(position);
            // Writes the source label into the shared item before it can be clicked.
            item.viewer_source = getContext().getResources().getString(R.string.viewer_source_attention);
            User user = item.anchor;
            holder.tv_name.setText(item.anchor.nickname);
            // This layout uses the plain iv_avatar loaded through ImageUtil, not LiveHolder's
            // AvatarView.
            ImageUtil.showUrl(getContext(), holder.iv_avatar, NetConfig.getAvatar(user.id, user.update_avatar_time));

            holder.itemView.setOnClickListener(new ClickListener(item));
        }

        private class ClickListener implements View.OnClickListener {
            private LiveItem mItem;

            public ClickListener(LiveItem item) {
                this.mItem = item;
            }

            @Override
            public void onClick(View view) {
                LiveListHelper.onLiveItemClick(mActivity, mItem);
            }
        }
    }


}
