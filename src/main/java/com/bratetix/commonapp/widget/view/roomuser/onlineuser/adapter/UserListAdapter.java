/*
 * List adapter over RoomUser that uses the same null-footer load-more scheme as the grid adapter.
 * It also inflates user rows by nowModule, fills their user fields and role badge, and reports
 * clicks as a user id to UserClickListener. Because each layout has a different set of views,
 * every holder view is checked for null before it is bound.
 */
package com.bratetix.commonapp.widget.view.roomuser.onlineuser.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.userlist.adapter.UserListHolder;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class UserListAdapter extends BaseAdapter<UserListHolder, RoomUser> {
    private final static int LAYOUT_TYPE_LOADMORE = 0;
    private final static int LAYOUT_TYPE_NORMAL = 1;

    private int mItemWidth;
    private Activity mActivity;
    private int nowModule = AdapterConstant.MODULE_ROOM_ONLINE;
    private View mainView;
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;

    private UserClickListener listener;
    /**
     * Fetched lazily on the first bind that has tv_haomapre, then reused for later rows.
     */
    private TxtCache mTxtCache;

    public UserListAdapter(Context context, ArrayList<RoomUser> datas) {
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

    @Override
    public int getItemViewType(int position) {
        RoomUser item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // Null entries get the loading-footer layout. Normal rows choose one of three layouts by
        // nowModule, and any other view type falls back to the summary layout.
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        }
        if (viewType == LAYOUT_TYPE_NORMAL) {
            if (20 == nowModule) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_roomonline, parent, false);
            } else if (75 == nowModule) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_audio_online, parent, false);
            } else {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_sumary, parent, false);
            }
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_sumary, parent, false);
    }

    @Override
    protected UserListHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new UserListHolder(itemView);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    private String mRoomUserId;

    public void setRoomUserId(String roomUserId) {
        mRoomUserId = roomUserId;
    }

    @Override
    protected void afterBindViewHolder(UserListHolder myViewHolder, int position) {
        RoomUser item = getItem(position);
        if (item != null) {
            // A new listener is created for each bind so it captures this row's item;
            // setOnClickListener below replaces whatever the recycled view held before.
            ClickListener listener = new ClickListener(item);
            //公用数据
            //昵称
            if (myViewHolder.tv_name != null) {
                myViewHolder.tv_name.setText(item.nickname);
            }
            if (myViewHolder.avatarView != null) {
                // The avatar URL is built from the fixed user id and update_avatar_time.
                myViewHolder.avatarView.setAvatarUrl(NetConfig.getAvatar(item.fixUserId(), item.update_avatar_time));
                myViewHolder.avatarView.setGuiZuLevel(item.guizhu);
                myViewHolder.avatarView.setVip(item.vip_util, item.viplevel);
                myViewHolder.avatarView.setLotId(item.getAvatarFrameId());
            }

            if (myViewHolder.iv_gender != null) {
                myViewHolder.iv_gender.setGender(item.gender);
            }
            if (myViewHolder.levelView != null) {
                //等级
                myViewHolder.levelView.setLevel(item.fixRichLevel());
            }
            if (myViewHolder.levelViewAnchor != null) {
                myViewHolder.levelViewAnchor.setLevel(item.getAnchorLevel());
            }
            if (myViewHolder.tv_usernumber != null) {
                //靓号
                myViewHolder.tv_usernumber.setText(item.fixUserNumber());
            }


            if (myViewHolder.iv_role != null) {
                // The room-owner match is checked before admin status, so an owner who is also an
                // admin shows the owner icon. A null mRoomUserId never matches, so such rows fall
                // through to the admin check.
                if (item.userid.equals(mRoomUserId)) {
                    myViewHolder.iv_role.setImageResource(R.drawable.anchor_chat);
                    myViewHolder.iv_role.setVisibility(View.VISIBLE);
                } else {
                    if (item.isAdmin()) {
                        myViewHolder.iv_role.setImageResource(R.drawable.admin_chat);
                        myViewHolder.iv_role.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE keeps the badge's space so rows stay aligned, unlike ivAdmin
                        // and ivOfficial, which use GONE.
                        myViewHolder.iv_role.setVisibility(View.INVISIBLE);
                    }
                }

            }


            if (myViewHolder.tv_haomapre != null) {
                if (mTxtCache == null) {
                    mTxtCache = TxtCache.getCache(App.getApp());
                }
                myViewHolder.tv_haomapre.setText(mTxtCache.usernumber_name);
            }
            if (myViewHolder.ivAdmin != null) {
                myViewHolder.ivAdmin.setVisibility(item.isAdmin() ? View.VISIBLE : View.GONE);
            }
            if (myViewHolder.ivOfficial != null) {
                myViewHolder.ivOfficial.setVisibility(item.isOfficial() ? View.VISIBLE : View.GONE);
            }


            myViewHolder.itemView.setOnClickListener(listener);
        } else {
            // Footer branch, the same as in the grid adapter: full width from mainView or the
            // screen.
            if (mainView == null) {
                myViewHolder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                myViewHolder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // Fires onLoadMore at most once until setIsLoadMore(false) re-arms it.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    public void setListener(UserClickListener listener) {
        this.listener = listener;
    }


    /**
     * Reads the outer listener at click time, so calling setListener later still applies to rows
     * that are already bound; the click reports the item's fixUserId.
     */
    private class ClickListener implements View.OnClickListener {
        private RoomUser mItem;

        public ClickListener(RoomUser item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClickUser(mItem.fixUserId());
            }
        }
    }
}
