/*
 * Adapts a list of BlackUserItem entries for a RecyclerView grid, treating any position whose item
 * is null as a load-more footer. Rows with a real item get no binding here. For a footer row it
 * stretches the cell to the width of a supplied main view, or to the screen width when none is
 * set. It then fires the ListLoadMoreListener once, and does not fire it again until the owner
 * clears the isLoadMore latch through setIsLoadMore. The activity given to setActivity is what
 * ClickListener hands to UserListHelper.
 */
package com.bratetix.commonapp.module.userlist.black.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.userlist.black.UserListHelper;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.black.BlackUserItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class UserGridAdapter extends BaseAdapter<UserListHolder, BlackUserItem> {
    private Activity mActivity;
    private int mItemWidth;
    private int spanSize;//屏幕一行几列
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private int nowModule = AdapterConstant.MODULE_BLACKLIST;
    /**
     * Latch against repeated page requests. Binding a footer sets it to true, and only
     * setIsLoadMore can reset it, so the owner has to clear it once a page has arrived or no
     * further load is requested.
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private int itemSpace;


    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public UserGridAdapter(Context context, ArrayList<BlackUserItem> datas) {
        super(context, datas);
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


    @Override
    public int getItemViewType(int position) {

        // A null item marks the footer slot. For example, 20 users followed by one null give type
        // 1 for positions 0 to 19 and type 0 for position 20.
        BlackUserItem item = getItem(position);
        if (item == null) {//无数据的时候，显示加载更多
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }


    @Override
    protected UserListHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new UserListHolder(view);
    }

    private View mainView;

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(UserListHolder holder, int position) {
        BlackUserItem item = getItem(position);
        if (item == null) {//设置显示，所有要用主要的itemview去设置宽度
            // The footer has to fill the whole row, so its width is forced to mainView's current
            // width, or to the display width when no main view was given. mainView.getWidth() is 0
            // if that view has not been laid out yet.
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();

            }

            // Binding the footer is what starts a load. The first bind flips the latch and
            // notifies the listener, and later binds do nothing until setIsLoadMore(false). If no
            // listener is set at that moment, the latch is still set and no request goes out.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }


            return;
        }

    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return null;
    }


    /**
     * Captures one user at construction and forwards clicks on its view to
     * UserListHelper.onUserItemClick, together with mActivity.
     */
    private class ClickListener implements View.OnClickListener {
        private User mItem;

        public ClickListener(User item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The switch has only a default branch, so every view id leads to the same user click
            // handling.
            switch (id) {
                default:
                    UserListHelper.onUserItemClick(mActivity, mItem);
                    break;
            }


        }
    }


}
