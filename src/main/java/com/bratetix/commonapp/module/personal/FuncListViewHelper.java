/*
 * Drives a MyRecyclerView that shows a list of function entries in one of three ways: an
 * empty-state adapter, a linear list or a grid. The caller sets the view, listeners, module,
 * optional top view and data, then calls initAdapter. That builds all three adapters and both
 * layout managers once and attaches the right pair. Afterwards, changeMode, notifyAdapter and
 * operateGetList all go through setAdapter, which swaps adapter and layout manager only when the
 * wanted display state differs from nowAdapterStatus. operateGetList filters fetched entries by
 * tag against UserCache before handing them to notifyData.
 */
package com.bratetix.commonapp.module.personal;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.personal.adapter.FunctionGridAdapter;
import com.bratetix.commonapp.module.personal.adapter.FunctionListAdapter;
import com.bratetix.commonapp.pojo.personalfunction.FunctionItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.AutoMeasureGrideLayoutManager;
import lib.recyclerview.AutoMeasureLinearLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

public class FuncListViewHelper {
    private ArrayList<FunctionItem> mList;
    private ArrayList<EmptyData> mEmptyData;
    private Activity mActivity;
    private Bitmap mEmptyBgBM;
    /**
     * Passed to every adapter in initAdapter, so changing it afterwards does not reach adapters
     * that already exist.
     */
    private int nowModule = AdapterConstant.MODULE_PERSONALFUNC;
    private boolean isGrid = false;


    private MyRecyclerView rv_list;
    private ListLoadMoreListener listLoadMoreListener;
    private EmptyClickListener emptyClickListener;

    /**
     * Read when the grid adapter and grid layout manager are built, so it only takes effect if set
     * before initAdapter.
     */
    private int gridSpanSize = 2;
    private EmptyDataAdapter emptyDataAdapter;
    private FunctionGridAdapter liveGridAdapter;
    private FunctionListAdapter liveListAdapter;

    private AutoMeasureGrideLayoutManager gridLayoutManager;
    private AutoMeasureLinearLayoutManager linearLayoutManager;
    private View topView;


    public FuncListViewHelper(Activity activity) {
        mActivity = activity;
        // Starts with a single default entry so the empty adapter always has one row to draw.
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    /**
     * Also forces a three-column span and list mode; call before initAdapter, since the span is
     * captured when the grid objects are built.
     */
    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        this.gridSpanSize = 3;
        this.isGrid = false;
    }

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    /**
     * 设置要显示的数据
     *
     * @param list
     */
    public void setList(ArrayList<FunctionItem> list) {
        // Only stores the reference; nothing is redrawn until initAdapter or notifyAdapter runs.
        mList = list;
    }

    public void setEmptyBgBitmap(Bitmap mBM) {
        mEmptyBgBM = mBM;
        // Before initAdapter, the bitmap is only stored and is applied when the empty adapter is
        // created.
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(mEmptyBgBM);
        }
    }

    /**
     * Requires setListView to have been called, because setAdapter at the end dereferences
     * rv_list.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        liveGridAdapter = new FunctionGridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);

        liveListAdapter = new FunctionListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        liveListAdapter.setNowModule(nowModule);

        // Both managers are kept and reused, and the linear one serves the empty state as well as
        // list mode.
        gridLayoutManager = new AutoMeasureGrideLayoutManager(mActivity, gridSpanSize);
        linearLayoutManager = new AutoMeasureLinearLayoutManager(mActivity);
        setAdapter();
    }

    /**
     * Flips the mode even when the list is empty; the new mode then applies as soon as data
     * arrives.
     */
    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Lets setAdapter skip re-attaching an adapter that is already showing: list to grid
     * re-attaches, but a second call while in grid only records the status.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

    private void setAdapter() {
        // An empty or null list always wins over the grid/list choice and resets the status to
        // empty, so the next non-empty call re-attaches.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else {
            if (isGrid) {
                if (nowAdapterStatus!=STATUS_GRID) {
                    liveGridAdapter.setMainView(rv_list);
                    rv_list.setLayoutManager(gridLayoutManager);
                    rv_list.setAdapter(liveGridAdapter);
                }
                nowAdapterStatus = STATUS_GRID;
            } else {
                if (nowAdapterStatus!=STATUS_LIST) {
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

    public void setTopView(View view) {
        this.topView = view;
    }

    /**
     * @param list
     * @param caNext 是否还有下一页
     */
    private void notifyData(ArrayList<FunctionItem> list, boolean caNext) {
        // Replaces the reference but does not rebuild the adapters, which were created with
        // whatever list they were given in initAdapter.
        mList = list;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            // Swaps the default placeholder for one built with 1, switching the empty adapter to
            // the state it draws for a loaded-but-empty result.
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            // With caNext true, a list of 5 items becomes 6, the last being null.
            if (caNext) {
                // 末尾的 null 项作为加载更多的占位
                mList.add(null);
            }
            if (isGrid) {
                // Clears any load-more state from a previous page request before redrawing.
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.setIsLoadMore(false);
                liveListAdapter.notifyDataSetChanged();
            }
        }
    }

    public void notifyAdapter() {
        // Any exception is logged, including the failure when initAdapter has not run yet.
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
            Log.e("FuncListViewHelper", "notifyAdapter failed", e);
        }

    }


    /**
     * Rebuilds mHotList in place from the fetched list. An entry tagged tuijianren is dropped when
     * the cached user already has that value set, and price_set or model entries are dropped for
     * unverified users. A null or empty fetch leaves mHotList empty and shows the empty state.
     */
    public void operateGetList(ArrayList<FunctionItem> mHotList, ArrayList<FunctionItem> getlist) {
        mHotList.clear();
        if (!ListUtil.isEmptyOrNull(getlist)) {
            ArrayList<FunctionItem> removeList = new ArrayList<>();
            for (FunctionItem temp : getlist) {
                if ("tuijianren".equals(temp.tag)) {
                    if (!StringUtil.isEmptyOrNull(UserCache.getInstance().tuijianren)) {
                        removeList.add(temp);
                    }
                } else if ("release".equals(temp.tag)) {
                    UserCache.getInstance().isVerified();
                } else if ("price_set".equals(temp.tag)) {
                    boolean verified = UserCache.getInstance().isVerified();
                    if (!verified) {
                        removeList.add(temp);
                    }
                } else if ("model".equals(temp.tag)) {
                    boolean verified = UserCache.getInstance().isVerified();
                    if (!verified) {
                        removeList.add(temp);
                    }
                }
            }
            // Removal is collected first and applied after the loop, because removing inside the
            // for-each would throw ConcurrentModificationException.
            getlist.removeAll(removeList);
            mHotList.addAll(getlist);
        }
        // Passes false, so no load-more placeholder is appended to this list.
        notifyData(mHotList, false);
    }

}
