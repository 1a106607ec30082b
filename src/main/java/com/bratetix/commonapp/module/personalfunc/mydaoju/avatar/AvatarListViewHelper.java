/*
 * Switches one MyRecyclerView between three adapters: an empty-state adapter, a grid adapter and a
 * list adapter. The grid and list adapters are built over the same item list. Callers supply the
 * activity, list view, item list, listeners, top view and empty bitmap, then call initAdapter,
 * which builds the adapters and layout managers once and attaches the first one. From then on,
 * setAdapter chooses an adapter from whether the list is empty and from isGrid. nowAdapterStatus
 * stops an adapter that is already attached from being attached again. operateGetList and
 * notifyData refresh the data, and a trailing null entry marks a load-more slot that the span
 * lookup stretches across a whole grid row.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.avatar;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.personalfunc.mydaoju.avatar.adapter.AvatarGridAdapter;
import com.bratetix.commonapp.module.personalfunc.mydaoju.avatar.adapter.AvatarListAdapter;
import com.bratetix.commonapp.pojo.shop.avatar.MyAvatarItem;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class AvatarListViewHelper {

    private BaseActivity mActivity;
    /**
     * Passed to all three adapters only inside initAdapter, so a module set later does not reach
     * adapters that already exist.
     */
    private int nowModule = AdapterConstant.MODULE_AVATAR_My;
    private ListLoadMoreListener listLoadMoreListener;
    private View topView;
    private EmptyDataAdapter emptyDataAdapter;
    /**
     * Always holds exactly one entry for the empty adapter. The constructor seeds a default entry,
     * and each empty refresh replaces it with an entry built from 1.
     */
    private ArrayList<EmptyData> mEmptyData;
    private Bitmap mEmptyBgBM;
    private EmptyClickListener emptyClickListener;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private ArrayList<MyAvatarItem> mList;
    private MyRecyclerView rv_list;
    private boolean isGrid = false;
    private MyAvatarListHelper myLiangHaoListHelper;

    private AvatarGridAdapter liveGridAdapter;
    private AvatarListAdapter liveListAdapter;
    /**
     * Column count of the grid: 2 by default, 3 after setNowModule. It is used by the grid adapter
     * and the layout manager, and as the full-row span for null entries.
     */
    private int gridSpanSize = 2;

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Records which adapter setAdapter last attached, so the grid and list branches can skip
     * re-attaching the same adapter.
     */
    private int nowAdapterStatus = STATUS_EMPTY;//当前的状态

    public AvatarListViewHelper(BaseActivity activity) {
        this.mActivity = activity;
        mEmptyData = new ArrayList<>();
        EmptyData data = new EmptyData();
        mEmptyData.add(data);
    }

    /**
     * Besides storing the module, this forces grid mode with 3 columns. It must run before
     * initAdapter, which reads gridSpanSize and nowModule.
     */
    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        isGrid = true;
        gridSpanSize = 3;
    }

    /**
     * Required before initAdapter, because setAdapter dereferences rv_list on its first call.
     */
    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    /**
     * Must be set before initAdapter, because both item adapters are constructed with this list
     * reference.
     */
    public void setList(ArrayList<MyAvatarItem> mList) {
        this.mList = mList;
    }

    /**
     * If the empty adapter does not exist yet, initAdapter applies the stored bitmap when it
     * builds one.
     */
    public void setEmptyBgBitmap(Bitmap mEmptyBgBM) {
        this.mEmptyBgBM = mEmptyBgBM;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(this.mEmptyBgBM);
        }
    }


    public void setMyZuoJiaListHelper(MyAvatarListHelper myLiangHaoListHelper) {
        this.myLiangHaoListHelper = myLiangHaoListHelper;
    }

    /**
     * Reads every field set so far, so the setters for the listeners, list, list view and helper
     * must be called first. Any field still null is passed on as null.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        liveGridAdapter = new AvatarGridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);
        liveGridAdapter.setListHelper(myLiangHaoListHelper);


        liveListAdapter = new AvatarListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        liveListAdapter.setNowModule(nowModule);
        liveListAdapter.setListHelper(myLiangHaoListHelper);

        // Shares gridSpanSize with the grid adapter, so a span of gridSpanSize fills exactly one
        // row.
        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        gridLayoutManager.setSpanSizeLookup(newSpanSizeLookup());

        linearLayoutManager = new LinearLayoutManager(mActivity);


        // nowAdapterStatus starts at STATUS_EMPTY, so a non-empty list always gets its grid or
        // list adapter attached on this first call.
        setAdapter();
    }

    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spanSizeLookup;

    /**
     * Creates the lookup once and reuses it. For gridSpanSize 3 and the items [a, b, null], the
     * spans are 1, 1, 3, so the null load-more slot takes its own row. An empty or null list gives
     * every position a span of 1.
     */
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup newSpanSizeLookup() {
        if (spanSizeLookup == null) {
            spanSizeLookup = new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    MyAvatarItem item = mList.get(position);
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
     * When the list is empty, the empty adapter stays attached, and the toggled mode only shows
     * once items exist.
     */
    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }


    /**
     * The empty branch re-attaches on every call. The grid and list branches only swap the layout
     * manager and adapter when the mode differs from nowAdapterStatus.
     */
    private void setAdapter() {
        if (ListUtil.isEmptyOrNull(mList)) {
            //empty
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
     * Adopts the caller's list and picks the adapter before any null slot is appended, so the
     * emptiness check sees only real items. With canLoadMore true, a list of 4 grows to 5 entries
     * and the last one is null. The caller's list is modified in place.
     */
    private void notifyData(ArrayList<MyAvatarItem> list, boolean canLoadMore) {
        mList = list;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            EmptyData data = new EmptyData(1);
            mEmptyData.add(data);
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canLoadMore) {
                mList.add(null);
            }
            if (isGrid) {
                // Clears the adapter's load-more flag before redrawing.
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.setIsLoadMore(false);
                liveListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same refresh as notifyData but without touching the list contents; any exception is
     * logged.
     */
    public void notifyAdapter() {
        // Before initAdapter has run, the adapters and rv_list are null, and the resulting
        // exception is caught below instead of propagating.
        try {
            setAdapter();
            if (ListUtil.isEmptyOrNull(mList)) {
                mEmptyData.clear();
                EmptyData data = new EmptyData(1);
                mEmptyData.add(data);
                emptyDataAdapter.notifyDataSetChanged();
            } else {
                if (isGrid) {
                    liveGridAdapter.notifyDataSetChanged();
                } else {
                    liveListAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Log.e("AvatarListViewHelper", "notifyAdapter failed", e);
        }

    }


    /**
     * mHotList is cleared first, so the fetched items replace whatever it held before. Both
     * branches disable footer pulling and pass canLoadMore false, so no null slot is ever appended
     * here. pullView may be null, and then only the list refresh happens.
     */
    public void operateGetList(PullLayout pullView, ArrayList<MyAvatarItem> mHotList, ArrayList<MyAvatarItem> getlist) {
        mHotList.clear();
        if (!ListUtil.isEmptyOrNull(getlist)) {
            if (pullView != null) {
                pullView.setCanPullFoot(false);
            }
            mHotList.addAll(getlist);
            notifyData(mHotList, false);
        } else {
            if (pullView != null) {
                pullView.setCanPullFoot(false);
            }
            notifyData(mHotList, false);
        }
        if (pullView != null) {
            // Ends the header refresh state after the data has been applied.
            pullView.headFinish();
        }
    }
}
