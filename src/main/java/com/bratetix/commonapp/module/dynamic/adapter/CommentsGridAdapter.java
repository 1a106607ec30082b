/*
 * Grid adapter over CommentItem data in which a null entry stands for a loading footer instead of
 * a comment. getItemViewType sends a null item to the footer layout and any other item to the
 * comment row layout, and both are wrapped in CommentListHolder. Binding handles only the footer:
 * it sets the footer's width and asks the load-more listener for the next page once per cycle.
 */
package com.bratetix.commonapp.module.dynamic.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.dynamic.CommentItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class CommentsGridAdapter extends BaseAdapter<CommentListHolder, CommentItem> {
    private int nowModule = AdapterConstant.MODULE_DYNAMICCOMMENTS;
    private boolean isDynamicSelf = false;
    private Activity mActivity;
    private int spanSize;
    /**
     * Set to true when a load request fires. Only setIsLoadMore can clear it, so no new request
     * fires until the owner does that.
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private int mItemWidth;
    private View mainView;
    private int itemSpace;


    public CommentsGridAdapter(Context context, ArrayList<CommentItem> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setDynamicSelf(boolean dynamicSelf) {
        isDynamicSelf = dynamicSelf;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener loadMoreListener) {
        this.listLoadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item marks the footer slot; for example, data [c1, c2, null] yields types 1, 1
        // and 0.
        CommentItem item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        } else {
            return LAYOUT_TYPE_NORMAL;
        }
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.item_comment_list, parent, false);
    }

    @Override
    protected CommentListHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new CommentListHolder(itemView);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(CommentListHolder holder, int position) {
        CommentItem item = getItem(position);
        if (item == null) {
            if (mainView == null) {
                // Uses mainView's width when one was given and the display width otherwise;
                // mainView.getWidth() is 0 until that view has been laid out.
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // Only the first footer bind per cycle calls onLoadMore; rebinding the footer while
            // isLoadMore is true sends no duplicate request.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private class ClickListener implements View.OnClickListener {

        private CommentItem mItem;

        public ClickListener(CommentItem item) {
            mItem = item;
        }


        @Override
        public void onClick(View v) {
            v.getId();
        }

    }
}
