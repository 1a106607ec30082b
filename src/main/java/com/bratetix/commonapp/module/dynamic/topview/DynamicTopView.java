/*
 * A horizontal tab strip: a RelativeLayout that wraps one full-size MyRecyclerView whose rows show
 * item names. The selected row is drawn in the "on" color and size, with its underline shown.
 * initData stores the items and styling, but the adapter is attached only once the view's width is
 * known, which onLayout supplies; whichever of the two runs second builds the adapter. Rows share
 * the width among at most four items. Tapping a row posts a shared ItemSelectData on the default
 * EventBus, then marks that row selected and scrolls the strip when it holds more than four items.
 */
package com.bratetix.commonapp.module.dynamic.topview;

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
import com.bratetix.commonapp.pojo.dynamic.top.DynamicTopItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态页面中的头部功能选项条
 */
public class DynamicTopView extends RelativeLayout {

    /**
     * Caps how many items share the width; with more items the rows keep that width and the list
     * scrolls.
     */
    private static final int MAXVISIBLESIZE = 4;//最多显示的数量

    private Activity mActivity;
    private MyRecyclerView rv_btns;
    private ArrayList<DynamicTopItem> mItems;
    private Adapter mAdapter;
    private int txtColorNo;
    private int txtColorOn;
    private float textSizeNormal;
    private float textSizeLarge;
    private int itemWidth;
    private ItemSelectData itemSelectData;
    /**
     * Zero means no layout pass has reported a width yet; setAdapter waits until this is non-zero.
     */
    private int selfWidth = 0;
    /**
     * Stops the adapter being rebuilt on every layout pass; initData clears it so that new items
     * get a new adapter.
     */
    private boolean isSetAdaptered = false;

    public DynamicTopView(Context context) {
        super(context);
        init();
    }

    public DynamicTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DynamicTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DynamicTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The width is captured once, from the first pass that reports a non-zero width; later
        // size changes do not alter the row width.
        if (selfWidth == 0) {
            selfWidth = getWidth();
        }
        if (!ListUtil.isEmptyOrNull(mItems)) {
            setAdapter();
        }
    }

    private void init() {
        if (rv_btns == null) {
            rv_btns = new MyRecyclerView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(rv_btns, layoutParams);
        }
    }

    public void initData(Activity activity, ArrayList<DynamicTopItem> items) {
        isSetAdaptered = false;
        mActivity = activity;
        mItems = items;
        txtColorNo = getResources().getColor(R.color.dynamic_top_txt_no);
        txtColorOn = getResources().getColor(R.color.dynamic_top_txt_on);
        textSizeNormal = getResources().getDimension(R.dimen.dynamic_top_txt_no);
        textSizeLarge = getResources().getDimension(R.dimen.dynamic_top_txt_on);
        setAdapter();
    }

    private void setAdapter() {
        // Returns until the width is known; onLayout calls this again later, so initData may run
        // before or after the first layout.
        if (selfWidth == 0) {
            return;
        }
        if (isSetAdaptered) {
            return;
        }
        isSetAdaptered = true;
        int count = mItems.size();
        if (count > MAXVISIBLESIZE) {
            count = MAXVISIBLESIZE;
        }
        // For example, 1080 px with 3 items gives 360 px each, and with 6 items the count is
        // capped to 4, giving 270 px each, so two rows extend past the right edge.
        itemWidth = count > 0 ? selfWidth / count : 0;
        mAdapter = new Adapter(mActivity, mItems);
        rv_btns.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv_btns.setAdapter(mAdapter);
    }


    /**
     * Marks only position p as selected and rebinds every row so colors, sizes and underlines
     * follow; a p outside the list leaves none selected. Any exception, such as when this is
     * called before initData, is ignored.
     */
    public void selected(int p) {
        try {
            int size = mItems.size();
            for (int i = 0; i < size; i++) {
                if (i == p) {
                    mItems.get(i).selected = true;
                } else {
                    mItems.get(i).selected = false;
                }
            }
            mAdapter.notifyDataSetChanged();
            if (size > MAXVISIBLESIZE) {
                // Targets the item one before the selection, clamped at 0: p=3 gives 2, p=0 gives
                // 0.
                int smL = p - 1;

                if (smL < 0) {
                    smL = 0;
                }
                rv_btns.smoothScrollToPosition(smL, 150f);
            }
        } catch (Exception e) {

        }
    }

    private class Adapter extends BaseAdapter<Holder, DynamicTopItem> {
        public Adapter(Context context, ArrayList<DynamicTopItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_top_func, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new Holder(itemView);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int p) {
            // Replaces the inflated width with the computed share so each row gets an equal slice.
            holder.itemView.getLayoutParams().width = itemWidth;
            DynamicTopItem item = getItem(p);
            ItemClickListener listener = new ItemClickListener(item, p);
            holder.tv_name.setText(item.name);
            // Both branches set every style, so a recycled holder does not keep the previous row's
            // look.
            if (item.selected) {
                // findViewById returns null when the inflated layout has no underline view, hence
                // the check.
                if (holder.underline != null) {
                    holder.underline.setVisibility(VISIBLE);
                }
                holder.tv_name.setTextColor(txtColorOn);
                holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLarge);
            } else {
                if (holder.underline != null) {
                    holder.underline.setVisibility(INVISIBLE);
                }
                holder.tv_name.setTextColor(txtColorNo);
                holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
            }
            holder.itemView.setOnClickListener(listener);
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

    private class ItemClickListener implements OnClickListener {

        private DynamicTopItem mItem;
        private int mIndex;

        public ItemClickListener(DynamicTopItem item, int index) {
            mItem = item;
            mIndex = index;
        }

        /**
         * The index is captured at bind time; because selected() rebinds all rows, the listener on
         * each row stays current.
         */
        @Override
        public void onClick(View v) {
            if (itemSelectData == null) {
                itemSelectData = new ItemSelectData();
            }
            itemSelectData.position = mIndex;
            itemSelectData.item = mItem;
            // The single ItemSelectData instance is reused for every click and is posted before
            // this strip updates its own selection.
            EventBus.getDefault().post(itemSelectData);
            selected(mIndex);
        }
    }
}
