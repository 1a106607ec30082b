/*
 * Feeds a RecyclerView of users, picking one of several row layouts by the module code set through
 * setNowModule, and treating a null list item as a loading footer. Binding fills only the views
 * the inflated layout contains, because UserListHolder leaves absent ones null. Each row gets a
 * ClickListener that either routes the row tap or runs the follow action. When the footer is
 * bound, the adapter raises isLoadMore and calls the ListLoadMoreListener. The caller must reset
 * the flag with setIsLoadMore(false) before another load can fire. The activity from setActivity
 * is needed for clicks, follow requests and the impression list.
 */
package com.bratetix.commonapp.module.userlist.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

public class UserListAdapter extends BaseAdapter<UserListHolder, User> {

    /**
     * getItemViewType returns only these two values: footer for a null item, normal for everything
     * else; createItemView switches on them.
     */
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private int mItemWidth;


    /**
     * Keeps the footer from requesting more than one page per load: set true when the footer
     * binds, and cleared only through setIsLoadMore.
     */
    private boolean isLoadMore;
    private ListLoadMoreListener listLoadMoreListener;
    private UserHelper userHelper;
    private View mainView;
    /**
     * Used as the context for navigation, follow requests and the impression list's layout
     * manager, so setActivity must be called before rows with impressions are bound or any row is
     * clicked; follow actions also cast it to BaseActivity.
     */
    private Activity mActivity;

    // 5: search list, which is also the default
    private int nowModule = AdapterConstant.MODULE_SEARCHUSER;

    public UserListAdapter(Context context, ArrayList<User> datas) {
        super(context, datas);
        isLoadMore = false;
    }

