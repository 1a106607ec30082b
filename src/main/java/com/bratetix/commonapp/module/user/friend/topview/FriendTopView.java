/*
 * Horizontal strip of friend-page tabs, drawn by an inner RecyclerView that fills this layout.
 * initData supplies the items, but the adapter is built only once the view's width is known from
 * layout. Each tab's width is that width divided by the number of tabs shown at once, at most
 * four. Tapping a tab posts a shared ItemSelectData on EventBus and then highlights the tab
 * through selected. Callers can also invoke selected directly to move the highlight and scroll the
 * strip.
 */
package com.bratetix.commonapp.module.user.friend.topview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.user.friend.FriendTopItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class FriendTopView extends RelativeLayout {

    /**
     * Captured at the first layout with a nonzero width; later size changes update neither it nor
     * itemWidth.
     */
    private int selfWidth = 0;
    /**
     * Prevents rebuilding the adapter on every layout pass; initData clears it so new items get a
     * new adapter.
     */
    private boolean isSetAdaptered = false;

    private MyRecyclerView rv_btns;
    private ArrayList<FriendTopItem> mItems;
    private Adapter mAdapter;
    private Activity mActivity;
    private int txtColorNo;
    private int txtColorOn;
    /**
     * Width applied to every bound row; set when the adapter is built.
     */
    private int itemWidth;

    private static final int MAXVISIBLESIZE = 4;//最多同时显示的个数


    /**
     * Reused for every tap, so subscribers receive the same object with an updated position and
     * item.
     */
    private ItemSelectData itemSelectData;

    public FriendTopView(Context context) {
        super(context);
        init();
    }

    public FriendTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FriendTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FriendTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (selfWidth == 0) {
            selfWidth = getWidth();
        }
        // Retries setAdapter when initData came before the width was known; the guards inside make
        // later calls do nothing.
        if (!ListUtil.isEmptyOrNull(mItems)) {
            setAdapter();
        }

    }

    private void init() {
        if (rv_btns == null) {
            rv_btns = new MyRecyclerView(getContext());
            // -1 is MATCH_PARENT for both sides, so the list fills this view.
            LayoutParams params = new LayoutParams(-1, -1);
            addView(rv_btns, params);
        }
    }

    public void initData(Activity activity, ArrayList<FriendTopItem> items) {
        isSetAdaptered = false;
        mActivity = activity;
        this.mItems = items;
        txtColorNo = getResources().getColor(R.color.color_friend_top_txt);
        txtColorOn = getResources().getColor(R.color.color_friend_top_txt_on);
        setAdapter();
    }

    private void setAdapter() {
        if (selfWidth == 0) {
            return;
        }
        if (isSetAdaptered) {
            return;
        }
        if (ListUtil.isEmptyOrNull(mItems)) {
            return;
        }
        isSetAdaptered = true;

        int size = mItems.size();
        // Example: a width of 1080 pixels with 6 items gives 4 visible tabs of 270 each, and the
        // rest are reached by scrolling; with 3 items each tab gets 360.
        int visibleSize = size > MAXVISIBLESIZE ? MAXVISIBLESIZE : size;
        itemWidth = selfWidth / visibleSize;
        mAdapter = new Adapter(mActivity, mItems);
        // 0: horizontal orientation
        rv_btns.setLayoutManager(new LinearLayoutManager(mActivity, 0, false));
        rv_btns.setAdapter(mAdapter);
    }


    public void selected(int index) {
        try {
            int size = mItems.size();
            for (int i = 0; i < size; i++) {
                if (i == index) {
                    mItems.get(i).selected = true;
                } else {
                    mItems.get(i).selected = false;
                }
            }
            mAdapter.notifyDataSetChanged();

            // With four items or fewer all tabs fit and no scroll is done. Otherwise the strip
            // scrolls to the tab before the chosen one so the previous tab stays in view; indexes
            // 0 and 1 both target position 0.
            if (size > MAXVISIBLESIZE) {
                int toShow = index - 1;
                if (toShow < 0) {
                    toShow = 0;
                }
                rv_btns.smoothScrollToPosition(toShow, 150.0F);
            }
        } catch (Exception e) {

        }
    }


    private class Adapter extends BaseAdapter<Holder, FriendTopItem> {

        public Adapter(Context context, ArrayList<FriendTopItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_friend_top_func, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new Holder(itemView);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            // Set on each bind so recycled rows also take the computed share of the strip.
            holder.itemView.getLayoutParams().width = itemWidth;

            FriendTopItem item = getItem(position);
            // Each bind makes a new listener holding this position and item.
            ItemClickListener listener = new ItemClickListener(item, position);
            holder.tv_name.setText(item.name);
            if (item.selected) {
                holder.tv_name.setTextColor(txtColorOn);
                // The underline is optional in the row layout, hence the null checks.
                if (holder.underline != null) {
                    holder.underline.setVisibility(VISIBLE);
                }
            } else {
                holder.tv_name.setTextColor(txtColorNo);
                if (holder.underline != null) {
                    holder.underline.setVisibility(INVISIBLE);
                }
            }
            holder.itemView.setOnClickListener(listener);
        }


    }


    private class Holder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public View underline;

        public Holder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            underline = itemView.findViewById(R.id.underline);
        }
    }

    private class ItemClickListener implements OnClickListener {
        private FriendTopItem mItem;
        private int mIndex;

        public ItemClickListener(FriendTopItem item, int index) {
            this.mItem = item;
            this.mIndex = index;
        }

        @Override
        public void onClick(View v) {

            if (itemSelectData == null) {
                itemSelectData = new ItemSelectData();
            }
            itemSelectData.position = mIndex;
            itemSelectData.item = mItem;
            // The event is posted first, and then the strip updates its own highlight through
            // selected.
            EventBus.getDefault().post(itemSelectData);
            selected(mIndex);

        }
    }
}
