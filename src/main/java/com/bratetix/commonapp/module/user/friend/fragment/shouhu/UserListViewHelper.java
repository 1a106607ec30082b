/*
 * Drives one recycler list of RoomUser rows and switches it between an empty-state adapter, a
 * linear list adapter and a grid adapter. Callers pass in the shared data list, the view, the
 * module code and the listeners, then call initAdapter, which builds the adapters and layout
 * managers and binds whichever one fits the current data. After that, operateGetList merges a
 * fetched page into the caller's list and rebinds, notifyAdapter refreshes after in-place edits,
 * and changeMode switches between list and grid. A null entry marks a full-width trailing slot,
 * which the span lookup and the load-more merge both handle.
 */
package com.bratetix.commonapp.module.user.friend.fragment.shouhu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.user.friend.fragment.shouhu.adapter.UserGridAdapter;
import com.bratetix.commonapp.module.user.friend.fragment.shouhu.adapter.UserListAdapter;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class UserListViewHelper {
    private MyRecyclerView rv_list;
    private ArrayList<RoomUser> mList;
    private Activity mActivity;


    private UserListAdapter liveListAdapter;
    private UserGridAdapter liveGridAdapter;
    private EmptyDataAdapter emptyDataAdapter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;

    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spanSizeLookup;

    private ArrayList<EmptyData> mEmptyData;
    private ListLoadMoreListener listLoadMoreListener;
    private EmptyClickListener emptyClickListener;
    private View topView;//主View之上的View

    /**
     * Copied into the adapters only during initAdapter, so a later change does not reach adapters
     * that are already built.
     */
    private int nowModule = 5;

    private boolean isGrid = false;
    private int gridSpanSize = 2;//默认分成两列

    private final int STATUS_EMPTY = 0x00;
    private final int STATUS_LIST = 0x01;
    private final int STATUS_GRID = 0x02;
    /**
     * Starts as empty, so the first non-empty setAdapter binds the list or grid adapter.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

    private Bitmap mEmptyBgBM;

    /**
     * Seeded with one default EmptyData, so the empty adapter has a row to show before any result
     * arrives.
     */
    public UserListViewHelper(Activity activity) {
        mActivity = activity;
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());

    }

    public void setNowModule(int module) {
        this.nowModule = module;
        isGrid = false;
    }

    public void setListView(MyRecyclerView flh_list) {
        this.rv_list = flh_list;
    }

    /**
     * The caller's list is stored by reference; operateGetList later changes that same list.
     */
    public void setList(ArrayList<RoomUser> mLiveList) {
        this.mList = mLiveList;
    }

    /**
     * Can be called before or after initAdapter: the bitmap is kept and, if the empty adapter
     * already exists, passed to it.
     */
    public void setEmptyBgBitmap(Bitmap bm) {
        mEmptyBgBM = bm;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(mEmptyBgBM);
        }
    }

    /**
     * setList, setListView and any listeners must come first: the listeners and the module are
     * read only here, and setAdapter uses rv_list right away.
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


    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup newSpanSizeLookup() {

        if (spanSizeLookup == null) {
            spanSizeLookup = new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A null row fills the whole grid row; with gridSpanSize 2, rows a, b, c, null
                    // get spans 1, 1, 1, 2, so the null slot sits alone on its own line.
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    RoomUser user = mList.get(position);
                    if (user == null) {
                        return gridSpanSize;
                    }
                    return 1;
                }
            };
        }
        return spanSizeLookup;
    }


    public void changeMode() {
        // When the list is empty the empty adapter stays bound, and only the flag changes until
        // data arrives.
        isGrid = !isGrid;
        setAdapter();
    }

    private void setAdapter() {
        // The empty state is rebound on every call, but list and grid are rebound only when the
        // status changes, so repeated refreshes keep the same adapter and layout manager.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            // The empty view always uses the linear manager, even in grid mode.
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else if (isGrid) {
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

    /**
     * Only stored; it reaches the adapters when initAdapter runs, so it must be set before that
     * call.
     */
    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    /**
     * Like the load-more listener, it reaches the empty adapter only through initAdapter.
     */
    public void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }


    public void setTopView(View top) {
        this.topView = top;
    }

    /**
     * Only operateGetList calls this, and it passes false, so no trailing null is appended on that
     * path.
     */
    private void notifyData(ArrayList<RoomUser> list_new, boolean canLoadMore) {
        mList = list_new;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            // The placeholder list is rebuilt with a single EmptyData(1) entry before the empty
            // adapter is refreshed.
            mEmptyData.clear();
            EmptyData emptyData = new EmptyData(1);
            mEmptyData.add(emptyData);
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canLoadMore) {
                mList.add(null);
            }
            if (isGrid) {
                // Load-more state is reset only on the adapter that is currently in use.
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.setIsLoadMore(false);
                liveListAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Used after entries are edited in place, such as a follow-flag change: it rebinds if the list
     * has become empty or non-empty, then refreshes whichever adapter is bound, and leaves
     * load-more state alone.
     */
    public void notifyAdapter() {
        // Any exception while rebinding or notifying is logged and not rethrown.
        try {
            setAdapter();
            if (ListUtil.isEmptyOrNull(mList)) {
                mEmptyData.clear();
                EmptyData emptyData = new EmptyData(1);
                mEmptyData.add(emptyData);
                emptyDataAdapter.notifyDataSetChanged();
            } else if (isGrid) {
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.e("UserListViewHelper", "notifyAdapter failed", e);
        }
    }


    public void operateGetList(PullLayout pullView, ArrayList<RoomUser> mHotList, int pageNo, int pageNum, int STARTPAGE, ArrayList<RoomUser> getlist) {
        // A page equal to STARTPAGE replaces the list's contents; an earlier page's rows are
        // cleared first.
        if (pageNo == STARTPAGE) {
            mHotList.clear();
        } else {//是LoadMore操作
            // On a later page, the trailing null slot is removed first if present, so new rows
            // follow the last real one; for example, [a, b, null] plus [c] becomes [a, b, c].
            int lastPosi = mHotList.size() - 1;
            RoomUser lastItem = mHotList.get(lastPosi);
            if (lastItem == null) {
                mHotList.remove(lastPosi);//移除最后一个空Item,无论是否有新数据,都需要先移除
            }
        }
        // Both branches turn footer pulling off and rebind without a trailing slot; an empty or
        // null reply leaves the list as it was after the clear or trim, which shows the empty
        // state if nothing is left.
        if (!ListUtil.isEmptyOrNull(getlist)) {
            pullView.setCanPullFoot(false);
            mHotList.addAll(getlist);
            notifyData(mHotList, false);
        } else {
            pullView.setCanPullFoot(false);
            notifyData(mHotList, false);
        }
        // The header refresh is ended after every reply, whether or not any rows were added.
        pullView.headFinish();
    }

}
