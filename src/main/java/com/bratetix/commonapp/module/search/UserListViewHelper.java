/*
 * Manages which adapter and layout manager a RecyclerView of users shows. It uses an empty-state
 * adapter when the list is null or empty, and otherwise a grid adapter or a linear list adapter
 * built over the same users. Callers set the view, list, listeners and top view, then call
 * initAdapter once. After that, operateGetList merges each fetched page into the list and
 * refreshes it, changeMode switches between grid and list, and notifyAdapter redraws. A trailing
 * null entry in the list marks a load-more footer, which the grid gives a whole row.
 */
package com.bratetix.commonapp.module.search;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.module.userlist.adapter.UserGridAdapter;
import com.bratetix.commonapp.module.userlist.adapter.UserListAdapter;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class UserListViewHelper {
    private Activity mActivity;
    private MyRecyclerView rv_list;
    private ArrayList<User> mList;
    private EmptyDataAdapter emptyDataAdapter;
    private ArrayList<EmptyData> mEmptyData;
    private UserGridAdapter liveGridAdapter;
    private UserListAdapter liveListAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * Handed to every adapter in initAdapter, so a later change reaches them only if initAdapter
     * runs again.
     */
    private int nowModule = AdapterConstant.MODULE_SEARCHUSER;
    private boolean isGrid = false;
    /**
     * Column count of the grid, and also the span a null footer entry takes.
     */
    private int gridSpanSize = 4;
    private EmptyClickListener emptyClickListener;
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spanSizeLookup;
    private View topView;
    private Bitmap mEmptyBgBM;

    /**
     * Starts with one default EmptyData so the empty adapter has a row to show before any load.
     */
    public UserListViewHelper(Activity mActivity) {
        this.mActivity = mActivity;
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        if (nowModule == AdapterConstant.MODULE_SEARCHUSER) {
            isGrid = false;
        } else {
            isGrid = false;
        }
    }

    public boolean isGrid() {
        return isGrid;
    }

    public void setGrid(boolean grid) {
        isGrid = grid;
    }

    public void setListView(MyRecyclerView listView) {
        rv_list = listView;
    }

    public void setList(ArrayList<User> mList) {
        this.mList = mList;
    }

    /**
     * Works before or after initAdapter: the bitmap is stored for an empty adapter built later and
     * is also pushed straight to one that already exists.
     */
    public void setEmptyBgBitmap(Bitmap bitmap) {
        this.mEmptyBgBM = bitmap;
        if (this.emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(bitmap);
        }
    }

    /**
     * Must run after setListView and before any refresh, because setAdapter uses rv_list and the
     * adapters; both listeners and nowModule are read only here, so they must be set first.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        liveGridAdapter = new UserGridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);

        liveListAdapter = new UserListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        liveListAdapter.setNowModule(nowModule);

        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        gridLayoutManager.setSpanSizeLookup(newSpanSizeLookup());

        linearLayoutManager = new LinearLayoutManager(mActivity);

        setAdapter();

    }

    /**
     * Created on the first call and reused after that.
     */
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup newSpanSizeLookup() {
        if (spanSizeLookup == null) {
            spanSizeLookup = new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Null footer entries span the whole row and real users take one column; for
                    // example, with four columns, six users and a footer are laid out as a row of
                    // four, a row of two, then the footer alone.
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    User mi = mList.get(position);
                    if (mi == null) {
                        return gridSpanSize;
                    }
                    return 1;
                }
            };
        }
        return spanSizeLookup;
    }

    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Tracks what rv_list currently shows, so a non-empty refresh swaps adapter and layout manager
     * only when moving between empty, list and grid, not on every refresh.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

    private void setAdapter() {
        // This branch runs on every refresh while the list is empty and always re-attaches the
        // empty adapter with the linear layout manager.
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
                    rv_list.setLayoutManager(gridLayoutManager);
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
     * setAdapter runs before the footer is appended, so its emptiness test sees only real users.
     */
    private void notifyData(ArrayList<User> list, boolean canLoadMore) {
        this.mList = list;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            // The empty data is cleared before one entry is added, so the empty adapter keeps
            // exactly one row.
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canLoadMore) {
                mList.add(null);
            }
            // Only the adapter currently chosen by isGrid is notified.
            if (isGrid) {
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.setIsLoadMore(false);
                liveListAdapter.notifyDataSetChanged();
            }
        }
    }

    public void notifyAdapter() {
        // Any exception while refreshing is logged and not rethrown.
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
            Log.e("UserListViewHelper", "notifyAdapter failed", e);
        }
    }

    /**
     * userList is edited in place and becomes the list shown; pageNum goes to
     * UserListHelper.canLoadMore together with the merged list to decide whether a footer is
     * added.
     */
    public void operateGetList(PullLayout pullView, ArrayList<User> userList, int pageNo, int pageNum, int startPageNo, ArrayList<User> getlist) {
        if (pageNo == startPageNo) { //初始化
            userList.clear();
        } else {//清除掉上一次的loadmore
            int lastposition = userList.size() - 1;
            User lastmi = userList.get(lastposition);
            // Only a null last entry is removed, so a previous page that ended without a footer
            // loses no user.
            if (lastmi == null) {
                userList.remove(lastposition);
            }
        }
        if (!ListUtil.isEmptyOrNull(getlist)) {//设置完数据，加上多余的一个loadmore标志
            // With users on the page, pull-up is switched off and load-more is signalled by the
            // footer entry whenever canLoadMore allows it.
            pullView.setCanPullFoot(false);
            userList.addAll(getlist);
            boolean canLoadMore = UserListHelper.canLoadMore(userList, pageNum);
            notifyData(userList, canLoadMore);
        } else {
            // An empty page adds no footer, and canLoadMore alone decides whether pull-up stays
            // possible.
            pullView.setCanPullFoot(UserListHelper.canLoadMore(userList, pageNum));//设置是否可上拉加载
            notifyData(userList, false);
        }

        // Always ends the pull-down refresh and the pull-up load, whatever the page held.
        pullView.headFinish();
        pullView.footFinish();
    }
}
