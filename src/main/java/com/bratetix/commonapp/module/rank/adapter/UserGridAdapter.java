/*
 * Lists RankItem entries in a grid of UserListHolder rows, treating a null entry as a load-more
 * footer. getItemViewType gives null entries LAYOUT_TYPE_LOADMORE. When such a footer is bound,
 * afterBindViewHolder widens it and calls the load-more listener. It uses isLoadMore as a latch
 * that the caller clears with setIsLoadMore(false) before another request can fire.
 */
package com.bratetix.commonapp.module.rank.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.pojo.rank.list.RankItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class UserGridAdapter extends BaseAdapter<UserListHolder, RankItem> {

    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private int nowModule = AdapterConstant.MODULE_RANKUSER;
    /**
     * Latch for load-more requests: it is true from the moment a footer is bound until
     * setIsLoadMore(false) resets it.
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private Activity mActivity;
    private View mainView;
    private int spanSize;
    private int mItemWidth;
    private int itemSpace;
    private int mMode = 0;

    public UserGridAdapter(Context context, ArrayList<RankItem> list) {
        super(context, list);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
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

    public void setRankMode(int mode) {
        mMode = mode;
    }

    @Override
    public int getItemViewType(int position) {
        RankItem itemdata = getItem(position);
        if (itemdata == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }


    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected UserListHolder createViewHolder(ViewGroup parent, View rootView, int viewType) {
        UserListHolder holder = new UserListHolder(rootView);
        return holder;
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(UserListHolder holder, int position) {
        RankItem itemdata = getItem(position);
        if (itemdata == null) {
            // The footer gets the width of mainView when one is set, otherwise the full display
            // width; if mainView has not been laid out yet, getWidth gives 0.
            if (mainView == null) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(getContext());
                params.width = displayMetrics.widthPixels;
            } else {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                params.width = mainView.getWidth();
            }

            // Only the first footer bind after a reset calls onLoadMore; rebinding the footer
            // while scrolling does nothing until setIsLoadMore(false). The latch is set even when
            // no listener is registered.
            if (isLoadMore == false) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    /**
     * Opens the user item through UserListHelper, with the activity from setActivity and the user
     * passed at construction.
     */
    private class ClickListener implements View.OnClickListener {

        private User mItem;

        public ClickListener(User item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            v.getId();
            UserListHelper.onUserItemClick(mActivity, mItem);
        }
    }
}
