/*
 * Custom RelativeLayout that shows a horizontal row of tabs in a RecyclerView it creates and adds
 * itself. initData stores the items and loads colors and text sizes, but the adapter is attached
 * only once onLayout has seen a nonzero width, so initData and the first layout may come in either
 * order. isSetAdaptered keeps the adapter from being attached twice until initData is called
 * again. Tapping a tab posts an ItemSelectData event on EventBus, then marks only that item
 * selected and redraws the row. changeCityName relabels the item whose type is "location_live".
 */
package com.bratetix.commonapp.module.home.topview;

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
import com.bratetix.commonapp.pojo.home.top.HomeTopItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class HomeTopView extends RelativeLayout {

    /**
     * Tab count treated as visible at once; it caps the divisor for itemWidth and decides when
     * selected() scrolls.
     */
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

    public HomeTopView(Context context) {
        super(context);
        init();
    }

    public HomeTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HomeTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Width is re-read on every layout pass; after the first attach, setAdapter returns at the
        // flag check, so later layouts cost only that test.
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
     * Cleared by initData so that a new item list gets a fresh adapter on the next setAdapter call
     * with a nonzero width.
     */
    private boolean isSetAdaptered = false;

    public void initData(Activity activity, ArrayList<HomeTopItem> items) {
        isSetAdaptered = false;
        mActivity = activity;
        mItems = items;
        txtColorNo = getResources().getColor(R.color.home_top_txt_no);
        txtColorOn = getResources().getColor(R.color.home_top_txt_on);
        textSizeNormal = getResources().getDimension(R.dimen.home_top_txt_no);
        textSizeLarge = getResources().getDimension(R.dimen.home_top_txt_on);
        setAdapter();
    }

    private void setAdapter() {
        // Before the first layout getWidth() is 0, so attaching is put off until onLayout calls
        // here again.
        if (selfWidth == 0) {
            return;
        }
        if (isSetAdaptered) {
            return;
        }
        isSetAdaptered = true;

        // Example: width 1080 with 6 items caps size at 4, giving 270; with 3 items it is 360. An
        // empty list gives size 0, and itemWidth becomes 0 instead of dividing by zero.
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
            // Each tab wraps its text, so the row scrolls horizontally when the tabs are wider
            // than the view.
            vh.itemView.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            HomeTopItem item = getItem(position);
            ItemClickListener listener = new ItemClickListener(item, position);
            // A blank name falls back to the string resource nameId; changeCityName overrides the
            // label by setting name.
            if (StringUtil.isEmptyOrNull(item.name)) {
                vh.tv_name.setText(getResources().getString(item.nameId));
            } else {
                vh.tv_name.setText(item.name);
            }

            // The underline is looked up with findViewById and may be absent from the item layout,
            // hence the null checks in both branches.
            if (item.selected){
                if (vh.underline != null){
                    vh.underline.setVisibility(VISIBLE);
                }
                vh.tv_name.setTextColor(txtColorOn);
                vh.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSizeLarge);
            }else{
                if (vh.underline != null){
                    vh.underline.setVisibility(INVISIBLE);
                }
                vh.tv_name.setTextColor(txtColorNo);
                vh.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSizeNormal);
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
     * Only the first "location_live" item is renamed, to disname; cityname is not read. Nothing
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
            // One ItemSelectData is reused for every click, so a subscriber that keeps the event
            // object will see its fields change on the next tap.
            if (itemSelectData == null) {
                itemSelectData = new ItemSelectData();
            }
            itemSelectData.position = mIndex;
            itemSelectData.item = mItem;

            // The event is posted before the local selection state is updated.
            EventBus.getDefault().post(itemSelectData);
            selected(mIndex);
        }
    }

    private ItemSelectData itemSelectData;

    /**
     * When pos is in range exactly one item ends up selected; an out-of-range pos clears them all.
     * Any exception, such as one thrown when no adapter has been attached yet, is swallowed.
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
            if (size > MAXVISIBLESIZE){//超过可见数量时，滚动到选中项的前一项
                // Scrolls to the tab just before the selected one so that it is shown as well; pos
                // 0 stays at 0. Example: with 6 items, pos 3 scrolls to 2, using the extra
                // argument that MyRecyclerView's overload takes.
                int newPos = (pos-1)>=0?(pos-1):0;
                rv_btns.smoothScrollToPosition(newPos, 150.0f);
            }
        } catch (Exception e) {
        }
    }
}
