/*
 * Grid adapter over contact entries whose only bound behaviour is the load-more footer.
 * getItemViewType marks null entries as the footer type. Binding a footer widens it and asks
 * listLoadMoreListener for more data once. The isLoadMore flag keeps onLoadMore from firing again
 * on each rebind until the caller clears it with setIsLoadMore(false).
 */
package com.bratetix.commonapp.module.message.contacts.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.contacts.ContactsItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class UserGridAdapter extends BaseAdapter<UserListHolder, ContactsItem> {

    private int nowModule = 5;
    private Activity mActivity;
    private int spanSize;
    private int itemSpace;

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;

    /**
     * True while a request is pending; set here when the footer binds and reset only through
     * setIsLoadMore.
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
        // A null entry marks the footer and gets type 0; any other entry gets type 1.
        ContactsItem pojo = getItem(position);
        if (pojo == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    public UserGridAdapter(Context context, ArrayList<ContactsItem> datas) {
        super(context, datas);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected UserListHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        UserListHolder holder = new UserListHolder(itemView);
        return holder;
    }

    private View mainView;
    private int mItemWidth;


    public void setMainView(View mainView) {
        this.mainView = mainView;
    }


    @Override
    protected void afterBindViewHolder(UserListHolder holder, int position) {
        ContactsItem pojo = getItem(position);
        if (pojo == null) {
            // The footer is given mainView's width when set, otherwise the display width in
            // pixels.
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // Only the first footer bind after a reset calls onLoadMore. The flag is set even when
            // no listener is registered, so a listener added later is not called until
            // setIsLoadMore(false).
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
            return;
        }

    }

    private class ClickListener implements View.OnClickListener {
        private ContactsItem mItem;

        public ClickListener(ContactsItem roomItem) {
            mItem = roomItem;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
        }
    }
}
