/*
 * Wraps ChengWeiItem entries for a list using the same scheme as the grid adapter: a null entry
 * inflates the loading-footer layout, and every other entry inflates the shop cell. Both kinds are
 * held by ChengWeiHolder. The setters store the activity, module, load-more flag and listener for
 * callers.
 */
package com.bratetix.commonapp.module.shop.fragment.chengwei.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.shop.chengwei.ChengWeiItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class ChengWeiListAdapter extends BaseAdapter<ChengWeiHolder, ChengWeiItem> {

    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;

    public ChengWeiListAdapter(Context context, ArrayList<ChengWeiItem> mListDatas) {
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
        ChengWeiItem bean = getItem(position);
        // A null item marks the footer slot.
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
        // Unknown view types get the shop cell layout.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_chengwei_shop, parent, false);
    }

    @Override
    protected ChengWeiHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        return new ChengWeiHolder(convertView);
    }

    /**
     * Nothing is bound here beyond what the base adapter does, and this adapter fires no load-more
     * callback.
     */
    @Override
    protected void afterBindViewHolder(ChengWeiHolder holder, int position) {
    }
}
