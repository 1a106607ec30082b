/*
 * Chooses which adapter a message RecyclerView shows: an empty-state adapter when the item list is
 * null or empty, otherwise a grid or linear list adapter switched by changeMode. The setters for
 * view, list, module, listeners, top view and background must run before initAdapter, which copies
 * their values into freshly built adapters and attaches one. After each page fetch, operateGetList
 * merges the page into the running list, appends a trailing null as the load-more marker when more
 * pages remain, and refreshes the attached adapter, whose footer then asks for the next page.
 */
package com.bratetix.commonapp.module.message.sys;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.sys.adapter.SysGridAdapter;
import com.bratetix.commonapp.module.message.sys.adapter.SysListAdapter;
import com.bratetix.commonapp.pojo.message.SysNewItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class SysListViewHelper {
    private ArrayList<SysNewItem> mList;
    private int nowModule = AdapterConstant.MODULE_SYSLIST;
    private boolean isGrid = false;
    private MyRecyclerView rv_list;
    private Activity mActivity;
    private SysGridAdapter liveGridAdapter;
    private SysListAdapter liveListAdapter;
    private EmptyDataAdapter emptyDataAdapter;

    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    private ArrayList<EmptyData> mEmptyData;
    private Bitmap mEmptyBgBM;
    private int gridSpanSize = 2;

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Records which adapter is attached, so setAdapter swaps adapter and layout manager only when
     * the kind actually changes.
     */
    private int nowAdapterStatus = STATUS_EMPTY;
    private ListLoadMoreListener listLoadMoreListener;
    private EmptyClickListener emptyClickListener;
    private View topView;

    public SysListViewHelper(Activity activity) {
        mActivity = activity;
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());//只需要添加一个就够了
    }

    /**
     * Also drops back to list mode; the grid flag only takes effect on the next setAdapter call.
     */
    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        isGrid = false;
    }

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    public void setList(ArrayList<SysNewItem> mList) {
        this.mList = mList;
    }

    /**
     * Works before initAdapter, where the bitmap is held for the adapter built later, and after
     * it, where the bitmap goes straight to the existing empty adapter.
     */
    public void setEmptyBgBitmap(Bitmap bitmap) {
        this.mEmptyBgBM = bitmap;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(bitmap);
        }
    }

    /**
     * Both layout managers are built once here and reused by every later setAdapter call; rv_list
     * must be set beforehand because the final setAdapter call uses it.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        liveGridAdapter = new SysGridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);

        liveListAdapter = new SysListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        liveListAdapter.setNowModule(nowModule);

        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        linearLayoutManager = new LinearLayoutManager(mActivity);

        setAdapter();
    }

    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    private void setAdapter() {
        // A null or empty list gets the empty adapter and resets the status, so the next non-empty
        // refresh reattaches the grid or list adapter.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else {
            if (isGrid) {
                // Skipped when this adapter is already attached, so page refreshes only notify it
                // instead of resetting adapter and layout manager.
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

    private void notifyData(ArrayList<SysNewItem> list, boolean less) {
        mList = list;
        // Runs before the marker is appended, so the emptiness check sees only real items.
        setAdapter();
        if (!ListUtil.isEmptyOrNull(mList)) {
            if (less) {
                mList.add(null);//添加一个标记用来在显示加载更多
            }
            if (isGrid) {
                // Clearing the guard lets the new footer call onLoadMore again.
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.setIsLoadMore(false);
                liveListAdapter.notifyDataSetChanged();
            }
        } else {
            // With nothing to show, the single placeholder is replaced by one built with 1 and the
            // empty adapter is redrawn.
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取了列表之后，要进行的操作。
     *
     * @param mHotList
     * @param pageNo
     * @param pageNum
     * @param getlist
     */
    public void operateGetList(PullLayout pullView, ArrayList<SysNewItem> mHotList, int pageNo, int pageNum, int startPage, ArrayList<SysNewItem> getlist) {
        // The start page rebuilds the list from scratch; later pages first drop the trailing null
        // marker left by the previous call. Example: 20 rows plus a marker become 20 rows, a
        // 20-item page makes 40, and a marker is added again only if MessageHelper.canLoadMore
        // allows it.
        if (pageNo == startPage) {
            mHotList.clear();
        } else {
            int size = mHotList.size();
            SysNewItem typeData = mHotList.get(size - 1);
            if (typeData == null) {
                mHotList.remove(size - 1);
            }
        }
        if (!ListUtil.isEmptyOrNull(getlist)) {
            // While pages keep arriving, paging is driven by the marker footer, so pulling the
            // foot is turned off.
            pullView.setCanPullFoot(false);
            mHotList.addAll(getlist);
            boolean canLoadMore = MessageHelper.canLoadMore(mHotList, pageNum);
            notifyData(mHotList, canLoadMore);
        } else {
            // An empty page leaves no marker; pulling the foot is re-enabled only if
            // MessageHelper.canLoadMore still allows more.
            pullView.setCanPullFoot(MessageHelper.canLoadMore(mHotList, pageNum));
            notifyData(mHotList, false);
        }
        pullView.headFinish();
        pullView.footFinish();
    }

}
