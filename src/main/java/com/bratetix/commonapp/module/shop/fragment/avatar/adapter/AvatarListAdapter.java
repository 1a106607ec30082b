/*
 * Adapts AvatarItem entries into list rows using the same two view types as the grid adapter. A
 * null entry becomes the loading footer, and any other entry inflates the item_chengwei_shop row.
 * Both kinds of view are wrapped in AvatarHolder. The setters store the module, activity,
 * load-more flag and listener for this adapter.
 */
package com.bratetix.commonapp.module.shop.fragment.avatar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.shop.avatar.AvatarItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class AvatarListAdapter extends BaseAdapter<AvatarHolder, AvatarItem> {

    private static final int LAYOUT_TYPE_NORMAL = 1;
    private static final int LAYOUT_TYPE_LOADMORE = 0;

    private int nowModule = 71;
    private Activity mActivity;
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;

    public AvatarListAdapter(Context context, ArrayList<AvatarItem> list) {
        super(context, list);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the footer slot; getItem returning null is the only thing that tells
        // the footer apart from a row.
        AvatarItem auctionItem = getItem(position);
        if (auctionItem == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_chengwei_shop, parent, false);
        } else {

            // View types other than the two constants fall back to the normal row layout, so this
            // method never returns null.
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_chengwei_shop, parent, false);
        }
        return view;
    }

    @Override
    protected AvatarHolder createViewHolder(ViewGroup parent, View v, int viewType) {
        // One holder class serves both the footer and the normal row.
        return new AvatarHolder(v);
    }

    @Override
    protected void afterBindViewHolder(AvatarHolder holder, int position) {
    }

}
