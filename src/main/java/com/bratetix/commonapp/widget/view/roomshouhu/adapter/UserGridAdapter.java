/*
 * Binds room users into fixed-height grid cells, and shows a loading footer wherever the list
 * holds a null entry. getItemViewType picks the footer type for null items, and createItemView
 * inflates the matching layout. afterBindViewHolder then fills a user cell, or stretches the
 * footer and asks for the next page. Binding the footer sets the shared isLoadMore flag, and the
 * caller must call setIsLoadMore(false) before onLoadMore can fire again. Cell height depends on
 * spanSize and on mainView's width, so both should be set before the first user row binds.
 */
package com.bratetix.commonapp.widget.view.roomshouhu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class UserGridAdapter extends BaseAdapter<UserListHolder, RoomUser> {
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private Activity mActivity;
    private ListLoadMoreListener listLoadMoreListener;
    private int nowModule = AdapterConstant.MODULE_ROOM_SHOUHULIST;
    private boolean isLoadMore = false;

    public UserGridAdapter(Context context, ArrayList<RoomUser> list) {
        super(context, list);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading footer; any non-null user gets the grid cell layout.
        RoomUser item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
            return view;
        }
        if (viewType == LAYOUT_TYPE_NORMAL) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_shouhulist_grid, parent, false);
        }
        // View types other than the two constants fall back to the grid cell layout.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_shouhulist_grid, parent, false);
    }

    @Override
    protected UserListHolder createViewHolder(ViewGroup parent, View root, int viewType) {
        UserListHolder holder = new UserListHolder(root);
        return holder;
    }


    private int mItemWidth;
    private int spanSize;
    private View mainView;

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    @Override
    protected void afterBindViewHolder(UserListHolder holder, int position) {
        RoomUser sofaItem = getItem(position);
        if (sofaItem != null) {
            ClickListener listener = new ClickListener(sofaItem);
            // The cell size is worked out on the first user row and then reused. If mainView has
            // not been laid out yet, its width is 0, so mItemWidth stays 0 and is worked out again
            // on the next bind. A spanSize of 0 would throw ArithmeticException here.
            if (mItemWidth == 0) {
                if (mainView == null) {
                    mItemWidth = (DisplayUtil.getDisplayMetrics(getContext()).widthPixels) / spanSize;
                } else {
                    mItemWidth = mainView.getWidth() / spanSize;
                }

            }
            // Each cell's height equals one column's width: for example, a 1080 px width with
            // spanSize 3 gives a 360 px height.
            holder.itemView.getLayoutParams().height = mItemWidth;
            // findViewById in the holder returns null for ids the inflated layout lacks, so each
            // view is checked before use.
            if (holder.tv_name != null) {
                holder.tv_name.setText(sofaItem.nickname);
            }
            if (holder.avatarView != null) {
                holder.avatarView.setAvatarUrl(NetConfig.getAvatar(sofaItem.userid, sofaItem.update_avatar_time));
                holder.avatarView.setGuiZuLevel(sofaItem.guizhu);
                holder.avatarView.setVip(sofaItem.vip_util, sofaItem.viplevel);
            }

            if (holder.iv_icon != null) {
                holder.iv_icon.setShouHu(sofaItem);
            }

            if (holder.tv_time != null) {
                holder.tv_time.setText(sofaItem.guard_time);
            }

            // The listener keeps the item bound here, but it reads the adapter's listener field at
            // click time, so a listener set after binding still gets the click.
            holder.itemView.setOnClickListener(listener);
        } else {
            // The footer is widened to the full screen width, or to mainView's width when one is
            // set.
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = (DisplayUtil.getDisplayMetrics(getContext()).widthPixels);
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // Only the first footer bind after a reset calls onLoadMore; further footer binds
            // while a page loads do nothing.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private class ClickListener implements View.OnClickListener {
        private RoomUser mItem;

        public ClickListener(RoomUser sofaItem) {
            mItem = sofaItem;
        }

        @Override
        public void onClick(View v) {
            // With no user listener set, taps on a cell are ignored.
            if (listener != null) {
                listener.onClickUser(mItem.userid);
            }
        }
    }

    private UserClickListener listener;

    public void setListener(UserClickListener listener) {
        this.listener = listener;
    }
}