    /**
     * Read on every createItemView, bind and click, so set it before the list is shown; rows
     * already inflated keep the layout they were created with.
     */
    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }


    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }


    /**
     * A null item stands for the load-more footer, so appending null to the data is how the
     * loading row gets shown.
     */
    @Override
    public int getItemViewType(int position) {
        User data = getItem(position);
        if (data == null) {
            return LAYOUT_TYPE_LOADMORE;
        }

        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL) {
            // module ids: 44 relation, 45 recent visitors, 60 likers, 5 search
            if (nowModule == AdapterConstant.MODULE_BEFRIEND_LIST) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_befriend_list, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_BEFRIEND_RECENT_LIST) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_list_recent_visitor, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_DY_LIKER) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_likers, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_SEARCHUSER) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_search, parent, false);
            }
            // Any other module code falls back to the summary layout.
            return LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_sumary, parent, false);
        }

        return LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_sumary, parent, false);
    }

    @Override
    protected UserListHolder createViewHolder(ViewGroup parent, View v, int viewType) {
        return new UserListHolder(v);
    }

    public void setMainView(View view) {
        this.mainView = view;
    }

    @Override
    protected void afterBindViewHolder(final UserListHolder holder, int position) {
        final User data = getItem(position);
        if (data != null) {
            ClickListener clickListener = new ClickListener(data);

            if (holder.tv_name != null) {
                // Search rows show the room title, which fits the click handler opening a live
                // room for this module; all other modules show the nickname.
                if (nowModule == AdapterConstant.MODULE_SEARCHUSER) {
                    holder.tv_name.setText(data.room_title);
                } else {
                    holder.tv_name.setText(data.nickname);
                }

            }
            if (holder.tv_haomapre != null) {
                TxtCache cache = TxtCache.getCache(App.getApp());
                // The prefix label comes from the cached usernumber_name inserted into the
                // user_haoma_pre format string.
                holder.tv_haomapre.setText(String.format(getContext().getResources().getString(R.string.user_haoma_pre), cache.usernumber_name));
            }
            if (holder.tv_usernumber != null) {
                holder.tv_usernumber.setText(data.haoma);
            }

            if (holder.tv_user_data != null) {
                // For height "175", empty weight, age "25" and null role this shows 175/-/25/-.
                holder.tv_user_data.setText(getDataTxt(data.shengao, data.tizhong, data.age, data.role));
            }
            if (holder.avatarView != null) {
                holder.avatarView.setAvatarUrl(NetConfig.getAvatar(data.id, data.update_avatar_time));
                holder.avatarView.setGuiZuLevel(data.guizhu);
                holder.avatarView.setVip(data.vip_util,data.viplevel);
                holder.avatarView.setLanV(data.pass3,true);
            }
            if (holder.iv_avatar != null) {
                ImageUtil.showUrl(getContext(), holder.iv_avatar, NetConfig.getAvatar(data.id, data.update_avatar_time));
            }
            if (holder.iv_voice != null) {
                // INVISIBLE rather than GONE keeps the icon's space in the row when there is no
                // voice intro.
                if (!StringUtil.isEmptyOrNull(data.radio_intro)) {
                    holder.iv_voice.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_voice.setVisibility(View.INVISIBLE);
                }
            }

            if (holder.iv_gender != null) {
                holder.iv_gender.setGender(data.gender);
            }
            if (holder.genderAgeView != null) {
                holder.genderAgeView.setGender(data.getGender());
                holder.genderAgeView.setAge(data.getAge());
            }
            if (holder.levelView != null) {
                holder.levelView.setLevel(data.rank_id);
            }
            if (holder.levelViewAnchor != null) {
                holder.levelViewAnchor.setLevel(data.anchor_rank_id);
            }
            if (holder.iv_status != null) {
                // The follow view's state is copied onto the user as follow_to_msg, which
                // onFollowClick later reads to choose between opening chat and unfollowing, so the
                // row must be bound before its follow tap is handled.
                holder.iv_status.setData(data.isFollow());
                data.follow_to_msg = holder.iv_status.isFollowToMsg();
                holder.iv_status.setOnClickListener(clickListener);
            }
            if (holder.tv_sumary != null) {
                holder.tv_sumary.setSummary(data.summary);
            }

            if (holder.genderAgeView != null) {
                holder.genderAgeView.setGender(data.gender);
                holder.genderAgeView.setAge(data.age);
            }
            if (holder.statusView != null) {
                holder.statusView.setUserStatus(data.isOtoFree(), !data.isOTOOn());
            }
            if (holder.tv_distance != null) {
                holder.tv_distance.setText(String.format(getContext().getResources().getString(R.string.befriend_distanceformat), data.distance));
            }
            if (holder.tv_location != null) {
                // An empty or null location hides the text but keeps its space.
                if (StringUtil.isEmptyOrNull(data.locat)) {
                    holder.tv_location.setVisibility(View.INVISIBLE);
                } else {
                    holder.tv_location.setText(data.locat);
                    holder.tv_location.setVisibility(View.VISIBLE);
                }
            }
            if (holder.tv_time_online != null) {
                holder.tv_time_online.setText(data.getFormatOnlineTime());
            }


            if (holder.rv_yinxiang != null) {
                if (!ListUtil.isEmptyOrNull(data.yinxiang)) {
                    holder.rv_yinxiang.setVisibility(View.VISIBLE);
                    // A new adapter and layout manager are built on every bind, replacing whatever
                    // a recycled row held; an empty or null list hides the strip with GONE
                    // instead.
                    YinXiangListAdapter yinXiangListAdapter = new YinXiangListAdapter(getContext(), data.yinxiang);
                    // 0: horizontal orientation
                    LinearLayoutManager manager = new LinearLayoutManager(mActivity, 0, false);
                    holder.rv_yinxiang.setLayoutManager(manager);
                    holder.rv_yinxiang.setAdapter(yinXiangListAdapter);
                } else {

                    holder.rv_yinxiang.setVisibility(View.GONE);
                }
            }

            // The same listener serves the whole row and the follow view; onClick tells them apart
            // by view id.
            holder.itemView.setOnClickListener(clickListener);

        } else {
            // The footer is forced to full width: the mainView width when one was set, otherwise
            // the screen width from the display metrics.
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }

            // Binding the footer is the load-more signal; the flag stops repeated binds of the
            // same footer from requesting the page again until the caller resets it.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }

            }
        }
    }

    /**
     * Holds the user bound at bind time, so a tap acts on the item the row showed.
     */
    private class ClickListener implements View.OnClickListener {

        private User mItem;

        public ClickListener(User data) {
            this.mItem = data;
        }

        @Override
        public void onClick(View v) {
            // The follow view has id iv_status; any other click source counts as a tap on the row.
            if (v.getId() == R.id.iv_status) {
                onFollowClick(mItem);
            } else {
                // In search mode the row opens a live room by number, passing haoma under
                // ROOMNUMBER with ROOMQUICKSKIP false; other modules hand the tap to
                // UserListHelper.
                if (nowModule == AdapterConstant.MODULE_SEARCHUSER) {
                    Intent intent = new Intent();
                    intent.putExtra("ROOMNUMBER", mItem.haoma);
                    intent.putExtra("ROOMQUICKSKIP", false);
                    WatchLiveActivity.startFrom(mActivity, intent);
                } else {
                    UserListHelper.onUserItemClick(mActivity, mItem, "2");
                }
            }
        }

    }

    /**
     * A user with is_follow "1" gets either the chat screen or an unfollow request, depending on
     * follow_to_msg; any other is_follow value, including null, sends a follow request. The
     * UserHelper is created lazily from the activity's application and then reused.
     */
    private void onFollowClick(User user) {
        String isfollow = user.is_follow;
        String id = user.id;

        if (userHelper == null) {
            userHelper = new UserHelper(this.mActivity.getApplication());
        }
        if ("1".equals(isfollow)) {
            if (user.follow_to_msg) {
                Intent intent = new Intent();
                intent.putExtra("USERID", id);
                intent.putExtra("NICKNAME", user.nickname);
                RouterManager.getActivityRouter("CHATACTIVITY").startActivity(mActivity, intent);
            } else {
                userHelper.unfollowUser((BaseActivity) mActivity, id);
            }

        } else {
            userHelper.followUser((BaseActivity) mActivity, id, "2");
        }
    }

    /**
     * Joins height, weight, age and role with slashes and puts - for each empty or null part, so
     * the result always has four fields separated by three slashes.
     */
    private String getDataTxt(String shengao, String tizhong, String age, String role) {
        String txt = "";
        if (!TextUtils.isEmpty(shengao)) {
            txt = txt + shengao + "/";
        } else {
            txt = txt + "-/";
        }
        if (!TextUtils.isEmpty(tizhong)) {
            txt = txt + tizhong + "/";
        } else {
            txt = txt + "-/";
        }
        if (!TextUtils.isEmpty(age)) {
            txt = txt + age + "/";
        } else {
            txt = txt + "-/";
        }
        if (!TextUtils.isEmpty(role)) {
            txt = txt + role;
        } else {
            txt = txt + "-";
        }
        return txt;
    }

}
