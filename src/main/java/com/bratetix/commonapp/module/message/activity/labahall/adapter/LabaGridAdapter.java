/*
 * Grid-mode adapter for LaBaItemData rows held by LabaListHolder. getItemViewType maps a null
 * entry to the load-more type. afterBindViewHolder acts only on that footer. It sizes the footer
 * to the width of mainView, or to the screen when no main view is set. On the first bind while
 * isLoadMore is false, it sets the flag and calls the load-more listener. Non-null items get no
 * binding in afterBindViewHolder.
 */
package com.bratetix.commonapp.module.message.activity.labahall.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.message.activity.labahall.LabaListHelper;
import com.bratetix.commonapp.pojo.laba.LaBaItemData;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class LabaGridAdapter extends BaseAdapter<LabaListHolder, LaBaItemData> {
    /**
     * View type 0 marks the null footer entry and 1 a normal item; LabaListViewHelper's span
     * lookup gives the footer the full row.
     */
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private int mItemWidth;
    private View mainView;
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private Activity mActivity;
    private int spanSize;
    private int nowModule = AdapterConstant.MODULE_LABAHALL;
    private int itemSpace;


    public LabaGridAdapter(Context context, ArrayList<LaBaItemData> list) {
        super(context, list);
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


    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        LaBaItemData laBaItemData = getItem(position);
        if (laBaItemData == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }


    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected LabaListHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new LabaListHolder(view);
    }


    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(LabaListHolder holder, int position) {
        LaBaItemData item = getItem(position);
        if (item == null) {
            // Before the recycler has a view set, the screen width in pixels stands in, so the
            // footer still covers a full grid row.
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // The flag makes the request one-shot. Rebinding the footer does not call onLoadMore
            // again until setIsLoadMore(false) clears it, which LabaListViewHelper does when it
            // next refreshes with data.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }


    private class ClickListener implements View.OnClickListener {
        private LaBaItemData mItem;

        public ClickListener(LaBaItemData item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            LabaListHelper.onItemClick(mActivity, mItem);
        }
    }
}
