/*
 * Sets up the RecyclerView for a user list with three adapters over one shared list: an
 * empty-state adapter, a grid adapter and a linear one. setAdapter swaps between them depending on
 * whether the list is empty and whether grid mode is on. The setters must run before initAdapter,
 * because their values are copied into the adapters when they are built. operateGetList takes each
 * fetched page: it clears or trims the list, appends the rows, decides whether more pages may
 * follow, and ends the PullLayout animations. A null element at the end of the list marks that
 * another page can be loaded.
 */
package com.bratetix.commonapp.module.userlist.black;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.userlist.black.adapter.UserGridAdapter;
import com.bratetix.commonapp.module.userlist.black.adapter.UserListAdapter;
import com.bratetix.commonapp.pojo.user.black.BlackUserItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class UserListViewHelper {
    private Activity mActivity;

    private Bitmap mEmptyBgBM;//空布局的图片

    private MyRecyclerView rv_list;
    /**
     * Backing list for the empty-state adapter; it holds one default EmptyData, replaced by
     * EmptyData(1) once a load or removal leaves the list empty.
     */
    private ArrayList<EmptyData> mEmptyData;
    private EmptyDataAdapter emptyDataAdapter;
    private ListLoadMoreListener listLoadMoreListener;

    /**
     * The same list object the caller passes to setList and operateGetList; the adapters read it
     * directly, so changes only need a notify.
     */
    private ArrayList<BlackUserItem> mList;
    private EmptyClickListener emptyClickListener;

    private UserGridAdapter liveGridAdapter;
    private UserListAdapter liveListAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    private int nowModule;
    private boolean isGrid;
    /**
     * Column count for the grid manager, and also the span given to the full-width marker row.
     */
    private int gridSpanSize = 2;
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spanSizeLookup;
    private String mRoomNumber;
    private View topView;

    public UserListViewHelper(Activity mActivity) {
        this.mActivity = mActivity;
        nowModule = AdapterConstant.MODULE_BLACKLIST;
        isGrid = false;
        mEmptyData = new ArrayList<>();
        // Starting with one default entry gives the empty adapter a row to show before any data
        // arrives.
        mEmptyData.add(new EmptyData());
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        // Changing the module always returns to list mode.
        isGrid = false;
    }

    public void setRoomNumber(String roomNumber) {
        this.mRoomNumber = roomNumber;
    }

    public void setListView(MyRecyclerView list_view) {
        this.rv_list = list_view;
    }

    public void setList(ArrayList<BlackUserItem> list) {
        this.mList = list;
    }

    public void setEmptyBgBitmap(Bitmap bm) {
        mEmptyBgBM = bm;
        // Unlike the other setters, this one also reaches an empty adapter that has already been
        // built.
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(bm);
        }
    }

    /**
     * Each call replaces all three adapters and both layout managers, then attaches one through
     * setAdapter. setEmptyClickListener, setListLoadMoreListener, setRoomNumber, setNowModule and
     * setList take effect only if called before this.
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
        liveListAdapter.setRoomNumber(mRoomNumber);
        liveListAdapter.setNowModule(nowModule);

        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        gridLayoutManager.setSpanSizeLookup(newSpanSizeLookup());
        linearLayoutManager = new LinearLayoutManager(mActivity);
        setAdapter();
    }

    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup newSpanSizeLookup() {
        if (spanSizeLookup == null) {
            spanSizeLookup = new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Each data row takes one column, while the null load-more marker takes all
                    // gridSpanSize columns; with 2 columns the marker sits alone on the last row.
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    BlackUserItem liveItem = mList.get(position);
                    if (liveItem == null) {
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
     * Records which adapter is attached, so setAdapter can skip reattaching the list or grid
     * adapter it already shows; the empty case is reattached on every call.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

    private void setAdapter() {
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            // topView is read here rather than in initAdapter, so a later setTopView applies the
            // next time the list is empty.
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
     * Points mList at the given list and picks its adapter. An empty list switches the empty
     * adapter to its EmptyData(1) entry; otherwise the null marker is appended when more may load,
     * and the active adapter gets setIsLoadMore(false) before notifying.
     */
    private void notifyData(ArrayList<BlackUserItem> list, boolean canLoadMore) {
        mList = list;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canLoadMore) {
                // Appended after setAdapter has chosen the adapter; operateGetList removes it
                // again before adding the next page.
                mList.add(null);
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
     * Redraws after the caller changed the list in place, without adding or removing the marker;
     * exceptions are logged and swallowed.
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
            Log.e("UserListViewHelper", "notifyAdapter failed", e);
        }
    }

    /**
     * 将获取到的一页数据合并进列表并刷新
     *
     * @param pullView
     * @param mHotList
     * @param pageNo
     * @param pageNum
     * @param STARTPAGE
     * @param getlist
     */
    public void operateGetList(PullLayout pullView, ArrayList<BlackUserItem> mHotList, int pageNo, int pageNum, int STARTPAGE, ArrayList<BlackUserItem> getlist) {
        // Page STARTPAGE replaces the list, while a later page first drops the trailing null
        // marker. With pageNum 100: page 0 brings 100 rows, 100 % 100 == 0 adds a marker (101
        // entries). Page 1 then brings 30 rows; the marker is removed and 130 rows remain, with no
        // new marker.
        if (pageNo == STARTPAGE) {
            mHotList.clear();
        } else {
            int lastIndex = mHotList.size() - 1;
            if (mHotList.get(lastIndex) == null) {
                mHotList.remove(lastIndex);
            }
        }
        if (!ListUtil.isEmptyOrNull(getlist)) {
            // Rows arrived, so footer pulling stays off and any further page comes through the
            // load-more listener.
            pullView.setCanPullFoot(false);
            mHotList.addAll(getlist);
            notifyData(mHotList, UserListHelper.canLoadMore(mHotList, pageNum));
        } else {
            // An empty or failed page adds nothing. Footer pulling is enabled only if the list is
            // still a whole multiple of pageNum, such as 100 rows after an empty page 1, and no
            // marker is added.
            pullView.setCanPullFoot(UserListHelper.canLoadMore(mHotList, pageNum));
            notifyData(mHotList, false);
        }
        // Ends the header refresh and the footer load whether or not rows arrived.
        pullView.headFinish();
        pullView.footFinish();
    }
}
