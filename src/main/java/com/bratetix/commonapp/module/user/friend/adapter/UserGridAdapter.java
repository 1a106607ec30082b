/*
 * Used by UserListViewHelper for the grid mode; it marks null items as the load-more view type and
 * ordinary items as the normal type. Binding work happens only for the footer: the row is
 * stretched to the list's width, or the screen width when no main view is set, and the listener is
 * asked once for the next page. The isLoadMore flag then stays true until UserListViewHelper
 * clears it after new data arrives. Non-null items get no binding in this class.
 */
package com.bratetix.commonapp.module.user.friend.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.userlist.adapter.UserListHolder;
import com.bratetix.commonapp.pojo.user.friend.FanFavItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class UserGridAdapter extends BaseAdapter<UserListHolder, FanFavItem> {
    /**
     * View type for the null footer row; the value only has to differ from LAYOUT_TYPE_NORMAL.
     */
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;

    private View mainView;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * Set true on the first footer bind and cleared by setIsLoadMore(false), so at most one page
     * request is made per refresh.
     */
    private boolean isLoadMore = false;
    private int nowModule = AdapterConstant.MODULE_FAN;
    private Activity mActivity;
    private int spanSize;
    private int itemSpace;
    private int mItemWidth;

    public UserGridAdapter(Context context, ArrayList<FanFavItem> datas) {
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

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(
            ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is recognized by a null item, the same marker UserListViewHelper appends and
        // that its span lookup gives a full row.
        FanFavItem item = this.getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        } else {
            return LAYOUT_TYPE_NORMAL;
        }
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected UserListHolder createViewHolder(ViewGroup parent, View view,
                                              int viewType) {
        return new UserListHolder(view);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(UserListHolder holder,
                                       final int position) {
        FanFavItem item = this.getItem(position);
        if (item == null) {
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil
                        .getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // Repeated binds of the footer while scrolling do not repeat the request while a load
            // is pending.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

}
