/*
 * Drives a RecyclerView of comments, choosing between an empty-state adapter, a linear list
 * adapter and a grid adapter. The choice depends on whether the list has items and on the grid
 * toggle. The list view, listeners, module and flags must be set before initAdapter, which builds
 * all three adapters and both layout managers from the current fields and then attaches one. Only
 * the background bitmap is also pushed to an already built adapter. nowAdapterStatus records which
 * adapter is attached, so setAdapter swaps only when the mode changes. A null entry in the list
 * marks the load-more footer row.
 */
package com.bratetix.commonapp.module.dynamic.comments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.adapter.CommentsGridAdapter;
import com.bratetix.commonapp.module.dynamic.adapter.CommentsListAdapter;
import com.bratetix.commonapp.pojo.dynamic.CommentItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class CommentListViewHelper {
    private Activity mActivity;

    private ArrayList<CommentItem> mList;

    private EmptyDataAdapter emptyDataAdapter;//没数据的时候
    private CommentsGridAdapter commentsGridAdapter;
    private CommentsListAdapter commentsListAdapter;

    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private ListLoadMoreListener listLoadMoreListener;

    /**
     * One-item backing list for the empty adapter. The constructor seeds it with a default
     * EmptyData, and the notify paths replace that with EmptyData(1).
     */
    private ArrayList<EmptyData> mEmptyData;
    private boolean isSelfDynamic;
    private EmptyClickListener emptyClickListener;

    private int nowModule = AdapterConstant.MODULE_DYNAMICCOMMENTS;
    private MyRecyclerView rv_list;
    private View topView;
    private Bitmap mEmptyBgBM;
    private boolean isGrid = false;
    private int gridSpanSize = 2;
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spanSizeLookup;

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;

    /**
     * Starts as EMPTY, so the first call with a non-empty list always attaches a content adapter.
     */
    private int nowAdapterStatus = STATUS_EMPTY;


    public CommentListViewHelper(Activity activity) {
        mActivity = activity;
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }


    /**
     * Resets the toggle so the next setAdapter uses the list layout. The module reaches the
     * adapters only when initAdapter copies it in.
     */
    public void setNowModule(int module) {
        nowModule = module;
        isGrid = false;
    }

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    public void setList(ArrayList<CommentItem> mList) {
        this.mList = mList;
    }


    /**
     * Safe to call before or after initAdapter: the bitmap is stored for initAdapter and also
     * passed to an empty adapter that already exists.
     */
    public void setEmptyBgBitmap(Bitmap emptyBgBM) {
        mEmptyBgBM = emptyBgBM;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(emptyBgBM);
        }
    }

    /**
     * Requires setListView first, because setAdapter dereferences rv_list. Both content adapters
     * are given the current mList reference, so later in-place edits to that list are visible to
     * them.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        commentsGridAdapter = new CommentsGridAdapter(mActivity, mList);
        commentsGridAdapter.setSpanSize(gridSpanSize);
        commentsGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        commentsGridAdapter.setActivity(mActivity);
        commentsGridAdapter.setNowModule(nowModule);
        commentsGridAdapter.setDynamicSelf(isSelfDynamic);

        commentsListAdapter = new CommentsListAdapter(mActivity, mList);
        commentsListAdapter.setListLoadMoreListener(listLoadMoreListener);
        commentsListAdapter.setActivity(mActivity);
        commentsListAdapter.setNowModule(nowModule);
        commentsListAdapter.setDynamicSelf(isSelfDynamic);

        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        gridLayoutManager.setSpanSizeLookup(newSpanSizeLookup());
        linearLayoutManager = new LinearLayoutManager(mActivity);


        setAdapter();
    }

    /**
     * Built once and cached in spanSizeLookup. A null item is the load-more row and spans all
     * gridSpanSize columns (2); each real comment takes one column. An empty list returns 1.
     */
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup newSpanSizeLookup() {
        if (spanSizeLookup == null) {
            spanSizeLookup = new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    CommentItem item = mList.get(position);
                    if (item == null) {// load more
                        return gridSpanSize;//占用整行
                    }
                    return 1;
                }
            };
        }
        return spanSizeLookup;
    }

    /**
     * 切换显示模式
     */
    public void changeMode() {
        // With an empty list the empty adapter stays attached, and the flipped mode applies once
        // items arrive.
        isGrid = !isGrid;
        setAdapter();
    }


    /**
     * An empty list always reattaches the empty adapter with the linear manager. A content adapter
     * is reattached only when the status differs, so repeated calls in the same mode just leave
     * the current adapter in place.
     */
    private void setAdapter() {
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else {
            if (isGrid) {
                if (nowAdapterStatus != STATUS_GRID) {
                    commentsGridAdapter.setMainView(rv_list);
                    rv_list.setLayoutManager(gridLayoutManager);
                    rv_list.setAdapter(commentsGridAdapter);
                }
                nowAdapterStatus = STATUS_GRID;
            } else {
                if (nowAdapterStatus != STATUS_LIST) {
                    commentsListAdapter.setMainView(rv_list);
                    rv_list.setLayoutManager(linearLayoutManager);
                    rv_list.setAdapter(commentsListAdapter);
                }
                nowAdapterStatus = STATUS_LIST;
            }
        }
    }

    public void notifyAdapter() {
        try {

            setAdapter();
            if (ListUtil.isEmptyOrNull(mList)) {
                mEmptyData.clear();
                // Replaces the constructor's default entry, so the empty adapter is refreshed with
                // EmptyData(1).
                mEmptyData.add(new EmptyData(1));
                emptyDataAdapter.notifyDataSetChanged();

            } else {
                if (isGrid) {
                    commentsGridAdapter.notifyDataSetChanged();
                } else {
                    commentsListAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, including the null dereference that occurs when
            // this is called before initAdapter.
            Log.e("CommentListViewHelper", "notifyAdapter failed", e);
        }
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }


    public void setIsSelfDynamic(boolean isSelfDynamic) {
        this.isSelfDynamic = isSelfDynamic;
    }


    public void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    public void setTopView(View topView) {
        this.topView = topView;
    }

    /**
     * When canLoadMore is true, a null is appended as the full-width load-more row. mList is the
     * caller's list, so that null stays in it until operateGetList strips it on the next page.
     * setIsLoadMore(false) resets the active adapter's load-more flag after each page.
     */
    private void notifyData(ArrayList<CommentItem> list, boolean canLoadMore) {
        mList = list;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();

        } else {
            if (canLoadMore) {
                mList.add(null);
            }
            if (isGrid) {
                commentsGridAdapter.setIsLoadMore(false);
                commentsGridAdapter.notifyDataSetChanged();
            } else {
                commentsListAdapter.setIsLoadMore(false);
                commentsListAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Merges one fetched page into mHotList and refreshes the view. Page STARTPAGE clears the
     * list. Later pages first drop the trailing null from the previous notifyData, which assumes
     * mHotList is non-empty. Example with per 10: a first page of 10 gives size 10, so canLoadMore
     * is true and a null is appended. A next page of 4 removes that null, giving size 14, so
     * canLoadMore is false and no footer row is added.
     */
    public void operateGetList(PullLayout pullView, ArrayList<CommentItem> mHotList, int page, int per, int STARTPAGE, ArrayList<CommentItem> getlist) {
        if (page == STARTPAGE) {
            mHotList.clear();
        } else {//去掉上次的null
            int lastindex = mHotList.size() - 1;
            CommentItem lastItem = mHotList.get(lastindex);
            if (lastItem == null) {
                mHotList.remove(lastindex);
            }
        }
        if (!ListUtil.isEmptyOrNull(getlist)) {
            // When a page arrives, foot pulling is turned off and the null footer row becomes the
            // only load-more marker. An empty page instead re-enables foot pulling when the size
            // is still a multiple of per.
            pullView.setCanPullFoot(false);
            mHotList.addAll(getlist);
            notifyData(mHotList, CommentListHelper.canLoadMore(mHotList, per));
        } else {
            pullView.setCanPullFoot(CommentListHelper.canLoadMore(mHotList, per));
            notifyData(mHotList, false);
        }
        // Both the head and foot indicators are finished, whichever one triggered the load.
        pullView.headFinish();
        pullView.footFinish();
    }
}
