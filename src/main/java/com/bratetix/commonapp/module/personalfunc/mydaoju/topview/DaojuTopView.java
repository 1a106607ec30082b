/*
 * Shows a horizontal, scrollable row of fixed-width text tabs built from a list of ShopTopItem,
 * with one item at a time marked selected. initData stores the items and tries to build the
 * adapter, but setAdapter waits until onLayout has recorded a non-zero width, so the list appears
 * on whichever of the two calls comes last, and only once per initData. A tap posts the item and
 * its position on the default EventBus and then calls selected, which rewrites every item's flag,
 * rebinds the rows and scrolls when there are more than four items. Row binding turns each flag
 * into a colour, underline visibility and text size.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.topview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.shop.top.ShopTopItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.DisplayUtil;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class DaojuTopView extends RelativeLayout {

    private Activity mActivity;
    private MyRecyclerView rv_btns;
    private Adapter mAdapter;
    private ArrayList<ShopTopItem> mItems;
    private static final int MAXVISIBLESIZE = 4;//最多显示MaxVisibleSize个，多了用滑动
    /**
     * Width captured on the first layout that reports one; zero means not laid out yet and makes
     * setAdapter return early.
     */
    private int selfWidth = 0;
    /**
     * Set by setAdapter and reset by initData, so a new list gets a new adapter while repeated
     * layout passes do not rebuild it.
     */
    private boolean isSetAdaptered = false;
    private int mTxtSizeOn;
    private int mTxtSizeNo;
    private int txtColorNo;
    private int txtColorOn;
    /**
     * One event object reused for every tap; each click overwrites its position and item before
     * posting it.
     */
    private ItemSelectData itemSelectData;
    /**
     * Fixed row width in px, 60dp converted for the screen density, applied to every row in
     * afterBindViewHolder.
     */
    private int itemWidth;


    public DaojuTopView(Context context) {
        super(context);
        init();
    }

    public DaojuTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public DaojuTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public DaojuTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // A size attribute that is missing resolves to 0, which the binder treats as not set.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DaojuTopView, defStyleAttr, defStyleRes);

        // daojutopview_txt_size_on is the selected text size, daojutopview_txt_size_no the
        // unselected one
        mTxtSizeOn = a.getDimensionPixelSize(R.styleable.DaojuTopView_daojutopview_txt_size_on, 0);
        mTxtSizeNo = a.getDimensionPixelSize(R.styleable.DaojuTopView_daojutopview_txt_size_no, 0);

        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the first non-zero width is kept, so later size changes do not update it.
        if (selfWidth == 0) {
            selfWidth = getWidth();
        }
        // Covers initData running before the first layout: setAdapter returned early then and
        // builds the adapter here once the width is known.
        if (!ListUtil.isEmptyOrNull(mItems)) {
            setAdapter();
        }

    }

    private void init() {
        // The guard keeps the inner list from being added twice; it fills this layout in both
        // directions.
        if (rv_btns == null) {
            rv_btns = new MyRecyclerView(getContext());
            RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(rv_btns, params);
        }

    }

    public void initData(Activity mActivity, ArrayList<ShopTopItem> menuGroups) {
        isSetAdaptered = false;
        this.mActivity = mActivity;
        this.mItems = menuGroups;
        // Colours are read before setAdapter so they are ready before the first row is bound.
        txtColorNo = getResources().getColor(R.color.color_shop_top_txt_no);
        txtColorOn = getResources().getColor(R.color.color_shop_top_txt_on);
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
        int visibileCount = mItems.size();
        itemWidth = DisplayUtil.dip2px(60, getContext());
        mAdapter = new Adapter(mActivity, mItems);

        rv_btns.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv_btns.setAdapter(mAdapter);
    }

    /**
     * Marks only the item at index as selected and clears the rest, so an index outside the list
     * clears every item. Any exception, such as a call before the adapter exists, is swallowed.
     */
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
            // With more than four items the row scrolls to index - 1, clamped to 0. With six
            // items, index 3 scrolls to position 2 and index 0 stays at 0.
            if (size > MAXVISIBLESIZE) {
                int moveTo = index - 1;
                if (moveTo < 0) {
                    moveTo = 0;
                }
                rv_btns.smoothScrollToPosition(moveTo, 150);
            }
        } catch (Exception e) {
        }
    }

    private class Adapter extends BaseAdapter<Holder, ShopTopItem> {

        public Adapter(Context mContext, ArrayList<ShopTopItem> mDatasource) {
            super(mContext, mDatasource);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_shop_top_func, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new Holder(itemView);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            // Set on every bind so each row, new or recycled, has the fixed width before it is
            // laid out.
            holder.itemView.getLayoutParams().width = itemWidth;//每个item宽度
            ShopTopItem item = getItem(position);
            // A new listener per bind captures this row's current item and position.
            ItemClickListener itemClickListener = new ItemClickListener(item, position);
            holder.tv_name.setText(item.name);
            if (item.selected) {
                holder.tv_name.setTextColor(txtColorOn);
                if (holder.underline != null) {
                    holder.underline.setVisibility(View.VISIBLE);
                }
                // Sizes are in px and are applied only when positive. An unselected view with no
                // size set goes back to the layout's own text size.
                if(mTxtSizeOn>0){
                    holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTxtSizeOn);
                }
            } else {
                holder.tv_name.setTextColor(txtColorNo);
                if (holder.underline != null) {
                    holder.underline.setVisibility(View.INVISIBLE);
                }
                if(mTxtSizeNo>0){
                    holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTxtSizeNo);
                } else {
                    holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,holder.defTxtSize);
                }
            }
            holder.itemView.setOnClickListener(itemClickListener);
        }
    }

    private class ItemClickListener implements View.OnClickListener {

        private int mIndex;
        private ShopTopItem mItem;

        public ItemClickListener(ShopTopItem item, int position) {
            this.mItem = item;
            this.mIndex = position;
        }

        @Override
        public void onClick(View v) {
            if (itemSelectData == null) {
                itemSelectData = new ItemSelectData();
            }
            itemSelectData.position = mIndex;
            itemSelectData.item = mItem;
            // The shared event is posted first; only then does this view update its own selection.
            EventBus.getDefault().post(itemSelectData);
            selected(mIndex);
        }

    }

    private class Holder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public View underline;
        public float defTxtSize;

        public Holder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            // Read right after inflation, before any setTextSize call, so it keeps the layout's
            // size even after this recycled row was shown selected.
            defTxtSize = tv_name.getTextSize();
            // The underline view may be absent from the layout, which is why the binder checks it
            // for null.
            underline = itemView.findViewById(R.id.underline);
        }
    }


}
