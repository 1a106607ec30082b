/*
 * Shows a list of users built from FanFavItem rows and handles taps on those rows for several list
 * screens; which screen it serves is set through nowModule. getItemViewType treats a null item as
 * the loading footer. Binding the footer stretches it to full width and fires the load-more
 * listener once, and further footer binds do nothing until setIsLoadMore(false) re-arms it. Normal
 * rows fill whichever holder views the chosen layout has and share one ClickListener per row,
 * which follows, unfollows, opens a chat or shows the user depending on the view and module.
 * setActivity must be called before any click, since routing and following use mActivity.
 */
package com.bratetix.commonapp.module.user.friend.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.module.userlist.adapter.UserListHolder;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.friend.FanFavItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class UserListAdapter extends BaseAdapter<UserListHolder, FanFavItem> {

    /**
     * Checked against AdapterConstant module values both when layouts are inflated and on row
     * clicks, so it must be set before rows are created for the layout to match.
     */
    private int nowModule = 5;
    private Activity mActivity;
    /**
     * Created lazily on the first follow-button click, from mActivity's Application.
     */
    private UserHelper userHelper;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * Guard against duplicate load-more requests: becomes true when the footer binds and stays
     * true until the owner calls setIsLoadMore(false).
     */
    private boolean isLoadMore = false;
    private int mItemWidth;
    /**
     * Optional reference view whose width the loading footer copies; when null the screen width is
     * used.
     */
    private View mainView;

    public UserListAdapter(Context context, ArrayList<FanFavItem> datas) {
        super(context, datas);
    }


    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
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
        // A null entry in the data marks the loading-footer slot rather than a user.
        FanFavItem item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // The literals 0 and 1 match LAYOUT_TYPE_LOADMORE and LAYOUT_TYPE_NORMAL returned by
        // getItemViewType.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_common_list_loading_footer, parent, false);
            return itemView;
        } else if (viewType == 1) {
            // The two room modules and the two message modules share the msgfriend layout, the
            // attention-rest module has its own, and the fan module and every other value use the
            // summary layout.
            if (nowModule == AdapterConstant.MODULE_ROOM_FRIEND) {
                View itemView = LayoutInflater.from(getContext()).inflate(
                        R.layout.item_userlist_msgfriend, parent, false);
                return itemView;
            } else if (nowModule == AdapterConstant.MODULE_MSG_FRIEND) {
                View itemView = LayoutInflater.from(getContext()).inflate(
                        R.layout.item_userlist_msgfriend, parent, false);
                return itemView;

            } else if (nowModule == AdapterConstant.MODULE_ROOM_FOCUS) {
                View itemView = LayoutInflater.from(getContext()).inflate(
                        R.layout.item_userlist_msgfriend, parent, false);
                return itemView;

            } else if (nowModule == AdapterConstant.MODULE_MSG_FOCUS) {
                View itemView = LayoutInflater.from(getContext()).inflate(
                        R.layout.item_userlist_msgfriend, parent, false);
                return itemView;

            } else if (nowModule == AdapterConstant.MODULE_ATTENTIONUSER_REST) {
                View itemView = LayoutInflater.from(getContext()).inflate(
                        R.layout.item_userlist_attention_rest, parent, false);
                return itemView;
            } else if (nowModule == AdapterConstant.MODULE_FAN) {
                View itemView = LayoutInflater.from(getContext()).inflate(
                        R.layout.item_userlist_sumary, parent, false);
                return itemView;
            } else if (nowModule == 30) {
                View itemView = LayoutInflater.from(getContext()).inflate(
                        R.layout.item_userlist_sumary, parent, false);
                return itemView;
            } else {
                View itemView = LayoutInflater.from(getContext()).inflate(
                        R.layout.item_userlist_sumary, parent, false);
                return itemView;
            }
        }
        // Fallback for view types other than 0 and 1, which getItemViewType does not produce.
        View itemView = LayoutInflater.from(getContext()).inflate(
                R.layout.item_userlist_sumary, parent, false);
        return itemView;
    }

    @Override
    protected UserListHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        // One holder class serves every layout; views a layout lacks stay null in the holder, so
        // binding checks each one before use.
        return new UserListHolder(itemView);
    }

    public void setMainView(View view) {
        this.mainView = view;
    }

    @Override
    protected void afterBindViewHolder(UserListHolder vh, int position) {
        FanFavItem item = getItem(position);
        // Footer row: sized to the reference width, then used as the trigger for loading the next
        // page.
        if (item == null) {

            if (mainView == null) {
                vh.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                vh.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // Only the first footer bind after a reset calls onLoadMore; later binds skip it until
            // isLoadMore is set false again.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        } else {
            User user = item.getUser();
            ClickListener clickListener = new ClickListener(user);
            // Each view is optional because the layouts picked in createItemView contain different
            // subsets of the holder's views.
            if (vh.tv_name != null) {
                vh.tv_name.setText(user.getNickname());
            }
            if (vh.tv_user_data != null) {
                // Builds a four-part height/weight/age/role line, with a dash for each empty part.
                vh.tv_user_data.setText(getDataTxt(user.shengao, user.tizhong, user.age, user.role));
            }
            if (vh.avatarView != null) {
                vh.avatarView.setAvatarUrl(NetConfig.getAvatar(user.id, user.update_avatar_time));
                vh.avatarView.setGuiZuLevel(user.guizhu);
                vh.avatarView.setVip(user.vip_util, user.viplevel);
            }
            if (vh.iv_gender != null) {
                vh.iv_gender.setGender(user.gender);
            }
            if (vh.genderAgeView != null) {
                vh.genderAgeView.setGender(user.getGender());
                vh.genderAgeView.setAge(user.getAge());
            }
            if (vh.levelView != null) {
                vh.levelView.setLevel(user.rank_id);
            }
            // Runs after the getter-based calls above on the same view, so the raw gender and age
            // fields are the values left in place.
            if (vh.genderAgeView != null) {
                vh.genderAgeView.setGender(user.gender);
                vh.genderAgeView.setAge(user.age);
            }
            if (vh.levelViewAnchor != null) {
                vh.levelViewAnchor.setLevel(user.anchor_rank_id);
            }
            if (vh.iv_status != null) {
                vh.iv_status.setData(user.isFollow());
                // Records whether the status button is currently in send-message mode so
                // onFollowClick can later choose between opening a chat and unfollowing.
                user.follow_to_msg = vh.iv_status.isFollowToMsg();
                vh.iv_status.setOnClickListener(clickListener);
            }

            if (vh.tv_sumary != null) {
                vh.tv_sumary.setSummary(user.summary);
            }
            if (vh.tv_source != null) {
                vh.tv_source.setSource(user.summary, item.source);
            }
            if (vh.biaoqianView != null) {
                vh.biaoqianView.setYingXiang(user.yinxiang);
            }

            // The same listener instance is set on the row and on the status button; onClick tells
            // them apart by view id.
            vh.itemView.setOnClickListener(clickListener);
        }


    }


    /**
     * Holds the row's User so a click acts on the user that was bound, not on whatever the
     * position holds later.
     */
    private class ClickListener implements View.OnClickListener {
        private User mItem;

        public ClickListener(User item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            // A tap on the status button goes to follow handling; any other view, in practice the
            // row itself, is routed by nowModule.
            switch (v.getId()) {
                case R.id.iv_status:
                    onFollowClick(mItem);
                    break;
                default:
                    // Room modules open the room chat screen, message modules open the regular
                    // chat screen, and every other module defers to
                    // UserListHelper.onUserItemClick; the chat screens receive the user id and
                    // nickname as extras.
                    if (nowModule == AdapterConstant.MODULE_ROOM_FRIEND
                            || nowModule == AdapterConstant.MODULE_ROOM_FOCUS) {
                        Intent intent = new Intent();
                        intent.putExtra("USERID", mItem.id);
                        intent.putExtra("NICKNAME", mItem.nickname);
                        RouterManager.getActivityRouter("ROOMCHATACTIVITY").startActivity(mActivity, intent);
                    } else if (nowModule == AdapterConstant.MODULE_MSG_FRIEND) {
                        Intent intent = new Intent();
                        intent.putExtra("USERID", mItem.id);
                        intent.putExtra("NICKNAME", mItem.nickname);
                        RouterManager.getActivityRouter("CHATACTIVITY").startActivity(mActivity, intent);
                    } else if (nowModule == AdapterConstant.MODULE_MSG_FOCUS) {
                        Intent intent = new Intent();
                        intent.putExtra("USERID", mItem.id);
                        intent.putExtra("NICKNAME", mItem.nickname);
                        RouterManager.getActivityRouter("CHATACTIVITY").startActivity(mActivity, intent);
                    } else {
                        UserListHelper.onUserItemClick(mActivity, mItem);
                    }

                    break;
            }
        }
    }

    /**
     * Decides the status-button action: for an is_follow value of "1", open the chat when the
     * button shows send-message and unfollow otherwise; for any other value, including null,
     * follow. mActivity is cast to BaseActivity, so any other Activity type throws
     * ClassCastException here.
     */
    private void onFollowClick(User item) {
        String isFollow = item.is_follow;
        String user_id = item.id;
        if (userHelper == null) {
            userHelper = new UserHelper(mActivity.getApplication());
        }
        if ("1".equals(isFollow)) {
            if (item.follow_to_msg) {
                //已关注且状态按钮为发消息时，直接进入聊天页面
                Intent intent = new Intent();
                intent.putExtra("USERID", user_id);
                intent.putExtra("NICKNAME", item.nickname);
                RouterManager.getActivityRouter("CHATACTIVITY").startActivity(mActivity, intent);
            } else {
                userHelper.unfollowUser((BaseActivity) mActivity, user_id);
            }

        } else {
            userHelper.followUser((BaseActivity) mActivity, user_id);
        }
    }


    /**
     * Joins four values with slashes, writing "-" for any that is null or empty (TextUtils.isEmpty
     * covers both); for example "175", "", "25", "1" gives "175/-/25/1".
     */
    private String getDataTxt(String sg, String tz, String age, String caiyi) {
        String result = "";
        if (TextUtils.isEmpty(sg)) {
            result += "-/";
        } else {
            result += sg + "/";
        }
        if (TextUtils.isEmpty(tz)) {
            result += "-/";
        } else {
            result += tz + "/";
        }
        if (TextUtils.isEmpty(age)) {
            result += "-/";
        } else {
            result += age + "/";
        }
        if (TextUtils.isEmpty(caiyi)) {
            result += "-";
        } else {
            result += caiyi;
        }
        return result;
    }


}
