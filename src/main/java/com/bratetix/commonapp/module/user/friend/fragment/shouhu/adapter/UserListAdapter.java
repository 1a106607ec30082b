/*
 * Lists RoomUser entries, with a null entry standing for a loading footer at the end. A footer
 * bind stretches the row and requests the next page once. A user bind fills name, avatar, gender,
 * level, follow state, summary and time, then attaches one ClickListener that either toggles the
 * follow state through UserHelper or passes the user to UserListHelper. setActivity must be called
 * before any click, since both paths use mActivity.
 */
package com.bratetix.commonapp.module.user.friend.fragment.shouhu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class UserListAdapter extends BaseAdapter<ShouHuHolder, RoomUser> {

    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private boolean isLoadMore = false;
    private Activity mActivity;
    private int nowModule = 5;
    private View mainView;
    private ListLoadMoreListener listLoadMoreListener;
    private UserHelper userHelper;


    public UserListAdapter(Context context, ArrayList<RoomUser> list) {
        super(context, list);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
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
        // Footer rows use the loading layout; any other type, including an unknown one, falls back
        // to the user row layout.
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        }
        if (viewType == LAYOUT_TYPE_NORMAL) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_shouhu, parent, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_shouhu, parent, false);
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
        // For a footer row, the width is mainView's width when set, else the screen width. The
        // first footer bind calls onLoadMore, and later ones do nothing until setIsLoadMore(false)
        // clears the flag.
        if (item == null) {
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
            return;
        }
        // A new listener per bind captures this item, so a recycled holder's clicks act on the
        // user last bound to it.
        ClickListener listener = new ClickListener(item);
        // The holder is shared with the footer layout, so each view is checked for null before
        // use.
        if (holder.tv_name != null) {
            holder.tv_name.setText(item.nickname);
        }

        if (holder.avatarView != null) {
            holder.avatarView.setAvatarUrl(NetConfig.getAvatar(item.userid, item.update_avatar_time));
            holder.avatarView.setGuiZuLevel(item.guizhu);
            holder.avatarView.setVip(item.vip_util,item.viplevel);
        }
        if (holder.iv_gender != null) {
            holder.iv_gender.setGender(item.gender);
        }
        if (holder.levelView != null) {
            holder.levelView.setLevel(item.level);
        }

        if (holder.iv_status != null) {
            holder.iv_status.setData(item.isFollow());
            holder.iv_status.setOnClickListener(listener);
        }

        if (holder.tv_sumary != null) {
            holder.tv_sumary.setSummary(item.summary);
        }

        if (holder.tv_time != null) {
            // Fills the shouhu_list_item_time_format resource with the item's guard valid time;
            // its placeholder must fit the type getGuardValidTime returns or String.format throws.
            String formatTime = String.format(getContext().getResources().getString(R.string.shouhu_list_item_time_format), item.getGuardValidTime());
            holder.tv_time.setText(formatTime);
        }

        holder.itemView.setOnClickListener(listener);

    }


    private class ClickListener implements View.OnClickListener {

        private RoomUser mItem;

        public ClickListener(RoomUser item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            // The follow view and the whole row share this listener, so the view id decides: the
            // follow view toggles following, and any other view hands the user id to
            // UserListHelper.onUserItemClick.
            switch (v.getId()) {
                case R.id.iv_status:
                    onFollowClick(mItem.is_follow, mItem.userid);
                    break;
                default:
                    UserListHelper.onUserItemClick(mActivity, mItem.userid);
                    break;
            }
        }
    }

    private void onFollowClick(String is_follow, String userid) {
        // The helper is made lazily from mActivity's application and reused for later clicks.
        if (userHelper == null) {
            userHelper = new UserHelper(mActivity.getApplication());
        }
        // Only the string "1" counts as followed and leads to unfollowUser; null, "0" or any other
        // value leads to followUser. mActivity must be a BaseActivity or the cast throws
        // ClassCastException.
        if ("1".equals(is_follow)) {
            userHelper.unfollowUser((BaseActivity) mActivity, userid);
        } else {
            userHelper.followUser((BaseActivity) mActivity, userid);
        }
    }


}
