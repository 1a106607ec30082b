/*
 * Binds a list of RoomUser to a MyRecyclerView and picks one of three adapters: an empty-state
 * adapter, a list adapter or a grid adapter. The RecyclerView's adapter and layout manager are
 * swapped only when that choice changes. Callers set the list, view and listeners through the
 * setters, then call initAdapter once. After that, operateGetList merges fetched users into the
 * caller's list and notifyData or notifyAdapter refresh the display. mList holds the caller's list
 * reference, and a trailing null element in it marks that more can be loaded.
 */
package com.bratetix.commonapp.widget.view.roomguizu;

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
import com.bratetix.commonapp.widget.view.roomguizu.adapter.UserGridAdapter;
import com.bratetix.commonapp.widget.view.roomguizu.adapter.UserListAdapter;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class GuiZuListViewHelper {
    private ArrayList<RoomUser> mList;
    private UserListAdapter liveListAdapter;
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerView rv_list;
    private int nowModule = AdapterConstant.MODULE_ROOM_GUIZULIST;
    private boolean isGrid = false;
    private UserGridAdapter liveGridAdapter;
    private GridLayoutManager gridLayoutManager;
    private int gridSpanSize = 2;
    private Bitmap mEmptyBgBM;
    private EmptyDataAdapter emptyDataAdapter;
    private ArrayList<EmptyData> mEmptyData;
    /**
     * nowAdapterStatus records which adapter is attached, so setAdapter can skip resetting the
     * RecyclerView when the choice has not changed.
     */
    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    private ListLoadMoreListener listLoadMoreListener;
    private EmptyClickListener emptyClickListener;
    private View topView;
    private int nowAdapterStatus = STATUS_EMPTY;
    private Activity mActivity;
    private UserClickListener mGuiZuListener;


    public GuiZuListViewHelper(Activity activity) {
        this.mActivity = activity;
        // mEmptyData holds exactly one element, which the empty adapter renders; notifyData and
        // notifyAdapter replace it with EmptyData(1).
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        if (nowModule == 5) {
            isGrid = false;
        } else {
            isGrid = false;
        }
    }

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    public void setList(ArrayList<RoomUser> list) {
        mList = list;
    }

    public void setEmptyBgBitmap(Bitmap mEmptyBgBM) {
        this.mEmptyBgBM = mEmptyBgBM;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(this.mEmptyBgBM);
        }
    }

    public void setGuiZuListener(UserClickListener listener) {
        // Also updates the list adapter at once if initAdapter has already run.
        this.mGuiZuListener = listener;
        if (liveListAdapter != null) {
            liveListAdapter.setListener(listener);
        }
    }

    /**
     * Must run after setList, setListView and the listener setters, because it reads them now;
     * afterwards only setGuiZuListener and setEmptyBgBitmap reach the existing adapters.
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
        liveListAdapter.setListener(mGuiZuListener);
        liveListAdapter.setNowModule(nowModule);

        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        setAdapter();

    }

    /**
     * Flips between grid and list and re-attaches; an empty list still shows the empty adapter.
     */
    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    private void setAdapter() {
        // An empty or null list shows the empty adapter with a linear layout and marks
        // STATUS_EMPTY, so the next non-empty call attaches a user adapter again.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else {
            if (isGrid) {
                // Reset only on a change of state; for example, list followed by list keeps the
                // attached adapter, and the caller just notifies it.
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

    public void setTopView(View top) {
        this.topView = top;
    }

    // 这里没有对list拷贝，减少一次内存消耗
    private void notifyData(ArrayList<RoomUser> list, boolean canLoadMore) {
        // Takes the given list as mList before choosing the adapter, so setAdapter sees the latest
        // contents.
        mList = list;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            // After an empty result the placeholder becomes EmptyData(1) instead of the
            // EmptyData() set in the constructor.
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canLoadMore) {
                // The trailing null is the load-more item; operateGetList removes it before
                // appending the next page.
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
     * Any exception is logged, so callers such as hide() can always invoke this.
     */
    public void notifyAdapter() {
        try {
            // Unlike notifyData, this leaves the list contents as they are and adds no load-more
            // null.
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
            Log.e("GuiZuListViewHelper", "notifyAdapter failed", e);
        }
    }


    public void operateGetList(PullLayout pullView, ArrayList<RoomUser> mHotList, int pageNo, int pageNum, int STARTPAGE, ArrayList<RoomUser> getlist) {
        // Page STARTPAGE replaces the contents. A later page first drops the trailing null
        // placeholder and then appends the new users.
        if (pageNo == STARTPAGE) {
            mHotList.clear();
        } else {
            // a trailing null is the load-more placeholder
            int i = mHotList.size() - 1;
            // Pages after STARTPAGE expect mHotList to hold at least one item here.
            RoomUser homeItem = mHotList.get(i);
            if (homeItem == null) {
                mHotList.remove(i);
            }
        }
        if (!ListUtil.isEmptyOrNull(getlist)) {
            // When users were received, footer pulling is turned off and notifyData adds a
            // placeholder if canLoadOnlineMore allows. On an empty page, footer pulling follows
            // canLoadOnlineMore and no placeholder is added.
            if (pullView != null) {
                pullView.setCanPullFoot(false);
            }
            mHotList.addAll(getlist);
            notifyData(mHotList, RoomUserListHelper.canLoadOnlineMore(mHotList, pageNum));
        } else {
            if (pullView != null) {
                pullView.setCanPullFoot(RoomUserListHelper.canLoadOnlineMore(mHotList, pageNum));
            }
            notifyData(mHotList, false);
        }
        if (pullView != null) {
            // Header and footer are finished in every case, so neither spinner stays running.
            pullView.headFinish();
            pullView.footFinish();
        }
    }


    /**
     * Unpaged variant used for the GuiZu list: it replaces the contents with getlist and never
     * adds a load-more placeholder, so an empty result shows the empty adapter.
     */
    public void operateGetList(ArrayList<RoomUser> mHotList, ArrayList<RoomUser> getlist) {
        mHotList.clear();
        if (!ListUtil.isEmptyOrNull(getlist)) {
            mHotList.addAll(getlist);
            notifyData(mHotList, false);
        } else {
            notifyData(mHotList, false);
        }
    }
}
