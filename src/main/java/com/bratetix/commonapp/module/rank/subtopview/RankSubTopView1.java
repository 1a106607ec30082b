/*
 * Shows a horizontal row of rank sub-tabs, each bound to a RankTopItem, and tracks which one is
 * selected through the items' own selected flags. initData stores the list, builds a fresh
 * adapter, marks the first item selected and attaches a horizontal layout manager. A tap runs the
 * external click listener first and then moves the selection to the tapped item. isRoomRank is
 * read when rows are created and bound, so it has to be set before initData for every row to use
 * the room layouts. Outside room mode, items whose type is "day", "week" or "month" get an icon
 * layout instead of the text-only one.
 */
package com.bratetix.commonapp.module.rank.subtopview;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.base.BaseRcyAdapter;
import com.bratetix.commonapp.base.BaseRcyViewHolder;
import com.bratetix.commonapp.base.IItemClickListener;
import com.bratetix.commonapp.pojo.rank.top.RankTopItem;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class RankSubTopView1 extends RecyclerView {
    private ArrayList<RankTopItem> mItems;
    private Adapter mAdapter;
    private boolean isRoomRank;

    /**
     * These values go straight to setPadding, so they are raw pixels, not density-scaled units.
     */
    private int hpading = 10;
    private int vpading = 5;

    public RankSubTopView1(Context context) {
        super(context);
        init();
    }

    public RankSubTopView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RankSubTopView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        setPadding(hpading, vpading, hpading, vpading);
        setBackgroundResource(R.drawable.bg_rank_top);
    }

    public void setIsRoomRank(boolean isRoomRank) {
        this.isRoomRank = isRoomRank;
    }

    /**
     * Keeps a reference to the caller's list, so later selection changes write into the caller's
     * items. The list must hold at least one item, because setAdapter reads index 0 and an empty
     * list throws IndexOutOfBoundsException. Each call replaces the adapter.
     */
    public void initData(Activity activity, ArrayList<RankTopItem> mItems) {
        this.mItems = mItems;
        setAdapter();
    }


    private void setAdapter() {
        mAdapter = new Adapter();
        // The external listener runs before selected(item), so inside it getSelectedTop still
        // returns the previously selected item.
        mAdapter.setItemClickListener((item, view) -> {
            if (rankTopClickListener != null) {
                rankTopClickListener.onClick(item, view);
            }
            selected(item);
        });
        mAdapter.setDataArr(mItems);
        // mAdapter is already assigned at this point, so the notify inside selected() succeeds
        // even though the adapter is not attached yet.
        selected(mItems.get(0));
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(manager);
        setAdapter(mAdapter);
    }

    private IItemClickListener<RankTopItem> rankTopClickListener;

    public void setRankTopClickListener(IItemClickListener<RankTopItem> rankTopClickListener) {
        this.rankTopClickListener = rankTopClickListener;
    }

    /**
     * Linear scan for the first item whose flag is set; returns null for a null or empty list or
     * when nothing is selected.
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
     * Items are matched by reference, not equals, so passing an item that is not in the list
     * clears every flag. Exceptions are caught and ignored; if the adapter is still null, the
     * flags change but nothing redraws.
     */
    public void selected(RankTopItem top) {
        try {

            for (RankTopItem item : mItems) {
                item.selected = item == top;
            }
            mAdapter.notifyDataSetChanged();

        } catch (Exception e) {
        }
    }

    public void setTopMode(String mode) {

    }

    private class Adapter extends BaseRcyAdapter<RankTopItem, Holder> {
        /**
         * View type 1 marks rows that get the icon layout; other rows keep the base adapter's
         * type.
         */
        int TYPE_ICON = 1;

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // In room mode the room layout wins over the icon view type; otherwise the text layout
            // is used unless the row is TYPE_ICON.
            int resId;
            if (isRoomRank) {
                resId = R.layout.item_rank_top_func_room;
            } else {
                resId = R.layout.it_rank_subtop_func;
                if (TYPE_ICON == viewType) {
                    resId = R.layout.it_rank_subtop_func_img;
                }
            }
            Holder holder = new Holder(layoutToView(parent, resId));
            // The click reads holder.mItemData when the tap happens, not when the holder is
            // created, so a recycled row reports the item it currently shows.
            holder.itemView.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onClick(holder.mItemData, v);
                }
            });
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            // Example: type "week" maps to a non-zero icon id and gives TYPE_ICON; a null type or
            // any other string falls through to the default type.
            RankTopItem item = getItem(position);
            if (item != null && item.type != null) {
                int id = getResByType(item.type);
                if (id != 0) {
                    return TYPE_ICON;
                }
            }
            return super.getItemViewType(position);
        }

        /**
         * Returns 0 for any type without an icon, which getItemViewType treats as no icon.
         */
        private int getResByType(String type) {
            switch (type) {
                case "day":
                    return R.mipmap.ic_rank_day;
                case "week":
                    return R.mipmap.ic_rank_week;
                case "month":
                    return R.mipmap.ic_rank_month;
            }
            return 0;
        }
    }

    private class Holder extends BaseRcyViewHolder<RankTopItem> {
        public TextView tv_name;
        public ImageView iv_name;

        /**
         * Loaded on the first bind of each holder and reused for its later binds.
         */
        private ColorStateList tintColors;

        public Holder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_name = itemView.findViewById(R.id.iv_name);
        }

        @Override
        public void dataToView(final RankTopItem item) {
            tv_name.setText(item.name);
            // Only room rows get the selector background, so the setSelected calls below switch
            // its drawable state.
            if (isRoomRank) {
                tv_name.setBackgroundResource(R.drawable.mk_selector_rank_sub_top);
            }
            tv_name.setSelected(item.selected);
            itemView.setSelected(item.selected);

            // iv_name is null when the inflated layout has no view with that id, so text-only rows
            // skip the icon.
            if (iv_name != null) {
                if (tintColors == null) {
                    tintColors = ResourcesCompat.getColorStateList(getResources(), R.color.color_rank_top_tint, getContext().getTheme());
                }
                int resId = getResByType(item.type);
                iv_name.setImageResource(resId);
                // The icon is fetched again as a Drawable so the tint list can be applied before
                // it replaces the image set just above.
                Drawable icon = ResourcesCompat.getDrawable(getResources(), resId, getContext().getTheme());
                if (icon != null) {
                    icon.setTintList(tintColors);
                }
                iv_name.setImageDrawable(icon);
            }

        }

        /**
         * Same mapping as the adapter's getResByType; 0 means no icon for that type.
         */
        private int getResByType(String type) {
            switch (type) {
                case "day":
                    return R.mipmap.ic_rank_day;
                case "week":
                    return R.mipmap.ic_rank_week;
                case "month":
                    return R.mipmap.ic_rank_month;
            }
            return 0;
        }
    }
}
