/*
 * Grid adapter over RoomUser where a null entry stands for the load-more footer. Only footer rows
 * get binding work here: they are stretched to full width and fire onLoadMore once, until the
 * helper re-arms the adapter through setIsLoadMore(false).
 */
package com.bratetix.commonapp.widget.view.roomuser.onlineuser.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.userlist.adapter.UserListHolder;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class UserGridAdapter extends BaseAdapter<UserListHolder, RoomUser> {
    private final static int LAYOUT_TYPE_LOADMORE = 0;
    private final static int LAYOUT_TYPE_NORMAL = 1;

    private int mItemWidth;
    private int spanSize;
    private Activity mActivity;
    private int nowModule = 14;
    private int itemSpace;
    private View mainView;
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;

    public UserGridAdapter(Context context, ArrayList<RoomUser> datas) {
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

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the footer that the helper appends when more pages can load.
        RoomUser item = getItem(position);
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
    protected UserListHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new UserListHolder(itemView);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(UserListHolder myViewHolder, int position) {
        RoomUser item = getItem(position);
        // Footer rows span the width of mainView when one is set, otherwise the screen width in
        // pixels.
        if (item == null) {
            if (mainView == null) {
                myViewHolder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                myViewHolder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // A footer can be bound again while scrolling, so this flag allows one onLoadMore per
            // page until the helper resets it.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

}
