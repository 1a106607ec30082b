/*
 * Chooses what a skill-user RecyclerView shows: an empty-state adapter when the list is empty,
 * otherwise a linear list or a two-column grid, switched by changeMode. Setters supply the list,
 * view, listeners and module, and they must run before initAdapter, which builds all three
 * adapters over the same list and attaches the first one. operateGetList then merges each fetched
 * page into the caller's list and calls notifyData. notifyData marks a possible next page by
 * appending a null item, and operateGetList removes that item when the next page arrives.
 */
package com.bratetix.commonapp.module.skilluser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.skilluser.adapter.SkillUserGridAdapter;
import com.bratetix.commonapp.module.skilluser.adapter.SkillUserListAdapter;
import com.bratetix.commonapp.pojo.user.skill.SkillUserItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.recyclerview.StaggeredGridLayoutManager;
import lib.util.ListUtil;

/**
 * 技能用户列表 UI处理
 */

public class SkillUserListViewHelper {
    private Activity mActivity;
    private View topView;
    private MyRecyclerView rv_list;
    /**
     * The module id is forwarded to every adapter; MODULE_NEAR_STAGGER also makes the grid use the
     * staggered layout manager.
     */
    private int nowModule = AdapterConstant.MODULE_SKILL_USER;
    private ArrayList<SkillUserItem> mList;
    private boolean isGrid = false;
    private SkillUserGridAdapter liveGridAdapter;
    private SkillUserListAdapter liveListAdapter;
    private ArrayList<EmptyData> mEmptyData;
    private EmptyDataAdapter emptyDataAdapter;
    private ListLoadMoreListener listLoadMoreListener;
    private Bitmap mEmptyBgBM;
    private EmptyClickListener emptyClickListener;

    /**
     * Column count for both grid layout managers and the grid adapter.
     */
    private int gridSpanSize = 2;

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        // Changing the module always returns to list mode.
        isGrid = false;
    }

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }


    public void setList(ArrayList<SkillUserItem> mList) {
        this.mList = mList;
    }

    public void setEmptyBgBitmap(Bitmap bgBitmap) {
        mEmptyBgBM = bgBitmap;
        // Before initAdapter the bitmap is only kept; it is applied when the empty adapter is
        // built.
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(bgBitmap);
        }
    }

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Tracks the attached adapter so setAdapter reattaches the list or grid adapter only on a real
     * switch; the empty state is reattached on every call.
     */
    private int nowAdapterStatus = STATUS_EMPTY;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private StaggeredGridLayoutManager staggerLayoutManager;

    public SkillUserListViewHelper(Activity activity) {
        this.mActivity = activity;
        mEmptyData = new ArrayList<>();
        // Starts with one default placeholder row; after a load that comes back empty it is
        // replaced by EmptyData(1).
        mEmptyData.add(new EmptyData());
    }

    public void initAdapter() {
        // Listeners and settings are copied into the adapters here, so their setters must be
        // called before this point.
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        liveGridAdapter = new SkillUserGridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);

        liveListAdapter = new SkillUserListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        liveListAdapter.setNowModule(nowModule);

        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        staggerLayoutManager = new StaggeredGridLayoutManager(gridSpanSize, 1);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        setAdapter();
    }

    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }


    private void setAdapter() {
        // An empty or null list always shows the empty adapter with a linear layout. It also
        // resets the status, so the next non-empty list attaches its adapter again.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);

            nowAdapterStatus = STATUS_EMPTY;
        } else {
            if (isGrid) {
                if (nowAdapterStatus != STATUS_GRID) {
                    liveGridAdapter.setMainView(rv_list);
                    if (nowModule == AdapterConstant.MODULE_NEAR_STAGGER) {
                        rv_list.setLayoutManager(staggerLayoutManager);
                    } else {
                        rv_list.setLayoutManager(gridLayoutManager);
                    }

                    rv_list.setAdapter(liveGridAdapter);
                }
                nowAdapterStatus = STATUS_GRID;
            } else {
                if (nowAdapterStatus != STATUS_LIST) {
                    liveListAdapter.setMainView(rv_list);
                    rv_list.setLayoutManager(linearLayoutManager);
                    rv_list.setAdapter(liveListAdapter);
                }
                nowAdapterStatus = STATUS_LIST;
            }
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
     * When more may load, a null item is appended as a trailing placeholder, and operateGetList
     * strips it before adding the next page. The loading flag of the active adapter is reset
     * before redrawing.
     */
    private void notifyData(ArrayList<SkillUserItem> mList, boolean isCanLoadMore) {
        this.mList = mList;
        setAdapter();
        if (ListUtil.isEmptyOrNull(this.mList)) {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (isCanLoadMore) {
                this.mList.add(null);
            }
            if (isGrid) {
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.setIsLoadMore(false);
                liveListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Redraws without changing the list; exceptions are logged, not thrown.
     */
    public void notifyAdapter() {
        try {
            setAdapter();
            if (ListUtil.isEmptyOrNull(mList)) {
                mEmptyData.clear();
                mEmptyData.add(new EmptyData(1));
                emptyDataAdapter.notifyDataSetChanged();
            } else {
                if (isGrid) {
                    liveGridAdapter.notifyDataSetChanged();
                } else {
                    liveListAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Log.e("SkillUserListViewHelper", "notifyAdapter failed", e);
        }
    }


    public void operateGetList(PullLayout pullView, ArrayList<SkillUserItem> mHotList, int pageNo, int pageNum, int STARTPAGE, ArrayList<SkillUserItem> getlist) {
        // Same as the overload below, with a fix size of 0.
        operateGetList(pullView, mHotList, pageNo, pageNum, STARTPAGE, getlist, 0);
    }

    public void operateGetList(PullLayout pullView, ArrayList<SkillUserItem> mHotList, int pageNo, int pageNum, int STARTPAGE, ArrayList<SkillUserItem> getlist, int fixsize) {
        // The start page replaces the list. Other pages first drop the trailing null placeholder
        // left by notifyData, and they assume the list is non-empty.
        if (pageNo == STARTPAGE) {
            mHotList.clear();
        } else {
            int lastIndex = mHotList.size() - 1;
            if (mHotList.get(lastIndex) == null) {
                mHotList.remove(lastIndex);
            }
        }
        if (!ListUtil.isEmptyOrNull(getlist)) {
            pullView.setCanPullFoot(false);
            mHotList.addAll(getlist);
            // With items, footer pulling is off and the null placeholder decides further loading.
            // With none, no placeholder is added, and footer pulling is enabled only if
            // canLoadMore still allows it.
            notifyData(mHotList, UserListHelper.canLoadMore(mHotList, pageNum, fixsize));
        } else {
            pullView.setCanPullFoot(UserListHelper.canLoadMore(mHotList, pageNum, fixsize));
            notifyData(mHotList, false);
        }
        // The head refresh and the foot load are always finished, whatever the result.
        pullView.headFinish();
        pullView.footFinish();
    }
}
