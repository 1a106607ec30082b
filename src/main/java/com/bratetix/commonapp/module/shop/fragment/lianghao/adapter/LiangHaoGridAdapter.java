/*
 * Binds purchasable numbers into grid cells, with a null entry in the list standing for a loading
 * footer. Binding a real item fills in the number and price, shows or hides the right divider by
 * column, and attaches a tap handler. Binding the footer stretches it to full width and asks the
 * listener for more items once, until setIsLoadMore(false) re-arms it. A tap either shows a pay
 * tip or opens the purchase screen through the router, passing the item and both pay-type strings.
 * setSpanSize must be called before binding, and setActivity before any tap.
 */
package com.bratetix.commonapp.module.shop.fragment.lianghao.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.pay.PriceCache;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.shop.lianghao.LianghaoItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.dialog.CommonTip;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class LiangHaoGridAdapter extends BaseAdapter<HaoMaHolder, LianghaoItem> {
    /**
     * View types: any null item gets the footer type, and every other item gets the normal cell
     * type.
     */
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private int nowModule = AdapterConstant.MODULE_LIANGHAO;
    private Activity mActivity;
    /**
     * Column count; it must be set above zero before a real item binds, since binding divides by
     * it and takes a remainder.
     */
    private int spanSize;
    /**
     * Load-more guard: set when the footer first binds and left set until the owner calls
     * setIsLoadMore(false).
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private String alipaytype;
    private String wxpaytype;
    private int itemSpace;
    private View mainView;
    private int mItemWidth;

    public LiangHaoGridAdapter(Context c, ArrayList<LianghaoItem> items) {
        super(c, items);

    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setSpanSize(int size) {
        spanSize = size;
    }

    public void setIsLoadMore(boolean b) {
        this.isLoadMore = b;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        LianghaoItem item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup viewGroup, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, viewGroup, false);
            return itemView;
        }
        if (viewType == LAYOUT_TYPE_NORMAL) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_shop_lianghao, viewGroup, false);

        }
        // Unreachable for the two types getItemViewType returns; falls back to the normal cell.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_shop_lianghao, viewGroup, false);
        return itemView;
    }

    @Override
    protected HaoMaHolder createViewHolder(ViewGroup viewGroup, View itemView, int viewType) {
        return new HaoMaHolder(itemView);
    }

    public void setPayType(String alipay_type, String wxpay_type) {
        this.alipaytype = alipay_type;
        this.wxpaytype = wxpay_type;
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(HaoMaHolder holder, final int position) {
        final LianghaoItem item = getItem(position);
        if (item != null) {
            ClickListener listener = new ClickListener(item);
            if (mItemWidth == 0){
                if (mainView == null){
                    mItemWidth = (DisplayUtil.getDisplayMetrics(getContext()).widthPixels)/spanSize;
                }else {
                    mItemWidth = mainView.getWidth()/spanSize;
                }
            }

            // the divider on the right is hidden for the last column
            int column = position%spanSize;
            // Example with spanSize 3: position 4 gives column 1 and keeps the divider, while
            // position 5 gives column 2 and hides it. INVISIBLE still reserves the divider's
            // space. The column math assumes position 0 starts the first row.
            if(column == 0){
                if(holder.right != null){
                    holder.right.setVisibility(View.VISIBLE);
                }
            }else if(column == spanSize - 1){
                if(holder.right != null){
                    holder.right.setVisibility(View.INVISIBLE);
                }
            }else{
                if(holder.right != null){
                    holder.right.setVisibility(View.VISIBLE);
                }
            }

            if (holder.tv_haoma != null) {
                holder.tv_haoma.setText(item.haoma);
            }
            if (holder.tv_price != null) {
                holder.tv_price.setText(item.getPriceInfo());
            }
            holder.itemView.setOnClickListener(listener);
        } else {
            // The footer takes the full width of mainView, or of the screen when no main view was
            // given, rather than the width of one cell.
            if (mainView == null) {
                int width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
                holder.itemView.getLayoutParams().width = width;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }

            // Requesting more only on the first footer bind keeps repeated rebinds or scrolling
            // from firing duplicate loads.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }

    }

    /**
     * Created on first use with mActivity and reused for later tips.
     */
    private CommonTip mPayTip;

    private void showPayTip(String paytip) {
        if (mPayTip == null) {
            mPayTip = new CommonTip(mActivity);
        }
        mPayTip.setTip(paytip);
        mPayTip.show();
    }

    /**
     * Holds the item it was created with, so each bind gives the row a handler for its current
     * item.
     */
    private class ClickListener implements View.OnClickListener {
        private LianghaoItem mItem;

        public ClickListener(LianghaoItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            PriceCache priceCache = PriceCache.getCache(App.getApp());
            // Only money-bought items are blocked when paying is unavailable; any other buy_type
            // goes straight to the purchase screen.
            if (!priceCache.canPay() && "money".equals(mItem.buy_type)) {
                showPayTip(priceCache.getPayTip());
            } else {
                Intent intent = new Intent();
                intent.putExtra("LIANGHAO", mItem);
                intent.putExtra("ALIPAYTYPE", alipaytype);
                intent.putExtra("WXPAYTYPE", wxpaytype);
                // The activity is looked up by route name and started from mActivity, so
                // setActivity must have been called.
                RouterManager.getActivityRouter("BUYLIANGHAOACTIVITY")
                        .startActivity(mActivity, intent);
            }
        }
    }
}
