/*
 * Shows a horizontal tab strip as a RelativeLayout that wraps one MyRecyclerView. initData stores
 * the items and loads the colors and text sizes, but the adapter is built only after a layout pass
 * has given the view a width, and only once per initData call. Tapping a tab posts a shared
 * ItemSelectData on EventBus, then selected() marks only that tab, redraws, and scrolls when there
 * are more than four tabs. notifyProductNum appends a count to the "yuxutong_product" tab, both on
 * its bound TextView and in the item data, so that later rebinds keep the count.
 */
package com.bratetix.commonapp.module.user.activity.userbottomtag;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.user.bottomtag.UserBottomItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class UserBottomTagView extends RelativeLayout {
    /**
     * Caps how many tabs share the width; beyond this count the strip scrolls.
     */
    private static final int MAXVISIBLESIZE = 4;
    /**
     * Zero means the view has not been laid out yet; setAdapter waits while this is zero.
     */
    private int selfWidth = 0;
    private ArrayList<UserBottomItem> mItems;
    /**
     * Makes setAdapter build the adapter at most once until initData resets this flag.
     */
    private boolean isSetAdaptered = false;
    private Activity mActivity;
    private UserBottomTagView.Adapter mAdapter;
    private MyRecyclerView rv_btns;
    private int txtColorNo;
    private int txtColorOn;
    private float textSizeNormal;
    private float textSizeLarge;
    private TextView tv_product;
    /**
     * The title as it was before any count was added, cached so counts replace each other instead
     * of piling up: "Products" with 3 gives "Products(3)", and a later 5 gives "Products(5)", not
     * "Products(3)(5)".
     */
    private String productTitle;
    /**
     * Width of one visible slot, which is selfWidth divided by the number of visible tabs.
     */
    private int itemWidth;
    /**
     * Created lazily and reused for every click, so subscribers receive the same object with its
     * fields overwritten.
     */
    private ItemSelectData itemSelectData;

    public UserBottomTagView(Context context) {
        super(context);
        init();
    }

    public UserBottomTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserBottomTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public UserBottomTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The width is captured only on the first layout with a width, so later size changes do
        // not update it.
        if (selfWidth == 0) {
            selfWidth = getWidth();
        }
        // Covers the case where initData ran before the view was measured; the isSetAdaptered
        // guard makes repeated layouts no-ops.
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


    /**
     * Resetting the guard lets a new list rebuild the adapter. The colors and sizes are loaded
     * before setAdapter because binding reads them.
     */
    public void initData(Activity mActivity, ArrayList<UserBottomItem> items) {
        isSetAdaptered = false;
        this.mActivity = mActivity;
        this.mItems = items;
        txtColorNo = getResources().getColor(R.color.userbottom_txt_no);
        txtColorOn = getResources().getColor(R.color.userbottom_txt_on);
        textSizeNormal = getResources().getDimension(R.dimen.userbottom_txt_no);
        textSizeLarge = getResources().getDimension(R.dimen.userbottom_txt_on);
        setAdapter();
    }

    private void setAdapter() {
        // wait until the view has been measured
        if (selfWidth == 0) {
            return;
        }
        if (isSetAdaptered) {
            return;
        }
        isSetAdaptered = true;
        // Example: 6 tabs at width 1080 are capped to 4, giving 270 each; 3 tabs give 360; an
        // empty list gives 0, which avoids dividing by zero.
        int mmnum = mItems.size();
        if (mmnum > MAXVISIBLESIZE) {
            mmnum = MAXVISIBLESIZE;
        }
        itemWidth = mmnum > 0 ? selfWidth / mmnum : 0;

        mAdapter = new Adapter(mActivity, mItems);
        rv_btns.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rv_btns.setAdapter(mAdapter);
    }

    public void notifyProductNum(String num) {
        // Runs only once the product tab has been bound or its title is already cached; otherwise
        // the count is dropped.
        if (tv_product != null || !StringUtil.isEmptyOrNull(productTitle)) {
            if (StringUtil.isEmptyOrNull(productTitle)) {
                // Reached only when tv_product is non-null, because the outer check needs either a
                // view or a cached title.
                productTitle = tv_product.getText().toString();
            }
            String newText = productTitle + "(" + num + ")";
            if (tv_product != null) {
                tv_product.setText(newText);
            }
            // The item's name is updated too, because binding prefers a non-empty name, so a
            // recycled row shows the count again.
            if (!ListUtil.isEmptyOrNull(mItems)) {
                for (UserBottomItem item : mItems) {
                    if ("yuxutong_product".equals(item.type)) {
                        item.name = newText;
                    }
                }
            }
        }
    }

    private class Adapter extends BaseAdapter<UserBottomTagView.Holder, UserBottomItem> {

        public Adapter(Context context, ArrayList<UserBottomItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.it_user_bottom_func, parent, false);
        }

        @Override
        protected UserBottomTagView.Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new UserBottomTagView.Holder(itemView);
        }

        @Override
        protected void afterBindViewHolder(UserBottomTagView.Holder holder, int position) {
            // Overrides the inflated width with wrap-content and 10dp side padding, so each tab
            // sizes to its label.
            holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int p = DisplayUtil.dip2px(10, getContext());
            holder.itemView.setPadding(p, 0, p, 0);

            UserBottomItem item = getItem(position);
            ItemClickListener listener = new ItemClickListener(item, position);

            if (holder.tv_name != null) {
                if (StringUtil.isEmptyOrNull(item.name)) {
                    // Uses the string resource when no name was set, which covers a product tab
                    // that has not received a count yet.
                    holder.tv_name.setText(getResources().getString(item.nameId));
                } else {
                    holder.tv_name.setText(item.name);
                }
            }
            // A selected tab gets the "on" color, the large text size and its on icon; the others
            // get the "no" variants.
            if (item.selected) {
                if (holder.tv_name != null) {
                    holder.tv_name.setTextColor(txtColorOn);
                    holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLarge);

                }
                if (holder.iv_icon != null) {
                    holder.iv_icon.setImageResource(item.resIdOn);
                }
            } else {
                if (holder.tv_name != null) {
                    holder.tv_name.setTextColor(txtColorNo);
                    holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                }
                if (holder.iv_icon != null) {
                    holder.iv_icon.setImageResource(item.resIdNo);
                }

            }
            // Tracks which recycled TextView currently shows the product tab. If that holder is
            // rebound to another item, the reference is dropped so notifyProductNum does not write
            // into the wrong row.
            if ("yuxutong_product".equals(item.type)) {
                tv_product = holder.tv_name;
            } else if (tv_product == holder.tv_name) {
                tv_product = null;
            }
            holder.itemView.setOnClickListener(listener);
        }
    }

    private class Holder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public ImageView iv_icon;

        public Holder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_icon = itemView.findViewById(R.id.iv_icon);

        }
    }

    /**
     * Clears every other tab, so at most one stays selected; a position outside the list leaves
     * none selected. Exceptions, such as calling this before initData, are swallowed.
     */
    public void selected(int position) {
        try {
            int size = mItems.size();
            for (int i = 0; i < size; i++) {
                if (i == position) {
                    mItems.get(i).selected = true;
                } else {
                    mItems.get(i).selected = false;
                }
            }
            mAdapter.notifyDataSetChanged();
            if (size > MAXVISIBLESIZE) {
                // keep the item before the selected one in view
                int show = position - 1;
                // Example: selecting position 3 scrolls to 2; selecting 0 stays at 0.
                if (show < 0) {
                    show = 0;
                }
                rv_btns.smoothScrollToPosition(show, 150);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Captures the item and the adapter position at bind time; notifyDataSetChanged rebinds and
     * replaces the listener.
     */
    private class ItemClickListener implements OnClickListener {
        private UserBottomItem mItem;
        private int mIndex;

        public ItemClickListener(UserBottomItem item, int index) {
            this.mItem = item;
            mIndex = index;
        }

        @Override
        public void onClick(View v) {
            if (itemSelectData == null) {
                itemSelectData = new ItemSelectData();
            }
            itemSelectData.position = mIndex;
            itemSelectData.item = mItem;
            // The event is posted before the selection flags change and the strip redraws.
            EventBus.getDefault().post(itemSelectData);
            selected(mIndex);
        }
    }
}
