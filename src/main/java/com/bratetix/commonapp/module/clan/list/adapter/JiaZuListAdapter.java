/*
 * Feeds clan items to a RecyclerView as rows, and a null entry in the data list becomes a loading
 * footer. Rows reuse the grid cell layout and receive a click listener holding their item. The
 * footer is stretched to the container width. Through the isLoadMore latch it calls the
 * ListLoadMoreListener once, until the caller clears the latch with setIsLoadMore(false).
 */
package com.bratetix.commonapp.module.clan.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.clan.JiaZuItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class JiaZuListAdapter extends BaseAdapter<JiaZuListHolder, JiaZuItem> {
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private int nowModule = AdapterConstant.MODULE_CLANLIST;
    /**
     * Latch set on footer bind. It stays true until setIsLoadMore(false), which blocks duplicate
     * onLoadMore calls.
     */
    private boolean isLoadMore = false;
    private Activity mActivity;
    /**
     * Container whose width the footer copies; when it is null, the screen width is used.
     */
    private View mainView;
    private int mItemWidth;
    private ListLoadMoreListener listLoadMoreListener;
    private int itemSpace;

    public JiaZuListAdapter(Context context, ArrayList<JiaZuItem> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }


    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries mark the footer slot; any non-null item is a normal row.
        JiaZuItem item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        }
        if (viewType == LAYOUT_TYPE_NORMAL) {
            // Rows inflate the same cell layout as JiaZuGridAdapter.
            return LayoutInflater.from(getContext()).inflate(R.layout.item_jiazulist_grid, parent, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.item_jiazulist_grid, parent, false);
    }

    @Override
    protected JiaZuListHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        return new JiaZuListHolder(convertView);
    }


    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(JiaZuListHolder holder, int position) {
        JiaZuItem item = getItem(position);
        if (item != null) {
            ClickListener clickListener = new ClickListener(item);
            // Attached on every bind, so a recycled row carries the item it now shows.
            holder.itemView.setOnClickListener(clickListener);
        } else {
            // footer loadmore
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }

            // Without this check, each rebind of the footer, such as after scrolling, would
            // request another page.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private class ClickListener implements View.OnClickListener {
        private JiaZuItem mItem;

        public ClickListener(JiaZuItem item) {
            mItem = item;
        }


        @Override
        public void onClick(View v) {
        }
    }
}
