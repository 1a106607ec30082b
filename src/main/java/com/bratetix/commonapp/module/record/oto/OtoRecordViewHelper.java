/*
 * Manages the RecyclerView display of the shared record list. It holds an empty-state adapter, a
 * grid adapter and a list adapter, and swaps them with their layout managers as the list empties,
 * fills or changes mode. operateGetList merges a fetched page into the list. notifyData then
 * appends a null sentinel row when another page may exist, and the adapters show that row as a
 * loading footer that requests the next page. All setters must run before initAdapter, which
 * builds the adapters from the list, listener and view it holds at that moment.
 */
package com.bratetix.commonapp.module.record.oto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.oto.OtoLogListResponse;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.recyclerview.StaggeredGridLayoutManager;
import lib.util.ListUtil;

public class OtoRecordViewHelper {
    private Activity mActivity;

    private MyRecyclerView rv_list;

    private View topView;

    private ArrayList<EmptyData> mEmptyData;
    private Bitmap mEmptyBgBM;
    private EmptyDataAdapter emptyDataAdapter;
    private RecordGridAdapter liveGridAdapter;
    private RecordListAdapter liveListAdapter;

    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private StaggeredGridLayoutManager staggerLayoutManager;

    private ListLoadMoreListener listLoadMoreListener;
    private EmptyClickListener emptyClickListener;

    /**
     * With this starting value, setAdapter uses the plain grid layout manager and not the
     * staggered one.
     */
    private int nowModule = AdapterConstant.MODULE_OTO_RECORD;

    private boolean isGrid = false;
    private int gridSpanSize = 2;

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;

    private ArrayList<OtoLogListResponse.OtoLogItem> mList;

    /**
     * Tracks which adapter is attached so that setAdapter reattaches only on a change of mode. Its
     * starting value of empty means the first non-empty call always attaches.
     */
    private int nowAdapterStatus = STATUS_EMPTY;


    public OtoRecordViewHelper(Activity activity) {
        mActivity = activity;
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    public void setListView(MyRecyclerView listView) {
        this.rv_list = listView;
    }

    public void setList(ArrayList<OtoLogListResponse.OtoLogItem> list) {
        mList = list;
    }

    public void setEmptyBgBitmap(Bitmap bitmap) {
        mEmptyBgBM = bitmap;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(bitmap);
        }
    }

    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        liveGridAdapter = new RecordGridAdapter(mActivity, mList);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveListAdapter = new RecordListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        staggerLayoutManager = new StaggeredGridLayoutManager(gridSpanSize, 1);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        setAdapter();
    }


    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    private void setAdapter() {
        // The empty state is reattached on every call, while the grid and list branches reattach
        // only when switching into them.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else if (isGrid) {
            if (nowAdapterStatus != STATUS_GRID) {
                if (nowModule == AdapterConstant.MODULE_NEAR_STAGGER) {
                    rv_list.setLayoutManager(staggerLayoutManager);
                } else {
                    rv_list.setLayoutManager(gridLayoutManager);
                }
                rv_list.setAdapter(liveGridAdapter);
            }
            nowAdapterStatus = STATUS_GRID;
        } else {
            if (nowAdapterStatus != STATUS_LIST) {
                rv_list.setLayoutManager(linearLayoutManager);
                rv_list.setAdapter(liveListAdapter);
            }
            nowAdapterStatus = STATUS_LIST;
        }
    }
    public void setListLoadMoreListener(ListLoadMoreListener loadMoreListener) {
        this.listLoadMoreListener = loadMoreListener;
    }

    public void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    public void setTopView(View topView) {
        this.topView = topView;
    }

    private void notifyData(ArrayList<OtoLogListResponse.OtoLogItem> list, boolean canLoadMore) {
        // The adapters were built on the list passed to setList, so callers must pass that same
        // list for the notifications below to show it; the activity passes its own mList.
        mList = list;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canLoadMore) {
                // This null row is the load-more sentinel, and operateGetList removes it before
                // merging the next page.
                mList.add(null);
            }
            if (isGrid) {
                // Clearing the flag lets the next binding of the sentinel send one more load
                // request.
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.setIsLoadMore(false);
                liveListAdapter.notifyDataSetChanged();

            }
        }
    }


    public void notifyAdapter() {
        // Any exception thrown while reattaching or notifying is swallowed.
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

        }
    }


    public void operateGetList(PullLayout pullView, ArrayList<OtoLogListResponse.OtoLogItem> mHotList, int pageNo, int pageNum, int STARTPAGE, ArrayList<OtoLogListResponse.OtoLogItem> list) {
        // A first-page result replaces all rows, which is how a refresh discards rows from earlier
        // pages.
        if (pageNo == STARTPAGE) {
            mHotList.clear();
        } else {
            // A later page first drops the trailing sentinel, if there is one, so the new rows
            // follow the last real row.
            int lastIndex = mHotList.size() - 1;
            OtoLogListResponse.OtoLogItem lastItem = mHotList.get(lastIndex);
            if (lastItem == null) {
                mHotList.remove(lastIndex);
            }
        }
        if (!ListUtil.isEmptyOrNull(list)) {
            pullView.setCanPullFoot(false);
            mHotList.addAll(list);
            notifyData(mHotList, OtoRecordHelper.canLoadMore(mHotList, pageNum));
        } else {
            // An empty or failed later page leaves the rows unchanged and adds no sentinel. Footer
            // pulling is turned on only when the list ends on a full page, for example 200 rows,
            // so the user can pull up to retry.
            pullView.setCanPullFoot(OtoRecordHelper.canLoadMore(mHotList, pageNum));
            notifyData(mHotList, false);
        }
        // Ends the refresh and load indicators on every path.
        pullView.headFinish();
        pullView.footFinish();
    }
}
