/*
 * Turns a list of RankItem entries into rows of a ranked user list. A null entry binds as a
 * loading footer that asks for more data. In the top-3 module, the first entry is drawn as a
 * podium row holding three users, and the rest are plain ranked rows. While binding, the code
 * picks each row's user from the entry (receiver or consumer) by the rank mode, fills only the
 * child views the inflated layout provides, and attaches a ClickListener that opens a profile or
 * runs follow, unfollow or chat through onFollowClick. The setters for module, description style,
 * activity, rank mode, main view and load-more listener share state with binding and clicks, so
 * they should be called before rows are bound or tapped.
 */
package com.bratetix.commonapp.module.rank.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.rank.RankListHelper;
import com.bratetix.commonapp.module.rank.RankListViewHelper;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.rank.list.RankItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ResBitmapCache;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.util.StringUtil;

/**
 * Adapter over UserListHolder rows and RankItem data; BaseAdapter drives createItemView,
 * createViewHolder and afterBindViewHolder, and getItem(position) returns null for the footer
 * slot.
 */
public class UserListAdapter extends BaseAdapter<UserListHolder, RankItem> {

    /**
     * Chooses the layouts, the view types and the rank numbering; the default is the plain ranked
     * list without a podium row.
     */
    private int nowModule = AdapterConstant.MODULE_RANKUSER;
    /**
     * When this equals 2, each rank description gets a pair of totals (the previous rank's and
     * this rank's); any other value shows only this rank's total.
     */
    private int desModule = 1;
    /**
     * Needed for every click path: profile opening, chat routing and follow calls. The follow and
     * unfollow calls cast it to BaseActivity.
     */
    private Activity mActivity;
    private UserHelper userHelper;
    /**
     * Guard so one visible footer fires onLoadMore only once; binding sets it to true, and only
     * setIsLoadMore can clear it again.
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * View types returned by getItemViewType: footer for a null entry, normal row, and the podium
     * row at position 0 in the top-3 module.
     */
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private static final int LAYOUT_TYPE_NORMAL_TOP3 = 2;

    /**
     * Row width in pixels, resolved on the first bind of a real entry and kept afterwards; the
     * podium geometry is derived from it.
     */
    private int mItemWidth;
    /**
     * Optional container whose width sizes rows; when it is null, the screen width from the
     * display metrics is used instead.
     */
    private View mainView;

    /**
     * Created fresh for each bind so it captures that row's users; mItem is the row's own user,
     * and mUser1..mUser3 are filled only for the podium row, so they stay null on ordinary rows.
     */
    private class ClickListener implements View.OnClickListener {
        private User mItem;
        private User mUser1;
        private User mUser2;
        private User mUser3;

        public void setmUser1(User mUser1) {
            this.mUser1 = mUser1;
        }

        public void setmUser2(User mUser2) {
            this.mUser2 = mUser2;
        }

        public void setmUser3(User mUser3) {
            this.mUser3 = mUser3;
        }

        public ClickListener(User item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Dispatch by the tapped view's id. A podium avatar and its info block open the same
            // user, each status button follows or unfollows its own user, and any other id is
            // treated as a tap on the row.
            int id = v.getId();
            if (id == R.id.avatarView1RL) {
                RankListHelper.onUserItemClick(mActivity, mUser1);
            } else if (id == R.id.avatarView2RL) {
                RankListHelper.onUserItemClick(mActivity, mUser2);
            } else if (id == R.id.avatarView3RL) {
                RankListHelper.onUserItemClick(mActivity, mUser3);
            } else if (id == R.id.info1LL) {
                RankListHelper.onUserItemClick(mActivity, mUser1);
            } else if (id == R.id.info2LL) {
                RankListHelper.onUserItemClick(mActivity, mUser2);
            } else if (id == R.id.info3LL) {
                RankListHelper.onUserItemClick(mActivity, mUser3);
            } else if (id == R.id.iv_status) {
                onFollowClick(mItem);
            } else if (id == R.id.iv_status_1) {
                onFollowClick(mUser1);
            } else if (id == R.id.iv_status_2) {
                onFollowClick(mUser2);
            } else if (id == R.id.iv_status_3) {
                onFollowClick(mUser3);
            } else {
                // In the podium row, mUser1 is set, so a tap on the row background does nothing.
                // If the first podium slot has no user, mUser1 is null and the tap falls through
                // to the row's own user.
                if (mUser1 != null) { // top3 行的点击由各个头像处理
                    return;
                }
                RankListHelper.onUserItemClick(mActivity, mItem);
            }
        }
    }

