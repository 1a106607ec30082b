/*
 * Drives one RecyclerView through three display states for a list of music items: an empty
 * placeholder, a one-column list and a grid. It picks the adapter and layout manager from whether
 * the list is empty and from the grid flag. Callers set the view, list, module and listeners
 * first, then call initAdapter, which builds all three adapters and both layout managers once. A
 * null item at the end of the list marks the load-more row: operateGetList strips it before
 * merging a new page, and notifyData appends it again when more pages may follow. Each notify
 * method rebinds the matching adapter before refreshing it.
 */
package com.bratetix.commonapp.module.room.extra.music.playlist.fragment.cloud;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.music.MusicItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class CloudListViewHelper {
    private MyRecyclerView rv_list;
    /**
     * Backing data for the empty adapter. It starts with one default entry, which any notify that
     * finds the list empty replaces with EmptyData(1).
     */
    private ArrayList<EmptyData> mEmptyData;
    private EmptyDataAdapter emptyDataAdapter;
    private ArrayList<MusicItem> mList;
    private EmptyClickListener emptyClickListener;
    private Activity mActivity;
    private Bitmap mEmptyBgBM;
    private int nowModule = AdapterConstant.MODULE_MUSIC_CLOUDLIST;
    private boolean isGrid = false;
    private int gridSpanSize = 2;//网格时的跨越格数
    private GridLayoutManager gridLayoutManager;
    /**
     * Created lazily and reused by newSpanSizeLookup, so the grid manager always gets the same
     * lookup instance.
     */
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spanSizeLookup;
    private LinearLayoutManager linearLayoutManager;
    private ListLoadMoreListener listLoadMoreListener;

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Records which adapter is bound. setAdapter compares against it so the grid and list adapters
     * are reattached only when the state changes.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

    private CloudGridAdapter commentsGridAdapter;
    private CloudListAdapter commentsListAdapter;

    private View topView;

    public CloudListViewHelper(Activity activity) {
        mActivity = activity;
        mEmptyData = new ArrayList();
        mEmptyData.add(new EmptyData());
    }

    /**
     * 设置当前使用的模块
     *
     * @param nowModule
     */
    public void setNowModule(int nowModule) {
        // Resetting isGrid makes a newly set module start in list mode. The module reaches the
        // adapters only inside initAdapter, so this must be called before it.
        this.nowModule = nowModule;
        isGrid = false;
    }

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    public void setList(ArrayList<MusicItem> list) {
        mList = list;
    }

    /**
     * Works before or after initAdapter: the bitmap is stored for initAdapter and also pushed to
     * the empty adapter if it already exists.
     */
    public void setEmptyBgBitmap(Bitmap bmp) {
        this.mEmptyBgBM = bmp;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(mEmptyBgBM);
        }
    }

    /**
     * Needs rv_list, the list and the listeners set beforehand. The listeners and module are
     * handed to the adapters here, so setting them afterwards does not reach these adapters. It
     * ends by binding the adapter for the current state.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        commentsGridAdapter = new CloudGridAdapter(mActivity, mList);
        commentsGridAdapter.setSpanSize(gridSpanSize);
        commentsGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        commentsGridAdapter.setActivity(mActivity);
        commentsGridAdapter.setNowModule(nowModule);

        commentsListAdapter = new CloudListAdapter(mActivity, mList);
        commentsListAdapter.setListLoadMoreListener(listLoadMoreListener);
        commentsListAdapter.setActivity(mActivity);
        commentsListAdapter.setNowModule(nowModule);

        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        gridLayoutManager.setSpanSizeLookup(newSpanSizeLookup());
        linearLayoutManager = new LinearLayoutManager(mActivity);
        setAdapter();
    }


    /**
     * Gives the null load-more placeholder the full row width and every music item one cell. With
     * gridSpanSize 2 and a list a, b, c, null, the rows are a b, then c, then the placeholder on
     * its own row, because it needs both cells.
     */
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup newSpanSizeLookup() {
        if (spanSizeLookup == null) {
            spanSizeLookup = new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Guards against the lookup running while the list is empty, where
                    // get(position) would fail.
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    MusicItem item = mList.get(position);
                    if (item == null) {
                        return gridSpanSize;
                    }
                    return 1;
                }
            };
        }
        return spanSizeLookup;
    }

    public void changeMode() {
        // If the list is empty, the empty adapter stays bound; the flipped flag takes effect on
        // the next non-empty render.
        isGrid = !isGrid;
        setAdapter();
    }

    private void setAdapter() {
        // The empty branch has no status check, so it rebinds on every call and picks up the
        // latest topView.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else if (isGrid) {
            // Skips setLayoutManager and setAdapter when the grid is already bound, so repeated
            // notifies only refresh data.
            if (nowAdapterStatus != STATUS_GRID) {
                commentsGridAdapter.setMainView(rv_list);
                rv_list.setLayoutManager(gridLayoutManager);
                rv_list.setAdapter(commentsGridAdapter);
            }
            nowAdapterStatus = STATUS_GRID;
        } else {
            if (nowAdapterStatus != STATUS_LIST) {
                commentsListAdapter.setMainView(rv_list);
                rv_list.setLayoutManager(linearLayoutManager);
                rv_list.setAdapter(commentsListAdapter);
            }
            nowAdapterStatus = STATUS_LIST;
        }
    }

    /**
     * Any exception thrown while rebinding or notifying is caught and logged.
     */
    public void notifyAdapter() {
        try {
            // Rebinds first, so a list that has become empty or non-empty gets the right adapter
            // before it is told to refresh.
            setAdapter();
            if (ListUtil.isEmptyOrNull(mList)) {
                mEmptyData.clear();
                mEmptyData.add(new EmptyData(1));
                emptyDataAdapter.notifyDataSetChanged();
            } else if (isGrid) {
                commentsGridAdapter.notifyDataSetChanged();
            } else {
                commentsListAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.e("CloudListViewHelper", "notifyAdapter failed", e);
        }
    }

    /**
     * The position is used only in the grid and list cases; an empty list refreshes the whole
     * empty view instead. Exceptions are dropped without logging, unlike in notifyAdapter.
     */
    public void notifyItemChanged(int position) {
        try {
            setAdapter();
            if (ListUtil.isEmptyOrNull(mList)) {
                mEmptyData.clear();
                mEmptyData.add(new EmptyData(1));
                emptyDataAdapter.notifyDataSetChanged();
            } else if (isGrid) {
                commentsGridAdapter.notifyItemChanged(position);
            } else {
                commentsListAdapter.notifyItemChanged(position);
            }
        } catch (Exception e) {
        }
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    public void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    public void setTopView(View topHeightView) {
        this.topView = topHeightView;
    }


    /**
     * Called only from operateGetList. The placeholder null is appended after setAdapter has
     * already chosen a non-empty adapter, and setIsLoadMore(false) goes only to the adapter that
     * is bound.
     */
    private void notifyData(ArrayList<MusicItem> mList, boolean canLoadMore) {
        this.mList = mList;
        setAdapter();
        if (ListUtil.isEmptyOrNull(this.mList)) {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canLoadMore) {
                this.mList.add(null);
            }

            if (isGrid) {
                commentsGridAdapter.setIsLoadMore(false);
                commentsGridAdapter.notifyDataSetChanged();
            } else {
                commentsListAdapter.setIsLoadMore(false);
                commentsListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Merges one fetched page into the passed list, which shadows the field, then redraws and ends
     * the header refresh. Example with STARTPAGE 0: page 0 clears the list first. For page 1 on a
     * list a, b, null, the trailing null is removed, the new items are appended, and notifyData
     * adds a new null only when canLoadMore allows it.
     */
    public void operateGetList(PullLayout pullView, ArrayList<MusicItem> mList, int pageNo, int pageNum, int STARTPAGE, ArrayList<MusicItem> list) {
        // 首页直接清空
        if (pageNo == STARTPAGE) {
            mList.clear();
        } else {
            MusicItem item = mList.get(mList.size() - 1);
            if (item == null) {
                mList.remove(mList.size() - 1);// 移除加载更多
            }
        }
        if (!ListUtil.isEmptyOrNull(list)) {
            // Foot pull is turned off whenever items arrive; it is set from canLoadMore only when
            // the page is null or empty.
            pullView.setCanPullFoot(false);
            mList.addAll(list);

            notifyData(mList, CloudListHelper.canLoadMore(mList, pageNum));
        } else {
            pullView.setCanPullFoot(CloudListHelper.canLoadMore(mList, pageNum));
            //不放null数据
            notifyData(mList, false);
        }
        // Runs on every path, so the pull header is closed whether or not items arrived.
        pullView.headFinish();
    }
}
