/*
 * A horizontal tab strip: this RelativeLayout hosts a RecyclerView of selectable text labels.
 * initData stores the items and loads colors and text sizes, but the adapter is only built once
 * onLayout has recorded a nonzero width, so whichever of the two runs second does the build. The
 * isSetAdaptered flag then stops later layout passes from rebuilding it until initData is called
 * again. A tap posts an ItemExSelectData on the default EventBus, then selected marks only that
 * item and rebinds the strip, scrolling when there are more than four tabs.
 */
package com.bratetix.commonapp.module.dynamic.topview.extra;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.dynamic.top.extra.DynamicExTopItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class DynamicExTopView extends RelativeLayout {


    /**
     * Only WEIGHT and LEFT have a branch in afterBindViewHolder. With RIGHT, an item keeps
     * whatever width its inflated layout gives it.
     */
    private static final int LAYOUT_TYPE_WEIGHT = 1;
    private static final int LAYOUT_TYPE_LEFT = 2;
    private static final int LAYOUT_TYPE_RIGHT = 3;

    private Activity mActivity;
    private MyRecyclerView rv_btns;
    private Adapter mAdapter;
    private ArrayList<DynamicExTopItem> mItems;
    private boolean isTxtBold = false;
    private int layoutType = LAYOUT_TYPE_WEIGHT;
    /**
     * Stays 0 until the first layout pass, and setAdapter does nothing while it is 0.
     */
    private int selfWidth = 0;
    /**
     * onLayout runs on every layout pass, so this flag keeps the adapter to one build per initData
     * call.
     */
    private boolean isSetAdaptered = false;
    private int itemWidth;
    /**
     * Caps how many tabs share the width, and is also the count above which selected scrolls the
     * strip.
     */
    private static final int MAXVISIBLESIZE = 4;
    /**
     * One instance is reused for every click, so each post overwrites the position and item fields
     * of the same object.
     */
    private ItemExSelectData itemSelectData;
    private int txtColorNo;
    private int txtColorOn;
    private float textSizeNormal;
    private float textSizeLarge;

    public DynamicExTopView(Context context) {
        super(context);
        init();
    }

    public DynamicExTopView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The attributes are read before init, so the bold and layout settings are in place before
        // any binding.
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public DynamicExTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public DynamicExTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Missing attributes fall back to non-bold text and LAYOUT_TYPE_WEIGHT.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DynamicExTopView, defStyleAttr, defStyleRes);
        isTxtBold = a.getBoolean(R.styleable.DynamicExTopView_dynamicextopview_is_txt_bold, false);
        layoutType = a.getInteger(R.styleable.DynamicExTopView_dynamicextopview_layout_type, LAYOUT_TYPE_WEIGHT);
        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The width is refreshed on every pass, but once isSetAdaptered is true the call to
        // setAdapter returns at once.
        selfWidth = getWidth();
        if (ListUtil.isEmptyOrNull(mItems)) {
            return;
        }
        setAdapter();
    }

    private void init() {
        // The guard keeps the RecyclerView from being added twice.
        if (rv_btns == null) {
            rv_btns = new MyRecyclerView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(rv_btns, params);
        }
    }


    /**
     * Clears the built flag so a new list always gets a fresh adapter. If the view is already laid
     * out it is built here; otherwise onLayout builds it.
     */
    public void initData(Activity a, ArrayList<DynamicExTopItem> items) {
        isSetAdaptered = false;
        this.mActivity = a;
        this.mItems = items;
        txtColorNo = getResources().getColor(R.color.color_dynamic_top_txt);
        txtColorOn = getResources().getColor(R.color.color_dynamic_top_txt_on);
        textSizeNormal = getResources().getDimension(R.dimen.dimen_dynamic_top_txt);
        // Both sizes read the same dimension, so selection changes color, weight and underline but
        // not text size.
        textSizeLarge = getResources().getDimension(R.dimen.dimen_dynamic_top_txt);
        setAdapter();

    }

    private void setAdapter() {
        if (selfWidth == 0) {
            return;
        }
        if (isSetAdaptered) {
            return;
        }
        isSetAdaptered = true;
        int count = mItems.size();
        int visibleCount = count > MAXVISIBLESIZE ? MAXVISIBLESIZE : count;
        // For example, a width of 1080 px with 6 items shows 4 tabs at 270 px each; with 3 items
        // each is 360 px. An empty list leaves visibleCount at 0, so the width is then 0.
        itemWidth = visibleCount == 0 ? 0 : selfWidth / visibleCount;
        // The adapter is given the same list object, so flags set on mItems by selected appear
        // after notifyDataSetChanged.
        mAdapter = new Adapter(mActivity, mItems);
        rv_btns.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rv_btns.setAdapter(mAdapter);
    }


    private class Adapter extends BaseAdapter<Holder, DynamicExTopItem> {

        public Adapter(Context context, ArrayList<DynamicExTopItem> datas) {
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
        protected void afterBindViewHolder(Holder holder, int position) {

            // This overrides the width in the inflated layout params, so every tab gets the share
            // computed in setAdapter.
            if (layoutType == LAYOUT_TYPE_WEIGHT) {
                holder.itemView.getLayoutParams().width = itemWidth;
            } else if (layoutType == LAYOUT_TYPE_LEFT) {
                holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;

            }
            DynamicExTopItem item = getItem(position);
            // The listener captures the item and position at bind time, and each rebind replaces
            // it.
            ItemClickListener cl = new ItemClickListener(item, position);

            holder.tv_name.setText(item.name);

            // Both branches set every styled property because recycled views keep the last state
            // they were given. The typeface is only touched when bold mode is on.
            if (item.selected) {
                // findViewById returns null when the inflated layout has no underline view, so its
                // visibility is only set when one exists.
                if (holder.underline != null) {
                    holder.underline.setVisibility(View.VISIBLE);
                }
                holder.tv_name.setTextColor(txtColorOn);
                if (isTxtBold) {
                    holder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLarge);
            } else {
                if (holder.underline != null) {
                    holder.underline.setVisibility(View.INVISIBLE);
                }
                holder.tv_name.setTextColor(txtColorNo);
                if (isTxtBold) {
                    holder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
            }

            holder.itemView.setOnClickListener(cl);
        }
    }

    /**
     * Each bound row gets one of these listeners, holding the item and index to report on click.
     */
    private class ItemClickListener implements OnClickListener {

        private DynamicExTopItem mItem;
        private int mIndex;

        public ItemClickListener(DynamicExTopItem item, int position) {
            mItem = item;
            mIndex = position;
        }

        @Override
        public void onClick(View v) {
            if (itemSelectData == null) {
                itemSelectData = new ItemExSelectData();
            }
            itemSelectData.position = mIndex;
            itemSelectData.item = mItem;
            // The event is posted before selected updates the flags and rebinds the strip.
            EventBus.getDefault().post(itemSelectData);
            selected(mIndex);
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

    /**
     * 这个被选中事件通过外面直接调用
     */

    public void selected(int position) {
        // Exceptions are swallowed. If the adapter does not exist yet, the flags are still set
        // before notifyDataSetChanged fails, and they show when the adapter is later built.
        try {
            int count = mItems.size();
            // A position outside the list matches no index, so every item ends up unselected.
            for (int i = 0; i < count; i++) {
                if (i == position) {
                    mItems.get(i).selected = true;
                } else {
                    mItems.get(i).selected = false;
                }
            }
            mAdapter.notifyDataSetChanged();
            if (count > MAXVISIBLESIZE) {
                // Scrolls to the tab before the chosen one so its left neighbour stays in view.
                // For example, position 5 scrolls to 4, and position 0 is clamped to 0.
                int pos = position - 1;
                pos = pos >= 0 ? pos : 0;
                rv_btns.smoothScrollToPosition(pos, 150f);
            }
        } catch (Exception e) {

        }

    }

}
