/*
 * Switches one RecyclerView among three adapters for MyHorseItem data: an empty-state adapter when
 * the list is null or empty, a grid adapter, and a linear list adapter. Callers set the view,
 * list, listeners, helper, module and background, then call initAdapter once. initAdapter builds
 * all three adapters and both layout managers from those values. Later data goes through
 * operateGetList or notifyAdapter, which rerun setAdapter to pick an adapter and then refresh it.
 * A null entry at the end of the list acts as a load-more footer.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.adapter.CarGridAdapter;
import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.adapter.CarListAdapter;
import com.bratetix.commonapp.pojo.zuojia.MyHorseItem;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class ZuoJiaListViewHelper {
    private BaseActivity mActivity;

    /**
     * Holds exactly one placeholder entry for the empty-state adapter; the notify methods replace
     * it with EmptyData(1) rather than adding to it.
     */
    private ArrayList<EmptyData> mEmptyData;
    private CarGridAdapter liveGridAdapter;
    private EmptyDataAdapter emptyDataAdapter;
    private CarListAdapter liveListAdapter;
    private int nowModule = AdapterConstant.MODULE_ZUOJIA;

    private boolean isGrid = false;

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Records which adapter is bound so setAdapter can skip rebinding the grid or list adapter
     * when it is already attached; the empty adapter is rebound on every call.
     */
    private int nowAdapterStatus = STATUS_EMPTY;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private int gridSpanSize = 2;
    private MyRecyclerView rv_list;
    private View topView;

    private EmptyClickListener emptyClickListener;
    private ListLoadMoreListener listLoadMoreListener;

    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spanSizeLookup;

    private ArrayList<MyHorseItem> mList;
    private Bitmap mEmptyBgBM;

    private MyZuoJiaListHelper myLiangHaoListHelper;

    public ZuoJiaListViewHelper(BaseActivity activity) {
        mActivity = activity;
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    /**
     * Besides the module, this switches to grid mode with three columns, so it must run before
     * initAdapter, which reads gridSpanSize once for the grid manager and grid adapter.
     */
    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        isGrid = true;
        gridSpanSize = 3;
    }

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    public void setList(ArrayList<MyHorseItem> mList) {
        this.mList = mList;
    }

    public void setEmptyBgBitmap(Bitmap bitmap) {
        mEmptyBgBM = bitmap;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(bitmap);
        }
    }

    public void setMyZuoJiaListHelper(MyZuoJiaListHelper helper) {
        myLiangHaoListHelper = helper;
    }

    /**
     * Reads every value set so far, so setListView, setList, the listeners, the helper and the
     * background must be set first; setAdapter at the end uses rv_list directly.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);
        liveGridAdapter = new CarGridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);
        liveGridAdapter.setListHelper(myLiangHaoListHelper);

        liveListAdapter = new CarListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        liveListAdapter.setNowModule(nowModule);
        liveListAdapter.setListHelper(myLiangHaoListHelper);

        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        gridLayoutManager.setSpanSizeLookup(newSpanSizeLookup());
        linearLayoutManager = new LinearLayoutManager(mActivity);
        setAdapter();
    }

    /**
     * Built once and reused. A null item, the load-more footer, takes all gridSpanSize columns and
     * every real item takes one; with three columns, four items and a footer, the rows hold items
     * 0 to 2, then item 3, then the footer alone.
     */
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup newSpanSizeLookup() {
        if (spanSizeLookup == null) {
            spanSizeLookup = new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // An empty list is shown by the empty adapter on the linear manager, so this
                    // branch only keeps the lookup from indexing into nothing.
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    MyHorseItem item = mList.get(position);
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
     * Flips between grid and list; with an empty list the empty adapter stays bound and the new
     * mode applies once data arrives.
     */
    public void changeMode() {
        isGrid ^= true;
        setAdapter();
    }

    private void setAdapter() {
        // Empty or null data overrides the mode flag, and the linear manager lets the single
        // placeholder fill the view.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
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
     * Takes the list as current data, binds the matching adapter, then refreshes it. With
     * canloadmore, a null sentinel is appended to the caller's list after binding, and the
     * adapters draw it as a full-width footer that asks for more.
     */
    private void notifyData(ArrayList<MyHorseItem> list, boolean canloadmore) {
        this.mList = list;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canloadmore) {
                mList.add(null);
            }
            if (isGrid) {
                // Clearing the flag re-arms the adapter so its footer can fire onLoadMore again
                // for the next page.
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.setIsLoadMore(false);
                liveListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Any exception while rebinding is caught and logged, so callers never see a failure from
     * this method.
     */
    public void notifyAdapter() {
        try {
            setAdapter();
            if (ListUtil.isEmptyOrNull(mList)) {
                mEmptyData.clear();
                mEmptyData.add(new EmptyData(1));
                emptyDataAdapter.notifyDataSetChanged();
            } else if (isGrid) {
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.e("ZuoJiaListViewHelper", "notifyAdapter failed", e);
        }
    }

    /**
     * Replaces the contents of mHotList with getlist and shows it without a footer, since foot
     * pulling is turned off in both branches. A null or empty getlist leaves mHotList empty, which
     * brings up the empty state.
     */
    public void operateGetList(PullLayout pullView, ArrayList<MyHorseItem> mHotList, ArrayList<MyHorseItem> getlist) {
        mHotList.clear();
        if (ListUtil.isEmptyOrNull(getlist)) {
            if (pullView != null) {
                pullView.setCanPullFoot(false);
            }
            notifyData(mHotList, false);
        } else {
            if (pullView != null) {
                pullView.setCanPullFoot(false);
            }
            mHotList.addAll(getlist);
            notifyData(mHotList, false);
        }

        // Ends the pull-to-refresh header whatever the result.
        if (pullView != null) {
            pullView.headFinish();
        }
    }

}
