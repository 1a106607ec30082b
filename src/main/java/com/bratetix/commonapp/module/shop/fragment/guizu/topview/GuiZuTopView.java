/*
 * Renders a horizontal row of tabs, one per GuiZuBuyItem, sized so that at most six fit across the
 * view's width. The adapter is built lazily: initData supplies the items and onLayout supplies the
 * width, and whichever call completes the pair builds the adapter once. Tapping a tab posts an
 * ItemSelectData on the default EventBus carrying the tab's position, item and page type. It then
 * marks that tab as the only selected one and scrolls the row when it holds more than six tabs.
 */
package com.bratetix.commonapp.module.shop.fragment.guizu.topview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.shop.guizu.GuiZuBuyItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class GuiZuTopView extends MyRecyclerView {
    private static final int MAXVISIBLESIZE = 6;
    private Activity mActivity;
    private ArrayList<GuiZuBuyItem> mItems;
    /**
     * Holds the first non-zero width seen in onLayout and is never updated afterwards, so tab
     * widths do not follow later resizes.
     */
    private int selfWidth = 0;
    private int itemWidth;
    private Adapter mAdapter;
    private ItemSelectData itemSelectData;
    /**
     * Stops repeated layouts from rebuilding the adapter; initData clears it so that a new list
     * does rebuild.
     */
    private boolean isSetAdaptered = false;

    public GuiZuTopView(Context context) {
        super(context);
    }

    public GuiZuTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuiZuTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Copied into the type field of every posted ItemSelectData.
     */
    private int mPageType = 0;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (selfWidth == 0) {
            selfWidth = getWidth();
        }
        // Covers the case where initData ran before the view had a width.
        if (!ListUtil.isEmptyOrNull(mItems)) {
            setAdapter();
        }
    }

    public void initData(Activity activity, ArrayList<GuiZuBuyItem> items, int pageType) {
        mPageType = pageType;
        isSetAdaptered = false;
        this.mActivity = activity;
        mItems = items;
        setAdapter();
    }

    private void setAdapter() {
        if (selfWidth == 0) {
            return;
        }
        if (ListUtil.isEmptyOrNull(mItems)) {
            return;
        }
        if (isSetAdaptered) {
            return;
        }
        isSetAdaptered = true;
        int size = mItems.size();
        if (size > MAXVISIBLESIZE) {
            size = MAXVISIBLESIZE;
        }
        // Example: a width of 1080 with 9 items gives 1080 / 6 = 180 pixels per tab, with the rest
        // reached by scrolling, while 4 items give 270 each.
        itemWidth = selfWidth / size;
        mAdapter = new Adapter(mActivity, mItems);
        setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(mAdapter);
    }

    private static class Holder extends RecyclerView.ViewHolder {
        public TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Sets the selected flag on every item so that only the one at index is true, then redraws all
     * tabs; an index outside the list leaves none selected.
     */
    public void selected(int index) {
        // Any exception, such as one raised when this is called before the items or adapter exist,
        // is caught and ignored.
        try {
            int size = mItems.size();
            for (int i = 0; i < size; i++) {
                GuiZuBuyItem item = mItems.get(i);
                item.selected = index == i;
            }
            mAdapter.notifyDataSetChanged();
            if (size > MAXVISIBLESIZE) {
                // Targets the tab before the chosen one, clamped to 0 for the first tab; rows of
                // six or fewer tabs are not scrolled.
                int pos = index - 1;
                if (pos < 0) {
                    pos = 0;
                }
                smoothScrollToPosition(pos, 150f);
            }
        } catch (Exception e) {
        }
    }

    private class Adapter extends BaseAdapter<Holder, GuiZuBuyItem> {

        public Adapter(Context context, ArrayList<GuiZuBuyItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_guizu_top, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new Holder(itemView);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            holder.itemView.getLayoutParams().width = itemWidth;
            GuiZuBuyItem item = getItem(position);
            // A new listener on each bind captures the item together with its position at bind
            // time.
            ItemClickListener listener = new ItemClickListener(item, position);
            holder.tv_name.setText(item.getGuiZuName(getContext().getResources()));
            holder.tv_name.setSelected(item.selected);
            holder.itemView.setOnClickListener(listener);
        }
    }

    private class ItemClickListener implements OnClickListener {

        private int mIndex;
        private GuiZuBuyItem mItem;

        public ItemClickListener(GuiZuBuyItem item, int position) {
            this.mItem = item;
            this.mIndex = position;
        }

        @Override
        public void onClick(View v) {
            if (itemSelectData == null) {
                // One ItemSelectData instance is reused and overwritten on every click, so each
                // post sends the same object with new field values.
                itemSelectData = new ItemSelectData();
            }
            itemSelectData.position = mIndex;
            itemSelectData.item = mItem;
            itemSelectData.type = mPageType;
            EventBus.getDefault().post(itemSelectData);
            selected(mIndex);
        }

    }

}
