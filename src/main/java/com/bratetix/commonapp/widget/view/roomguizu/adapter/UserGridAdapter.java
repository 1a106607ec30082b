/*
 * Adapts a list of RoomUser entries for a grid, where a null entry marks the load-more footer
 * position. getItemViewType maps null to the footer type and any other entry to the normal type.
 * afterBindViewHolder then stretches the footer to full width and fires the load-more callback.
 * The isLoadMore flag is shared between binding and setIsLoadMore: once a footer bind sets it, no
 * further callback fires until the owner clears it.
 */
package com.bratetix.commonapp.widget.view.roomguizu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class UserGridAdapter extends BaseAdapter<UserListHolder, RoomUser> {

    /**
     * View type for a null entry, which stands for the load-more footer; type 1 is used for a real
     * user.
     */
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private int nowModule = 5;
    private View mainView;
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private Activity mActivity;
    private int spanSize;
    private int itemSpace;
    private int mItemWidth;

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

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        RoomUser item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        } else {
            return LAYOUT_TYPE_NORMAL;
        }
    }

    @Override
    protected UserListHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new UserListHolder(itemView);
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(UserListHolder holder, int position) {
        RoomUser item = getItem(position);
        if (item == null) {
            // The footer spans the whole row, taking mainView's width when one is set and
            // otherwise the screen width in pixels; mainView.getWidth() is 0 until that view has
            // been laid out.
            holder.itemView.getLayoutParams().width = (mainView == null) ? DisplayUtil.getDisplayMetrics(getContext()).widthPixels : mainView.getWidth();
            // Fires onLoadMore at most once: the flag stays true until the owner calls
            // setIsLoadMore(false), so rebinding the footer while a load is running does not start
            // another.
            if (isLoadMore == false) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }

    }

    private class ClickListener implements View.OnClickListener {
        private User mItem;

        public ClickListener(User item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    }


}
