/*
 * Supplies the row and header views for the grouped friend list that UserListViewHelper attaches
 * in the two friend modules. A tap on a row or its status icon opens the room chat or the message
 * chat, depending on the module, and any other module hands the tap to
 * UserListHelper.onUserItemClick. A long press stores the user's id and shows a delete-friend
 * dialog. The dialog and the UserHelper are each created on first use and then reused, and on
 * confirm the dialog unfollows the id stored most recently. isLoadMore is set here when the footer
 * asks for a page and is cleared again by UserListViewHelper through setIsLoadMore.
 */
package com.bratetix.commonapp.module.user.friend.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.message.activity.DeleteFriendTip;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.module.userlist.adapter.UserListHolder;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.friend.FanFavItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseGroupAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.util.pinyin4j.PinYinUtil;

/**
 * Groups friends under headers taken from the first pinyin letter of each nickname. A null item is
 * the footer row, and binding it starts the next page's load once.
 */
public class FriendGroupAdapter extends
        BaseGroupAdapter<FriendHeadtHolder, UserListHolder, FanFavItem> {
    private int nowModule = AdapterConstant.MODULE_MSG_FRIEND;
    private Activity mActivity;
    private View mainView;
    private DeleteFriendTip deleteFriendTip;
    private UserHelper userHelper;
    private String mDeleteUserId;
    private int mItemWidth;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * Once true, binding the footer again does not call onLoadMore until setIsLoadMore(false) is
     * called.
     */
    private boolean isLoadMore = false;

    public FriendGroupAdapter(Context context, ArrayList<FanFavItem> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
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
    public View createItemView(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(getContext()).inflate(
                R.layout.item_userlist_msgfriend, parent, false);
        return item;
    }


    @Override
    public View createGroupItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_msg_friend_head, parent, false);
    }

    @Override
    protected FriendHeadtHolder createGroupHolder(ViewGroup parent, View view, int viewType) {
        return new FriendHeadtHolder(view);
    }

    @Override
    protected UserListHolder createViewHolder(ViewGroup parent, View view,
                                              int viewType) {
        return new UserListHolder(view);
    }

    @Override
    protected void afterBindViewHolder(UserListHolder holder,
                                       final int position) {
        // A null item is the footer row; any other item must carry a non-null User, because its
        // fields are read without a check.
        FanFavItem rt = this.getItem(position);
        if (rt != null) {
            final User user = rt.getUser();
            ClickListener listener = new ClickListener(user);
            // Each view is checked for null because UserListHolder may not find every view in this
            // layout.
            if (holder.tv_name != null) {
                holder.tv_name.setText(user.getNickname());
            }
            if (holder.avatarView != null) {
                holder.avatarView.setAvatarUrl(NetConfig.getAvatar(user.id,
                        user.update_avatar_time));
                holder.avatarView.setGuiZuLevel(user.guizhu);
                holder.avatarView.setVip(user.vip_util, user.viplevel);
            }
            if (holder.iv_gender != null) {
                holder.iv_gender.setGender(user.gender);
            }

            if (holder.levelView != null) {
                holder.levelView.setLevel(user.rank_id);
            }

            if (holder.iv_status != null) {
                holder.iv_status.setData(user.isFollow());
                holder.iv_status.setOnClickListener(listener);
            }
            if (holder.tv_sumary != null) {
                holder.tv_sumary.setSummary(user.summary);
            }
            // One listener serves both the row and the status icon, so a tap on either opens the
            // same chat or user action.
            holder.itemView.setOnClickListener(listener);
            holder.itemView.setOnLongClickListener(new ItemLongListener(user));
        } else {
            // The footer is stretched to the list's measured width, or to the full screen width
            // when no main view was given.
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil
                        .getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // Guards onLoadMore so repeated binds of the same footer, such as while scrolling, ask
            // for the next page only once.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }


    @Override
    public void onBindHeaderViewHolder(FriendHeadtHolder viewholder, final int position) {
        // The header letter is lowercased in getHeaderString and uppercased here for display.
        viewholder.tv_head.setText(getHeaderString(position).toUpperCase());
    }

    @Override
    public String getHeaderString(int position) {
        // Items sharing the same returned string fall under one header; null items and failures
        // share the "--" group.
        FanFavItem item = this.getItem(position);
        if (item == null) {
            return "--";
        }
        try {
            // Takes the first character of the nickname's pinyin spelling, so a spelling starting
            // with "z" gives "z" and the header "Z"; a null spelling, an empty spelling or a
            // missing user throws and is caught below.
            String nickname = item.getUser().nickname;
            String spell = PinYinUtil.toPinYin(nickname);
            return spell.substring(0, 1).toLowerCase();
        } catch (Exception e) {
            return "--";
        }
    }

    private class ItemLongListener implements View.OnLongClickListener {

        private User mItem;

        public ItemLongListener(User item) {
            mItem = item;
        }

        @Override
        public boolean onLongClick(View v) {
            if (mItem != null) {
                showDeleteTip(mItem);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    private class ClickListener implements View.OnClickListener {

        private User mItem;

        public ClickListener(User item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {

            v.getId();
            // Both chat routes take the same extras, USERID and NICKNAME, and differ only in the
            // router key.
            if (nowModule == AdapterConstant.MODULE_ROOM_FRIEND) {
                Intent intent = new Intent();
                intent.putExtra("USERID", mItem.id);
                intent.putExtra("NICKNAME", mItem.nickname);
                RouterManager.getActivityRouter("ROOMCHATACTIVITY").startActivity(mActivity, intent);
            } else if (nowModule == AdapterConstant.MODULE_MSG_FRIEND) {
                Intent intent = new Intent();
                intent.putExtra("USERID", mItem.id);
                intent.putExtra("NICKNAME", mItem.nickname);
                RouterManager.getActivityRouter("CHATACTIVITY").startActivity(mActivity, intent);
            } else {
                UserListHelper.onUserItemClick(mActivity, mItem);
            }
        }
    }

    /**
     * The id goes in a field because the dialog's listener is created once and reads mDeleteUserId
     * at confirm time, so a reused dialog always acts on the user pressed most recently.
     */
    private void showDeleteTip(User item) {
        mDeleteUserId = item.id;
        if (deleteFriendTip == null) {
            deleteFriendTip = new DeleteFriendTip(mActivity);
            deleteFriendTip.setListener(new DeleteFriendTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    unFollowUser();
                }
            });
        }
        deleteFriendTip.show();
    }

    /**
     * mActivity must be a BaseActivity, since it is cast without a check; the helper is built from
     * the activity's Application.
     */
    private void unFollowUser() {
        if (userHelper == null) {
            userHelper = new UserHelper(mActivity.getApplication());
        }
        userHelper.unfollowUser((BaseActivity) mActivity, mDeleteUserId);
    }
}
