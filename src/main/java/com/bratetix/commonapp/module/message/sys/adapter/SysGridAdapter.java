/*
 * Grid adapter over the system-message list the helper manages, where a null entry stands for the
 * load-more footer. getItemViewType reports that marker as its own type. Binding the marker
 * stretches the cell to the host view's width, or to the screen width when none is set, and fires
 * the load-more listener once until setIsLoadMore(false) rearms it.
 */
package com.bratetix.commonapp.module.message.sys.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.message.SysNewItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class SysGridAdapter extends BaseAdapter<SysListHolder, SysNewItem> {

    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private View mainView;
    private Activity mActivity;
    /**
     * Span count handed over by the helper; it matches the span count of the helper's
     * GridLayoutManager.
     */
    private int spanSize;
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private int mItemWidth;
    private int itemSpace;
    private int nowModule = AdapterConstant.MODULE_SYSLIST;

    public SysGridAdapter(Context context, ArrayList<SysNewItem> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setIsLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        SysNewItem data = getItem(position);
        // A null item is the marker the list helper appends when more pages remain.
        if (data == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    protected SysListHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        SysListHolder holder = new SysListHolder(view);
        return holder;
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(SysListHolder holder, int position) {
        SysNewItem data = getItem(position);
        if (data == null) {
            if (mainView == null) {
                // Full width, so the footer spans the whole row instead of one grid column.
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }

            // One-shot guard: repeated binds of the same footer while a page loads request it only
            // once, and the helper clears the flag after the next page arrives.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }

    }

}
