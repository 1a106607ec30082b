/*
 * Manages the adapters and layout managers of the avatar RecyclerView. It holds an empty-state
 * adapter, a grid adapter and a linear list adapter, and setAdapter attaches whichever fits the
 * list contents and the grid flag. The setters must run before initAdapter, because the module,
 * span count and listeners are read when the adapters are built. operateGetList merges each
 * fetched page into the caller's list and keeps a trailing null as the load-more marker. It also
 * updates the pull layout's footer and finishes its refresh.
 */
package com.bratetix.commonapp.module.shop.fragment.avatar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.shop.fragment.avatar.adapter.AvatarGridAdapter;
import com.bratetix.commonapp.module.shop.fragment.avatar.adapter.AvatarListAdapter;
import com.bratetix.commonapp.pojo.shop.avatar.AvatarItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class AvatarListViewHelper {
    private int nowModule = AdapterConstant.MODULE_AVATAR_SHOP;
    private Activity mActivity;

    /**
     * List mode by default; setNowModule switches to a grid.
     */
    private boolean isGrid = false;
    private int gridSpanSize = 2;
    private EmptyDataAdapter emptyDataAdapter;
    private AvatarGridAdapter liveGridAdapter;
    private MyRecyclerView rv_list;
    private ArrayList<EmptyData> mEmptyData;
    private AvatarListAdapter liveListAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<AvatarItem> mList;
    private ListLoadMoreListener listLoadMoreListener;
    private Bitmap mEmptyBgBM;
    private EmptyClickListener emptyClickListener;
    private View topView;


    /**
     * Records which adapter is attached, so repeated data updates do not re-attach the same
     * adapter and layout manager.
     */
    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    private int nowAdapterStatus = STATUS_EMPTY;


    public AvatarListViewHelper(Activity mActivity) {
        this.mActivity = mActivity;

        // A single placeholder row, so the empty adapter has content before any result arrives.
        mEmptyData = new ArrayList<EmptyData>();
        EmptyData data = new EmptyData();
        mEmptyData.add(data);
    }


    /**
     * Any call also turns on grid mode with 3 columns, whatever module is passed.
     */
    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        isGrid = true;
        gridSpanSize = 3;
    }

    public void setListView(MyRecyclerView view_result) {
        this.rv_list = view_result;
    }

    public void setList(ArrayList<AvatarItem> mList) {
        this.mList = mList;
    }

    /**
     * The bitmap is kept for initAdapter and is forwarded straight away if the empty adapter
     * already exists.
     */
    public void setEmptyBgBitmap(Bitmap bm) {
        this.mEmptyBgBM = bm;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(bm);
        }
    }

    /**
     * Requires setListView and setList to have been called; the listeners, module and span count
     * in effect now are the ones the adapters get.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        liveGridAdapter = new AvatarGridAdapter(mActivity, mList);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);
        liveGridAdapter.setSpanCount(gridSpanSize);

        liveListAdapter = new AvatarListAdapter(mActivity, mList);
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
        // An empty list always re-attaches the empty adapter and resets the status, so the next
        // non-empty update attaches the grid or list adapter again.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else if (isGrid) {
            if (nowAdapterStatus != STATUS_GRID) {
                rv_list.setLayoutManager(gridLayoutManager);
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

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    public void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;

    }

    public void setTopView(View topView) {
        this.topView = topView;
    }

    private void notifyData(ArrayList<AvatarItem> mHotList, boolean canLoadMore) {
        // The field is replaced so that setAdapter's empty check sees the new contents.
        this.mList = mHotList;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mHotList)) {
            // The placeholder row is replaced by a new EmptyData built with 1 before the empty
            // adapter is refreshed.
            mEmptyData.clear();
            EmptyData emptyData = new EmptyData(1);
            mEmptyData.add(emptyData);
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            // The marker is appended after setAdapter has chosen the adapter, so it only affects
            // what the adapter renders.
            if (canLoadMore) {
                // a trailing null entry stands for the load-more footer
                mHotList.add(null);
            }
            if (isGrid) {
                // The adapter's load-more flag is reset to false on every update.
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();

            } else {
                liveListAdapter.setIsLoadMore(false);
                liveListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A first page replaces the contents. A later page first drops the trailing null marker, so
     * the marker never ends up mid-list. For example, 102 items plus the marker, followed by a
     * full page of 102, gives 204 items. 204 % 102 == 0, so a new marker makes 205 entries. A page
     * of 40 instead gives 142 items and no marker.
     */
    public void operateGetList(PullLayout pullView, ArrayList<AvatarItem> mHotList, int pageNo, int pageNum, int STARTPAGE, ArrayList<AvatarItem> list) {
        if (pageNo == STARTPAGE) {
            mHotList.clear();
        } else {
            // For a later page the list must be non-empty, or get(size - 1) has no element to
            // read.
            AvatarItem last = mHotList.get(mHotList.size() - 1);
            if (last == null) {
                mHotList.remove(mHotList.size() - 1);
            }
        }
        if (!ListUtil.isEmptyOrNull(list)) {
            if (pullView != null) {
                // When a page arrives, footer pulling is turned off, because the marker row now
                // drives loading.
                pullView.setCanPullFoot(false);
            }
            mHotList.addAll(list);
            boolean canLoadMore = AvatarListHelper.canLoadMore(mHotList, pageNum);
            notifyData(mHotList, canLoadMore);
        } else {
            if (pullView != null) {
                // An empty page enables the footer pull only while the size is still a multiple of
                // the page size. For example, 204 items and an empty reply still enable it, while
                // an empty first page leaves it off.
                pullView.setCanPullFoot(AvatarListHelper.canLoadMore(mHotList, pageNum));
            }
            notifyData(mHotList, false);
        }
        // Both the header and footer states are finished, whichever of the two started the
        // request.
        if (pullView != null) {
            pullView.headFinish();
            pullView.footFinish();
        }
    }

}
