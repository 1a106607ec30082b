/*
 * Switches one MyRecyclerView between an empty-state adapter, a grid adapter and a list adapter,
 * all built over one shared AnchorResponse list. Callers set the view, list, listeners, top view
 * and empty background first, then call initAdapter, which builds the adapters and layout managers
 * and attaches one through setAdapter. setAdapter chooses by whether the list is empty and by the
 * isGrid flag, and nowAdapterStatus keeps it from reattaching an adapter that is already shown.
 * Paged results pass through operateGetAnchorList, which merges each page into the list and
 * appends a null entry as the load-more row when more can load.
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
import com.bratetix.commonapp.module.userlist.adapter.AnchorGridAdapter;
import com.bratetix.commonapp.module.userlist.adapter.AnchorListAdapter;
import com.bratetix.commonapp.pojo.user.AnchorResponse;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class VisitorListViewHelper {

    private Activity mActivity;
    private MyRecyclerView rv_list;
    /**
     * Backs the empty-state adapter with exactly one entry: the constructor seeds a default
     * EmptyData, and each refresh that finds no items replaces it with EmptyData(1).
     */
    private ArrayList<EmptyData> mEmptyData;
    private ArrayList<AnchorResponse> mList;
    private ArrayList<AnchorResponse> mVisitorList;
    /**
     * Handed to every adapter only inside initAdapter, so it must be set before that call;
     * MODULE_OTO_RECOMMEND also selects the horizontal linear layout.
     */
    private int nowModule = AdapterConstant.MODULE_SEARCHUSER;
    private AnchorGridAdapter liveGridAdapter;
    private AnchorListAdapter liveListAdapter;
    private EmptyDataAdapter emptyDataAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private boolean isGrid = false;
    /**
     * Shared by the grid layout manager, the grid adapter and the span lookup, which gives a null
     * row this full width so the load-more row fills its own line.
     */
    private int gridSpanSize = 3;
    private Bitmap mEmptyBgBM;
    private EmptyClickListener emptyClickListener;
    private UserClickListener userClickListener;
    private ListLoadMoreListener listLoadMoreListener;
    private View topView;
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spanSizeLookup;
    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Starts as STATUS_EMPTY, so the first non-empty setAdapter always attaches the grid or list
     * adapter.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

    public VisitorListViewHelper(Activity activity) {
        this.mActivity = activity;
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        if (nowModule == AdapterConstant.MODULE_SEARCHUSER) {
            this.isGrid = false;
        } else {
            this.isGrid = false;
        }
    }

    public boolean isGrid() {
        return isGrid;
    }

    public void setGrid(boolean grid) {
        isGrid = grid;
    }

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    public void setList(ArrayList<AnchorResponse> mList) {
        this.mList = mList;
    }

    /**
     * Stored so initAdapter can apply it later, and forwarded at once if the empty adapter already
     * exists.
     */
    public void setEmptyBgBitmap(Bitmap bm) {
        this.mEmptyBgBM = bm;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(bm);
        }
    }

    /**
     * Expects rv_list, the list and the listeners to be set already; the empty-click and load-more
     * listeners are read only here, so setting them afterwards does not reach the adapters, unlike
     * the user click listener.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(this.nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);
        liveGridAdapter = new AnchorGridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);
        liveListAdapter = new AnchorListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        liveListAdapter.setUserListener(userClickListener);
        liveListAdapter.setNowModule(nowModule);
        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        gridLayoutManager.setSpanSizeLookup(newSpanSizeLookup());
        if (nowModule == AdapterConstant.MODULE_OTO_RECOMMEND) {
            // horizontal list
            linearLayoutManager = new LinearLayoutManager(mActivity, 0, false);
        } else {
            linearLayoutManager = new LinearLayoutManager(mActivity);
        }

        setAdapter();
    }

    /**
     * Builds the lookup once and reuses it. With 3 columns and items [a, b, c, d, null], the spans
     * are 1, 1, 1, 1, 3, so d starts a row and null, needing all 3 columns, wraps to a row of its
     * own.
     */
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup newSpanSizeLookup() {
        if (spanSizeLookup == null) {
            spanSizeLookup = new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // Returns 1 on an empty or null list so that mList.get is never called out of
                    // range.
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    AnchorResponse item = mList.get(i);
                    if (item == null) {
                        return gridSpanSize;
                    }
                    return 1;
                }
            };
        }
        return spanSizeLookup;
    }

    /**
     * Flips the mode, then lets setAdapter swap adapter and layout manager only if the attached
     * status differs.
     */
    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    /**
     * The empty branch reattaches on every call and always uses the linear manager, so with
     * MODULE_OTO_RECOMMEND the empty view is laid out horizontally as well. The grid and list
     * branches reattach only on a status change, so repeated calls in the same mode leave the
     * current adapter and layout manager in place.
     */
    private void setAdapter() {
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(this.topView);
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

    public void setUserClickListener(UserClickListener userClickListener) {
        this.userClickListener = userClickListener;
        if (liveListAdapter != null) {
            liveListAdapter.setUserListener(userClickListener);
        }
    }

    public void setTopView(View topView) {
        this.topView = topView;
    }

    /**
     * Replaces the list and then refreshes. The null placeholder is appended after setAdapter, so
     * the empty check runs on the list without it, and the adapter's load-more flag is reset to
     * false.
     */
    private void notifyData(ArrayList<AnchorResponse> list, boolean showLoadMore) {
        this.mList = list;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {// emptylist
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {//list
            if (showLoadMore) {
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
     * Refreshes whichever adapter fits the current list without touching the placeholder; any
     * exception is logged and not rethrown.
     */
    public void notifyAdapter() {
        try {
            setAdapter();
            if (ListUtil.isEmptyOrNull(mList)) {// emptylist
                mEmptyData.clear();
                mEmptyData.add(new EmptyData(1));
                emptyDataAdapter.notifyDataSetChanged();
            } else {//list
                if (isGrid) {
                    liveGridAdapter.notifyDataSetChanged();
                } else {
                    liveListAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Log.e("VisitorListViewHelper", "notifyAdapter failed", e);
        }

    }

    /**
     * The mList parameter shadows the field, and all merging is done on the passed list. A refresh
     * (page equals startPage) clears it; any later page expects at least one item in it and
     * removes a trailing null placeholder before appending.
     */
    public void operateGetAnchorList(PullLayout pullView, ArrayList<AnchorResponse> mList, int page, int pageNum, int startPage, ArrayList<AnchorResponse> list) {
        if (page == startPage) {
            mList.clear();//下拉刷新需要清空当前数据
        } else {
            // drop the trailing load-more placeholder
            int lastPosition = mList.size() - 1;
            AnchorResponse item = mList.get(lastPosition);
            if (item == null) {
                mList.remove(lastPosition);
            }
        }
        boolean canLoadMore = false;
        if (!ListUtil.isEmptyOrNull(list)) {
            // When a page brings items, foot pulling is turned off and the null placeholder
            // carries load-more; when a page is empty, foot pulling follows canLoadAnchorMore and
            // no placeholder is added.
            pullView.setCanPullFoot(false);
            mList.addAll(list);
            canLoadMore = UserListHelper.canLoadAnchorMore(mList, pageNum);
            this.notifyVisitorData(mList, canLoadMore);
        } else {
            canLoadMore = UserListHelper.canLoadAnchorMore(mList, pageNum);
            pullView.setCanPullFoot(canLoadMore);
            this.notifyVisitorData(mList, false);
        }
        // 关闭刷新动画
        pullView.headFinish();
    }

    /**
     * Keeps the list in mVisitorList and appends the null placeholder there, while setAdapter
     * still picks the adapter from the mList field, not from this argument.
     */
    private void notifyVisitorData(ArrayList<AnchorResponse> mList, boolean showLoadMore) {
        this.mVisitorList = mList;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mVisitorList)) {// emptylist
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {//list
            if (showLoadMore) {
                mVisitorList.add(null);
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
}
