/*
 * Chooses what a recycler view shows for a user list: an empty placeholder when the list is null
 * or empty, a two-column grid, or a linear list, where the linear list uses FriendGroupAdapter for
 * the message-friend and room-friend modules and UserListAdapter otherwise. Callers first hand
 * over the view, list, listeners, module, top view and background bitmap, then call initAdapter,
 * which builds all four adapters and attaches one through setAdapter. After that, operateGetList
 * merges each fetched page into the caller's list, keeps a trailing null footer only while more
 * pages can load, and refreshes whichever adapter is attached. nowAdapterStatus records what is
 * attached, so a refresh reattaches only when the kind of view changes.
 */
package com.bratetix.commonapp.module.user.friend;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.user.friend.adapter.FriendGroupAdapter;
import com.bratetix.commonapp.module.user.friend.adapter.UserGridAdapter;
import com.bratetix.commonapp.module.user.friend.adapter.UserListAdapter;
import com.bratetix.commonapp.pojo.user.friend.FanFavItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class UserListViewHelper {
    /**
     * Selects the adapter branch in setAdapter and notifyData, and is passed to every adapter in
     * initAdapter, so it must be set before initAdapter.
     */
    private int nowModule = AdapterConstant.MODULE_FAN;
    private Activity mActivity;
    private EmptyDataAdapter emptyDataAdapter;// 空数据
    private FriendGroupAdapter friendGroupAdapter;// 列表
    private UserGridAdapter liveGridAdapter;// 平铺
    private UserListAdapter liveListAdapter;// 列表
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private View topView;
    /**
     * Single-entry list backing the empty adapter; it starts with a default EmptyData, and an
     * entry built with EmptyData(1) replaces it once a load comes back empty.
     */
    private ArrayList<EmptyData> mEmptyData;
    private boolean isGrid = false;
    private Bitmap mEmptyBgBM;
    private MyRecyclerView rv_list;
    private ListLoadMoreListener listLoadMoreListener;
    private EmptyClickListener emptyClickListener;
    private ArrayList<FanFavItem> mList;
    /**
     * Created lazily and cached so every call to newSpanSizeLookup returns the same instance.
     */
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spanSizeLookup;
    private int gridSpanSize = 2;

    /**
     * Kinds of adapter currently attached, stored in nowAdapterStatus.
     */
    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Starts as STATUS_EMPTY, so the first setAdapter call with data always attaches a grid or
     * list adapter.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

    public UserListViewHelper(Activity activity) {
        mActivity = activity;
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    public void setNowModule(int module) {
        this.nowModule = module;
        if (module == AdapterConstant.MODULE_FAN) {
            isGrid = false;
        } else {
            isGrid = false;
        }
    }

    public void setListView(MyRecyclerView rv) {
        this.rv_list = rv;
    }

    public void setList(ArrayList<FanFavItem> list) {
        this.mList = list;
    }

    /**
     * The bitmap is kept for initAdapter and is also forwarded at once if the empty adapter
     * already exists, so the call order against initAdapter does not matter.
     */
    public void setEmptyBgBitmap(Bitmap bgBM) {
        this.mEmptyBgBM = bgBM;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(mEmptyBgBM);
        }
    }

    /**
     * Must run after the view, list and listeners are set and before changeMode, notifyAdapter or
     * operateGetList, because setAdapter uses the adapters and layout managers created here.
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

        friendGroupAdapter = new FriendGroupAdapter(mActivity, mList);
        friendGroupAdapter.setListLoadMoreListener(listLoadMoreListener);
        friendGroupAdapter.setActivity(mActivity);
        friendGroupAdapter.setNowModule(nowModule);

        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        // The grid uses the same span count as the grid adapter so the footer row can span the
        // full width.
        gridLayoutManager.setSpanSizeLookup(newSpanSizeLookup());

        linearLayoutManager = new LinearLayoutManager(mActivity);

        setAdapter();
    }

    /**
     * Gives a null item (the load-more footer) the whole row and every user one cell; with
     * gridSpanSize 2 and list [a, b, c, null], a and b share a row, c sits alone and the footer
     * fills the last row.
     */
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup newSpanSizeLookup() {
        if (spanSizeLookup == null) {
            spanSizeLookup = new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // An empty or null list yields span 1 before any index is read.
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    FanFavItem item = mList.get(position);

                    if (item == null) {
                        return gridSpanSize;
                    } else {
                        return 1;
                    }
                }
            };
        }
        return spanSizeLookup;
    }

    /**
     * Flips grid and list and reattaches; if the list is empty, setAdapter still shows the
     * placeholder and the flag only takes effect once data arrives.
     */
    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    /**
     * Needs rv_list and the adapters from initAdapter; calling it before both are set throws a
     * NullPointerException.
     */
    private void setAdapter() {
        // The empty branch always reattaches and resets the status, so a later switch back to grid
        // or list attaches that adapter again.
        if (ListUtil.isEmptyOrNull(mList)) {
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
                // list
                if (nowAdapterStatus != STATUS_LIST) {
                    // Both friend modules use the grouped adapter with letter headers; every other
                    // module uses the plain list adapter.
                    if (nowModule == AdapterConstant.MODULE_MSG_FRIEND || nowModule == AdapterConstant.MODULE_ROOM_FRIEND) {
                        friendGroupAdapter.setMainView(rv_list);
                    } else {
                        liveListAdapter.setMainView(rv_list);
                    }
                    rv_list.setLayoutManager(linearLayoutManager);
                    if (nowModule == AdapterConstant.MODULE_MSG_FRIEND || nowModule == AdapterConstant.MODULE_ROOM_FRIEND) {
                        rv_list.setAdapter(friendGroupAdapter);
                    } else {
                        rv_list.setAdapter(liveListAdapter);
                    }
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
     * Swaps in the new list, attaches the matching adapter, then appends the footer and refreshes,
     * re-arming the footer's one-shot load trigger.
     */
    private void notifyData(ArrayList<FanFavItem> list, boolean canLoadMore) {
        this.mList = list;

        // The attach step runs before the footer is appended, so the empty check sees only real
        // items.
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            // An empty result replaces the placeholder entry so the empty adapter redraws with the
            // EmptyData(1) entry.
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            // A null appended to the end is the footer row; binding it makes the adapter call
            // onLoadMore.
            if (canLoadMore) {
                mList.add(null);
            }
            if (isGrid) {
                // Clearing the flag lets the next bind of the footer request another page; without
                // it, onLoadMore would fire only once for the whole list.
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();
            } else {
                if (nowModule == AdapterConstant.MODULE_MSG_FRIEND || nowModule == AdapterConstant.MODULE_ROOM_FRIEND) {
                    friendGroupAdapter.setIsLoadMore(false);
                    friendGroupAdapter.notifyDataSetChanged();
                } else {
                    liveListAdapter.setIsLoadMore(false);
                    liveListAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Refreshes whichever adapter fits the current list without touching the footer. Any exception
     * thrown here is logged.
     */
    public void notifyAdapter() {
        // Unlike notifyData, this neither touches mList nor adds a footer, and it leaves each
        // adapter's load-more flag as it is.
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
                    if (nowModule == AdapterConstant.MODULE_MSG_FRIEND || nowModule == AdapterConstant.MODULE_ROOM_FRIEND) {
                        friendGroupAdapter.notifyDataSetChanged();
                    } else {
                        liveListAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("UserListViewHelper", "notifyAdapter failed", e);
        }

    }

    /**
     * 操作接口返回的数据，如果是刷新操作，先clear，最后进行刷新adapter
     */
    public void operateGetList(PullLayout pullView, ArrayList<FanFavItem> hb, int pageNo, int pageNum, int STARTPAGE, ArrayList<FanFavItem> getlist) {

        if (pageNo == STARTPAGE)// 如果是刷新则清空数据
        {
            hb.clear();
        } else // 移除上一次的潜在加载
        {
            // On an empty list this index is -1, so a non-first page needs at least one item
            // already in hb; for hb [a, b, null] the null is dropped before new items are added.
            if (hb.get(hb.size() - 1) == null) {
                hb.remove(hb.size() - 1);
            }
        }
        // Example: hb [a, b] plus getlist [c, d] gives [a, b, c, d], and
        // UserListHelper.canLoadMore(hb, pageNum) decides whether notifyData appends a null
        // footer.
        if (!ListUtil.isEmptyOrNull(getlist)) {
            if (pullView != null) {
                // When a page arrives, the footer row handles the next load, so the pull-up
                // gesture at the foot is turned off.
                pullView.setCanPullFoot(false);
            }
            hb.addAll(getlist);
            notifyData(hb, UserListHelper.canLoadMore(hb, pageNum));
        } else {
            if (pullView != null) {
                // When no new items arrived, the foot pull is enabled or not based on canLoadMore,
                // and no footer row is added.
                pullView.setCanPullFoot(UserListHelper.canLoadMore(hb, pageNum));
            }
            notifyData(hb, false);
        }

        if (pullView != null) {
            // The head refresh and the foot load are finished in every case, with or without new
            // items.
            pullView.headFinish();
            pullView.footFinish();
        }

    }
}
