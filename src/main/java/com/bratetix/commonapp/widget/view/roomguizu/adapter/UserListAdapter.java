/*
 * Binds RoomUser entries into list rows and shows a loading footer wherever the list holds a null
 * entry. getItemViewType picks the footer or row type from the entry, and createItemView inflates
 * the matching layout. afterBindViewHolder either fills the row and attaches a click handler, or
 * sizes the footer and asks for more data. A row click reaches the UserClickListener set through
 * setListener, carrying the user's id. The isLoadMore flag guards the load-more request and is
 * cleared only by setIsLoadMore.
 */
package com.bratetix.commonapp.widget.view.roomguizu.adapter;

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
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class UserListAdapter extends BaseAdapter<UserListHolder, RoomUser> {
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private int nowModule = AdapterConstant.MODULE_ROOM_GUIZULIST;
    private View mainView;
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private Activity mActivity;
    private int mItemWidth;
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


    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        View view;
        // Any type other than the two constants falls back to the row layout, so only a null entry
        // gets the footer.
        if (viewType == LAYOUT_TYPE_NORMAL) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_room_guizulist, parent, false);
        } else if (viewType == LAYOUT_TYPE_LOADMORE) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_room_guizulist, parent, false);
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        RoomUser item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        } else {
            return LAYOUT_TYPE_NORMAL;
        }
    }

    @Override
    protected UserListHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new UserListHolder(itemView);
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
    protected void afterBindViewHolder(UserListHolder holder, int position) {
        RoomUser item = getItem(position);
        if (item != null) {
            // A new handler is built on every bind so that a recycled holder reports the user it
            // shows now, not the one it held before.
            ClickListener clickListener = new ClickListener(item);
            // Every view is null-checked because UserListHolder looks up all ids in whatever
            // layout it got, and looking up an id the layout lacks yields null.
            if (holder.tv_name != null) {
                holder.tv_name.setText(item.nickname);
            }
            if (holder.avatarView != null) {
                // The avatar URL is derived from the user id together with the avatar update time.
                holder.avatarView.setAvatarUrl(NetConfig.getAvatar(item.userid, item.update_avatar_time));
                holder.avatarView.setGuiZuLevel(item.guizhu);
                holder.avatarView.setVip(item.vip_util,item.viplevel);
                holder.avatarView.setLotId(item.getAvatarFrameId());
            }
            if (holder.iv_gender != null) {
                holder.iv_gender.setGender(null);


            }
            if (holder.levelView != null) {
                holder.levelView.setLevel(item.richlevel);
            }
            if (holder.iv_icon != null) {
                holder.iv_icon.setGuiZuLevel(item.guizhu);
            }
            if (holder.tv_usernumber != null) {
                holder.tv_usernumber.setText(item.usernumber);
            }
            if (holder.tv_haomapre != null) {
                // The text cache is fetched once from the application context and kept for all
                // later binds.
                if (mTxtCache == null) {
                    mTxtCache = TxtCache.getCache(App.getApp());
                }
                holder.tv_haomapre.setText(mTxtCache.usernumber_name);
            }

            holder.itemView.setOnClickListener(clickListener);
        } else {
            // The footer width is mainView's width when set, otherwise the screen width in pixels.
            holder.itemView.getLayoutParams().width = (mainView == null) ? DisplayUtil.getDisplayMetrics(getContext()).widthPixels : mainView.getWidth();
            // Requests more data only when no request is marked as running; the owner must call
            // setIsLoadMore(false) when the load ends, or no further request fires.
            if (isLoadMore == false) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }

    }

    private UserClickListener listener;

    public void setListener(UserClickListener listener) {
        this.listener = listener;
    }

    private class ClickListener implements View.OnClickListener {
        private RoomUser mItem;

        public ClickListener(RoomUser item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so one set after binding still receives clicks;
            // without one a click does nothing.
            if (listener != null) {
                listener.onClickUser(mItem.userid);
            }
        }
    }
}
