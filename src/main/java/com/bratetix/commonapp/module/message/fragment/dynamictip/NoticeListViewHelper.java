package com.bratetix.commonapp.module.message.fragment.dynamictip;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.fragment.dynamictip.adapter.NoticeGridAdapter;
import com.bratetix.commonapp.module.message.fragment.dynamictip.adapter.NoticeListAdapter;
import com.bratetix.commonapp.pojo.message.NoticeItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

/**
 * Chooses the adapter for a notice RecyclerView. An empty or null list gets the empty-state
 * adapter; otherwise the list or grid adapter is used over the same list. A trailing null item is
 * the load-more footer.
 */
public class NoticeListViewHelper {
    private ArrayList<NoticeItem> mList;

    private MyRecyclerView rv_list; // 列表view

    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    private NoticeGridAdapter liveGridAdapter;

    private NoticeListAdapter liveListAdapter;

    private ArrayList<EmptyData> mEmptyData;

    private EmptyDataAdapter emptyDataAdapter;

    private Activity mActivity;

    private EmptyClickListener emptyClickListener;

    private ListLoadMoreListener listLoadMoreListener;

    private Bitmap mEmptyBgBM;

    /**
     * The adapters choose item layouts from this value, so set it before initAdapter.
     */
    private int nowModule = AdapterConstant.MODULE_NOTICE_LIST;

    private View topView;

    /**
     * Changing the module always returns the view to list mode.
     */
    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        isGrid = false;
    }

    private boolean isGrid = false;
    private int gridSpanSize = 2;

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    public void setList(ArrayList<NoticeItem> mList) {
        this.mList = mList;
    }

    public void setEmptyBgBitmap(Bitmap bmp) {
        mEmptyBgBM = bmp;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(mEmptyBgBM);
        }
    }

    public NoticeListViewHelper(Activity mActivity) {
        this.mActivity = mActivity;
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }


    /**
     * Call this after setListView, setList and both listener setters, because the adapters read
     * those values here. The grid span is shared by the layout manager and the grid adapter.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        liveGridAdapter = new NoticeGridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);

        liveListAdapter = new NoticeListAdapter(mActivity, mList);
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

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;

    /**
     * Starts as empty so the first call with a non-empty list always attaches an adapter.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

    /**
     * An empty list always re-attaches the empty adapter. The list and grid adapters are swapped
     * in only when the mode changes, so repeated calls keep the current adapter and layout
     * manager.
     */
    private void setAdapter() {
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
     * No list is passed to the adapters here. They show the list they got in initAdapter, so this
     * must be that same list.
     */
    private void notifyData(ArrayList<NoticeItem> list, boolean canLoadMore) {
        mList = list;
        // Attach the matching adapter first, so the notify below reaches the one on screen.
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            // Once a load comes back empty, the initial placeholder is replaced with EmptyData(1).
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canLoadMore) {
                // This null is drawn as the loading footer, and binding it calls onLoadMore.
                mList.add(null);
            }
            if (isGrid) {
                // Re-arms the footer so its next bind can ask for another page.
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.setIsLoadMore(false);
                liveListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The first page clears the list. Later pages first drop the trailing null footer, so new
     * items follow the last real item.
     */
    public void operateGetList(PullLayout pullView, ArrayList<NoticeItem> mHotList, int pageNo, int pageNum, int STARTPAGE, ArrayList<NoticeItem> getlist) {
        if (pageNo == STARTPAGE) {
            mHotList.clear();
        } else {
            NoticeItem lastItem = mHotList.get(mHotList.size() - 1);
            if (lastItem == null) {
                mHotList.remove(mHotList.size() - 1);
            }
        }
        if (!ListUtil.isEmptyOrNull(getlist)) {
            // While pages keep returning items, the footer does the paging, so pull-up is turned
            // off.
            pullView.setCanPullFoot(false);
            mHotList.addAll(getlist);
            notifyData(mHotList, MessageHelper.canLoadMoreNotice(mHotList, pageNum));
        } else {
            // For an empty page no footer is added. Pull-up stays on only if more notices can
            // still be loaded.
            pullView.setCanPullFoot(MessageHelper.canLoadMoreNotice(mHotList, pageNum));
            notifyData(mHotList, false);
        }
        pullView.headFinish();
        pullView.footFinish();
    }

}
