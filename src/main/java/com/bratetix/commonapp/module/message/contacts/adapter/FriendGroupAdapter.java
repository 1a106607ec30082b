/*
 * Binds contact entries into a list grouped under letter headers. The base group adapter asks for
 * header and item views, and getHeaderString turns each entry's nickname into the first letter of
 * its pinyin. afterBindViewHolder fills in name, local name, avatar and follow state. One
 * ClickListener per bound entry serves both the follow icon and the whole row: follow taps go to
 * onFollowClick and row taps open the user info screen. setActivity must be called before any tap,
 * because the router and UserHelper both use mActivity. A null entry is drawn only as a row
 * stretched to full width.
 */
package com.bratetix.commonapp.module.message.contacts.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.contacts.ContactsItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseGroupAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.util.StringUtil;
import lib.util.pinyin4j.PinYinUtil;

public class FriendGroupAdapter extends BaseGroupAdapter<FriendHeadtHolder, UserListHolder, ContactsItem> {
    private int nowModule = AdapterConstant.MODULE_CONTACTS;
    private Activity mActivity;
    private View mainView;
    private int mItemWidth;
    /**
     * Created on the first follow tap and then reused for every later one.
     */
    private UserHelper userHelper;

    public FriendGroupAdapter(Context context, ArrayList<ContactsItem> groups) {
        super(context, groups);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    /**
     * The activity that row taps start screens from; onFollowClick casts it to BaseActivity, so it
     * must be one.
     */
    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * When set, its width sizes the row drawn for a null entry; otherwise the display width is
     * used.
     */
    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_contacts, parent, false);
    }

    @Override
    public View createGroupItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_msg_friend_head, parent, false);
    }

    @Override
    protected FriendHeadtHolder createGroupHolder(ViewGroup parent, View groupView, int viewType) {
        FriendHeadtHolder holder = new FriendHeadtHolder(groupView);
        return holder;
    }

    @Override
    protected UserListHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        UserListHolder holder = new UserListHolder(itemView);
        return holder;
    }

    @Override
    protected void afterBindViewHolder(UserListHolder holder, int position) {
        ContactsItem item = getItem(position);
        // A null entry gets no data binding, only the width set in the else branch.
        if (item != null) {
            // A new listener on each bind carries the entry now shown, so a recycled row's icon
            // and body act on the current user.
            ClickListener listener = new ClickListener(item);
            // Each view is null-checked because the holder leaves any id missing from
            // item_userlist_contacts as null.
            if (holder.tv_name != null) {
                holder.tv_name.setText(item.nickname);
            }
            if (holder.tv_localname != null) {
                holder.tv_localname.setText(item.localname);
            }
            if (holder.avatarView != null) {
                // The user-id avatar URL is used only when the avatar path is empty and a user id
                // exists; an entry with neither still passes its empty avatar to getImageUrl.
                if (StringUtil.isEmptyOrNull(item.avatar) && (!StringUtil.isEmptyOrNull(item.userid))) {
                    holder.avatarView.setAvatarUrl(NetConfig.getAvatar(item.userid, ""));
                } else {
                    holder.avatarView.setAvatarUrl(NetConfig.getImageUrl(item.avatar));
                }
                // Both are given empty values on every bind, so no level or vip data from the
                // entry reaches the avatar.
                holder.avatarView.setGuiZuLevel("");
                holder.avatarView.setVip("", "");
            }


            if (holder.iv_status != null) {
                // Without a user id there is no one to follow, so the icon is hidden but keeps its
                // space; it still gets the listener below.
                if (StringUtil.isEmptyOrNull(item.userid)) {
                    holder.iv_status.setVisibility(View.INVISIBLE);
                } else {
                    holder.iv_status.setVisibility(View.VISIBLE);
                    holder.iv_status.setData(item.isFollow());
                }
                holder.iv_status.setOnClickListener(listener);
            }

            holder.itemView.setOnClickListener(listener);
        } else {
            if (mainView == null) {
                // mainView takes precedence; with no mainView the row spans the full display width
                // in pixels.
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
        }
    }


    @Override
    public void onBindHeaderViewHolder(FriendHeadtHolder holder, int position) {
        // Uppercases the header, so a pinyin start of "z" shows as "Z"; "--" is unchanged.
        holder.tv_head.setText(getHeaderString(position).toUpperCase());
    }

    @Override
    public String getHeaderString(int position) {
        ContactsItem item = getItem(position);
        if (item == null) {
            return "--";
        }
        try {
            String pinyin = PinYinUtil.toPinYin(item.nickname);
            String head = pinyin.substring(0, 1);
            return head;
        } catch (Exception e) {
            return "--";

        }
    }

    /**
     * The same instance is set on the follow icon and the row, so the clicked view's id decides
     * the action.
     */
    private class ClickListener implements View.OnClickListener {
        private ContactsItem mItem;

        public ClickListener(ContactsItem roomItem) {
            mItem = roomItem;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.iv_status:
                    onFollowClick(mItem.is_fav, mItem.userid);
                    break;
                default:
                    // Rows without a user id open nothing; otherwise the id goes under the USERID
                    // extra to the screen registered as USERINFOACTIVITY.
                    if (!StringUtil.isEmptyOrNull(mItem.userid)) {
                        Intent intent = new Intent();
                        intent.putExtra("USERID", mItem.userid);
                        RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(mActivity, intent);
                    }
                    break;
            }
        }
    }

    /**
     * Any is_fav value other than "1", null included, leads to followUser with "1" as its last
     * argument.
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
