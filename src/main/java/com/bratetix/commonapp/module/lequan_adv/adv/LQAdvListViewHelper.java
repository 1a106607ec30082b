/*
 * Drives one RecyclerView that shows an ad list as rows, as a two-column grid, or as a placeholder
 * when the list is empty. Callers set the module, list, view, listeners, top view and background
 * first, then call initAdapter, which builds all three adapters from those values and attaches
 * one. Values handed to the adapters in initAdapter, such as the module and listeners, are not
 * updated by later setter calls. The list and grid adapters share one list instance, so callers
 * refill that instance and call operateGetList or notifyAdapter, which reattach the matching
 * adapter and refresh it.
 */
package com.bratetix.commonapp.module.lequan_adv.adv;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.lequan_adv.adv.adapter.Listener;
import com.bratetix.commonapp.module.lequan_adv.adv.adapter.LqAdvGridAdapter;
import com.bratetix.commonapp.module.lequan_adv.adv.adapter.LqAdvListAdapter;
import com.bratetix.commonapp.pojo.lequan_adv.LQAdvItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class LQAdvListViewHelper {
    /**
     * Passed to all three adapters, but only inside initAdapter.
     */
    private int nowModule = AdapterConstant.MODULE_LQADV_USER;
    private boolean isGrid = false;
    private ArrayList<EmptyData> mEmptyData;
    private MyRecyclerView rv_list;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Used for both the grid layout manager and the grid adapter's span size, which keeps the two
     * equal.
     */
    private int gridSpanSize = 2;
    private LqAdvListAdapter liveListAdapter;
    private LqAdvGridAdapter liveGridAdapter;
    private EmptyDataAdapter emptyDataAdapter;
    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Records which adapter is attached, so setAdapter skips reattaching the list or grid adapter;
     * the empty adapter is reattached on every call.
     */
    private int nowAdapterStatus = STATUS_EMPTY;
    private Activity mActivity;
    private ArrayList<LQAdvItem> mList;
    private ListLoadMoreListener listLoadMoreListener;
    private EmptyClickListener emptyClickListener;
    private View topView;

    private Bitmap mEmptyBgBM;
    private Listener listener;

    public LQAdvListViewHelper(Activity mActivity) {
        this.mActivity = mActivity;
        mEmptyData = new ArrayList<>();
        // Starts with one default placeholder item; after an empty result it is replaced by
        // EmptyData(1).
        mEmptyData.add(new EmptyData());
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        // Resets the view to rows, but the new module reaches the adapters only if initAdapter
        // runs afterwards.
        isGrid = false;
    }

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    public void setList(ArrayList<LQAdvItem> mList) {
        this.mList = mList;
    }

    public void setEmptyBgBitmap(Bitmap bm) {
        this.mEmptyBgBM = bm;
        // Forwards at once when the adapter exists, so this works before or after initAdapter.
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(bm);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);
        // Both data adapters get the same mList reference, so setList must come first; a later
        // setList leaves them on the old list.
        liveGridAdapter = new LqAdvGridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);

        liveListAdapter = new LqAdvListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        liveListAdapter.setNowModule(nowModule);
        liveListAdapter.setListener(listener);
        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        // Needs rv_list to be set already, since setAdapter dereferences it.
        setAdapter();
    }

    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    /**
     * Example: with items, status LIST and isGrid just flipped to true, the status differs from
     * GRID, so the grid adapter and layout are attached and the status becomes GRID; a second call
     * in the same mode changes nothing.
     */
    private void setAdapter() {
        if (ListUtil.isEmptyOrNull(mList)) {
            // An empty list overrides the mode: isGrid is kept, and the chosen data adapter comes
            // back once items exist.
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
     * Reassigns mList, but the adapters keep the instance they were built with, so callers must
     * pass that same instance.
     */
    private void notifyData(ArrayList<LQAdvItem> mList, boolean canLoadMore) {
        this.mList = mList;
        setAdapter();
        if (ListUtil.isEmptyOrNull(this.mList)) {
            mEmptyData.clear();
            // After any empty result, the placeholder list holds a single EmptyData(1) item,
            // refreshed in place.
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canLoadMore) {
                // When more can be loaded, a null item is appended as the last row;
                // operateGetList, the only caller, passes false, so none is added.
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
     * Any exception is logged. For example, a call before initAdapter, while the adapters are
     * still null, does nothing.
     */
    public void notifyAdapter() {
        try {
            setAdapter();
            // Unlike notifyData, this appends no null item and leaves the load-more flags as they
            // are.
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
            Log.e("LQAdvListViewHelper", "notifyAdapter failed", e);
        }

    }

    /**
     * Refills advList in place so adapters sharing that instance see the new items. A null or
     * empty getlist leaves it empty and shows the empty view. No trailing null item is added from
     * here.
     */
    public void operateGetList(ArrayList<LQAdvItem> advList, ArrayList<LQAdvItem> getlist) {
        // Cleared first so no items from the previous result remain; the elements of getlist are
        // copied in and getlist itself is not kept.
        advList.clear();
        if (!ListUtil.isEmptyOrNull(getlist)) {
            advList.addAll(getlist);
            notifyData(advList, false);
        } else {
            notifyData(advList, false);
        }
    }
}
