/*
 * Grid adapter for skill comments in which a null list entry is the load-more footer.
 * getItemViewType gives nulls the footer layout and every other entry the comment layout. Binding
 * the footer widens it to the RecyclerView's width and calls onLoadMore at most once until
 * setIsLoadMore(false) re-arms it. CommentListViewHelper pairs this adapter with a span lookup
 * that gives the footer a full row.
 */
package com.bratetix.commonapp.module.dynamic.user.skill.comment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.user.skill.SkillCommentItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class CommentsGridAdapter extends BaseAdapter<CommentListHolder, SkillCommentItem> {
    /**
     * View type ids shared by getItemViewType and createItemView.
     */
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private Activity mActivity;

    private ListLoadMoreListener listLoadMoreListener;
    private int spanSize;
    private int mItemWidth;
    private boolean isDynamicSelf = false;
    private int nowModule = AdapterConstant.MODULE_SKILL_CCOMMENTS;
    private View mainView;
    private int itemSpace;

    private boolean isLoadMore = false;

    public CommentsGridAdapter(Context context, ArrayList<SkillCommentItem> datas) {
        super(context, datas);

    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setDynamicSelf(boolean isDynamicSelf) {
        this.isDynamicSelf = isDynamicSelf;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }


    /**
     * Span count of the grid; CommentListViewHelper passes its gridSpanSize, 2 by default.
     */
    public void setSpanSize(int size) {
        this.spanSize = size;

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

    /**
     * Nulls get the footer type; CommentListViewHelper appends at most one, at the end of the
     * list.
     */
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
        View view = null;
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_skill_comment, parent, false);
        }

        return view;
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

    }


    private class ClickListener implements View.OnClickListener {
        private SkillCommentItem item;

        public ClickListener(SkillCommentItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }
}
