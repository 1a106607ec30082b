/*
 * Shows users in a grid of square cells, ending with a loading footer for paging. On every bind,
 * setItemParams reads spacing from dimension resources, pads the main view and sizes the cell from
 * the main view's width and spanSize. Because of that, setMainView and a non-zero setSpanSize must
 * be called before binding. Non-null users fill a UserGridHolder with each optional view
 * null-checked, including the online, verified and voice badges. A null entry is the footer, which
 * stretches to full width and triggers the load-more listener once until isLoadMore is reset.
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
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.util.StringUtil;

public class UserGridAdapter extends BaseAdapter<UserGridHolder, User> {
    private int nowModule = 5;
    private Activity mActivity;
    private int itemSpace;//item之间的间距
    private int itemSpaceExtra;
    private int spanSize;
    private boolean isOnLine;
    private int mItemWidth;
    private View mainView;
    /**
     * Set when the footer triggers onLoadMore; only setIsLoadMore clears it, which the owner must
     * do once the next page arrives.
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;

    public UserGridAdapter(Context context, ArrayList<User> datas) {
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
        // A null item is the footer slot; anything else is a normal cell.
        User item = getItem(position);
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
        User item = getItem(position);
        // Runs before the null check, so the footer also gets square sizing and padding. Its width
        // is then overwritten below, while its height stays at the cell width.
        setItemParams(holder.itemView);
        if (item != null) {
            ClickListener clickListener = new ClickListener(item);

            //在线状态显示
            if (holder.iv_online != null) {
                // When offline, the badge is hidden with INVISIBLE rather than GONE, so it keeps
                // its space in the layout.
                if (checkIsOnLine(item.onlinetime)) {
                    holder.iv_online.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_online.setVisibility(View.INVISIBLE);
                }
            }

            if (holder.tv_online != null) {
                if (checkIsOnLine(item.onlinetime)) {
                    holder.tv_online.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_online.setVisibility(View.INVISIBLE);
                }
            }


            if (holder.iv_lan_v != null) {
                //    设置主播认证标示
                if (checkIsLanV(item.pass3)) {
                    holder.iv_lan_v.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_lan_v.setVisibility(View.INVISIBLE);
                }

            }

            if (holder.tv_name != null) {
                holder.tv_name.setText(item.nickname);
            }
            if (holder.iv_avatar != null) {
                ImageUtil.showUrl(getContext(), holder.iv_avatar, NetConfig.getAvatar(item.id, item.update_avatar_time));
            }
            if (holder.avatarView != null) {
                holder.avatarView.setAvatarUrl(NetConfig.getAvatar(item.id, item.update_avatar_time));
                //守护级别
                holder.avatarView.setGuiZuLevel(item.guizhu);
//加vip标记
                holder.avatarView.setVip(item.vip_util, item.viplevel);
            }
            if (holder.iv_gender != null) {
                holder.iv_gender.setGender(item.gender);
            }
            if (holder.levelView != null) {
                holder.levelView.setLevel(item.rank_id);
            }
            if (holder.levelViewAnchor != null) {
                holder.levelViewAnchor.setLevel(item.anchor_rank_id);
            }
            if (holder.iv_status != null) {
                holder.iv_status.setData(item.isFollow());
                holder.iv_status.setOnClickListener(clickListener);
            }
            if (holder.tv_sumary != null) {
                holder.tv_sumary.setSummary(item.summary);
            }
            if (holder.tv_distance != null) {
                holder.tv_distance.setText(String.format(getContext().getResources().getString(R.string.befriend_distanceformat), item.distance));
            }

            if (holder.tv_time_online != null) {
                holder.tv_time_online.setText(item.getFormatOnlineTime());
            }

            //根据当前用户是否有留声机信息来判断显示隐藏。
            if (holder.iv_voice != null) {
                if (!StringUtil.isEmptyOrNull(item.radio_intro)) {
                    holder.iv_voice.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_voice.setVisibility(View.INVISIBLE);
                }
            }
            holder.itemView.setOnClickListener(clickListener);
        } else {
            // Footer branch: it takes the main view's width when one is set, and the screen width
            // otherwise.
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // Requests the next page once; later footer binds stay silent until isLoadMore is
            // reset.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }

            }
        }
    }

    /**
     * Derives the cell geometry. The main view gets side padding of extra minus half the space.
     * Each cell's width and height are (main width − 2·extra + space) / spanSize, with half the
     * space as side padding and a full space on top. Example: space 10, extra 20, main width 1080
     * and spanSize 2 give 15 px main padding per side and 525 px cells, which exactly fill the
     * 1050 px inside the padding.
     */
    private void setItemParams(View view) {

        itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.befriend_list_grid_item_space);
        itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.befriend_list_grid_item_space_extra);
        mainView.setPadding(itemSpaceExtra - itemSpace / 2, 0, itemSpaceExtra - itemSpace / 2, 0);
        // Integer division drops the remainder, so up to spanSize−1 pixels can be left unused.
        mItemWidth = (mainView.getWidth() - itemSpaceExtra * 2 + itemSpace) / spanSize;
        view.getLayoutParams().width = mItemWidth;
        view.getLayoutParams().height = mItemWidth;
        view.setPadding(itemSpace / 2, itemSpace, itemSpace / 2, 0);
    }

    /**
     * Online means the epoch-seconds time is no more than 720 minutes old. For example, 5 hours
     * back gives 300 and returns true. A null or non-numeric value makes Long.valueOf throw.
     */
    public boolean checkIsOnLine(String onlinetime) {
        long nowTime = System.currentTimeMillis();
        long onLineTime = Long.valueOf(onlinetime);
        int min = (int) ((nowTime - (onLineTime * 1000)) / (60 * 1000));
        if (min <= 60 * 12) {
            return true;
        }
        return false;
    }

    /**
     * Parses pass3 and reports true only for 1. Null or non-numeric text throws
     * NumberFormatException, which is caught and leaves -1, so the result is false. Example: "1"
     * gives true, while "0" or "x" gives false.
     */
    private boolean checkIsLanV(String pass3) {
        int i = -1;
        try {
            i = Integer.valueOf(pass3);
        } catch (NumberFormatException n) {

        }
        return i == 1;
    }

    /**
     * No case branches exist, so the cell and the follow icon both route to
     * UserListHelper.onUserItemClick with the stored activity.
     */
    private class ClickListener implements View.OnClickListener {
        private User mItem;

        public ClickListener(User item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                default:
                    UserListHelper.onUserItemClick(mActivity, mItem);
                    break;
            }
        }
    }
}
