/*
 * Lays out a horizontal MyRecyclerView of rank tabs inside a RelativeLayout and sizes each tab
 * from the view's own width. The adapter is built only when both the width, captured in onLayout,
 * and the items, given to initData, are known, whichever arrives last. isSetAdaptered stops later
 * layout passes from rebuilding it, and initData clears it so new data does rebuild. Tab text
 * colors are picked in initData from the extra flag and isRoomRank, so setIsRoomRank has to come
 * first. A tap posts an ItemSelectData on the default EventBus and then moves the selection and
 * scrolls.
 */
package com.bratetix.commonapp.module.rank.topview;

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
import com.bratetix.commonapp.pojo.rank.top.RankTopItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class RankTopRoomView extends RelativeLayout {
    /**
     * At most four tabs share the width; with more, each tab is a quarter wide and the list
     * scrolls.
     */
    private static final int MAXVISIBLESIZE = 4;
    private Activity mActivity;
    private ArrayList<RankTopItem> mItems;
    private MyRecyclerView rv_btns;
    private Adapter mAdapter;
    /**
     * Captured at the first layout where getWidth is non-zero; later size changes do not update it
     * or the tab width.
     */
    private int selfWidth = 0;
    /**
     * One instance is reused for every tap, so a subscriber that keeps it sees its fields
     * overwritten by the next tap.
     */
    private ItemSelectData itemSelectData;
    private int itemWidth;

    private boolean isSetAdaptered = false;

    private int txtColorNo;
    private int txtColorOn;

    private boolean isRoomRank;

    public RankTopRoomView(Context context) {
        super(context);
        init();
    }

    public RankTopRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RankTopRoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RankTopRoomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (selfWidth == 0) {
            selfWidth = getWidth();
        }
        // onLayout runs on every layout pass, but after the first successful build the guard in
        // setAdapter returns at once.
        if (!ListUtil.isEmptyOrNull(mItems)) {
            setAdapter();
        }
    }

    private void init() {
        if (rv_btns == null) {
            rv_btns = new MyRecyclerView(getContext());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(rv_btns, params);
        }
    }

    public void initData(Activity activity, ArrayList<RankTopItem> items) {
        initData(activity, items, false);
    }

    public void setIsRoomRank(boolean isRoomRank) {
        this.isRoomRank = isRoomRank;
    }

    /**
     * Example: extra true uses the topextra colors whatever isRoomRank is; extra false picks room
     * or normal colors from isRoomRank as it stands at this call.
     */
    public void initData(Activity activity, ArrayList<RankTopItem> items, boolean extra) {
        isSetAdaptered = false;
        this.mActivity = activity;
        this.mItems = items;
        if (extra) {
            txtColorNo = getResources().getColor(R.color.rank_topextra_txt_no);
            txtColorOn = getResources().getColor(R.color.rank_topextra_txt_on);
        } else {
            if (isRoomRank) {
                txtColorNo = getResources().getColor(R.color.rank_top_txt_room_no);
                txtColorOn = getResources().getColor(R.color.rank_top_txt_room_on);
            } else {
                txtColorNo = getResources().getColor(R.color.rank_top_txt_no);
                txtColorOn = getResources().getColor(R.color.rank_top_txt_on);
            }
        }
        setAdapter();
    }

    private void setAdapter() {
        // Width not known yet; onLayout retries once the view has been measured and placed.
        if (selfWidth == 0) {
            return;
        }
        if (isSetAdaptered) {
            return;
        }
        // Set before building, so repeated layout passes skip the rebuild until initData resets
        // it.
        isSetAdaptered = true;
        int itemSize = mItems.size();
        int visibleSize = itemSize > MAXVISIBLESIZE ? MAXVISIBLESIZE : itemSize;
        // For example, 1080 px with 3 items gives 360 px per tab. With 6 items each tab is 270 px
        // and the rest scroll. An empty list gives a width of 0.
        itemWidth = visibleSize > 0 ? selfWidth / visibleSize : 0;

        mAdapter = new Adapter(mActivity, mItems);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        rv_btns.setLayoutManager(manager);
        rv_btns.setAdapter(mAdapter);
    }

    /**
     * Flags are set by index, and an index outside the list clears all of them. Example: with 6
     * items, tapping index 3 scrolls to 2 so the tab before it stays in view, and index 0 scrolls
     * to 0. Exceptions are ignored, so before the adapter exists the flags still change but
     * nothing redraws.
     */
    public void selected(int clickIndex) {
        try {
            int itemSize = mItems.size();
            for (int i = 0; i < itemSize; i++) {
                if (i == clickIndex) {
                    mItems.get(i).selected = true;
                } else {
                    mItems.get(i).selected = false;
                }
            }
            mAdapter.notifyDataSetChanged();
            // With four or fewer tabs everything fits, so no scroll is needed.
            if (itemSize > MAXVISIBLESIZE) {
                int scrollto = clickIndex - 1 >= 0 ? clickIndex - 1 : 0;
                rv_btns.smoothScrollToPosition(scrollto, 150);
            }
        } catch (Exception e) {
        }
    }

    private class Adapter extends BaseAdapter<Holder, RankTopItem> {

        public Adapter(Context context, ArrayList<RankTopItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            int resId;
            // The same isRoomRank flag that picked the colors decides the row layout, read when
            // the row is created.
            if (isRoomRank) {
                resId = R.layout.item_rank_top_room_func;
            } else {
                resId = R.layout.item_rank_top_func;
            }
            View view = LayoutInflater.from(getContext()).inflate(resId, parent, false);
            return view;
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // The width from setAdapter is applied on every bind, so recycled rows keep the shared
            // tab width.
            params.width = itemWidth;
            final RankTopItem item = getItem(position);
            // A new listener per bind holds the position and item as they were at bind time.
            ItemClickListener listener = new ItemClickListener(item, position);
            holder.tv_name.setText(item.name);
            if (item.selected) {
                holder.tv_name.setTextColor(txtColorOn);
            } else {
                holder.tv_name.setTextColor(txtColorNo);
            }
            // The underline view is optional in the layout; when present it shows only under the
            // selected tab.
            if (holder.underline != null) {
                if (item.selected) {
                    holder.underline.setVisibility(View.VISIBLE);
                } else {
                    holder.underline.setVisibility(View.INVISIBLE);
                }
            }
            holder.itemView.setOnClickListener(listener);
        }
    }

    private class ItemClickListener implements View.OnClickListener {
        private RankTopItem mItem;
        private int mIndex;

        public ItemClickListener(RankTopItem mItem, int index) {
            this.mItem = mItem;
            this.mIndex = index;
        }

        @Override
        public void onClick(View v) {
            if (itemSelectData == null) {
                itemSelectData = new ItemSelectData();
            }
            itemSelectData.position = mIndex;
            itemSelectData.item = mItem;
            // The event goes out before selected() changes the flags and redraws.
            EventBus.getDefault().post(itemSelectData);
            selected(mIndex);
        }
    }

    private class Holder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public View underline;

        public Holder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            underline = itemView.findViewById(R.id.underline);
        }
    }
}
