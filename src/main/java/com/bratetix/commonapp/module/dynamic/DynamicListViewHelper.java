/*
 * Chooses which adapter and layout manager a RecyclerView of DynamicItem entries shows: an
 * empty-state adapter, a linear list adapter or a grid adapter. Callers first hand in the view,
 * list, listeners and module through the setters, then call initAdapter, which builds the adapters
 * and managers once and attaches the right pair. Paged results arrive through operateGetList,
 * which merges each page into the caller's list and then refreshes whichever adapter is showing. A
 * trailing null entry in the list marks that another page can load: the grid span lookup gives it
 * a full row, and the next page removes it before appending.
 */
package com.bratetix.commonapp.module.dynamic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.adapter.DynamicListAdapter;
import com.bratetix.commonapp.module.dynamic.adapter.DynamicVideoAdapter;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class DynamicListViewHelper {
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;
    private DynamicListAdapter dynamicListAdapter;
    private DynamicVideoAdapter dynamicVideoAdapter;
    private EmptyDataAdapter emptyDataAdapter;
    private ArrayList<EmptyData> mEmptyData;

    private EmptyClickListener emptyClickListener;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * The default matches the default isGrid of false; setNowModule must be called for the other
     * modules to get a grid.
     */
    private int nowModule = AdapterConstant.MODULE_DYNAMIC;
    /**
     * The adapters are constructed with whatever list is held here when initAdapter first runs, so
     * setList should come before that call.
     */
    private ArrayList<DynamicItem> mList;
    private MyRecyclerView rv_list;
    private Bitmap mEmptyBgBM;
    private View topView;
    private DynamicListHelper dynamicListHelper;
    private boolean isInUserInfo = false;
    private Activity mActivity;

    /**
     * Each of the four grid modules sets a span of two. Call this before initAdapter, because the
     * span and module are pushed into the adapters there, and the grid manager reads gridSpanSize
     * only when it is first created.
     */
    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        if (nowModule == AdapterConstant.MODULE_DYNAMIC) {
            isGrid = false;
        } else if (nowModule == AdapterConstant.MODULE_VIDEO) {
            isGrid = true;
            gridSpanSize = 2;
        } else if (nowModule == AdapterConstant.MODULE_PICDYNAMIC_GRID) {
            isGrid = true;
            gridSpanSize = 2;
        } else if (nowModule == AdapterConstant.MODULE_USER_VIDEO) {
            isGrid = true;
            gridSpanSize = 2;
        } else if (nowModule == AdapterConstant.MODULE_PICDYNAMIC_USER_GRID) {
            isGrid = true;
            gridSpanSize = 2;
        } else {
            isGrid = false;
        }
    }

    public void setInUserInfo(boolean inUserInfo) {
        isInUserInfo = inUserInfo;
    }

    public void setListView(MyRecyclerView rv) {
        rv_list = rv;
    }

    public void setList(ArrayList<DynamicItem> list) {
        mList = list;
    }

    /**
     * If the empty adapter does not exist yet, the bitmap is kept and applied in initAdapter.
     */
    public void setEmptyBgBitmap(Bitmap bm) {
        mEmptyBgBM = bm;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(bm);
        }
    }

    /**
     * Seeds one default EmptyData so the empty adapter has a row to show before any data is
     * loaded.
     */
    public DynamicListViewHelper(Activity activity) {
        mActivity = activity;
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    public void setDynamicListHelper(DynamicListHelper dynamicListHelper) {
        this.dynamicListHelper = dynamicListHelper;
    }

    /**
     * rv_list must already be set, because setAdapter uses it. Repeated calls reuse the existing
     * adapters and managers but push the current listeners, module and user-info flag into them
     * again.
     */
    public void initAdapter() {
        if (emptyDataAdapter == null) {
            emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        }
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        if (dynamicVideoAdapter == null) {
            dynamicVideoAdapter = new DynamicVideoAdapter(mActivity, mList);
        }
        dynamicVideoAdapter.setSpanSize(gridSpanSize);
        dynamicVideoAdapter.setListLoadMoreListener(listLoadMoreListener);
        dynamicVideoAdapter.setActivity(mActivity);
        dynamicVideoAdapter.setDynamicListHelper(dynamicListHelper);
        dynamicVideoAdapter.setNowModule(nowModule);
        dynamicVideoAdapter.setInUserInfo(isInUserInfo);
        if (dynamicListAdapter == null) {
            dynamicListAdapter = new DynamicListAdapter(mActivity, mList);
        }
        dynamicListAdapter.setListLoadMoreListener(listLoadMoreListener);
        dynamicListAdapter.setActivity(mActivity);
        dynamicListAdapter.setDynamicListHelper(dynamicListHelper);
        dynamicListAdapter.setNowModule(nowModule);
        dynamicListAdapter.setInUserInfo(isInUserInfo);

        if (gridLayoutManager == null) {
            gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        }
        gridLayoutManager.setSpanSizeLookup(newSpanSizeLookup());

        if (linearLayoutManager == null) {
            linearLayoutManager = new LinearLayoutManager(mActivity);
        }
        setAdapter();
    }

    /**
     * 网格模式，超过spanSize就换行
     */
    private int gridSpanSize = 2;

    /**
     * Real items take one span and a null load-more entry takes the whole row. For example, with a
     * span of 2 and the list [a, b, c, null], a and b share a row, c sits alone, and null wraps
     * onto its own full-width row.
     */
    private GridLayoutManager.SpanSizeLookup newSpanSizeLookup() {
        if (spanSizeLookup == null) {
            spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Guards against calling get on an empty list while the grid manager still
                    // asks for positions.
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    DynamicItem item = mList.get(position);
                    if (item == null) {
                        return gridSpanSize;
                    }
                    return 1;
                }
            };
        }
        return spanSizeLookup;
    }


    private boolean isGrid = false;
    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Tracks the attached adapter so setAdapter re-attaches only when the kind changes, not on
     * every refresh.
     */
    private int nowAdapterStatus = STATUS_EMPTY;


    /**
     * This only swaps the attached adapter; while the list is empty the empty adapter stays, and
     * the new mode shows once data arrives.
     */
    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }


    private void setAdapter() {
        // The empty branch always re-attaches and resets the status to empty, so the next
        // non-empty call is forced to attach the list or grid adapter again.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);

            nowAdapterStatus = STATUS_EMPTY;
            return;
        }
        if (isGrid) {
            if (nowAdapterStatus != STATUS_GRID) {
                dynamicVideoAdapter.setMainView(rv_list);
                rv_list.setLayoutManager(gridLayoutManager);
                rv_list.setAdapter(dynamicVideoAdapter);
            }
            nowAdapterStatus = STATUS_GRID;
        } else {
            if (nowAdapterStatus != STATUS_LIST) {
                dynamicListAdapter.setMainView(rv_list);
                rv_list.setLayoutManager(linearLayoutManager);
                rv_list.setAdapter(dynamicListAdapter);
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
     * 处理显示list,需要加入loadmore
     *
     * @param list
     * @param canLoadMore
     */
    private void notifyData(ArrayList<DynamicItem> list, boolean canLoadMore) {
        // setAdapter runs before the null marker is appended, so the empty check sees only real
        // items.
        mList = list;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            // Replaces the seeded default with EmptyData(1), so the empty view switches from its
            // initial state once a load has actually returned nothing.
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canLoadMore) {
                // The null marker is the load-more row that both span lookup and operateGetList
                // rely on.
                mList.add(null);
            }
            if (isGrid) {
                // Clears the adapter's loading flag so the next load-more row can trigger another
                // request.
                dynamicVideoAdapter.setIsLoadMore(false);
                dynamicVideoAdapter.notifyDataSetChanged();
            } else {
                dynamicListAdapter.setIsLoadMore(false);
                dynamicListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 只刷新adapter，不对list做操作
     */
    public void notifyAdapter() {
        // Any exception raised while refreshing is caught and logged.
        try {
            // Unlike notifyData, this neither replaces the list nor appends a load-more marker.
            setAdapter();

            if (ListUtil.isEmptyOrNull(mList)) {
                mEmptyData.clear();
                mEmptyData.add(new EmptyData(1));
                emptyDataAdapter.notifyDataSetChanged();
            } else {
                if (isGrid) {
                    dynamicVideoAdapter.notifyDataSetChanged();
                } else {
                    dynamicListAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Log.e("DynamicListViewHelper", "notifyAdapter failed", e);
        }
    }

    public void operateGetList(PullLayout pullView, ArrayList<DynamicItem> mHotList, int pageNo, int pageNum, int STARTPAGE, ArrayList<DynamicItem> getlist) {
        // Passes a fixsize of 0 to canLoadMore.
        operateGetList(pullView, mHotList, pageNo, pageNum, STARTPAGE, getlist, 0);
    }

    public void operateGetList(PullLayout pullView, ArrayList<DynamicItem> mHotList, int pageNo, int pageNum, int STARTPAGE, ArrayList<DynamicItem> getlist, int fixsize) {

        // The first page starts from an empty list.
        if (pageNo == STARTPAGE) {//需要清理一下
            mHotList.clear();
        } else {
            // For later pages, mHotList must hold at least one entry. A trailing null marker from
            // the previous page is dropped so the new items follow the real ones.
            int lastindex = mHotList.size() - 1;
            DynamicItem last = mHotList.get(lastindex);
            if (last == null) {
                mHotList.remove(lastindex);
            }
        }
        if (!ListUtil.isEmptyOrNull(getlist)) {
            // When items arrive, the footer pull is turned off and a null marker row signals more
            // data instead. When nothing arrives, no marker is added and canLoadMore alone decides
            // whether the footer pull stays available.
            pullView.setCanPullFoot(false);// 设置暂时不能加载
            mHotList.addAll(getlist);
            notifyData(mHotList, DynamicListHelper.canLoadMore(mHotList, pageNum, fixsize));
        } else {
            pullView.setCanPullFoot(DynamicListHelper.canLoadMore(mHotList, pageNum, fixsize));
            notifyData(mHotList, false);
        }
        // Both the head and foot finish, whichever gesture started the request.
        pullView.headFinish();
        pullView.footFinish();
    }
}
