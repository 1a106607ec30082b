/*
 * Linear adapter for skill comments in which a null entry is the load-more footer and every other
 * entry is a comment row. Binding a comment fills the nickname, avatar, comment text, rating and
 * formatted time into a CommentListHolder, checking each view for null first. Binding the footer
 * widens it and asks the listener for the next page once per arming. CommentListViewHelper re-arms
 * it with setIsLoadMore(false) after each result.
 */
package com.bratetix.commonapp.module.dynamic.user.skill.comment;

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
import com.bratetix.commonapp.pojo.user.skill.SkillCommentItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.DisplayUtil;

public class CommentsListAdapter extends BaseAdapter<CommentListHolder, SkillCommentItem> {
    /**
     * View type ids shared by getItemViewType and createItemView.
     */
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private Activity mActivity;
    private ListLoadMoreListener listLoadMoreListener;
    private int mItemWidth;
    private int nowModule = AdapterConstant.MODULE_SKILL_CCOMMENTS;
    private View mainView;

    private boolean isLoadMore = false;

    public CommentsListAdapter(Context context, ArrayList<SkillCommentItem> datas) {
        super(context, datas);

    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }


    /**
     * Passing false re-arms the footer so its next bind calls onLoadMore; true stops that call.
     */
    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        SkillCommentItem wallpaperdata = getItem(position);
        if (wallpaperdata == null) { // 底
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        }
        if (viewType == LAYOUT_TYPE_NORMAL) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_skill_comment, parent, false);
        }

        // Fallback for any other view type, so a row is always inflated.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_skill_comment, parent, false);
    }

    @Override
    protected CommentListHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new CommentListHolder(view);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }


    @Override
    protected void afterBindViewHolder(CommentListHolder holder, int position) {
        SkillCommentItem wallpaperdata = getItem(position);
        // The footer's width follows the RecyclerView, or the screen width if no main view was
        // set. The isLoadMore check keeps later binds of the footer from sending duplicate load
        // requests.
        if (wallpaperdata == null) {
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
            return;
        }
        ClickListener listener = new ClickListener(wallpaperdata);
        // A value of 0 means not yet measured; the width is read on the first comment bind and
        // then kept.
        if (mItemWidth == 0) {
            if (mainView == null) {
                mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                mItemWidth = mainView.getWidth();
            }
        }

        if (holder.tv_nick != null) {
            holder.tv_nick.setText(wallpaperdata.nickname);
        }
        if (holder.avatarView != null) {
            // The avatar URL is built by NetConfig from the user id and the avatar update time.
            holder.avatarView.setAvatarUrl(NetConfig.getAvatar(wallpaperdata.userid, wallpaperdata.update_avatar_time));
            // These are set to empty strings on every bind, so a recycled holder gets the same
            // values whatever row it showed before.
            holder.avatarView.setGuiZuLevel("");
            holder.avatarView.setVip("","");
        }
        if (holder.tv_comment != null) {
            holder.tv_comment.setText(wallpaperdata.comment);
        }
        if (holder.rb_pingfen != null) {
            holder.rb_pingfen.setRating(wallpaperdata.getShowPingFenF());
        }
        if (holder.tv_time != null) {
            // The timestamp in milliseconds is formatted by DateUtil.getFixedTime, using the app
            // resources and a full date-time pattern.
            holder.tv_time.setText(DateUtil.getFixedTime(App.getApp().getResources(),wallpaperdata.getTimeMS(),"yyyy-MM-dd HH:mm:ss"));
        }
        // A new listener is made on each bind and wraps the current item, so a recycled holder
        // never refers to an earlier row's item.
        holder.itemView.setOnClickListener(listener);


    }


    private class ClickListener implements View.OnClickListener {
        private SkillCommentItem item;

        public ClickListener(SkillCommentItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
        }
    }
}
