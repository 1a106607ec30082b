/*
 * Linear-mode adapter for LaBaItemData rows. getItemViewType maps a null entry to a loading footer
 * and any other entry to a message row, and createItemView inflates the matching layout.
 * afterBindViewHolder fills a row from the item's user and text fields and attaches a click
 * listener. The click listener calls LabaListHelper.onItemClick with the activity set through
 * setActivity. For the footer it sets the row width and, once per isLoadMore reset, asks the
 * load-more listener for more data.
 */
package com.bratetix.commonapp.module.message.activity.labahall.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.message.activity.labahall.LabaListHelper;
import com.bratetix.commonapp.pojo.laba.LaBaItemData;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.DisplayUtil;

public class LabaListAdapter extends BaseAdapter<LabaListHolder, LaBaItemData> {
    /**
     * Type 0 is the null footer entry and type 1 a normal message row.
     */
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private int mItemWidth;
    private View mainView;
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private Activity mActivity;
    private int nowModule = AdapterConstant.MODULE_LABAHALL;

    public LabaListAdapter(Context context, ArrayList<LaBaItemData> list) {
        super(context, list);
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
        LaBaItemData laBaItemData = getItem(position);
        if (laBaItemData == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }


    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // The footer inflates the shared loading-footer layout; rows inflate the
        // item_labahall_list layout.
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_labahall_list, parent, false);
        } else {// 空也返回正常的
            return LayoutInflater.from(getContext()).inflate(R.layout.item_labahall_list, parent, false);
        }
    }

    @Override
    protected LabaListHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new LabaListHolder(view);
    }


    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(LabaListHolder holder, int position) {
        LaBaItemData item = getItem(position);
        // Real items are bound field by field. Each holder view is checked for null because
        // findViewById leaves a field null when the inflated layout lacks that id.
        if (item != null) {
            ClickListener listener = new ClickListener(item);
            User user = item.user;
            if (holder.tv_name != null) {
                holder.tv_name.setText(user.nickname);
            }
            if (holder.avatarView != null) {
                // The avatar URL is built from the user's id and avatar update time. The same
                // avatar view also shows the guizhu level and the vip fields.
                holder.avatarView.setAvatarUrl(NetConfig.getAvatar(user.id, user.update_avatar_time));
                holder.avatarView.setGuiZuLevel(user.guizhu);
                holder.avatarView.setVip(user.vip_util, user.viplevel);
            }
            if (holder.iv_gender != null) {
                holder.iv_gender.setGender(user.gender);
            }
            if (holder.levelView != null) {
                holder.levelView.setLevel(user.rank_id);
            }
            if (holder.tv_content != null) {
                holder.tv_content.setText(item.content);
            }
            if (holder.tv_time != null) {
                // item.time is parsed as a long. A value that fails to parse leaves time at 0, and
                // the text then shows whatever DateUtil.getFixedTime returns for 0.
                String fixedTime = "";
                long time = 0;
                try {
                    time = Long.valueOf(item.time);
                } catch (Exception e) {
                }
                fixedTime = DateUtil.getFixedTime(App.getApp().getResources(), time);
                holder.tv_time.setText(fixedTime);
            }
            // A new listener capturing this item is attached on each bind, so a recycled row opens
            // the item it currently shows.
            holder.itemView.setOnClickListener(listener);
            return;
        } else {
            // Footer path: with no main view set it takes the screen width in pixels, otherwise
            // the recycler's current width.
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // One-shot load trigger. Later footer binds skip onLoadMore until LabaListViewHelper
            // calls setIsLoadMore(false) after new data.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }


    private class ClickListener implements View.OnClickListener {
        private LaBaItemData mItem;

        public ClickListener(LaBaItemData item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            LabaListHelper.onItemClick(mActivity, mItem);
        }
    }
}
