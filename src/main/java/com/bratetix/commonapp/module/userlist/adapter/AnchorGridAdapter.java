/*
 * Shows a grid of anchor entries, each wrapping an anchor record, and ends it with a loading
 * footer for paging. A null entry in the data list marks the footer: getItemViewType maps it to
 * the footer type, createItemView inflates the footer layout, and afterBindViewHolder stretches it
 * to full width and fires the load-more listener. Non-null entries are bound into a shared
 * UserGridHolder, and each optional view is null-checked before use. Set the module, activity,
 * main view and listener before items bind, because the layout choice, clicks and footer sizing
 * read them.
 */
package com.bratetix.commonapp.module.userlist.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.pojo.user.AnchorResponse;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class AnchorGridAdapter extends BaseAdapter<UserGridHolder, AnchorResponse> {
    /**
     * Picks the row layout in createItemView: only MODULE_BEFRIEND_LIST switches to the befriend
     * grid layout, and every other value, this default included, uses the summary layout.
     */
    private int nowModule = 5;
    private Activity mActivity;
    private int itemSpace;
    private int spanSize;
    private boolean isOnLine;
    private int mItemWidth;
    private View mainView;
    /**
     * Paging guard: it is set true when the footer binds and the listener fires, and only
     * setIsLoadMore clears it, so the owner must reset it after each page arrives or no further
     * load is requested.
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;

    public AnchorGridAdapter(Context context, ArrayList<AnchorResponse> datas) {
        super(context, datas);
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

    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;

    @Override
    public int getItemViewType(int position) {
        // A null item is the footer slot; anything else is a normal row.
        AnchorResponse item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_grid_loading_footer, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL) {
            if (nowModule == AdapterConstant.MODULE_BEFRIEND_LIST) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_befriend_grid, parent, false);
            } else {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_usergrid_sumary, parent, false);
            }

        } else {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_usergrid_sumary, parent, false);
        }
    }

    @Override
    protected UserGridHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new UserGridHolder(view);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(UserGridHolder holder, int position) {
        AnchorResponse item = getItem(position);
        if (item != null) {
            // One listener per bind, holding that item, so a recycled view's clicks reach the data
            // of its latest bind.
            ClickListener clickListener = new ClickListener(item);

            //在线状态显示
            if (checkIsOnLine(item.anchor.onlinetime)) {
                // iv_online is used without a null check, so the inflated row layout is expected
                // to contain the iv_online_point id.
                holder.iv_online.setVisibility(View.VISIBLE);
            } else {
                holder.iv_online.setVisibility(View.GONE);
            }

            if (holder.tv_name != null) {
                holder.tv_name.setText(item.anchor.nickname);
            }
            if (holder.iv_avatar != null) {
                ImageUtil.showUrl(getContext(), holder.iv_avatar, NetConfig.getAvatar(item.anchor.id, item.anchor.update_avatar_time));
            }
            if (holder.avatarView != null) {
                holder.avatarView.setAvatarUrl(NetConfig.getAvatar(item.anchor.id, item.anchor.update_avatar_time));
                //守护级别
                holder.avatarView.setGuiZuLevel(item.anchor.guizhu);
//加vip标记
                holder.avatarView.setVip(item.anchor.vip_util, item.anchor.viplevel);
            }
            if (holder.iv_gender != null) {
                holder.iv_gender.setGender(item.anchor.gender);
            }
            if (holder.levelView != null) {
                holder.levelView.setLevel(item.anchor.rank_id);
            }
            if (holder.levelViewAnchor != null) {
                holder.levelViewAnchor.setLevel(item.anchor.anchor_rank_id);
            }
            if (holder.iv_status != null) {
                holder.iv_status.setData(item.anchor.isFollow());
                holder.iv_status.setOnClickListener(clickListener);
            }
            if (holder.tv_sumary != null) {
                holder.tv_sumary.setSummary(item.anchor.summary);
            }
            if (holder.tv_distance != null) {
                holder.tv_distance.setText(String.format(getContext().getResources().getString(R.string.befriend_distanceformat), item.anchor.distance));
            }

            if (holder.tv_time_online != null) {
                holder.tv_time_online.setText(item.getFormatVisitTime());
            }
            holder.itemView.setOnClickListener(clickListener);
        } else {
            // Footer branch: it spans the whole row, taking the main view's width when one is set
            // and the screen width otherwise.
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // Fires onLoadMore once per footer showing; later binds of the footer stay silent
            // until isLoadMore is reset.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }

            }
        }
    }

    /**
     * Counts the user as online when the last-online time, a string of epoch seconds, is at most
     * 12 hours (720 minutes) old. Example: 11 hours back gives 660 minutes and returns true, while
     * 13 hours back gives 780 and returns false. A time in the future gives a negative count and
     * also counts as online. A null or non-numeric string makes Long.valueOf throw
     * NumberFormatException.
     */
    public boolean checkIsOnLine(String onlinetime) {
        long nowTime = System.currentTimeMillis();
        long onLineTime = Long.valueOf(onlinetime);
        // Seconds are scaled to milliseconds before subtracting, and the difference is truncated
        // to whole minutes.
        int min = (int) ((nowTime - (onLineTime * 1000)) / (60 * 1000));
        if (min <= 60 * 12) {
            return true;
        }
        return false;
    }

    /**
     * The switch has only a default branch, so the follow icon and the item body both open the
     * anchor through UserListHelper.onAnchorItemClick with the stored activity.
     */
    private class ClickListener implements View.OnClickListener {
        private AnchorResponse mItem;

        public ClickListener(AnchorResponse item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                default:
                    UserListHelper.onAnchorItemClick(mActivity, mItem);
                    break;
            }
        }
    }


}
