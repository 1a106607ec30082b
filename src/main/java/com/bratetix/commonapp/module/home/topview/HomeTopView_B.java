/*
 * Tab row that reads two XML attributes: whether the selected tab is drawn bold, and a layout type
 * that decides each tab's width. As in HomeTopView, initData stores items, colors and sizes, and
 * the adapter is attached only once onLayout has given a nonzero width. A flag stops a second
 * attach until initData runs again. Tapping a tab posts an ItemSelectData event on EventBus, marks
 * only that tab selected, redraws the row and scrolls the tab into view. changeCityName relabels
 * the "location_live" item.
 */
package com.bratetix.commonapp.module.home.topview;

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
import com.bratetix.commonapp.pojo.home.top.HomeTopItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class HomeTopView_B extends RelativeLayout {

    /**
     * Values of the layout_type attribute: weight gives each tab an equal share of the width and
     * left wraps each tab to its text. Right sets no width, so the width from the inflated item
     * layout is kept.
     */
    private static final int LAYOUT_TYPE_WEIGHT = 0x01;
    private static final int LAYOUT_TYPE_LEFT = 0x02;
    private static final int LAYOUT_TYPE_RIGHT = 0x03;
    private static final int MAXVISIBLESIZE = 4;
    private MyRecyclerView rv_btns;
    private Activity mActivity;
    private ArrayList<HomeTopItem> mItems;
    private Adapter mAdapter;
    private int itemWidth;
    private int selfWidth = 0;
    private int txtColorNo;
    private int txtColorOn;
    private float textSizeNormal; // 正常尺寸
    private float textSizeLarge;
    private boolean isTxtBold = false;
    private int layoutType = LAYOUT_TYPE_WEIGHT;

    /**
     * Created from code, no attributes are read, so bold stays off and the weight layout is used.
     */
    public HomeTopView_B(Context context) {
        super(context);
        init();
    }

    public HomeTopView_B(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public HomeTopView_B(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public HomeTopView_B(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Attributes missing from XML fall back to no bold and the weight layout; the TypedArray
        // is recycled as soon as both are read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HomeTopView_B, defStyleAttr, defStyleRes);
        isTxtBold = ta.getBoolean(R.styleable.HomeTopView_B_hometopview_b_is_txt_bold, false);
        layoutType = ta.getInteger(R.styleable.HomeTopView_B_hometopview_b_layout_type, LAYOUT_TYPE_WEIGHT);
        ta.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Recorded on every pass; setAdapter returns early once it has attached.
        selfWidth = getWidth();
        if (!ListUtil.isEmptyOrNull(mItems)) {
            setAdapter();
        }
    }

    private void init() {
        if (rv_btns == null) {
            rv_btns = new MyRecyclerView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(rv_btns, params);
        }

    }

    /**
     * Cleared by initData so a new list is attached again on the next call with a nonzero width.
     */
    private boolean isSetAdaptered = false;

    public void initData(Activity activity, ArrayList<HomeTopItem> items) {
        isSetAdaptered = false;
        mActivity = activity;
        mItems = items;
        txtColorNo = getResources().getColor(R.color.color_home_top_txt_no);
        txtColorOn = getResources().getColor(R.color.color_home_top_txt_on);
        textSizeNormal = getResources().getDimension(R.dimen.dimen_home_top_txt_no);
        textSizeLarge = getResources().getDimension(R.dimen.dimen_home_top_txt_on);
        setAdapter();
    }

    private void setAdapter() {
        // Before the first layout the width is 0, so onLayout retries this later.
        if (selfWidth == 0) {
            return;
        }
        if (isSetAdaptered) {
            return;
        }
        isSetAdaptered = true;

        // Example: width 1080 and 3 items give itemWidth 360; 7 items cap size at 4, giving 270
        // per tab, and the rest of the tabs are reached by scrolling. An empty list yields 0
        // rather than a division by zero.
        int size = mItems.size();
        if (size > MAXVISIBLESIZE) {
            size = MAXVISIBLESIZE;
        }
        itemWidth = size == 0 ? 0 : selfWidth / size;
        mAdapter = new Adapter(mActivity, mItems);
        rv_btns.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rv_btns.setAdapter(mAdapter);
    }


    private class Adapter extends BaseAdapter<Holder, HomeTopItem> {

        public Adapter(Context c, ArrayList<HomeTopItem> items) {
            super(c, items);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_home_top_func, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View v, int viewType) {
            return new Holder(v);
        }

        @Override
        protected void afterBindViewHolder(Holder vh, int position) {
            // Weight layout uses the share computed in setAdapter; integer division can leave a
            // few pixels unused, e.g. 1000 split over 3 gives 333 each.
            if (layoutType == LAYOUT_TYPE_WEIGHT) {
                vh.itemView.getLayoutParams().width = itemWidth;
            } else if (layoutType == LAYOUT_TYPE_LEFT) {
                vh.itemView.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            }

            HomeTopItem item = getItem(position);
            ItemClickListener listener = new ItemClickListener(item, position);

            // The label is name as it stands, with no fallback to a string resource.
            vh.tv_name.setText(item.name);

            if (item.selected) {
                if (vh.underline != null) {
                    vh.underline.setVisibility(VISIBLE);
                }
                vh.tv_name.setTextColor(txtColorOn);
                // The typeface is set in both branches because ViewHolders are reused; without
                // resetting to normal, a recycled tab could stay bold after losing selection.
                if (isTxtBold) {
                    vh.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                vh.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLarge);
            } else {
                if (vh.underline != null) {
                    vh.underline.setVisibility(INVISIBLE);
                }
                vh.tv_name.setTextColor(txtColorNo);
                if (isTxtBold) {
                    vh.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                vh.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
            }
            vh.itemView.setOnClickListener(listener);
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

    /**
     * Renames only the first "location_live" item, to disname; cityname is not read. Nothing
     * happens before initData has supplied items.
     */
    public void changeCityName(String cityname, String disname) {
        if (!ListUtil.isEmptyOrNull(mItems)) {
            for (HomeTopItem item : mItems) {
                if ("location_live".equals(item.type)) {
                    item.name = disname;
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            }
        }
    }

    private class ItemClickListener implements View.OnClickListener {

        private HomeTopItem mItem;
        private int mIndex;

        public ItemClickListener(HomeTopItem item, int pos) {
            mItem = item;
            mIndex = pos;
        }

        @Override
        public void onClick(View view) {
            // A single event object is reused for every tap, so subscribers holding it see later
            // values.
            if (itemSelectData == null) {
                itemSelectData = new ItemSelectData();
            }
            itemSelectData.position = mIndex;
            itemSelectData.item = mItem;

            EventBus.getDefault().post(itemSelectData);
            selected(mIndex);
        }
    }

    private ItemSelectData itemSelectData;

    /**
     * Leaves exactly one item selected for an in-range pos and clears all otherwise; any
     * exception, such as one thrown before the adapter is attached, is swallowed.
     */
    public void selected(int pos) {
        try {
            int size = mItems.size();
            for (int i = 0; i < size; i++) {
                if (i == pos) {
                    mItems.get(i).selected = true;
                } else {
                    mItems.get(i).selected = false;
                }
            }
            mAdapter.notifyDataSetChanged();
            // Scrolls to the tapped tab whatever the item count, unlike HomeTopView, which scrolls
            // only past four items.
            rv_btns.smoothScrollToPosition(pos);
        } catch (Exception e) {
        }
    }
}
