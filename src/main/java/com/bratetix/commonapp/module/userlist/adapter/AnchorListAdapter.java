/*
 * Lists anchor entries in rows, choosing the row layout by module and ending with a loading footer
 * that requests the next page. A null data entry is the footer. Non-null entries are bound into a
 * UserListHolder, filling only the views the chosen layout contains. Clicks go through a per-item
 * ClickListener: the follow icon toggles follow state through a lazily created UserHelper, and
 * other clicks go to an optional UserClickListener or fall back to UserListHelper. setActivity
 * must be called before any click, and the follow path casts that activity to BaseActivity.
 */
package com.bratetix.commonapp.module.userlist.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.bratetix.commonapp.pojo.user.AnchorResponse;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class AnchorListAdapter extends BaseAdapter<UserListHolder, AnchorResponse> {
    /**
     * Selects the row layout in createItemView. MODULE_BEFRIEND_LIST, MODULE_BEFRIEND_RECENT_LIST
     * and MODULE_OTO_RECOMMEND each have their own layout, and any other value, this default
     * included, uses the summary layout.
     */
    private int nowModule = 5;
    private Activity mActivity;
    /**
     * Created on the first follow click from the activity's Application and reused for later
     * clicks.
     */
    private UserHelper userHelper;
    private View mainView;
    /**
     * Set true when the footer binds and triggers onLoadMore; only setIsLoadMore clears it, so the
     * owner must reset it once the next page is in, or paging stops.
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * When set, it takes over row-body clicks from the default UserListHelper navigation;
     * follow-icon clicks never reach it.
     */
    private UserClickListener userClickListener;

    public AnchorListAdapter(Context context, ArrayList<AnchorResponse> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setUserListener(UserClickListener userClickListener) {
        this.userClickListener = userClickListener;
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
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL) {
            if (nowModule == AdapterConstant.MODULE_BEFRIEND_LIST) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_befriend_list, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_BEFRIEND_RECENT_LIST) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_list_recent_visitor, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_OTO_RECOMMEND) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_anchor_list, parent, false);
            } else {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_sumary, parent, false);
            }
        } else {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_sumary, parent, false);
        }
    }

    @Override
    protected UserListHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new UserListHolder(view);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(UserListHolder holder, int position) {
        AnchorResponse item = getItem(position);
        if (item != null) {
            ClickListener clickListener = new ClickListener(item);
            if (holder.tv_name != null) {
                holder.tv_name.setText(item.anchor.nickname);
            }

            //显示身高，体重，年龄，角色
            if (holder.tv_user_data != null) {
                String shengao = item.anchor.shengao;
                String tizhong = item.anchor.tizhong;
                String age = item.anchor.age;
                String role = item.anchor.role;
                // Empty or null fields become "-", so the line always has four slash-separated
                // parts; see getDataTxt.
                String dataTxt = getDataTxt(shengao, tizhong, age, role);
                holder.tv_user_data.setText(dataTxt);
            }

            if (holder.avatarView != null) {
                holder.avatarView.setAvatarUrl(NetConfig.getAvatar(item.anchor.id, item.anchor.update_avatar_time));
                //守护级别
                holder.avatarView.setGuiZuLevel(item.anchor.guizhu);
//加vip标记
                holder.avatarView.setVip(item.anchor.vip_util, item.anchor.viplevel);
                holder.avatarView.setLanV(item.anchor.pass3, true);
            }
            if (holder.iv_gender != null) {
                holder.iv_gender.setGender(item.anchor.gender);
            }

            // Gets gender and age directly, separately from the age already shown in the
            // slash-joined line.
            if (holder.genderAgeView != null) {
                holder.genderAgeView.setGender(item.anchor.gender);
                holder.genderAgeView.setAge(item.anchor.age);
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
            // Footer branch: it is widened to the main view when one is set, and to the full
            // screen width otherwise.
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // Requests the next page once; repeated binds of the same footer are ignored until
            // isLoadMore is reset.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }

            }
        }
    }

    private class ClickListener implements View.OnClickListener {
        private AnchorResponse mItem;

        public ClickListener(AnchorResponse item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                // Follow icon: passes the is_follow value and id captured at bind time, so the
                // toggle direction comes from the data as last bound.
                case R.id.iv_status:
                    onFollowClick(mItem.anchor.is_follow, mItem.anchor.id);
                    break;
                default:
                    // Row-body click: the custom listener gets the inner anchor record, while the
                    // fallback gets the whole response item.
                    if (userClickListener != null) {
                        userClickListener.onClickUser(mItem.anchor);
                    } else {
                        UserListHelper.onAnchorItemClick(mActivity, mItem);
                    }
                    break;
            }
        }
    }

    /**
     * Toggles the follow state for userID. A follow value of exactly "1" means already followed
     * and sends an unfollow; any other value, null included, sends a follow. The bound item's
     * is_follow is not changed here, so the icon reflects the new state only after the data is
     * refreshed and rebound.
     */
    private void onFollowClick(String follow, String userID) {
        if (userHelper == null) {
            userHelper = new UserHelper(mActivity.getApplication());
        }
        if ("1".equals(follow)) {
            userHelper.unfollowUser((BaseActivity) mActivity, userID);
        } else {
            userHelper.followUser((BaseActivity) mActivity, userID, "2");
        }

    }

    /**
     * Joins height, weight, age and role with "/", putting "-" in place of each null or empty one.
     * Example: "180", "", "25" and null give "180/-/25/-", and four empty values give "-/-/-/-".
     */
    private String getDataTxt(String shengao, String tizhong, String age, String role) {
        String result = "";

        if(!TextUtils.isEmpty(shengao)){
            result+=shengao+"/";
        }else{
            result+="-/";
        }

        if(!TextUtils.isEmpty(tizhong)){
            result+=tizhong+"/";
        }else{
            result+="-/";
        }

        if(!TextUtils.isEmpty(age)){
            result+=age+"/";
        }else{
            result+="-/";
        }

        if(!TextUtils.isEmpty(role)){
            result+=role;
        }else{
            result+="-";
        }

        return result;
    }

}