    /**
     * Acts on the user's current follow state as bound: a value other than "1" follows. A "1"
     * either opens the chat screen, when follow_to_msg was set during binding from the status
     * view, or unfollows. The result of the network call is left to UserHelper.
     */
    private void onFollowClick(User user) {
        String status = user.is_follow;
        String uid = user.id;
        // UserHelper is created lazily on the first follow tap from the activity's Application,
        // then reused for later taps.
        if (userHelper == null) {
            userHelper = new UserHelper(mActivity.getApplication());
        }
        if ("1".equals(status)) { // 已关注，取消关注
            if (user.follow_to_msg) {// 互相关注的，属于好友，可以私信
                Intent intent = new Intent();
                intent.putExtra("USERID", uid);
                intent.putExtra("NICKNAME", user.nickname);
                // The chat screen is reached through the router by name, with the user id and
                // nickname passed as USERID and NICKNAME extras.
                RouterManager.getActivityRouter("CHATACTIVITY").startActivity(mActivity, intent);
            } else {
                userHelper.unfollowUser((BaseActivity) mActivity, uid);
            }
        } else {
            userHelper.followUser((BaseActivity) mActivity, uid);
        }

    }

    private static final long top3_ani_dur1 = 1000 * 3 / 4;
    private static final long top3_ani_dur2 = 1000 * 19 / 20;
    private static final long top3_ani_dur3 = 1000;

    /**
     * Data ownership stays with BaseAdapter; the constructor adds no state of its own.
     */
    public UserListAdapter(Context context, ArrayList<RankItem> datas) {
        super(context, datas);

    }

    /**
     * Set this before the first layout. It changes both the view type of position 0 and which
     * layout each type inflates, so changing it later affects only rows created afterwards.
     */
    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    /**
     * 2 turns on the paired-total description; see desModule.
     */
    public void setDesModule(int desModule) {
        this.desModule = desModule;
    }

