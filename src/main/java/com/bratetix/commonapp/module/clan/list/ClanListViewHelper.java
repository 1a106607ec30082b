/*
 * Switches a recycler view among three adapters over a list of JiaZuItem: an empty-state adapter
 * when the list is null or empty, otherwise a grid or a linear list adapter. Callers set the
 * activity, list, view, listeners and top view, then call initAdapter, which builds the adapters
 * and layout managers and attaches one through setAdapter. notifyData and operateGetList use those
 * adapters, so they need initAdapter to have run first. operateGetList merges a fetched page into
 * the list, adds a null placeholder when more can load, and ends the pull layout's head and foot
 * states.
 */
package com.bratetix.commonapp.module.clan.list;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.clan.ClanListHelper;
import com.bratetix.commonapp.module.clan.list.adapter.JiaZuGridAdapter;
import com.bratetix.commonapp.module.clan.list.adapter.JiaZuListAdapter;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.clan.JiaZuItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.recyclerview.StaggeredGridLayoutManager;
import lib.util.ListUtil;

public class ClanListViewHelper {

    private Activity mActivity;
    /**
     * Starts with one default EmptyData row; after a load returns nothing, it is replaced by one
     * EmptyData built with 1 before the empty adapter is notified.
     */
    private ArrayList<EmptyData> mEmptyData;
    private EmptyClickListener emptyClickListener;
    private EmptyDataAdapter emptyDataAdapter;

    private ArrayList<JiaZuItem> mList;
    private JiaZuListAdapter liveListAdapter;
    private JiaZuGridAdapter liveGridAdapter;
    private ListLoadMoreListener listLoadMoreListener;
    private MyRecyclerView rv_list;
    private int nowModule = AdapterConstant.MODULE_CLANLIST;

    private Bitmap mEmptyBgBM;

    private boolean isGrid = false;
    /**
     * initAdapter reads this column count for the grid adapter and both grid layout managers, so
     * changing it later does not resize managers that already exist.
     */
    private int gridSpanSize = 2;


    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private StaggeredGridLayoutManager staggerLayoutManager;
    private View topView;

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Records which adapter is attached, so setAdapter replaces the adapter and layout manager
     * only when the target kind changes.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

    public ClanListViewHelper(Activity activity) {
        mActivity = activity;
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    /**
     * Every call switches to grid mode with two columns, whatever the module, so the helper starts
     * as a grid until changeMode toggles it.
     */
    public void setNowModule(int module) {
        nowModule = module;
        isGrid = true;
        gridSpanSize = 2;
    }

    public void setListView(MyRecyclerView listview) {
        rv_list = listview;
    }

    public void setList(ArrayList<JiaZuItem> mList) {
        this.mList = mList;
    }

    public void setEmptyBgBitmap(Bitmap bm) {
        this.mEmptyBgBM = bm;
        // Before initAdapter the bitmap is only stored; initAdapter passes it to the empty adapter
        // when it creates it.
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(bm);
        }
    }

    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);


        liveGridAdapter = new JiaZuGridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);

        liveListAdapter = new JiaZuListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        liveListAdapter.setNowModule(nowModule);


        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        // 1 = vertical orientation
        staggerLayoutManager = new StaggeredGridLayoutManager(gridSpanSize, StaggeredGridLayoutManager.VERTICAL);
        linearLayoutManager = new LinearLayoutManager(mActivity);

        // This runs last because setAdapter attaches one of the layout managers created just
        // above.
        setAdapter();
    }

    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    private void setAdapter() {
        // The empty state always uses the linear manager and sets the status to STATUS_EMPTY, so
        // the next non-empty call attaches a data adapter again.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else {
            if (isGrid) {
                // When the grid is already attached, the adapter and layout manager are left in
                // place and only the status is kept.
                if (nowAdapterStatus != STATUS_GRID) {
                    liveGridAdapter.setMainView(rv_list);
                    // Only MODULE_NEAR_STAGGER uses the staggered manager; every other module in
                    // grid mode uses the plain grid manager.
                    if (nowModule == AdapterConstant.MODULE_NEAR_STAGGER)
                    {
                        rv_list.setLayoutManager(staggerLayoutManager);
                    } else {
                        rv_list.setLayoutManager(gridLayoutManager);
                    }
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

    public void setTopView(View topView2) {
        this.topView = topView2;
    }

    /**
     * The new list replaces mList before setAdapter, so the choice between empty and data adapter
     * uses the new contents.
     */
    private void notifyData(ArrayList<JiaZuItem> list, boolean canLoadMore) {
        this.mList = list;

        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {

            if (canLoadMore) {
                // The null entry is added after setAdapter, so it never counts toward the empty
                // check; operateGetList removes it again before the next page is merged.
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

    public void notifyAdapter() {
        // Any exception here is logged, so a call made before initAdapter has no visible
        // effect.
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
            Log.e("ClanListViewHelper", "notifyAdapter failed", e);
        }
    }

    /**
     * When pageNo equals STARTPAGE the list is cleared. Otherwise a trailing null is removed
     * first: [a, b, null] plus a page [c] becomes [a, b, c], and it gets a new null only if
     * canLoadMore still holds. A page with items turns the foot pull off; an empty page lets
     * canLoadMore decide it.
     */
    public void operateGetList(PullLayout pullView, ArrayList<JiaZuItem> liveList, int pageNo, int pageNum, int STARTPAGE, ArrayList<JiaZuItem> getlist) {
        if (pageNo == STARTPAGE) {
            liveList.clear();
        } else {
            // drop the trailing load-more placeholder
            if (liveList.get(liveList.size() - 1) == null) {
                liveList.remove(liveList.size() - 1);
            }
        }
        if (!ListUtil.isEmptyOrNull(getlist)) {
            pullView.setCanPullFoot(false);
            liveList.addAll(getlist);
            notifyData(liveList, ClanListHelper.canLoadMore(liveList, pageNum));
        } else {
            pullView.setCanPullFoot(ClanListHelper.canLoadMore(liveList, pageNum));
            notifyData(liveList, false);
        }
        // Both the head and the foot are finished whichever pull started the load.
        pullView.headFinish();
        pullView.footFinish();
    }


}
