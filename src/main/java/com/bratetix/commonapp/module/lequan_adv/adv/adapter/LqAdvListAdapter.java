/*
 * Binds ad items into a list where the row layout can differ per item. getItemViewType marks an
 * item SELF when its receiver is the cached current user, or when the item or receiver is missing.
 * In the room module, SELF rows get the own-ad layout and other rows get the room layout; the user
 * module always uses the own-ad layout. Binding mirrors the grid adapter, but it also clears user
 * views when there is no receiver. Manage clicks open the ad manage screen through RouterManager
 * with the item attached. Row clicks in the user module do the same, so mActivity must be set
 * before clicks for both navigation and following.
 */
package com.bratetix.commonapp.module.lequan_adv.adv.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.lequan_adv.LQAdvItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.StringUtil;

public class LqAdvListAdapter extends BaseAdapter<LqAdvHolder, LQAdvItem> {
    /**
     * View-type codes returned by getItemViewType and read by createItemView.
     */
    private static final int ITEM_OTHER = 0;
    private static final int ITEM_SELF = 1;

    // module 32: room ad list, module 31: own ad list
    private int nowModule = AdapterConstant.MODULE_LQADV_USER;

    private ListLoadMoreListener listLoadMoreListener;
    private boolean isLoadMore = false;

    private View mainView;

    private Activity mActivity;