    /**
     * Must be set before any row can be tapped. Click handling and onFollowClick read it without a
     * null check.
     */
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Call with false once a load-more request finishes, so the next bind of the footer can
     * request again.
     */
    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    /**
     * Called when the footer row is bound and no load is marked as running; it may be left null,
     * and then the footer just shows.
     */
    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry at this position is the signal for the loading footer; this check comes
        // before the module check, so a null at position 0 is a footer even in the top-3 module.
        Object item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        // Only position 0 in the top-3 module is a podium row; every other real entry is a normal
        // row.
        if (nowModule == AdapterConstant.MODULE_RANKUSER_TOP3 && position == 0) {
            return LAYOUT_TYPE_NORMAL_TOP3;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        View view;
        // The footer layout is the same in every module.
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
            return view;
        }
        // Plain module: normal rows use the standard row layout. The podium type is not produced
        // here and falls to the default below.
        if (nowModule == AdapterConstant.MODULE_RANKUSER) {
            if (viewType == LAYOUT_TYPE_NORMAL) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_rank, parent, false);
                return view;
            }
        } else if (nowModule == AdapterConstant.MODULE_ROOM_RANK_USER) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_rank_room, parent, false);
            return view;
        } else if (nowModule == AdapterConstant.MODULE_RANKUSER_TOP3) {
            if (viewType == LAYOUT_TYPE_NORMAL) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_rank, parent, false);
                return view;
            } else if (viewType == LAYOUT_TYPE_NORMAL_TOP3) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_rank_top3, parent, false);
                return view;
            }
        }

        // Fallback for any module or type combination not matched above, so a view is always
        // returned.
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_rank, parent, false);
        return view;
    }

    @Override
    protected UserListHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new UserListHolder(view);
    }

    /**
     * Give the list's container here so rows match its width instead of the full screen; it is
     * read only while mItemWidth is still 0.
     */
    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    /**
     * Rank mode: it decides whether rows show the receiver or the consumer of each entry, the
     * level style, and the code passed to setMode of the description views.
     */
    private int mMode = RankListViewHelper.RANKMODE_ZHUBO;

    /**
     * Call this before binding; rows already bound keep the user chosen under the old mode until
     * they are bound again.
     */
    public void setRankMode(int mode) {
        this.mMode = mode;
    }

    /**
     * Binds one row. A real entry picks its users by mode, sets the rank icon and number, builds
     * the podium in the top-3 module, then fills the common row views and the row click. A null
     * entry sizes the footer and may start a load.
     */
    @Override
    protected void afterBindViewHolder(UserListHolder holder, int position) {
        User mUser1=null;
        User mUser2=null;
        User mUser3=null;
        RankItem item = getItem(position);

        if (item != null) {
            // The width is measured lazily, because the container may not be laid out before the
            // first bind. For example, if mainView is null on a 1080-pixel-wide screen, mItemWidth
            // becomes 1080 and stays so.
            if(mItemWidth==0){
                if(mainView!=null) {
                    mItemWidth = mainView.getWidth();
                }else{
                    mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
                }
            }
            // Only the podium entry is expected to carry these nested entries for places 1 to 3;
            // on other rows they are normally null and go unused.
            RankItem rankItem1 = item.rankItem1;
            RankItem rankItem2 = item.rankItem2;
            RankItem rankItem3 = item.rankItem3;

            User mItem = null;
            int status =0;

            // Mode mapping: the anchor mode uses receivers with status 0; the other four modes use
            // consumers, with status 1, 4, 2 and 3 respectively. The same choice is applied to the
            // three nested podium entries.
            if(mMode == RankListViewHelper.RANKMODE_ZHUBO){
                 mItem = item.getReceiver();
                if(rankItem1!=null){
                    mUser1 = rankItem1.getReceiver();
                }
                if(rankItem2!=null){
                    mUser2 = rankItem2.getReceiver();
                }
                if(rankItem3!=null){
                    mUser3 = rankItem3.getReceiver();
                }
                status = 0;
            }else if(mMode == RankListViewHelper.RANKMODE_TUHAO){
                 mItem = item.getConsumer();
                if(rankItem1!=null){
                    mUser1 = rankItem1.getConsumer();
                }
                if(rankItem2!=null){
                    mUser2 = rankItem2.getConsumer();
                }
                if(rankItem3!=null){
                    mUser3 = rankItem3.getConsumer();
                }
                status = 1;
            }else if(mMode == RankListViewHelper.RANKMODE_CONTRIBUTION){
                 mItem = item.getConsumer();
                 if(rankItem1!=null){
                     mUser1 = rankItem1.getConsumer();
                 }
                 if(rankItem2!=null){
                     mUser2 = rankItem2.getConsumer();
                 }
                 if(rankItem3!=null){
                     mUser3 = rankItem3.getConsumer();
                 }
                status = 4;
            }else if(mMode == RankListViewHelper.RANKMODE_GAME){
                 mItem = item.getConsumer();
                if(rankItem1!=null){
                    mUser1 = rankItem1.getConsumer();
                }
                if(rankItem2!=null){
                    mUser2 = rankItem2.getConsumer();
                }
                if(rankItem3!=null){
                    mUser3 = rankItem3.getConsumer();
                }
                status = 2;
            }else if(mMode == RankListViewHelper.RANKMODE_ONLINE){
                mItem = item.getConsumer();
                if(rankItem1!=null){
                    mUser1 = rankItem1.getConsumer();
                }
                if(rankItem2!=null){
                    mUser2 = rankItem2.getConsumer();
                }
                if(rankItem3!=null){
                    mUser3 = rankItem3.getConsumer();
                }
                status = 3;
            }


            // One listener per bind, so a recycled holder never keeps users from the entry it
            // showed before.
            ClickListener listener = new ClickListener(mItem);


            // Medal icons. Outside the top-3 module, positions 0, 1 and 2 show the first, second
            // and third medal. In the top-3 module, position 0 is the podium and positions 1 and 2
            // are ranks 4 and 5, so they hide the icon.
            if (holder.iv_icon != null) {// 前3名的时候，显示名次图标
                if (position == 0) {
                    holder.iv_icon.setVisibility(View.VISIBLE);
                    holder.iv_icon.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.list_one));
                } else if (position == 1) {
                    if (nowModule == AdapterConstant.MODULE_RANKUSER_TOP3) {
                        holder.iv_icon.setVisibility(View.GONE);
                    } else {
                        holder.iv_icon.setVisibility(View.VISIBLE);
                        holder.iv_icon.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.list_two));
                    }
                } else if (position == 2) {
                    if (nowModule == AdapterConstant.MODULE_RANKUSER_TOP3) {
                        holder.iv_icon.setVisibility(View.GONE);
                    } else {
                        holder.iv_icon.setVisibility(View.VISIBLE);
                        holder.iv_icon.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.list_three));
                    }
                } else {
                    holder.iv_icon.setVisibility(View.GONE);
                }
            }
            // The number is hidden where a medal is shown and visible everywhere else; the
            // visibility is set on every bind because holders are reused.
            if (holder.tv_position != null) {// 前3名的时候不显示位置，其余位置显示
                if (position == 0) {
                    holder.tv_position.setVisibility(View.GONE);
                } else if (position == 1) {
                    if (nowModule == AdapterConstant.MODULE_RANKUSER_TOP3) {
                        holder.tv_position.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_position.setVisibility(View.GONE);
                    }
                } else if (position == 2) {
                    if (nowModule == AdapterConstant.MODULE_RANKUSER_TOP3) {
                        holder.tv_position.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_position.setVisibility(View.GONE);
                    }
                } else {
                    holder.tv_position.setVisibility(View.VISIBLE);
                }

                // Ranks are offset by the module. In the top-3 module, position 1 is rank 1+3=4;
                // otherwise position 5 is rank 5+1=6. Both are formatted with the pattern "00".
                if (nowModule == AdapterConstant.MODULE_RANKUSER_TOP3) {// 上面有3个排名存在时，下面的数字从4开始
                    holder.tv_position.setText(StringUtil.formatDecimal(position + 3, "00"));
                }else {
                    holder.tv_position.setText(StringUtil.formatDecimal(position + 1, "00"));
                }
            }

            /*******************top3 begin ***************************/
            if (nowModule == AdapterConstant.MODULE_RANKUSER_TOP3 && position == 0) {// 第一行 top3


                // The podium row is 0.8 of the row width tall; at a width of 1080 pixels,
                // topHeight = 864. Its layout params are overwritten on each bind of this row.
                int topHeight = (int) (mItemWidth * 0.8F);
                holder.itemView.getLayoutParams().width = mItemWidth;
                holder.itemView.getLayoutParams().height = topHeight;

                // The background bitmap comes from the shared resource cache rather than decoding
                // the drawable on each bind.
                if (holder.iv_top3bg != null) {
                    holder.iv_top3bg.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.top3_bg));
                }

                if (holder.iv_top3bg_svga != null) {
                    // The animation is restarted on every bind of the podium row, including
                    // rebinds after scrolling.
                    holder.iv_top3bg_svga.startAnimation();
                }

                float avatar1_translationY = 0;
                float avatar1_translationX = 0;
                float info1_ll_translationY = 0;
                float info1_ll_translationX = 0;
                float avatar2_translationY = 0;
                float avatar2_translationX = 0;
                float info2_ll_translationY = 0;
                float info2_ll_translationX = 0;
                float avatar3_translationY = 0;
                float avatar3_translationX = 0;
                float info3_ll_translationY = 0;
                float info3_ll_translationX = 0;

                // 位置实际环形顺序为  2号,1号,3号
                avatar1_translationX = 0;
                // Offsets relative to the layout's own placement. With a width of 1080 and a
                // height of 864, avatar 1 moves up 518.4 and its info block moves down 345.6,
                // while avatars 2 and 3 move 324 left and right, up 345.6, with their info blocks
                // down 518.4.
                avatar1_translationY = -topHeight * 0.6f;
                info1_ll_translationX = 0;
                info1_ll_translationY = topHeight * (1 - 0.6f);

                avatar2_translationX = -mItemWidth * 0.3f;
                avatar2_translationY = -topHeight * 0.4f;
                info2_ll_translationX = -mItemWidth * 0.3f;
                info2_ll_translationY = topHeight * 0.6f;

                avatar3_translationX = mItemWidth * 0.3f;
                avatar3_translationY = -topHeight * 0.4f;
                info3_ll_translationX = mItemWidth * 0.3f;
                info3_ll_translationY = topHeight * 0.6f;

                // All six containers are made visible, because earlier binds may have hidden them,
                // and they share one listener that tells them apart by view id.
                if (holder.avatarView1RL != null) {
                    holder.avatarView1RL.setVisibility(View.VISIBLE);
                    holder.avatarView1RL.setTranslationX(avatar1_translationX);
                    holder.avatarView1RL.setTranslationY(avatar1_translationY);
                    holder.avatarView1RL.setOnClickListener(listener);
                }

                if (holder.info1LL != null) {
                    holder.info1LL.setVisibility(View.VISIBLE);
                    holder.info1LL.setTranslationX(info1_ll_translationX );
                    holder.info1LL.setTranslationY(info1_ll_translationY);
                    holder.info1LL.setOnClickListener(listener);
                }
                if (holder.avatarView2RL != null) {
                    holder.avatarView2RL.setVisibility(View.VISIBLE);
                    holder.avatarView2RL.setTranslationX(avatar2_translationX);
                    holder.avatarView2RL.setTranslationY(avatar2_translationY);
                    holder.avatarView2RL.setOnClickListener(listener);
                }

                if (holder.info2LL != null) {
                    holder.info2LL.setVisibility(View.VISIBLE);
                    holder.info2LL.setTranslationX(info2_ll_translationX);
                    holder.info2LL.setTranslationY(info2_ll_translationY);
                    holder.info2LL.setOnClickListener(listener);
                }

                if (holder.avatarView3RL != null) {
                    holder.avatarView3RL.setVisibility(View.VISIBLE);
                    holder.avatarView3RL.setTranslationX(avatar3_translationX);
                    holder.avatarView3RL.setTranslationY(avatar3_translationY);
                    holder.avatarView3RL.setOnClickListener(listener);
                }

                if (holder.info3LL != null) {
                    holder.info3LL.setVisibility(View.VISIBLE);
                    holder.info3LL.setTranslationX(info3_ll_translationX);
                    holder.info3LL.setTranslationY(info3_ll_translationY);
                    holder.info3LL.setOnClickListener(listener);
                }

                // A slot is filled only when both its nested entry and the user chosen from it
                // exist; otherwise the empty-slot branch below shows a placeholder.
                if (rankItem1 != null && mUser1!=null) {
                    if (holder.avatarView1 != null) {
                        holder.avatarView1.setAvatarUrl(NetConfig.getAvatar(mUser1.id, mUser1.update_avatar_time));
                        holder.avatarView1.setGuiZuLevel(mUser1.guizhu);
                        holder.avatarView1.setVip(mUser1.vip_util, mUser1.viplevel);
                        holder.avatarView1.setVisibility(View.VISIBLE);
                    }
                    if (holder.tv_name1 != null) {
                        holder.tv_name1.setText(mUser1.nickname);
                        holder.tv_name1.setVisibility(View.VISIBLE);
                    }
                    if (holder.vTopNo1 != null) {
                        holder.vTopNo1.setVisibility(View.VISIBLE);
                    }
                    if (holder.iv_gender1 != null) {
                        holder.iv_gender1.setGender(mUser1.gender);
                        holder.iv_gender1.setVisibility(View.VISIBLE);
                    }
                    // The anchor mode shows anchor levels; every other mode shows the user level.
                    // Both ids are passed, and the level view picks between them.
                    if (holder.levelView1 != null) {
                        holder.levelView1.setSingleView(true);
                        if (mMode == RankListViewHelper.RANKMODE_ZHUBO) {
                            holder.levelView1.setLevelAnchor(true);
                        } else {
                            holder.levelView1.setLevelAnchor(false);
                        }
                        holder.levelView1.setLevel(mUser1.rank_id, mUser1.anchor_rank_id);
                        holder.levelView1.setVisibility(View.VISIBLE);
                    }
                    // The status view computes follow_to_msg from the follow state, and it is
                    // copied onto the user so onFollowClick later chooses chat over unfollow for
                    // this user.
                    if (holder.iv_status_1 != null) {
                        holder.iv_status_1.setData(mUser1.isFollow());
                        holder.iv_status_1.setVisibility(View.VISIBLE);
                        mUser1.follow_to_msg = holder.iv_status_1.isFollowToMsg();
                    }
                    if (holder.tv_rankdes1 != null) {
                        // When mMode equals 3, the description shows the podium entry's own day,
                        // hour and minutes values instead of a total.
                        if (mMode==3) {
                            holder.tv_rankdes1.setMode(status);
                            holder.tv_rankdes1.setRankDes( item.day, item.hour, item.minutes);
                        }else {
                            // In the paired style, first place has no predecessor, so an empty
                            // string is passed as the previous total.
                            if (desModule == 2) {
                                holder.tv_rankdes1.setMode(status);
                                holder.tv_rankdes1.setRankDes("", rankItem1.getTotal(mMode));
                            } else {
                                holder.tv_rankdes1.setMode(status);
                                holder.tv_rankdes1.setRankDes(rankItem1.getTotal(mMode));
                            }
                        }
                        holder.tv_rankdes1.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The empty slot keeps a placeholder avatar and clears the decorations with
                    // empty values, so nothing stays behind from an earlier user in the reused
                    // view.
                    if (holder.avatarView1 != null) {
                        holder.avatarView1.setAvatarResId(R.drawable.item_rank_top3_empty);
                        holder.avatarView1.setGuiZuLevel("");
                        holder.avatarView1.setVip("", "");
                        holder.avatarView1.setVisibility(View.VISIBLE);
                    }
                    if (holder.tv_name1 != null) {
                        // INVISIBLE rather than GONE keeps the slot's space, so the three podium
                        // positions do not shift when a slot is empty.
                        holder.tv_name1.setVisibility(View.INVISIBLE);
                    }
                    if (holder.vTopNo1 != null) {
                        holder.vTopNo1.setVisibility(View.INVISIBLE);
                    }
                    if (holder.iv_gender1 != null) {
                        holder.iv_gender1.setVisibility(View.INVISIBLE);
                    }
                    if (holder.levelView1 != null) {
                        holder.levelView1.setVisibility(View.INVISIBLE);
                    }
                    if (holder.iv_status_1 != null) {
                        holder.iv_status_1.setVisibility(View.INVISIBLE);
                    }
                    if (holder.tv_rankdes1 != null) {
                        holder.tv_rankdes1.setVisibility(View.INVISIBLE);
                    }

                }
                // Second place is bound the same way as first place, using the second nested entry
                // and user.
                if (rankItem2 != null && mUser2!=null) {
                    if (holder.avatarView2 != null) {
                        holder.avatarView2.setAvatarUrl(NetConfig.getAvatar(mUser2.id, mUser2.update_avatar_time));
                        holder.avatarView2.setGuiZuLevel(mUser2.guizhu);
                        holder.avatarView2.setVip(mUser2.vip_util, mUser2.viplevel);
                        holder.avatarView2.setVisibility(View.VISIBLE);
                    }
                    if (holder.tv_name2 != null) {
                        holder.tv_name2.setText(mUser2.nickname);
                        holder.tv_name2.setVisibility(View.VISIBLE);
                    }
                    if (holder.vTopNo2 != null) {
                        holder.vTopNo2.setVisibility(View.VISIBLE);
                    }
                    if (holder.iv_gender2 != null) {
                        holder.iv_gender2.setGender(mUser2.gender);
                        holder.iv_gender2.setVisibility(View.VISIBLE);
                    }
                    if (holder.levelView2 != null) {
                        holder.levelView2.setSingleView(true);
                        if (mMode == RankListViewHelper.RANKMODE_ZHUBO) {
                            holder.levelView2.setLevelAnchor(true);
                        } else {
                            holder.levelView2.setLevelAnchor(false);
                        }
                        holder.levelView2.setLevel(mUser2.rank_id, mUser2.anchor_rank_id);
                        holder.levelView2.setVisibility(View.VISIBLE);
                    }
                    if (holder.iv_status_2 != null) {
                        holder.iv_status_2.setData(mUser2.isFollow());
                        holder.iv_status_2.setVisibility(View.VISIBLE);
                        mUser2.follow_to_msg = holder.iv_status_2.isFollowToMsg();
                    }
                    if (holder.tv_rankdes2 != null) {
                        if (mMode==3) {
                            holder.tv_rankdes2.setMode(status);
                            holder.tv_rankdes2.setRankDes( item.day, item.hour, item.minutes);
                        }else {
                            // In the paired style, second place is compared against first place's
                            // total.
                            if (desModule == 2) {
                                holder.tv_rankdes2.setMode(status);
                                holder.tv_rankdes2.setRankDes(rankItem1.getTotal(mMode), rankItem2.getTotal(mMode));
                            } else {
                                holder.tv_rankdes2.setMode(status);
                                holder.tv_rankdes2.setRankDes(rankItem2.getTotal(mMode));
                            }
                        }
                        holder.tv_rankdes2.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (holder.avatarView2 != null) {
                        holder.avatarView2.setAvatarResId(R.drawable.item_rank_top3_empty);
                        holder.avatarView2.setGuiZuLevel("");
                        holder.avatarView2.setVip("", "");
                        holder.avatarView2.setVisibility(View.VISIBLE);
                    }
                    if (holder.tv_name2 != null) {
                        holder.tv_name2.setVisibility(View.INVISIBLE);
                    }
                    if (holder.vTopNo2 != null) {
                        holder.vTopNo2.setVisibility(View.INVISIBLE);
                    }
                    if (holder.iv_gender2 != null) {
                        holder.iv_gender2.setVisibility(View.INVISIBLE);
                    }
                    if (holder.levelView2 != null) {
                        holder.levelView2.setVisibility(View.INVISIBLE);
                    }
                    if (holder.iv_status_2 != null) {
                        holder.iv_status_2.setVisibility(View.INVISIBLE);
                    }
                    if (holder.tv_rankdes2 != null) {
                        holder.tv_rankdes2.setVisibility(View.INVISIBLE);
                    }
                }
                // Third place is bound the same way, using the third nested entry and user.
                if (rankItem3 != null && mUser3!=null) {
                    if (holder.avatarView3 != null) {
                        holder.avatarView3.setAvatarUrl(NetConfig.getAvatar(mUser3.id, mUser3.update_avatar_time));
                        holder.avatarView3.setGuiZuLevel(mUser3.guizhu);
                        holder.avatarView3.setVip(mUser3.vip_util, mUser3.viplevel);
                        holder.avatarView3.setVisibility(View.VISIBLE);
                    }
                    if (holder.tv_name3 != null) {
                        holder.tv_name3.setText(mUser3.nickname);
                        holder.tv_name3.setVisibility(View.VISIBLE);
                    }
                    if (holder.vTopNo3 != null) {
                        holder.vTopNo3.setVisibility(View.VISIBLE);
                    }
                    if (holder.iv_gender3 != null) {
                        holder.iv_gender3.setGender(mUser3.gender);
                        holder.iv_gender3.setVisibility(View.VISIBLE);
                    }
                    if (holder.levelView3 != null) {
                        holder.levelView3.setSingleView(true);
                        if (mMode == RankListViewHelper.RANKMODE_ZHUBO) {
                            holder.levelView3.setLevelAnchor(true);
                        } else {
                            holder.levelView3.setLevelAnchor(false);
                        }
                        holder.levelView3.setLevel(mUser3.rank_id, mUser3.anchor_rank_id);
                        holder.levelView3.setVisibility(View.VISIBLE);
                    }
                    if (holder.iv_status_3 != null) {
                        holder.iv_status_3.setData(mUser3.isFollow());
                        holder.iv_status_3.setVisibility(View.VISIBLE);
                        mUser3.follow_to_msg = holder.iv_status_3.isFollowToMsg();
                    }
                    if (holder.tv_rankdes3 != null) {
                        if (mMode == RankListViewHelper.RANKMODE_ONLINE) {
                            holder.tv_rankdes3.setMode(status);
                            holder.tv_rankdes3.setRankDes(item.day, item.hour, item.minutes);
                        } else {
                            // In the paired style, third place is compared against second place's
                            // total.
                            if (desModule == 2) {
                                holder.tv_rankdes3.setMode(status);
                                holder.tv_rankdes3.setRankDes(rankItem2.getTotal(mMode), rankItem3.getTotal(mMode));
                            } else {
                                holder.tv_rankdes3.setMode(status);
                                holder.tv_rankdes3.setRankDes(rankItem3.getTotal(mMode));
                            }
                        }
                        holder.tv_rankdes3.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (holder.avatarView3 != null) {
                        holder.avatarView3.setAvatarResId(R.drawable.item_rank_top3_empty);
                        holder.avatarView3.setGuiZuLevel("");
                        holder.avatarView3.setVip("", "");
                        holder.avatarView3.setVisibility(View.VISIBLE);
                    }
                    if (holder.tv_name3 != null) {
                        holder.tv_name3.setVisibility(View.INVISIBLE);
                    }
                    if (holder.vTopNo3 != null) {
                        holder.vTopNo3.setVisibility(View.INVISIBLE);
                    }
                    if (holder.iv_gender3 != null) {
                        holder.iv_gender3.setVisibility(View.INVISIBLE);
                    }
                    if (holder.levelView3 != null) {
                        holder.levelView3.setVisibility(View.INVISIBLE);
                    }
                    if (holder.iv_status_3 != null) {
                        holder.iv_status_3.setVisibility(View.INVISIBLE);
                    }
                    if (holder.tv_rankdes3 != null) {
                        holder.tv_rankdes3.setVisibility(View.INVISIBLE);
                    }
                }
                // The slot users are handed to the shared listener only here, after binding. This
                // is still before any tap can happen, so the avatar and info listeners set above
                // see the final values.
                listener.setmUser1(mUser1);
                listener.setmUser2(mUser2);
                listener.setmUser3(mUser3);
                if(holder.iv_status_1!=null){
                    holder.iv_status_1.setOnClickListener(listener);
                }
                if(holder.iv_status_2!=null){
                    holder.iv_status_2.setOnClickListener(listener);
                }
                if(holder.iv_status_3!=null){
                    holder.iv_status_3.setOnClickListener(listener);
                }

            }

            /*******************top3 end ***************************/

            // 用户名
            if (holder.tv_name != null) {
                // Common row fields use the row's own user; for the podium row this is the
                // position 0 entry's user, shown only if the podium layout has these views.
                holder.tv_name.setText(mItem.nickname);
            }

            // 头像
            if (holder.avatarView != null) {
                holder.avatarView.setAvatarUrl(NetConfig.getAvatar(mItem.id, mItem.update_avatar_time));
                // 在这里处理对头像的修饰
                holder.avatarView.setGuiZuLevel(mItem.guizhu);
                // Noble level and VIP decorations are reapplied on every bind, so a recycled
                // avatar does not keep a previous user's badges.
                holder.avatarView.setVip(mItem.vip_util, mItem.viplevel);
            }
            if (holder.iv_gender != null) {
                holder.iv_gender.setGender(mItem.gender);
            }

            //等级
            if (holder.levelView != null) {
                // Same level rule as the podium slots: anchor levels only in the anchor mode.
                holder.levelView.setSingleView(true);
                if (mMode == RankListViewHelper.RANKMODE_ZHUBO) {
                    holder.levelView.setLevelAnchor(true);
                } else {
                    holder.levelView.setLevelAnchor(false);
                }
                holder.levelView.setLevel(mItem.rank_id, mItem.anchor_rank_id);
            }

            if (holder.iv_status != null) {
                // Stores follow_to_msg on the row user before the click listener is attached, so
                // the first tap already routes correctly between chat and unfollow.
                holder.iv_status.setData(mItem.isFollow());
                mItem.follow_to_msg = holder.iv_status.isFollowToMsg();
                holder.iv_status.setOnClickListener(listener);
            }

            // 简介
            if (holder.tv_sumary != null) {
                // The summary is set unconditionally, so an empty summary replaces whatever the
                // reused view showed.
                holder.tv_sumary.setSummary(mItem.summary);
            }


            if (holder.tv_rankdes != null) {
                // The online mode shows the entry's day, hour and minutes; the other modes show
                // totals computed by getTotal for the current mode.
                if (mMode == RankListViewHelper.RANKMODE_ONLINE) {
                    holder.tv_rankdes.setMode(status);
                    holder.tv_rankdes.setRankDes(item.day, item.hour, item.minutes);
                } else {
                    if (desModule == 2) {
                        RankItem preItem = null;
                        // The predecessor for a paired total depends on the module. In the top-3
                        // module, position 1 (rank 4) compares with the podium's third place, and
                        // later rows compare with the entry just above. In other modules, position
                        // 4 compares with position 3.
                        if (nowModule == AdapterConstant.MODULE_RANKUSER_TOP3) {// top3 的情况，第4名的底部数据需要跟第3名比，其余名次与前一名对比
                            if (position == 1) {// 第4名
                                preItem = getItem(0).rankItem3;
                            } else {
                                preItem = getItem(position - 1);
                            }
                        } else {
                            // 首行没有前一名可比
                            if (position != 0) {
                                preItem = getItem(position - 1);
                            }
                        }
                        // Without a predecessor, for example at position 0 in the plain module, an
                        // empty string is passed as the previous total.
                        if (preItem != null) {
                            holder.tv_rankdes.setMode(status);
                            holder.tv_rankdes.setRankDes(preItem.getTotal(mMode), item.getTotal(mMode));
                        } else {
                            holder.tv_rankdes.setMode(status);
                            holder.tv_rankdes.setRankDes("", item.getTotal(mMode));
                        }
                    } else {
                        holder.tv_rankdes.setMode(status);
                        holder.tv_rankdes.setRankDes(item.getTotal(mMode));
                    }
                }
            }

            // The whole row opens the row user's profile, except in the podium row, where the
            // listener ignores background taps when a first-place user is set.
            holder.itemView.setOnClickListener(listener);

        } else {
            // Footer width follows the same source as real rows, so the loading footer spans the
            // list.
            if (mainView == null) {
                DisplayMetrics dm = DisplayUtil.getDisplayMetrics(getContext());

                holder.itemView.getLayoutParams().width = dm.widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // The load is requested only once per footer showing; repeated binds while isLoadMore
            // is true do nothing until the caller clears it.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }


    }

}
