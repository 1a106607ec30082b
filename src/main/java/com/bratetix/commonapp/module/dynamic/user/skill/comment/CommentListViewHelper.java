/*
 * Switches a RecyclerView between three adapters over one comment list. An empty-state adapter is
 * used when the list is null or empty; otherwise a list or grid adapter is used, and isGrid
 * chooses between them. Callers set the list, view, listeners and top view, then call initAdapter
 * once. After that, operateGetList merges each page of results, removes the trailing null footer
 * before appending and adds it back when more can load, then refreshes the active adapter.
 * nowAdapterStatus records which adapter is attached, so an adapter and its layout manager are
 * reattached only when the mode changes.
 */
package com.bratetix.commonapp.module.dynamic.user.skill.comment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.user.skill.SkillHelper;
import com.bratetix.commonapp.pojo.user.skill.SkillCommentItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class CommentListViewHelper {
    private Activity mActivity;

    private MyRecyclerView rv_list;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;

    private CommentsListAdapter commentsListAdapter;
    private CommentsGridAdapter commentsGridAdapter;
    private EmptyDataAdapter emptyDataAdapter;
    /**
     * Single-entry list backing the empty-state adapter; when data is found empty, its entry is
     * replaced rather than added to.
     */
    private ArrayList<EmptyData> mEmptyData;

    private ArrayList<SkillCommentItem> mList;

    private ListLoadMoreListener listLoadMoreListener;

    private boolean isGrid = false;
    private View topView;

    private int gridSpanSize = 2;

    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spanSizeLookup;

    private Bitmap mEmptyBgBM;
    private EmptyClickListener emptyClickListener;

    private int nowModule = AdapterConstant.MODULE_SKILL_CCOMMENTS;

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;

    /**
     * Starts at EMPTY, so the first setAdapter call with data always attaches a data adapter.
     */
    private int nowAdapterStatus = STATUS_EMPTY;


    public CommentListViewHelper(Activity emptyActivity) {
        mActivity = emptyActivity;
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    /**
     * Also forces list mode. The adapters copy the module value in initAdapter, so this must be
     * called before that.
     */
    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        isGrid = false;
    }

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    public void setList(ArrayList<SkillCommentItem> mList) {
        this.mList = mList;
    }

    /**
     * The bitmap is stored for adapters built later and pushed to the empty adapter if one already
     * exists, so it works before or after initAdapter.
     */
    public void setEmptyBgBitmap(Bitmap bmp) {
        mEmptyBgBM = bmp;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(bmp);
        }
    }

    /**
     * Must follow setList, setListView, setTopView and the listener setters, because each adapter
     * copies those values here and setAdapter uses rv_list directly.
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


        commentsListAdapter = new CommentsListAdapter(mActivity, mList);
        commentsListAdapter.setListLoadMoreListener(listLoadMoreListener);
        commentsListAdapter.setActivity(mActivity);
        commentsListAdapter.setNowModule(nowModule);

        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        gridLayoutManager.setSpanSizeLookup(newSpanSizeLookup());
        linearLayoutManager = new LinearLayoutManager(mActivity);
        setAdapter();

    }


    /**
     * Example with gridSpanSize 2: a comment takes 1 span, so two comments share a row, while the
     * null footer takes 2 and fills a row alone. An empty list returns 1 because there is no item
     * to read.
     */
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup newSpanSizeLookup() {
        if (spanSizeLookup == null) {
            spanSizeLookup = new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    SkillCommentItem si = mList.get(position);
                    if (si == null) {
                        return gridSpanSize;
                    }
                    return 1;
                }
            };
        }
        return spanSizeLookup;
    }

    /**
     * Toggles between grid and list; setAdapter attaches the other adapter only when the list
     * holds data, and otherwise the empty adapter stays.
     */
    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }


    /**
     * Example: in list mode with data, a repeat call leaves the attached adapter alone. After
     * changeMode, the status LIST differs from GRID, so the grid adapter and grid layout manager
     * are attached. The empty branch always reattaches and sets EMPTY, so the next call with data
     * attaches a data adapter again.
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

    /**
     * Same refresh as notifyData, but it changes neither the list nor the load-more flags;
     * exceptions are logged instead of propagating.
     */
    public void notifyAdapter() {
        try {
            setAdapter();
            if (ListUtil.isEmptyOrNull(mList)) {
                mEmptyData.clear();
                // Once data is known to be empty, the placeholder is rebuilt as EmptyData(1);
                // EmptyDataAdapter decides what that value displays.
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
            Log.e("CommentListViewHelper", "notifyAdapter failed", e);
        }

    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    public void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    public void setTopView(View topView) {
        this.topView = topView;
    }

    /**
     * The matching adapter is attached before notifying, so the refresh reaches whichever adapter
     * is on screen. The null footer is appended after setAdapter's emptiness check, and
     * setIsLoadMore(false) re-arms the footer so its next bind can request another page.
     */
    private void notifyData(ArrayList<SkillCommentItem> getlist, boolean canLoadMore) {
        mList = getlist;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canLoadMore) {
                // null entry acts as the load-more footer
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
     * Example: pageNo 1, list [a, b, null], getlist [c]. The trailing null is removed, c is
     * appended to give [a, b, c], and a null footer is added back only if SkillHelper says more
     * can load. When pageNo equals STARTPAGE the list is cleared first instead. Foot pulling is
     * disabled while the footer row drives loading; after an empty page it stays enabled only if
     * more can load. headFinish ends the pull-down refresh in both cases.
     */
    public void operateGetList(PullLayout pullView, ArrayList<SkillCommentItem> mHotList, int pageNo, int PageNum, final int STARTPAGE, ArrayList<SkillCommentItem> getlist) {
        if (pageNo == STARTPAGE) {
            mHotList.clear();
        } else {
            // The last entry is removed only when it is the null footer, so a list that ends in
            // real data keeps all its items.
            int index = mHotList.size() - 1;
            SkillCommentItem sci = mHotList.get(index);
            if (sci == null) {
                mHotList.remove(index);
            }
        }
        if (!ListUtil.isEmptyOrNull(getlist)) {
            pullView.setCanPullFoot(false);
            mHotList.addAll(getlist);
            boolean canLoadMore = SkillHelper.canLoadMoreComment(mHotList, PageNum);
            notifyData(mHotList, canLoadMore);
        } else {
            pullView.setCanPullFoot(SkillHelper.canLoadMoreComment(mHotList, PageNum));
            notifyData(mHotList, false);
        }
        pullView.headFinish();
    }

}