    public LqAdvListAdapter(Context context, ArrayList<LQAdvItem> list) {
        super(context, list);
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


    /**
     * Example: with the cached userid "A", a receiver id of "A" gives ITEM_SELF, "B" gives
     * ITEM_OTHER and a null id gives ITEM_OTHER. A missing item or receiver gives ITEM_SELF. This
     * requires UserCache to hold a user with a non-null userid.
     */
    @Override
    public int getItemViewType(int position) {
        /**判断为自己或者其他*/
        LQAdvItem item = getItem(position);
        if (item != null && item.receiver != null) {
            User user = item.receiver;
            UserCache cache = UserCache.getInstance();
            if (cache.getCache().userid.equals(user.id)) {//当前item中的userid为自己
                return ITEM_SELF;
            } else { //非自己
                return ITEM_OTHER;
            }
        } else {
            return ITEM_SELF;
        }

    }

    /**
     * viewType only matters in the room module; the user module lists the user's own ads, so it
     * always uses one layout.
     */
    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        //当前模块为乐圈广告
        if (nowModule == AdapterConstant.MODULE_LQADV_ROOM) {
            // In the room module, the current user's own ads use the own-ad layout and everyone
            // else's use the room layout.
            if (viewType == ITEM_SELF) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_my_lqadv, parent, false);
            } else {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_room_lqadv, parent, false);
            }
        } else if (nowModule == AdapterConstant.MODULE_LQADV_USER) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_my_lqadv, parent, false);
        }
        return super.createItemView(parent, viewType);
    }

    @Override
    protected LqAdvHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new LqAdvHolder(view);
    }

    @Override
    protected void afterBindViewHolder(LqAdvHolder holder, int position) {
        LQAdvItem lqAdvItem = getItem(position);
        if (lqAdvItem != null) {
            // Built before the receiver check, so the manage view and the row stay clickable even
            // when the item has no receiver.
            ClickListener listener = new ClickListener(lqAdvItem);
            User user = lqAdvItem.receiver;
            if (user != null) {
                if (holder.tv_follow != null) {
                    holder.tv_follow.setData(user.isFollow());
                    // The follow listener is attached only when a receiver exists. The else branch
                    // detaches it, so the follow branch in onClick is reached only for items that
                    // have a receiver.
                    holder.tv_follow.setOnClickListener(listener);
                }
                if (holder.tv_name != null) {
                    holder.tv_name.setText(user.nickname);
                }

                if (holder.avatarView != null) { //头像部分
                    // An empty avatar path with a known id builds the URL from the id; otherwise
                    // the avatar path goes through getImageUrl.
                    if (StringUtil.isEmptyOrNull(user.avatar) && !StringUtil.isEmptyOrNull(user.id)) {
                        holder.avatarView.setAvatarUrl(NetConfig.getAvatar(user.id, ""));
                    } else {
                        holder.avatarView.setAvatarUrl(NetConfig.getImageUrl(user.avatar));
                    }
                    holder.avatarView.setGuiZuLevel("");
                    holder.avatarView.setVip("","");
                }
                if (holder.iv_gender != null) {
                    holder.iv_gender.setGender(user.gender);
                }
                if (holder.levelView != null) {
                    holder.levelView.setLevel(user.rank_id);
                }
                if (holder.tv_des != null) {
                    String follow_num = user.follow_num;
                    String fans_num = user.fans_num;
                    // Missing counts print as "0", so a user with no counts shows "0" for both.
                    if (StringUtil.isEmptyOrNull(follow_num)) {
                        follow_num = "0";
                    }
                    if (StringUtil.isEmptyOrNull(fans_num)) {
                        fans_num = "0";
                    }
                    // The format arguments are the follow count, a fixed run of spaces and the
                    // fans count, in that order.
                    String des = String.format(getContext().getResources().getString(R.string.lqadv_item_room_des), follow_num, "       ", fans_num);
                    holder.tv_des.setText(des);

                }
            } else {
                // Without a receiver, name, avatar and description are cleared so a recycled row
                // does not keep the previous item's user.
                if (holder.tv_follow != null) {
                    holder.tv_follow.setOnClickListener(null);
                }
                if (holder.tv_name != null) {
                    holder.tv_name.setText("");
                }
                if (holder.avatarView != null) {
                    holder.avatarView.setAvatarUrl("");
                }
                if (holder.tv_des != null) {
                    holder.tv_des.setText("");
                }
            }
            if (holder.iv_cover != null) {
                ImageUtil.showUrl(getContext(), holder.iv_cover, NetConfig.getImageUrl(lqAdvItem.img));
            }
            if (holder.tv_title != null) {
                holder.tv_title.setText(lqAdvItem.topmsg);
            }
            if (holder.tv_time != null) {
                String formatString = getContext().getResources().getString(R.string.lqadv_item_timeformat);
                formatString = String.format(formatString, lqAdvItem.starttime, lqAdvItem.endtime);
                holder.tv_time.setText(formatString);
            }

            if (holder.tv_manage != null) {
                holder.tv_manage.setOnClickListener(listener);
            }
            holder.itemView.setOnClickListener(listener);
        }
    }

    /**
     * Created on the first follow click and reused afterwards.
     */
    private UserHelper userHelper;

    /**
     * "1" unfollows; any other value, null included, follows with "1". This needs mActivity set to
     * a BaseActivity.
     */
    private void onFollowClick(String is_follow, String userid) {
        if (userHelper == null) {
            userHelper = new UserHelper(mActivity.getApplication());
        }
        if ("1".equals(is_follow)) {
            userHelper.unfollowUser((BaseActivity) mActivity, userid);
        } else {
            userHelper.followUser((BaseActivity) mActivity, userid, "1");
        }


    }


    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    private class ClickListener implements View.OnClickListener {

        private LQAdvItem mItem;

        public ClickListener(LQAdvItem item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                // Opens the screen registered as "MYADMANAGEACTIVITY", passing the whole item
                // under the "LQADV" extra.
                case R.id.tv_manage: {
                    Intent intent=new Intent();
                    intent.putExtra("LQADV",mItem);
                    RouterManager.getActivityRouter("MYADMANAGEACTIVITY")
                                .startActivity(mActivity,intent);

                    break;
                }
                case R.id.tv_follow:
                    //处理关注点击
                    onFollowClick(mItem.receiver.is_follow, mItem.receiver.id);
                    break;
                default:
                    // A row click in the room module hands the receiver id to the listener. In the
                    // user module it opens the same manage screen as the manage button; in any
                    // other module it does nothing.
                    if (nowModule == AdapterConstant.MODULE_LQADV_ROOM) {
                        if (listener != null && mItem.receiver != null) {
                            listener.onClickUser(mItem.receiver.id);
                        }
                    } else if (nowModule == AdapterConstant.MODULE_LQADV_USER) {
                        Intent intent=new Intent();
                        intent.putExtra("LQADV",mItem);
                        RouterManager.getActivityRouter("MYADMANAGEACTIVITY")
                                .startActivity(mActivity,intent);
                    }
                    break;
            }

        }
    }

    /**
     * Default callback with a no-op hook; the top-level Listener class extends it, and callers
     * override onClickUser.
     */
    public static class Listener {
        public void onClickUser(String userid) {

        }
    }

    /**
     * Null until setListener is called; while it is null, row clicks in the room module are
     * dropped.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

}
