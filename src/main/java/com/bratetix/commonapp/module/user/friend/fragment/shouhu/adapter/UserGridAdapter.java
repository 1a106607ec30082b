/*
 * Backs a grid of RoomUser entries in which a null entry marks the loading footer at the end.
 * getItemViewType splits footer from user rows. afterBindViewHolder stretches a footer to the full
 * row width and asks the listener for the next page once, guarded by isLoadMore until the owner
 * clears it through setIsLoadMore(false). User rows get no binding in this class.
 */
package com.bratetix.commonapp.module.user.friend.fragment.shouhu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class UserGridAdapter extends BaseAdapter<ShouHuHolder, RoomUser> {

    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private boolean isLoadMore = false;
    private Activity mActivity;
    private int nowModule = 14;
    private int spanSize;
    private int mItemWidth;
    private int itemSpace;
    private View mainView;
    private ListLoadMoreListener listLoadMoreListener;


    public UserGridAdapter(Context context, ArrayList<RoomUser> list) {
        super(context, list);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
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
    public View createItemView(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected ShouHuHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new ShouHuHolder(itemView);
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
    protected void afterBindViewHolder(ShouHuHolder holder, int position) {
        RoomUser item = getItem(position);
        if (item == null) {
            // The footer takes mainView's width when one was set, else the whole screen width in
            // pixels, so it is not squeezed into one grid cell.
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // Binding the footer again, on scroll or rebind, does not call onLoadMore a second
            // time until the flag is reset.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
            return;
        }
    }

}
