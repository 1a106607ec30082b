/*
 * Shows users as a list with a loading footer. Null entries become the footer type, which inflates
 * item_common_list_loading_footer and triggers onLoadMore once until setIsLoadMore(false) is
 * called. Real entries fill in name, source, avatar, gender, level, follow state, summary and
 * tags. A ClickListener made per bound entry sends follow-icon taps to onFollowClick, which
 * follows or unfollows through a UserHelper created on first use, and sends row taps to
 * UserListHelper. setActivity must be called before any tap, since both paths use mActivity.
 */
package com.bratetix.commonapp.module.message.contacts.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.pojo.contacts.ContactsItem;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.util.StringUtil;

public class UserListAdapter extends BaseAdapter<UserListHolder, ContactsItem> {

    private int nowModule = AdapterConstant.MODULE_TUIJIAN;
    private Activity mActivity;
    private View mainView;
    private int mItemWidth;
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;

    /**
     * Set when the footer triggers onLoadMore and cleared only through setIsLoadMore, so one
     * footer bind requests one page.
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private UserHelper userHelper;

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

    @Override
    public int getItemViewType(int position) {
        ContactsItem pojo = getItem(position);
        if (pojo == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    public UserListAdapter(Context context, ArrayList<ContactsItem> datas) {
        super(context, datas);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // Types come from getItemViewType; an unknown type falls back to the normal row layout,
        // the same as LAYOUT_TYPE_NORMAL.
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_tuijian, parent, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_tuijian, parent, false);
    }

    /**
     * Footer rows also get a UserListHolder; any field whose id the footer layout lacks stays
     * null.
     */
    @Override
    protected UserListHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        UserListHolder holder = new UserListHolder(itemView);
        return holder;
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }


    @Override
    protected void afterBindViewHolder(UserListHolder holder, int position) {
        ContactsItem item = getItem(position);
        if (item != null) {
            // A new listener on each bind carries the entry now shown, so taps on a recycled row
            // act on the current user.
            ClickListener listener = new ClickListener(item);
            if (holder.tv_name != null) {
                holder.tv_name.setText(item.nickname);
            }
            // Each view is null-checked because the holder leaves fields that are absent from the
            // inflated layout as null.
            if(holder.tv_source!=null){
                holder.tv_source.setText(item.fav_from);
            }
            if (holder.avatarView != null) {
                // The user-id avatar URL is used only when the avatar path is empty and a user id
                // exists; in every other case, including both empty, the avatar path goes to
                // getImageUrl.
                if (StringUtil.isEmptyOrNull(item.avatar) && (!StringUtil.isEmptyOrNull(item.userid))) {
                    holder.avatarView.setAvatarUrl(NetConfig.getAvatar(item.userid, ""));
                } else {
                    holder.avatarView.setAvatarUrl(NetConfig.getImageUrl(item.avatar));
                }
                holder.avatarView.setGuiZuLevel("");
                holder.avatarView.setVip("", "");
            }
            if (holder.iv_gender != null) {
                holder.iv_gender.setGender(item.gender);
            }
            if (holder.levelView != null) {
                holder.levelView.setLevel(item.rank_id);
            }


            if (holder.iv_status != null) {
                // With no user id the follow icon is hidden but keeps its space; it still gets the
                // listener.
                if (StringUtil.isEmptyOrNull(item.userid)) {
                    holder.iv_status.setVisibility(View.INVISIBLE);
                } else {
                    holder.iv_status.setVisibility(View.VISIBLE);
                    holder.iv_status.setData(item.isFollow());
                }
                holder.iv_status.setOnClickListener(listener);
            }
            if (holder.tv_sumary != null) {
                holder.tv_sumary.setSummary(item.summary);
            }

            if(holder.biaoqianView!=null){
                holder.biaoqianView.setYingXiang(item.yinxiang);
            }
            holder.itemView.setOnClickListener(listener);
        } else {
            // Footer width is mainView's width when set, otherwise the full display width.
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // The first footer bind since the last reset requests more. The flag is set even with
            // no listener, so no request fires until setIsLoadMore(false).
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private class ClickListener implements View.OnClickListener {
        private ContactsItem mItem;

        public ClickListener(ContactsItem roomItem) {
            mItem = roomItem;
        }

        @Override
        public void onClick(View view) {
            // The same listener is on the follow icon and the row. iv_status toggles follow; any
            // other id opens the user through UserListHelper, which is passed the user id even
            // when it is empty.
            int id = view.getId();
            switch (id) {
                case R.id.iv_status:
                    onFollowClick(mItem.is_fav, mItem.userid);
                    break;
                default:
                    UserListHelper.onUserItemClick(mActivity, mItem.userid);
                    break;
            }
        }
    }

    /**
     * An is_fav of "1" leads to unfollowUser; any other value, null included, leads to followUser
     * with "1". The UserHelper is built on first use from mActivity's application and then kept,
     * and mActivity is cast to BaseActivity for both calls.
     */
    private void onFollowClick(String isfollow, String userid) {
        if (userHelper == null) {
            userHelper = new UserHelper(mActivity.getApplication());
        }
        if ("1".equals(isfollow)) {//关注了的，就取消
            userHelper.unfollowUser((BaseActivity) mActivity, userid);
        } else {
            userHelper.followUser((BaseActivity) mActivity, userid, "1");
        }
    }

}
