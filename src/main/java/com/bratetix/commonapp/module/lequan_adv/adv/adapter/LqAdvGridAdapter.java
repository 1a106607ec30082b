/*
 * Binds ad items into grid cells. nowModule picks the row layout when a view is inflated, and
 * afterBindViewHolder fills whichever views that layout contains from the item and its receiver
 * user. Each bind creates one ClickListener that holds the item and sorts clicks by view id. A
 * follow click toggles the follow state through a lazily built UserHelper. A row click in the room
 * module passes the receiver id to the Listener set with setListener. setActivity must be called
 * before any follow click, because UserHelper is built from mActivity, which is cast to
 * BaseActivity.
 */
package com.bratetix.commonapp.module.lequan_adv.adv.adapter;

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
import com.bratetix.commonapp.pojo.lequan_adv.LQAdvItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.StringUtil;

public class LqAdvGridAdapter extends BaseAdapter<LqAdvHolder, LQAdvItem> {
    /**
     * Starts at 0. When it matches neither module constant, createItemView falls back to the base
     * class view.
     */
    private int nowModule = 0;

    private ListLoadMoreListener listLoadMoreListener;
    private boolean isLoadMore = false;

    private View mainView;

    private Activity mActivity;

    private int spanSize;

    public LqAdvGridAdapter(Context context, ArrayList<LQAdvItem> list) {
        super(context, list);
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

    /**
     * viewType is not consulted; the layout depends only on nowModule at the moment of inflation,
     * so set the module before rows are created.
     */
    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // module 32: room ad list, module 31: own ad list
        if (nowModule == AdapterConstant.MODULE_LQADV_ROOM) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_room_lqadv, parent, false);
        } else if (nowModule == AdapterConstant.MODULE_LQADV_USER) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_my_lqadv, parent, false);
        }
        return super.createItemView(parent, viewType);
    }

    @Override
    protected LqAdvHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        // The holder looks up every known child id, so fields absent from the chosen layout are
        // null; this is why every bind step below null-checks.
        return new LqAdvHolder(view);
    }

    /**
     * User-related views are filled only when the item has a receiver; cover, title, time and
     * click listeners depend only on the item itself.
     */
    @Override
    protected void afterBindViewHolder(LqAdvHolder holder, int position) {
        LQAdvItem lqAdvItem = getItem(position);
        if (lqAdvItem != null) {
            User user = lqAdvItem.receiver;
            if (user != null) {
                if (holder.tv_follow != null) {
                    holder.tv_follow.setData(user.isFollow());
                }
                if (holder.tv_name != null) {
                    holder.tv_name.setText(user.nickname);
                }
                if (holder.avatarView != null) { //头像部分
                    // Without an avatar path but with an id, the URL is built from the user id. In
                    // every other case, including both being empty, the avatar path is passed to
                    // getImageUrl.
                    if (StringUtil.isEmptyOrNull(user.avatar) && !StringUtil.isEmptyOrNull(user.id)) {
                        holder.avatarView.setAvatarUrl(NetConfig.getAvatar(user.id, ""));
                    } else {
                        holder.avatarView.setAvatarUrl(NetConfig.getImageUrl(user.avatar));
                    }
                    // Noble level and VIP data are never read from the user here; empty values are
                    // passed on every bind.
                    holder.avatarView.setGuiZuLevel("");
                    holder.avatarView.setVip("", "");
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
                    // Missing counts print as "0". For example, follow_num null and fans_num "12"
                    // give the arguments "0" and "12".
                    if (StringUtil.isEmptyOrNull(follow_num)) {
                        follow_num = "0";
                    }
                    if (StringUtil.isEmptyOrNull(fans_num)) {
                        fans_num = "0";
                    }
                    // The resource string receives the follow count first and the fans count
                    // second.
                    String des = String.format(getContext().getResources().getString(R.string.lqadv_item_room_des), follow_num, fans_num);
                    holder.tv_des.setText(des);
                }
            }
            // One listener serves the manage view, the follow view and the whole row; onClick
            // tells them apart by the clicked view's id.
            ClickListener listener = new ClickListener(lqAdvItem);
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
            if (holder.tv_follow != null) {
                holder.tv_follow.setOnClickListener(listener);
            }
            // Clicks on the row itself fall through to the default branch of onClick.
            holder.itemView.setOnClickListener(listener);
        }
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    /**
     * Created on the first follow click and reused afterwards.
     */
    private UserHelper userHelper;

    /**
     * "1" means the user is already followed, so it unfollows. Any other value, null included,
     * follows with the extra argument "1". This needs mActivity set to a BaseActivity.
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

    private class ClickListener implements View.OnClickListener {

        private LQAdvItem mItem;

        public ClickListener(LQAdvItem item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                // In this adapter a manage click deliberately does nothing.
                case R.id.tv_manage:
                    break;
                case R.id.tv_follow:
                    //处理关注点击
                    onFollowClick(mItem.receiver.is_follow, mItem.receiver.id);
                    break;
                default:
                    // Row clicks are forwarded only in the room module, only when a listener is
                    // set and only when the item has a receiver; otherwise they are ignored.
                    if (nowModule == AdapterConstant.MODULE_LQADV_ROOM) {
                        if (listener != null && mItem.receiver != null) {
                            listener.onClickUser(mItem.receiver.id);
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Default callback with a no-op hook; subclass it and override onClickUser to receive the
     * clicked receiver's user id.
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
