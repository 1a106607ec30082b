/*
 * Same tab strip as the room variant but with one fixed row layout: a horizontal MyRecyclerView
 * inside a RelativeLayout. Each tab takes the view's width divided by the number of visible tabs,
 * at most four. The adapter is built once both the width from onLayout and the items from initData
 * are present, guarded by isSetAdaptered, which initData clears to allow a rebuild. Selection
 * lives in each item's selected flag. A tap posts an ItemSelectData on the default EventBus, then
 * updates the flags, refreshes and scrolls when there are more than four tabs.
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

public class RankTopView extends RelativeLayout {
    private static final int MAXVISIBLESIZE = 4;
    private Activity mActivity;
    private ArrayList<RankTopItem> mItems;
    private MyRecyclerView rv_btns;
    private Adapter mAdapter;
    /**
     * Stays 0 until a layout pass reports a non-zero width, then is fixed for the life of the
     * view.
     */
    private int selfWidth = 0;
    /**
     * Shared by all taps and reposted each time with new fields, so a kept reference sees later
     * taps.
     */
    private ItemSelectData itemSelectData;
    private int itemWidth;

    private boolean isSetAdaptered = false;


    public RankTopView(Context context) {
        super(context);
        init();
    }

    public RankTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RankTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RankTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (selfWidth == 0) {
            selfWidth = getWidth();
        }
        // Called on every layout pass; setAdapter's guards make it return early once the adapter
        // is built.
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

    /**
     * Stores the list reference and tries to build at once; if the view has no width yet, onLayout
     * finishes the job.
     */
    public void initData(Activity activity, ArrayList<RankTopItem> items, boolean extra) {
        isSetAdaptered = false;
        this.mActivity = activity;
        this.mItems = items;

        setAdapter();
    }

    private void setAdapter() {
        // Deferred until the view has a width.
        if (selfWidth == 0) {
            return;
        }
        if (isSetAdaptered) {
            return;
        }
        isSetAdaptered = true;
        int itemSize = mItems.size();
        int visibleSize = itemSize > MAXVISIBLESIZE ? MAXVISIBLESIZE : itemSize;
        // For example, 720 px with 4 items gives 180 px per tab. With 2 items each tab is 360 px.
        // An empty list gives a width of 0.
        itemWidth = visibleSize > 0 ? selfWidth / visibleSize : 0;

        mAdapter = new Adapter(mActivity, mItems);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        rv_btns.setLayoutManager(manager);
        rv_btns.setAdapter(mAdapter);
    }

    /**
     * Example: with 8 tabs, tapping index 5 scrolls to 4, and tapping 0 stays at 0. An
     * out-of-range index clears every flag. Exceptions are swallowed, so if the adapter is not
     * built yet the flags change without a redraw.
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
            int resId = R.layout.item_rank_top_func;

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
            // Applied on each bind, so recycled rows always get the current tab width.
            params.width = itemWidth;
            final RankTopItem item = getItem(position);
            ItemClickListener listener = new ItemClickListener(item, position);
            holder.tv_name.setText(item.name);
            // Uses the TextView's selected state rather than set colors, so how a selected tab
            // looks is left to the row layout.
            holder.tv_name.setSelected(item.selected);
            // There is no null check here, so the row layout must contain the underline id.
            holder.underline.setVisibility(item.selected ? VISIBLE : INVISIBLE);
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
            // Posted before selected() updates the flags.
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
