/*
 * Binds purchasable numbers as list rows, with a null entry in the list standing for a loading
 * footer. A real item gets its number, a price whose unit depends on the layout, and a tap
 * handler. The footer is stretched to full width and requests more items once, until
 * setIsLoadMore(false) re-arms it. A tap shows the pay tip for money items when paying is
 * unavailable, and otherwise opens the purchase screen through the router with the item and both
 * pay-type strings.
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

public class LiangHaoListAdapter extends BaseAdapter<HaoMaHolder, LianghaoItem> {
    /**
     * Footer type for null items, normal type for all others.
     */
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private int nowModule = AdapterConstant.MODULE_LIANGHAO;
    private Activity mActivity;
    private int spanSize;
    /**
     * Set on the first footer bind and cleared only through setIsLoadMore(false).
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private String alipaytype;
    private String wxpaytype;
    private View mainView;

    public LiangHaoListAdapter(Context c, ArrayList<LianghaoItem> items) {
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
            return LayoutInflater.from(getContext()).inflate(R.layout.item_shop_lianghao_list, viewGroup, false);

        }
        // Not reached for the two types getItemViewType returns; falls back to the normal row.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_shop_lianghao_list, viewGroup, false);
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
        // A null from getItem marks the footer position, matching getItemViewType.
        final LianghaoItem item = getItem(position);
        if (item != null) {
            ClickListener listener = new ClickListener(item);

            if (holder.tv_haoma != null) {
                holder.tv_haoma.setText(item.haoma);
            }
            if (holder.tv_price != null) {
                // layouts with a balance icon show the price without its unit
                if (holder.iv_balance != null) {
                    holder.tv_price.setText(item.getPriceInfoNoUnit());
                } else {
                    holder.tv_price.setText(item.getPriceInfo());
                }
            }
            // A fresh handler per bind ties the recycled row to its current item.
            holder.itemView.setOnClickListener(listener);
        } else {
            // The footer spans the width of mainView, or of the screen if none was set.
            if (mainView == null) {
                int width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
                holder.itemView.getLayoutParams().width = width;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }

            // One request per footer appearance: further binds of the footer do nothing until the
            // guard is cleared.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }

    }

    private CommonTip mPayTip;

    /**
     * The tip dialog is built once from mActivity and reused, so setActivity must precede the
     * first blocked tap.
     */
    private void showPayTip(String paytip) {
        if (mPayTip == null) {
            mPayTip = new CommonTip(mActivity);
        }
        mPayTip.setTip(paytip);
        mPayTip.show();
    }

    private class ClickListener implements View.OnClickListener {
        private LianghaoItem mItem;

        public ClickListener(LianghaoItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            PriceCache priceCache = PriceCache.getCache(App.getApp());
            // A blocked payment applies only to buy_type money; other buy types open the purchase
            // screen even when paying is unavailable.
            if (!priceCache.canPay() && "money".equals(mItem.buy_type)) {
                showPayTip(priceCache.getPayTip());
            } else {
                Intent intent = new Intent();
                intent.putExtra("LIANGHAO", mItem);
                intent.putExtra("ALIPAYTYPE", alipaytype);
                intent.putExtra("WXPAYTYPE", wxpaytype);
                // Started from mActivity via the route name, carrying the item under LIANGHAO and
                // the pay types under their own keys.
                RouterManager.getActivityRouter("BUYLIANGHAOACTIVITY")
                        .startActivity(mActivity, intent);
            }
        }
    }
}
