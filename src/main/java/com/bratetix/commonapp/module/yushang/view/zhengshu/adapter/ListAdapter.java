package com.bratetix.commonapp.module.yushang.view.zhengshu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.yushang.YXTZhengShuItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

/**
 * Linear counterpart of GridAdapter, using the same item layout and Holder, but with no width or
 * padding math. It binds the cover image and a click handler for each item. A null entry becomes a
 * full-width footer that requests the next page once, until ListViewHelper calls
 * setIsLoadMore(false) after new data arrives.
 */
public class ListAdapter extends BaseAdapter<Holder, YXTZhengShuItem> {
    private static final int LAYOUT_TYPE_LOADMORE = 0;// 加载更多
    private static final int LAYOUT_TYPE_NORMAL = 1;// 普通布局

    private int nowModule = AdapterConstant.MODULE_YXT_ZHENGSHU_GRID;
    private View mainView;
    private Activity mActivity;

    public ListAdapter(Context context, ArrayList<YXTZhengShuItem> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Set to true by the footer bind and cleared by ListViewHelper.notifyData, so the footer asks
     * for a page once per load.
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = getItem(position);
        // A null entry is the load-more footer appended by ListViewHelper.
        if (obj == null) {
            return LAYOUT_TYPE_LOADMORE;
        } else {
            return LAYOUT_TYPE_NORMAL;
        }
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        View view;
        if (viewType == LAYOUT_TYPE_LOADMORE) {//加载更多
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL) {//普通布局
            // Both view types other than the footer use the grid item layout that Holder expects.
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_yxt_zhengshu_grid, parent, false);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_yxt_zhengshu_grid, parent, false);
        }
        return view;
    }

    @Override
    protected Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new Holder(itemView);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(Holder viewHolder, int position) {
        YXTZhengShuItem item = getItem(position);
        if (item != null) {
            // Only the cover is bound here, so the pass-status label keeps whatever the layout
            // gives it.
            ImageUtil.showUrl(getContext(), viewHolder.iv_cover, NetConfig.getImageUrl(item.image));
            viewHolder.itemView.setOnClickListener(new Click(item));
        } else {
            if (mainView == null) {
                // The footer is widened to the main view's width, or to the screen width when no
                // main view is set.
                viewHolder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                viewHolder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // 加载更多
            if (!isLoadMore) {
                // Set before the callback runs, so a rebind during the load does not call it
                // again.
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private class Click implements View.OnClickListener {

        public YXTZhengShuItem mItem;

        public Click(YXTZhengShuItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
        }
    }
}
