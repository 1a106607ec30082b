/*
 * Shows ChengWeiItem entries as grid cells, where a null entry stands for a loading footer instead
 * of a real item. Binding a normal cell fills in the icon, name and price, applies spacing taken
 * from the holder's attributes, and attaches a tap handler that opens BuyTieTiaoActivity for that
 * item. Binding the footer calls the load-more listener once, then stays quiet until the caller
 * calls setIsLoadMore(false). setActivity must be called before any cell is tapped, because the
 * tap handler starts the next screen from that activity.
 */
package com.bratetix.commonapp.module.shop.fragment.chengwei.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.shop.fragment.chengwei.buy.BuyTieTiaoActivity;
import com.bratetix.commonapp.pojo.shop.chengwei.ChengWeiItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class ChengWeiGridAdapter extends BaseAdapter<ChengWeiHolder, ChengWeiItem> {

    /**
     * View-type codes: a null item maps to 0 (footer) and any other item maps to 1 (shop cell).
     */
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;

    public ChengWeiGridAdapter(Context context, ArrayList<ChengWeiItem> mListDatas) {
        super(context, mListDatas);
    }

    private int nowModule = AdapterConstant.MODULE_CHENGWEI_SHOP;

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    private Activity mActivity;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Set to true when a footer is bound. The caller has to reset it with setIsLoadMore(false)
     * once a page arrives, or later footers never ask for more data.
     */
    private boolean isLoadMore = false;

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    private ListLoadMoreListener listLoadMoreListener;

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item at this position selects the loading-footer layout.
        ChengWeiItem bean = getItem(position);
        if (bean == null) {
            return LAYOUT_TYPE_LOADMORE;
        } else {
            return LAYOUT_TYPE_NORMAL;
        }
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_chengwei_shop, parent, false);
        }
        // Any other view type falls back to the normal shop cell.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_chengwei_shop, parent, false);
    }

    @Override
    protected ChengWeiHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        return new ChengWeiHolder(convertView);
    }

    /**
     * Column count passed to mesureItemSpace so the spacing views can be sized by the cell's
     * position in the grid; the default is 3 columns.
     */
    private int spanCount = 3;

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    protected void afterBindViewHolder(ChengWeiHolder holder, int position) {
        ChengWeiItem bean = getItem(position);
        if (bean != null) {
            // The -1 defaults stay when the holder has no attrCL, and the top > 0 check below then
            // skips the spacing step.
            int top = -1;
            int left = -1;
            if (holder.attrCL != null) {
                top = holder.attrCL.getAttrs().getItemSpace();
                left = holder.attrCL.getAttrs().getItemOutSpace();
            }
            if (top > 0) {
                mesureItemSpace(left, top, holder.v_left_space, holder.v_top_space, holder.v_right_space, holder.v_bottom_space, position, spanCount);
            }
            // A new listener is built on every bind, so a recycled holder always opens the item at
            // its current position.
            ClickListener listener = new ClickListener(bean);
            if (holder.iv_image != null) {
                ImageUtil.showUrl(holder.iv_image, NetConfig.getImageUrl(bean.icon));
            }
            if (holder.tv_name != null) {
                holder.tv_name.setText(bean.name);
            }
            if (holder.tv_price != null) {
                holder.tv_price.setText(bean.getPriceInfo());
            }

            holder.itemView.setOnClickListener(listener);
        } else {
            // Only the first footer bind after a reset reaches the listener, so repeated binds
            // while scrolling don't start duplicate loads.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private class ClickListener implements View.OnClickListener {

        private ChengWeiItem mHorse;

        public ClickListener(ChengWeiItem bean) {
            this.mHorse = bean;
        }

        @Override
        public void onClick(View v) {
            // The item goes under the key "CHENGWEI", which BuyTieTiaoActivity reads back with
            // getSerializableExtra.
            Intent intent = new Intent();
            intent.putExtra("CHENGWEI", mHorse);

            intent.setClass(mActivity, BuyTieTiaoActivity.class);
            mActivity.startActivity(intent);
            // Fade animations replace the default activity transition.
            mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

    }
}
