/*
 * Shows a row of ranking sub-tabs as a horizontal RecyclerView inside a padded RelativeLayout,
 * four tabs wide before the row scrolls. setAdapter builds the adapter only after initData has
 * supplied items and onLayout has recorded a non-zero width, whichever happens second. Tab widths
 * are derived from that width. A tap posts the tapped item and index through each selection event
 * holder created by setTopMode, then calls selected to move the highlight and scroll. The items'
 * selected flags are shared state: the adapter reads them for styling, and getSelectedTop returns
 * the first one set.
 */
package com.bratetix.commonapp.module.rank.subtopview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.rank.top.RankTopItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class RankSubTopView extends RelativeLayout {

    /**
     * Up to this count the tabs split the width evenly. Past it each tab keeps a quarter of the
     * width, the row scrolls, and selected starts scrolling to the tapped tab.
     */
    private static final int MAXVISIBLESIZE = 4;
    private MyRecyclerView rv_btns;
    private ArrayList<RankTopItem> mItems;
    private Activity mActivity;
    private Adapter mAdapter;
    /**
     * These go straight to setPadding, so they are raw pixels. hpading is also subtracted twice
     * from the width when tabs are sized.
     */
    private int hpading = 10;
    private int vpading = 5;
    /**
     * Width that afterBindViewHolder forces on every tab view; setAdapter computes it.
     */
    private int itemWidth;
    /**
     * Taken from the first layout pass with a non-zero width and never updated afterwards, so
     * later size changes keep the old tab widths.
     */
    private int selfWidth = 0;

    private int txtColorNo;//没选中的字体颜色
    private int txtColorOn;//选中的字体颜色
    private int txtSizeOn;//选中的字体大小
    private int txtSizeNo;//没选中的字体大小

    /**
     * Read both when item views are inflated and at every bind, so it should be set before
     * initData to keep the layout and background consistent.
     */
    private boolean isRoomRank;//是否是房间排行

    public RankSubTopView(Context context) {
        super(context);
        init();
    }

    public RankSubTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RankSubTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RankSubTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Layout can come before or after initData. Calling setAdapter here covers the case where
     * items arrived while the width was still 0.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (selfWidth == 0) {
            selfWidth = this.getWidth();
        }
        if (!ListUtil.isEmptyOrNull(mItems)) {
            setAdapter();
        }
    }

    /**
     * All four constructors route here. The null check keeps a second RecyclerView from being
     * added.
     */
    private void init() {
        if (rv_btns == null) {
            setPadding(hpading, vpading, hpading, vpading);
            rv_btns = new MyRecyclerView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(rv_btns, lp);
        }
    }

    /**
     * Selection event holders, null until setTopMode names their mode. They accumulate across
     * calls, and a tap posts through every one created so far.
     */
    private DaySubItemSelectData daySubItemSelectData;
    private WeekSubItemSelectData weekSubItemSelectData;
    private MonthSubItemSelectData monthSubItemSelectData;
    private TotalSubItemSelectData totalSubItemSelectData;
    private ZhuBoSubItemSelectData zhuBoSubItemSelectData;
    private TuHaoSubItemSelectData tuHaoSubItemSelectData;
    private UserContributionSubItemSelectData userContributionSubItemSelectData;
    private OnlineSubItemSelectData onlineSubItemSelectData;
    private RoomCoSubItemSelectData roomCoSubItemSelectData;
    private MeiLiSubItemSelectData meiLiSubItemSelectData;

    /**
     * An unknown or null mode string matches no branch and leaves the holders unchanged.
     */
    public void setTopMode(String mode_type) {
        if ("day".equals(mode_type)) {
            if (daySubItemSelectData == null) {
                daySubItemSelectData = new DaySubItemSelectData();
            }
        } else if ("week".equals(mode_type)) {
            if (weekSubItemSelectData == null) {
                weekSubItemSelectData = new WeekSubItemSelectData();
            }
        } else if ("month".equals(mode_type)) {
            if (monthSubItemSelectData == null) {
                monthSubItemSelectData = new MonthSubItemSelectData();
            }
        } else if ("total".equals(mode_type)) {
            if (totalSubItemSelectData == null) {
                totalSubItemSelectData = new TotalSubItemSelectData();
            }
        } else if ("zhubo".equals(mode_type)) {
            if (zhuBoSubItemSelectData == null) {
                zhuBoSubItemSelectData = new ZhuBoSubItemSelectData();
            }
        } else if ("tuhao".equals(mode_type)) {
            if (tuHaoSubItemSelectData == null) {
                tuHaoSubItemSelectData = new TuHaoSubItemSelectData();
            }
        } else if ("online".equals(mode_type)) {
            if (onlineSubItemSelectData == null) {
                onlineSubItemSelectData = new OnlineSubItemSelectData();
            }
        } else if ("user".equals(mode_type)) {
            if (userContributionSubItemSelectData == null) {
                userContributionSubItemSelectData = new UserContributionSubItemSelectData();
            }
        } else if ("room_co".equals(mode_type)) {
            if (roomCoSubItemSelectData == null) {
                roomCoSubItemSelectData = new RoomCoSubItemSelectData();
            }
        } else if ("room_meili".equals(mode_type)) {
            if (meiLiSubItemSelectData == null) {
                meiLiSubItemSelectData = new MeiLiSubItemSelectData();
            }
        }
    }

    public void setIsRoomRank(boolean isRoomRank){
        this.isRoomRank=isRoomRank;
    }

    /**
     * Passing 0 for the selected color picks the resource default.
     */
    public void initData(Activity mActivity, ArrayList<RankTopItem> items){
        initData(mActivity,items,0);
    }

    /**
     * Resetting isSetAdaptered lets a new item list rebuild the adapter. If the width is not known
     * yet, setAdapter returns early and a later onLayout finishes the work.
     */
    public void initData(Activity mActivity, ArrayList<RankTopItem> items,int txtColorOn) {
        isSetAdaptered = false;
        this.mActivity = mActivity;
        mItems = items;
        txtColorNo = getResources().getColor(R.color.rank_subtop_txt_no);
        // 0 means use R.color.rank_subtop_txt_on, so a color value of exactly 0 cannot be passed
        // through.
        this.txtColorOn = txtColorOn==0 ? getResources().getColor(R.color.rank_subtop_txt_on) : txtColorOn;
        txtSizeOn = getResources().getDimensionPixelSize(R.dimen.rank_subtop_txt_on);
        txtSizeNo = getResources().getDimensionPixelSize(R.dimen.rank_subtop_txt_no);

        setAdapter();
    }

    private boolean isSetAdaptered = false;

    /**
     * onLayout calls this on every layout pass, so isSetAdaptered keeps the adapter from being
     * recreated each time. It is built only once the width is known and items are set.
     */
    private void setAdapter() {
        if (selfWidth == 0) {
            return;
        }
        if (isSetAdaptered) {
            return;
        }
        isSetAdaptered = true;
        // Needs a non-null mItems. An empty list leaves itemWidth at 0.
        int size = mItems.size();
        int maxSize = size;
        if (size > MAXVISIBLESIZE) {
            maxSize = MAXVISIBLESIZE;
        }
        // Example: a width of 720 with hpading 10 leaves 700 px. Six items use maxSize 4, giving
        // 175 px per tab, while 3 items give 700 / 3 = 233 px with integer division.
        itemWidth = maxSize == 0 ? 0 : (selfWidth - hpading * 2) / maxSize;

        mAdapter = new Adapter(mActivity, mItems);
        rv_btns.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv_btns.setAdapter(mAdapter);
    }

    /**
     * Returns the first item whose selected flag is set, or null when there are no items or none
     * is selected.
     */
    public RankTopItem getSelectedTop() {
        if (ListUtil.isEmptyOrNull(mItems)) {
            return null;
        }
        for (RankTopItem item : mItems) {
            if (item.selected) {
                return item;
            }
        }
        return null;
    }

    /**
     * Marks only index i as selected, so an out-of-range i clears every flag. If this runs before
     * setAdapter, mAdapter is null: the flags still change, the exception is swallowed, no scroll
     * happens, and the adapter built later shows the flags.
     */
    public void selected(int i) {
        try {
            int size = mItems.size();
            for (int s = 0; s < size; s++) {
                if (s == i) {
                    mItems.get(s).selected = true;
                } else {
                    mItems.get(s).selected = false;
                }
            }
            mAdapter.notifyDataSetChanged();
            // The scroll target is one tab before i, clamped at 0. For example, i = 5 targets
            // position 4 and i = 0 targets position 0.
            if (size > MAXVISIBLESIZE) {
                int position = i;
                position--;
                if (position < 0) {
                    position = 0;
                }
                rv_btns.smoothScrollToPosition(position, 150);
            }

        } catch (Exception e) {

        }

    }

    private class Adapter extends BaseAdapter<Holder, RankTopItem> {

        public Adapter(Context context, ArrayList<RankTopItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup viewGroup, int viewType) {
            if(isRoomRank){
                return LayoutInflater.from(getContext()).inflate(R.layout.item_rank_top_func_room, viewGroup, false);
            }
            return LayoutInflater.from(getContext()).inflate(R.layout.item_rank_subtop_func, viewGroup, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup viewGroup, View itemView, int viewType) {
            return new Holder(itemView);
        }

        @Override
        protected void afterBindViewHolder(Holder viewHolder, int position) {
            // Overrides the inflated layout width with the per-tab width computed in setAdapter.
            viewHolder.itemView.getLayoutParams().width = itemWidth;
            RankTopItem item = getItem(position);
            // A new listener is made at each bind and captures this position, so a recycled view
            // reports the item currently bound to it.
            ItemClickListener listener = new ItemClickListener(item, position);
            viewHolder.tv_name.setText(item.name);

            if(isRoomRank){
                viewHolder.tv_name.setBackgroundResource(R.drawable.mk_selector_rank_sub_top);
            }
            else {
                // Position 0 is checked first, so a single tab gets the left-edge background; the
                // right-edge background needs at least two tabs.
                if (position == 0) {
                    viewHolder.tv_name.setBackgroundResource(R.drawable.selector_rank_sub_top_left);
                } else if (position == getItemCount() - 1) {
                    viewHolder.tv_name.setBackgroundResource(R.drawable.selector_rank_sub_top_right);
                } else {
                    viewHolder.tv_name.setBackgroundResource(R.drawable.selector_rank_sub_top_mid);
                }
            }
            // setSelected drives the selector background's state, while color and size are set
            // directly. The sizes come from getDimensionPixelSize, hence COMPLEX_UNIT_PX.
            viewHolder.tv_name.setSelected(item.selected);
            if (item.selected) {
                viewHolder.tv_name.setTextColor(txtColorOn);
                viewHolder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,txtSizeOn);
            } else {
                viewHolder.tv_name.setTextColor(txtColorNo);
                viewHolder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,txtSizeNo);
            }

            viewHolder.itemView.setOnClickListener(listener);
        }
    }

    /**
     * Both item layouts must contain a TextView with id tv_name.
     */
    private class Holder extends RecyclerView.ViewHolder {

        public TextView tv_name;

        public Holder(View convertView) {
            super(convertView);
            tv_name = convertView.findViewById(R.id.tv_name);
        }
    }

    private class ItemClickListener implements View.OnClickListener {
        private RankTopItem mItem;
        private int mIndex;

        public ItemClickListener(RankTopItem item, int position) {
            mItem = item;
            mIndex = position;
        }

        @Override
        public void onClick(View view) {
            // Events go out before selected(mIndex) updates the flags, so a subscriber invoked
            // synchronously on this thread still sees the old selected flags. position and item,
            // however, already name the tapped tab.
            if (daySubItemSelectData != null) {
                daySubItemSelectData.position = mIndex;
                daySubItemSelectData.item = mItem;
                EventBus.getDefault().post(daySubItemSelectData);
            }
            if (weekSubItemSelectData != null) {
                weekSubItemSelectData.position = mIndex;
                weekSubItemSelectData.item = mItem;
                EventBus.getDefault().post(weekSubItemSelectData);
            }
            if (monthSubItemSelectData != null) {
                monthSubItemSelectData.position = mIndex;
                monthSubItemSelectData.item = mItem;
                EventBus.getDefault().post(monthSubItemSelectData);
            }
            if (totalSubItemSelectData != null) {
                totalSubItemSelectData.position = mIndex;
                totalSubItemSelectData.item = mItem;
                EventBus.getDefault().post(totalSubItemSelectData);
            }
            if (zhuBoSubItemSelectData != null) {
                zhuBoSubItemSelectData.position = mIndex;
                zhuBoSubItemSelectData.item = mItem;
                EventBus.getDefault().post(zhuBoSubItemSelectData);
            }

            if (tuHaoSubItemSelectData != null) {
                tuHaoSubItemSelectData.position = mIndex;
                tuHaoSubItemSelectData.item = mItem;
                EventBus.getDefault().post(tuHaoSubItemSelectData);
            }

            if (onlineSubItemSelectData != null) {
                onlineSubItemSelectData.position = mIndex;
                onlineSubItemSelectData.item = mItem;
                EventBus.getDefault().post(onlineSubItemSelectData);
            }
            if (userContributionSubItemSelectData != null) {
                userContributionSubItemSelectData.position = mIndex;
                userContributionSubItemSelectData.item = mItem;
                EventBus.getDefault().post(userContributionSubItemSelectData);
            }
            if (roomCoSubItemSelectData != null) {
                roomCoSubItemSelectData.position = mIndex;
                roomCoSubItemSelectData.item = mItem;
                EventBus.getDefault().post(roomCoSubItemSelectData);
            }
            if (meiLiSubItemSelectData != null) {
                meiLiSubItemSelectData.position = mIndex;
                meiLiSubItemSelectData.item = mItem;
                EventBus.getDefault().post(meiLiSubItemSelectData);
            }
            selected(mIndex);
        }
    }

}
