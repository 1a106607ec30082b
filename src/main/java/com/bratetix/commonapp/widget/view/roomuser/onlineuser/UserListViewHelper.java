/*
 * Shows room users in a MyRecyclerView and switches it between three adapters: an empty-state
 * adapter, a grid adapter and a list adapter. Callers set the view, list, listeners, top view and
 * room user id, then call initAdapter. initAdapter builds all three adapters and picks one through
 * setAdapter. setAdapter records the attached adapter in nowAdapterStatus, so the grid or list
 * adapter is reattached only when the mode changes, while the empty adapter is reattached every
 * time the list is empty. operateGetList merges each fetched page into the caller's list, using a
 * trailing null entry as the load-more footer, then refreshes through notifyData.
 */
package com.bratetix.commonapp.widget.view.roomuser.onlineuser;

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
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.adapter.UserGridAdapter;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.adapter.UserListAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class UserListViewHelper {
    private Activity mActivity;
    /**
     * Passed to each adapter only inside initAdapter, so calling setNowModule afterwards does not
     * reach adapters that are already built.
     */
    private int nowModule = AdapterConstant.MODULE_ROOM_ONLINE;
    private boolean isGrid = false;
    /**
     * Serves as both the GridLayoutManager column count and the grid adapter's span size, so the
     * two always agree.
     */
    private int gridSpanSize = 2;
    private MyRecyclerView rv_list;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private View topView;
    private Bitmap mEmptyBgBM;
    private EmptyDataAdapter emptyDataAdapter;
    private UserGridAdapter liveGridAdapter;
    private UserListAdapter liveListAdapter;
    private ListLoadMoreListener listLoadMoreListener;
    private EmptyClickListener emptyClickListener;
    private ArrayList<EmptyData> mEmptyData;

    private ArrayList<RoomUser> mList;

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Starts as STATUS_EMPTY, so the first non-empty refresh always attaches the grid or list
     * adapter along with its layout manager.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

    private UserClickListener listener;

    private String mRoomUserId;

    public UserListViewHelper(Activity mActivity) {
        this.mActivity = mActivity;
        // Seeded with one default EmptyData so the empty adapter has a row to show; notifyData and
        // notifyAdapter later replace it with EmptyData(1).
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;

        if (nowModule == AdapterConstant.MODULE_ROOM_ONLINE) {
            isGrid = false;
        } else {
            isGrid = false;
        }
    }

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    public void setList(ArrayList<RoomUser> list) {
        this.mList = list;
    }

    public void setEmptyBgBitmap(Bitmap data) {
        this.mEmptyBgBM = data;
        // The adapter exists only after initAdapter; before that, the bitmap is kept and applied
        // when initAdapter runs.
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(data);
        }
    }

    public void setListener(UserClickListener listener) {
        this.listener = listener;
        // Only the list adapter receives the click listener; before initAdapter it is kept and
        // passed on there.
        if (liveListAdapter != null) {
            liveListAdapter.setListener(listener);
        }
    }

    /**
     * Reads rv_list, mList, the listeners, the bitmap and mRoomUserId once, so set them first;
     * setAdapter dereferences rv_list and fails if it was never set.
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
        liveListAdapter.setListener(listener);
        // setRoomUserId called after this point changes only the helper's field, not the list
        // adapter's.
        liveListAdapter.setRoomUserId(mRoomUserId);

        // Both layout managers are created once and reused; setAdapter only swaps which one
        // rv_list uses.
        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        setAdapter();
    }

    public void setRoomUserId(String roomUserId) {
        mRoomUserId = roomUserId;
    }

    public void changeMode() {
        // The flag flips even when the list is empty, so the next refresh with data uses the new
        // mode.
        isGrid = !isGrid;
        setAdapter();
    }

    private void setAdapter() {
        // Null and empty lists both take this branch, and it resets nowAdapterStatus, so a later
        // non-empty list reattaches the grid or list adapter.
        if (ListUtil.isEmptyOrNull(mList)) {
            //空adapter
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else if (isGrid) {
            //格子
            if (nowAdapterStatus != STATUS_GRID) {
                //之前既然不是格子adapter，那么就要重新设置下
                liveGridAdapter.setMainView(rv_list);
                rv_list.setLayoutManager(gridLayoutManager);
                rv_list.setAdapter(liveGridAdapter);
            }
            nowAdapterStatus = STATUS_GRID;
        } else {
            //列表
            if (nowAdapterStatus != STATUS_LIST) {
                //之前既然不是列表adapter，那么就重新设置下
                liveListAdapter.setMainView(rv_list);
                rv_list.setLayoutManager(linearLayoutManager);
                rv_list.setAdapter(liveListAdapter);
            }
            nowAdapterStatus = STATUS_LIST;
        }
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    public void setEmptyClickListener(EmptyClickListener listener) {
        this.emptyClickListener = listener;
    }

    public void setTopView(View topView) {
        this.topView = topView;
    }

    /**
     * Calls setAdapter first so the right adapter is attached before notifying. Example: 20 users
     * with isPullUp true become 21 entries ending in null, which the adapters render as a footer
     * that asks for the next page.
     */
    private void notifyData(ArrayList<RoomUser> list, boolean isPullUp) {
        mList = list;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            // Clearing before adding keeps exactly one empty-state entry however often this runs.
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (isPullUp) {
                mList.add(null);
            }
            if (isGrid) {
                // Re-arms the adapter so binding the new footer fires onLoadMore again.
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.setIsLoadMore(false);
                liveListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Rebinds and notifies like notifyData, but adds no footer and leaves the adapters' load-more
     * flags alone.
     */
    public void notifyAdapter() {
        // Any exception thrown while rebinding or notifying is logged here.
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
     * On STARTPAGE the list is cleared. On later pages the previous null footer is dropped before
     * the new items are appended. Example: 20 users plus null becomes 20, then 40 after appending;
     * canLoadOnlineMore then decides whether a new footer is added.
     */
    public void operateGetList(PullLayout pullView, ArrayList<RoomUser> mHotList, int pageNo, int NUM_PER_PAGE, int STARTPAGE, ArrayList<RoomUser> getlist) {
        //判断加载的是否是首页,清空第首页，既然不是首页，就要删除null对象
        if (pageNo == STARTPAGE) {
            //首页
            mHotList.clear();
        } else {
            // On pages after STARTPAGE, mHotList is expected to be non-empty, since get(size - 1)
            // is read directly.
            int lastindex = mHotList.size() - 1;
            RoomUser roomUser = mHotList.get(lastindex);
            if (roomUser == null) {
                mHotList.remove(lastindex);
            }
        }
        if (!ListUtil.isEmptyOrNull(getlist)) {
            if (pullView != null) {
                // With new data, the pull footer is switched off because the null footer row
                // triggers loading instead.
                pullView.setCanPullFoot(false);
            }
            mHotList.addAll(getlist);
            notifyData(mHotList, RoomUserListHelper.canLoadOnlineMore(mHotList, NUM_PER_PAGE));
        } else {
            if (pullView != null) {
                // With no new data, no footer row is added, so pulling the foot is allowed or not
                // according to canLoadOnlineMore.
                pullView.setCanPullFoot(RoomUserListHelper.canLoadOnlineMore(mHotList, NUM_PER_PAGE));
            }
            notifyData(mHotList, false);
        }
        if (pullView != null) {
            // Ends both the head and foot refresh states whatever the outcome.
            pullView.headFinish();
            pullView.footFinish();
        }
    }

}
