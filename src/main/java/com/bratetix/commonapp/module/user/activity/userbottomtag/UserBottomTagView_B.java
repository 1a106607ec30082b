/*
 * Shows a horizontal tab strip in which the view is itself the RecyclerView, with no per-tab width
 * or color styling. The adapter is built only once a layout pass gives a non-zero width, and
 * refreshData either redraws the current list in place or rebuilds the adapter for a new one.
 * Selected tabs use their own layout through the view type, so selection changes swap layouts on
 * redraw. Clicks post a shared ItemSelectData on EventBus and then mark only that tab.
 * notifyProductNum adds a count to the "yuxutong_product" tab label.
 */
package com.bratetix.commonapp.module.user.activity.userbottomtag;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.user.bottomtag.UserBottomItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class UserBottomTagView_B extends MyRecyclerView {
    private static final int MAXVISIBLESIZE = 4;
    private int selfWidth = 0;
    private ArrayList<UserBottomItem> mItems;
    /**
     * Makes setAdapter build the adapter at most once until initData or refreshData resets this
     * flag.
     */
    private boolean isSetAdaptered = false;
    private Activity mActivity;
    private UserBottomTagView_B.Adapter mAdapter;
    private TextView tv_product;
    private String productTitle;
    private ItemSelectData itemSelectData;

    public UserBottomTagView_B(Context context) {
        super(context);
        init();
    }

    public UserBottomTagView_B(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public UserBottomTagView_B(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Unlike the RelativeLayout version, the width is refreshed on every layout, but it is
        // only used to check that layout has happened.
        selfWidth = getWidth();
        if (!ListUtil.isEmptyOrNull(mItems)) {
            setAdapter();
        }

    }

    private void init() {

    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

    }


    /**
     * Resetting the guard makes a new list rebuild the adapter, now if the view is already
     * measured, or else on the next layout.
     */
    public void initData(Activity mActivity, ArrayList<UserBottomItem> items) {
        isSetAdaptered = false;
        this.mActivity = mActivity;
        this.mItems = items;
        setAdapter();
    }

    /**
     * Redraws the same list in place; a new list, or one given before the adapter exists, builds
     * the adapter again once the view is measured.
     */
    public void refreshData(ArrayList<UserBottomItem> items) {
        // Compares list identity rather than contents: passing the same list object after editing
        // it only redraws, while any other list, or the same list before the adapter exists, goes
        // through a full rebuild.
        if (isSetAdaptered && this.mItems == items) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        this.mItems = items;
        isSetAdaptered = false;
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
        // Set before building, so the setAdapter(mAdapter) call below and the layouts that follow
        // do not rebuild again.
        isSetAdaptered = true;


        mAdapter = new UserBottomTagView_B.Adapter(mActivity, mItems);
        setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Caches the first seen title so repeated counts replace each other, for example "Products(3)"
     * becomes "Products(5)".
     */
    public void notifyProductNum(String num) {

        if (tv_product != null || !StringUtil.isEmptyOrNull(productTitle)) {
            if (StringUtil.isEmptyOrNull(productTitle)) {
                productTitle = tv_product.getText().toString();
            }
            String newText = productTitle + "(" + num + ")";
            if (tv_product != null) {
                tv_product.setText(newText);
            }
            if (!ListUtil.isEmptyOrNull(mItems)) {
                for (UserBottomItem item : mItems) {
                    if ("yuxutong_product".equals(item.type)) {
                        item.name = newText;
                    }
                }
            }
        }
    }

    private class Adapter extends BaseAdapter<UserBottomTagView_B.Holder, UserBottomItem> {
        // selected items use their own layout
        @Override
        public int getItemViewType(int position) {
            // Selection decides the view type: type 1 inflates it_user_bottom_func1 and type 0
            // inflates it_user_bottom_func2. The notifyDataSetChanged in selected() therefore
            // rebinds the changed rows with the other layout.
            UserBottomItem item = getItem(position);
            if (item.selected) {
                return 1;
            }
            return 0;
        }

        public Adapter(Context context, ArrayList<UserBottomItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            int view_id = R.layout.it_user_bottom_func2;
            if (viewType == 1) {
                view_id = R.layout.it_user_bottom_func1;
            }
            return LayoutInflater.from(getContext()).inflate(view_id, parent, false);
        }

        @Override
        protected UserBottomTagView_B.Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new UserBottomTagView_B.Holder(itemView);
        }

        @Override
        protected void afterBindViewHolder(UserBottomTagView_B.Holder holder, int position) {
            UserBottomItem item = getItem(position);
            ItemClickListener listener = new ItemClickListener(item, position);
            // Label precedence is nameId, then nameFormatId filled with listSize, then name. A
            // count written into name by notifyProductNum therefore shows after rebinding only
            // when both ids are 0.
            if (item.nameId != 0) {
                holder.tv_name.setText(getResources().getString(item.nameId));
            } else {
                if (item.nameFormatId != 0) {
                    holder.tv_name.setText(String.format(getResources().getString(item.nameFormatId), item.listSize));
                } else {
                    holder.tv_name.setText(item.name);
                }
            }
            // Follows the recycled TextView that currently shows the product tab and drops it when
            // that holder is rebound to another item.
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

        public Holder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Clears every other tab so at most one is selected; unlike the other view it never scrolls.
     * Exceptions, for example before initData, are swallowed.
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
        } catch (Exception e) {
        }
    }

    private class ItemClickListener implements OnClickListener {
        private UserBottomItem mItem;
        private int mIndex;

        public ItemClickListener(UserBottomItem item, int index) {
            this.mItem = item;
            mIndex = index;
        }

        @Override
        public void onClick(View v) {
            // One instance is reused across clicks, and it is posted before the selection flags
            // change.
            if (itemSelectData == null) {
                itemSelectData = new ItemSelectData();
            }
            itemSelectData.position = mIndex;
            itemSelectData.item = mItem;
            EventBus.getDefault().post(itemSelectData);
            selected(mIndex);
        }
    }

}
