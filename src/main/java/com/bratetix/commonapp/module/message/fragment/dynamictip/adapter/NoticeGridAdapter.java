package com.bratetix.commonapp.module.message.fragment.dynamictip.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.message.NoticeItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

/**
 * Grid version of the notice adapter. A null item is the loading footer, stretched across the full
 * row.
 */
public class NoticeGridAdapter extends BaseAdapter<NoticeListHolder, NoticeItem> {

    private int spanSize;
    private int mItemWidth;
    private int itemSpace;

    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;

    private ListLoadMoreListener listLoadMoreListener;
    private Activity mActivity;
    private View mainView;
    private int nowModule = AdapterConstant.MODULE_NOTICE_LIST;
    private boolean isLoadMore = false;

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public NoticeGridAdapter(Context context, ArrayList<NoticeItem> datas) {
        super(context, datas);
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }


    /**
     * Passing false re-arms the footer trigger. The helper does this after each page is applied.
     */
    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        NoticeItem item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected NoticeListHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new NoticeListHolder(itemView);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(NoticeListHolder holder, int position) {
        NoticeItem item = getItem(position);
        if (item == null) {//这里是脚部只需要设置宽度全屏就可以了
            // Until a main view is set the footer spans the screen width; after that it matches
            // the list view's width.
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }

            //这里可以添加触发事件，开始更新数据
            if (!isLoadMore) {
                // Only the first footer bind after re-arming calls onLoadMore. Later rebinds do
                // nothing until setIsLoadMore(false).
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
            return;
        }

    }
}
