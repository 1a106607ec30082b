/*
 * Binds BlackUserItem entries into rows showing a user's name, avatar, gender, level, summary and
 * status control, with a null item at any position standing for a loading footer. getItemViewType
 * chooses between footer and user row and createItemView inflates the matching layout.
 * afterBindViewHolder either fills the user row and attaches a ClickListener, or sizes the footer
 * and requests the next page once. A click on the status view undoes the entry through
 * UserListHelper according to item.type, while a click anywhere else on the row opens the user.
 * setActivity must be called before any click, and setRoomNumber before undoing a type 1 entry.
 */
package com.bratetix.commonapp.module.userlist.black.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.userlist.black.UserListHelper;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.black.BlackUserItem;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class UserListAdapter extends BaseAdapter<UserListHolder, BlackUserItem> {
    private Activity mActivity;
    private int mItemWidth;
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private int nowModule = AdapterConstant.MODULE_BLACKLIST;
    /**
     * Created on the first removal click and reused for every later one.
     */
    private UserListHelper userHelper;
    private String mRoomNumber;
    /**
     * Latch that stops repeated onLoadMore calls. It is set when a footer binds and cleared only
     * through setIsLoadMore.
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;


    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public UserListAdapter(Context context, ArrayList<BlackUserItem> datas) {
        super(context, datas);
    }

    public void setRoomNumber(String mRoomNumber) {
        this.mRoomNumber = mRoomNumber;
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


    @Override
    public int getItemViewType(int position) {

        BlackUserItem anchorItem = getItem(position);
        // A null item means the footer. For example, 10 users and a trailing null give type 1 for
        // positions 0 to 9 and type 0 for position 10.
        if (anchorItem == null) {//无数据的时候，显示加载更多
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {

        // Type 0 inflates the loading footer. Type 1 and any other value inflate the same user row
        // layout.
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        }
        if (viewType == LAYOUT_TYPE_NORMAL) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_black, parent, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_black, parent, false);
    }

    @Override
    protected UserListHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new UserListHolder(view);
    }

    private View mainView;

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(UserListHolder holder, int position) {
        BlackUserItem item = getItem(position);
        if (item != null) {
            // A single listener serves both the status view and the whole row, and onClick tells
            // the two apart by view id.
            ClickListener clickListener = new ClickListener(item);
            User user = item.user;
            // The holder finds each child by id, which yields null when a layout lacks that id, so
            // each child is checked before use.
            if(holder.tv_name!=null) {
                holder.tv_name.setText(user.nickname);
            }
            if(holder.avatarView!=null) {
                // The avatar URL is built from the user id and update_avatar_time.
                holder.avatarView.setAvatarUrl(NetConfig.getAvatar(user.id, user.update_avatar_time));
                holder.avatarView.setGuiZuLevel(user.guizhu);
                holder.avatarView.setVip(user.vip_util, user.viplevel);
            }
            if(holder.iv_gender!=null) {
                holder.iv_gender.setGender(user.gender);
            }
            if(holder.levelView!=null) {
                holder.levelView.setLevel(user.rank_id);
            }
            if(holder.tv_sumary!=null) {
                // The summary text depends on item.type, with 3, 0 and 1 each getting their own
                // string. Any other type leaves whatever summary the recycled view showed last.
                if (item.type == 3) {
                    holder.tv_sumary.setSummary(getContext().getResources().getString(R.string.blacklist_item_is_black));
                } else if (item.type == 0) {
                    holder.tv_sumary.setSummary(getContext().getResources().getString(R.string.blacklist_item_is_ban));
                } else if (item.type == 1) {
                    holder.tv_sumary.setSummary(getContext().getResources().getString(R.string.blacklist_item_is_kick));
                }
            }
            if(holder.iv_status!=null) {
                // The status view receives the raw type, and clicks on it take the removal path in
                // onClick.
                holder.iv_status.setStatus(item.type);
                holder.iv_status.setOnClickListener(clickListener);
            }
            holder.itemView.setOnClickListener(clickListener);
        } else {
            // The footer must span the full row: it takes mainView's width when one is set, or
            // otherwise the display width. getWidth() is 0 before mainView has been laid out.
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                    holder.itemView.getLayoutParams().width = mainView.getWidth();

            }
            // Only the first footer bind after a reset asks for another page. If the listener is
            // null here, the latch still closes.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    // type: 3 拉黑, 0 禁言, 1 踢出
    private void onRemoveClick(int type, String userid) {
        // The helper is built from mActivity's Application, so mActivity must already be set.
        if (userHelper == null) {
            userHelper = new UserListHelper(mActivity.getApplication());
        }
        // Type 3 removes a block, 0 a ban and 1 a kick from mRoomNumber, and any other type does
        // nothing. The block and kick calls cast mActivity to BaseActivity, so it has to be one.
        if (3 == type) {
            userHelper.removeBlack((BaseActivity) mActivity, userid);
        } else if (0 == type) {
            userHelper.removeBan(userid);
        } else if (1 == type) {
            userHelper.removeKick((BaseActivity) mActivity, mRoomNumber, userid);
        }
    }

    private class ClickListener implements View.OnClickListener {
        private BlackUserItem mItem;
        private User mUser;

        /**
         * The user is read once here, so a later change to item.user does not reach this listener.
         */
        public ClickListener(BlackUserItem item) {
            mItem = item;
            mUser = item.user;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The status view undoes the entry, and every other view opens the user.
            if (id == R.id.iv_status) {
                onRemoveClick(mItem.type, mUser.id);
            } else {
                UserListHelper.onUserItemClick(mActivity, mUser);
            }


        }
    }


}
