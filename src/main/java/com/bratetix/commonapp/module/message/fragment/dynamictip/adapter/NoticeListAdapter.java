package com.bratetix.commonapp.module.message.fragment.dynamictip.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.pojo.message.NoticeItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

/**
 * Linear version of the notice adapter. The item layout depends on nowModule, and a null item is
 * the loading footer that asks for the next page.
 */
public class NoticeListAdapter extends BaseAdapter<NoticeListHolder, NoticeItem> {

    private int mItemWidth; // 列表view宽度

    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;

    private Activity mActivity;

    private ListLoadMoreListener listLoadMoreListener;
    private View mainView;

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    private int nowModule = AdapterConstant.MODULE_NOTICE_LIST;
    private boolean isLoadMore = false;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public NoticeListAdapter(Context context, ArrayList<NoticeItem> datas) {
        super(context, datas);
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        NoticeItem item = getItem(position);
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
            // Modules 43 and 42 use separate layouts. Any other module value, and any unknown view
            // type, falls back to the post layout.
            if (nowModule == AdapterConstant.MODULE_NOTICE_POST) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_notice_post, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_NOTICE_FAV) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_notice_fav, parent, false);
            }
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.item_notice_post, parent, false);
    }

    @Override
    protected NoticeListHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new NoticeListHolder(itemView);
    }

    public void setMainView(View view) {
        mainView = view;
    }

    @Override
    protected void afterBindViewHolder(NoticeListHolder holder, int position) {
        NoticeItem item = getItem(position);
        if (item != null) {
            ClickListener clickListener = new ClickListener(item);
            // The width is measured once, on the first bound item, and then kept. While no main
            // view is set, the screen width is used.
            if (mItemWidth == 0) {
                if (mainView == null) {
                    mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
                } else {
                    mItemWidth = mainView.getWidth();
                }

            }

            // The holder finds these views by id, and not every layout has them, so both are
            // null-checked.
            if (holder.tv_txt != null) {
                holder.tv_txt.setText(item.comment_content);
            }

            User user = item.getUser();
            if (holder.avatarView != null) {
                holder.avatarView.setAvatarUrl(NetConfig.getAvatar(user.id, user.update_avatar_time));
                holder.avatarView.setVip(user.vip_util, user.viplevel);
                holder.avatarView.setGuiZuLevel(user.guizhu);
            }

            // Holders are recycled, so a new listener is made on each bind to tie the click to the
            // item now in this row.
            holder.itemView.setOnClickListener(clickListener);

        } else {
            // The footer takes the list view's width, or the screen width before a main view is
            // set.
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            //这里可以添加触发事件，开始更新数据
            if (!isLoadMore) {
                // Only the first footer bind after re-arming calls onLoadMore.
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
            return;
        }
    }


    /**
     * A follow notice opens the user who followed. Other notices open their post, and do nothing
     * when there is no post.
     */
    private class ClickListener implements View.OnClickListener {
        private NoticeItem mItem;

        public ClickListener(NoticeItem item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            //跳转到对应的页面上
            if (mItem.isFollow()) {
                UserListHelper.onUserItemClick(mActivity, mItem.getUser().id);
            } else {
                if (mItem.post != null) {
                    DynamicListHelper.onDynamicItemClick(mActivity, mItem.post);
                }
            }
        }

    }
}
