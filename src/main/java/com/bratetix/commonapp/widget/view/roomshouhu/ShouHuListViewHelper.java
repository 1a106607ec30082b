/*
 * Drives a RecyclerView of room users, switching it between an empty-data adapter, a grid adapter
 * and a linear list adapter. The choice depends on whether the shared list is empty and whether
 * grid mode is on. The list, RecyclerView, module and listener setters must run before
 * initAdapter, which builds all three adapters and both layout managers and attaches the right
 * one. After that, operateGetList merges fetched users into the list. notifyData and notifyAdapter
 * reattach only when the needed adapter changes, which nowAdapterStatus tracks, and a trailing
 * null entry in the list serves as the load-more footer.
 */
package com.bratetix.commonapp.widget.view.roomshouhu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.userlist.roomuser.RoomUserListHelper;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonapp.widget.view.roomshouhu.adapter.UserGridAdapter;
import com.bratetix.commonapp.widget.view.roomshouhu.adapter.UserListAdapter;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class ShouHuListViewHelper {
    private MyRecyclerView rv_list;

    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    private UserListAdapter liveListAdapter;
    private UserGridAdapter liveGridAdapter;
    private EmptyDataAdapter emptyDataAdapter;

    private ListLoadMoreListener listLoadMoreListener;

    private Bitmap mEmptyBgBM;//空页面背景图片

    private int nowModule = AdapterConstant.MODULE_ROOM_SHOUHULIST;

    private boolean isGrid = false;
    /**
     * Column count shared by the grid layout manager and the grid adapter.
     */
    private int gridSpanSize = 4;
    private View topView;

    private UserClickListener mGuiZuListener;//守护点击监听

    private EmptyClickListener emptyClickListener;
    /**
     * Backing list for the empty-data adapter; it always holds exactly one item.
     */
    private ArrayList<EmptyData> mEmptyData;

    private ArrayList<RoomUser> mList;

    private Activity mActivity;//父activity

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;

    private int nowAdapterStatus = STATUS_EMPTY;// 0 =空; 1=list; 2=grid

    public ShouHuListViewHelper(Activity activity) {
        mActivity = activity;
        // Seeded with one default EmptyData; the empty branches later swap it for EmptyData(1).
        mEmptyData = new ArrayList<>();
        EmptyData data = new EmptyData();
        mEmptyData.add(data);
    }


    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        // Either branch turns grid mode on, so only setGrid or changeMode selects the linear list.
        if (nowModule == AdapterConstant.MODULE_ROOM_SHOUHULIST) {
            isGrid = true;
        } else {
            isGrid = true;
        }
    }

    public void setGrid(boolean grid) {
        isGrid = grid;
    }

    public void setListView(MyRecyclerView listView) {
        this.rv_list = listView;
    }

    public void setList(ArrayList<RoomUser> list) {
        this.mList = list;
    }

    public void setEmptyBgBitmap(Bitmap emptyBgBitmap) {
        // Kept for initAdapter and, once the adapters exist, pushed straight to the empty-data
        // adapter.
        mEmptyBgBM = emptyBgBitmap;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(emptyBgBitmap);
        }
    }

    public void setShouHuListener(UserClickListener listener) {
        mGuiZuListener = listener;
        if (liveListAdapter != null) {
            liveListAdapter.setListener(listener);
        }
        if (liveGridAdapter != null) {
            liveGridAdapter.setListener(listener);
        }
    }

    /**
     * Must follow setList and setListView, because the adapters keep the list and RecyclerView
     * present now. The load-more and empty click listeners are only read here, so setting them
     * afterwards never reaches the adapters.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);


        // The grid and list adapters share the same mList object, so both see changes made to it
        // in place.
        liveGridAdapter = new UserGridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListener(mGuiZuListener);
        liveGridAdapter.setMainView(rv_list);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);



        liveListAdapter = new UserListAdapter(mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setListener(mGuiZuListener);

        // The grid manager uses the same span count as the grid adapter, 4 by default.
        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        linearLayoutManager = new LinearLayoutManager(mActivity);

        setAdapter();
    }

    public void changeMode() {
        // While the list is empty the empty adapter stays attached, but the flipped flag takes
        // effect once data arrives.
        isGrid = !isGrid;
        setAdapter();
    }

    private void setAdapter() {
        // Example: with status EMPTY and data arriving while isGrid is true, the grid manager and
        // adapter are attached and status becomes 2. A second refresh with data sees status 2, so
        // only the caller's notify runs.
        if ((ListUtil.isEmptyOrNull(mList))) {
            // The empty branch re-attaches every time and resets status to EMPTY, so the next
            // non-empty call attaches a data adapter again.
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else {
            if (isGrid) {
                // grid
                if (nowAdapterStatus != STATUS_GRID) {
                    liveGridAdapter.setMainView(rv_list);
                    rv_list.setLayoutManager(gridLayoutManager);
                    rv_list.setAdapter(liveGridAdapter);
                }
                nowAdapterStatus = STATUS_GRID;
            } else {
                if (nowAdapterStatus != STATUS_LIST) {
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

    private void notifyData(ArrayList<RoomUser> list, boolean canLoadMore) {
        // The adapters still hold the list given to initAdapter, so callers must pass that same
        // object for changes to show.
        mList = list;
        setAdapter();
        if ((ListUtil.isEmptyOrNull(mList))) {
            mEmptyData.clear();
            // The empty adapter's single item is replaced with EmptyData(1) before notifying.
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            // list != null
            if (canLoadMore) {
                // A trailing null marks the load-more footer; the paged operateGetList removes it
                // before appending the next page.
                mList.add(null);
            }

            if (isGrid) {
                // Resets the adapter's loading flag now that a page has arrived.
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.setIsLoadMore(false);
                liveListAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Redraws from the current list without changing it. Exceptions are logged, including those
     * from calling this before initAdapter.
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
            Log.e("ShouHuListViewHelper", "notifyAdapter failed", e);
        }
    }

    /**
     * 操作加载到的数据
     *
     * @param pullView
     * @param mHotList
     * @param pageNo
     * @param pageNum
     * @param STARTPAGE
     * @param getlist
     */
    public void operateGetList(PullLayout pullView, ArrayList<RoomUser> mHotList, int pageNo, int pageNum,
                               int STARTPAGE, ArrayList<RoomUser> getlist) {
        // The first page replaces the list, and later pages append after dropping the footer
        // placeholder. On later pages the list must hold at least one item, because its last entry
        // is read.
        if (pageNo == STARTPAGE) {
            mHotList.clear();
        } else {
            int last = mHotList.size() - 1;
            RoomUser lastItem = mHotList.get(last);
            if (lastItem == null) {
                mHotList.remove(last);
            }
        }
        // Example: 20 users plus a footer, and page 2 returns 20 more. The null is removed, the
        // list reaches 40, and canLoadOnlineMore on those 40 with pageNum decides whether a new
        // footer is appended. Pull-up loading on pullView is switched off whenever a page brings
        // users.
        if (!(ListUtil.isEmptyOrNull(getlist))) {
            if (pullView != null) {
                pullView.setCanPullFoot(false);
            }
            mHotList.addAll(getlist);
            notifyData(mHotList, RoomUserListHelper.canLoadOnlineMore(mHotList, pageNum));
        } else {
            // An empty page adds no footer and leaves pull-up loading on only if canLoadOnlineMore
            // still allows it.
            if (pullView != null) {
                pullView.setCanPullFoot(RoomUserListHelper.canLoadOnlineMore(mHotList, pageNum));
            }
            notifyData(mHotList, false);
        }
        // Both pull animations are ended whatever the result.
        if (pullView != null) {
            pullView.headFinish();
            pullView.footFinish();
        }

    }

    /**
     * 操作加载到的数据
     *
     * @param mHotList
     * @param getlist
     */
    public void operateGetList(ArrayList<RoomUser> mHotList, ArrayList<RoomUser> getlist) {
        // Always a full replace with no footer, so either branch ends in the same notifyData call;
        // an empty or null getlist shows the empty state.
        mHotList.clear();
        if (!(ListUtil.isEmptyOrNull(getlist))) {
            mHotList.addAll(getlist);
            notifyData(mHotList, false);
        } else {
            notifyData(mHotList, false);
        }
    }

}
