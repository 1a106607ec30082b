/*
 * Switches one RecyclerView between an empty-state adapter, a list adapter and a grid adapter over
 * the same MusicPlayItem list, and forwards change notifications to whichever one is attached.
 * Callers set the view, list, top view and listeners, then call initAdapter, which builds all
 * three adapters and both layout managers and attaches one through setAdapter. Every notify method
 * first calls setAdapter, so the attached adapter follows the list as it becomes empty or filled.
 * A null item at the end of the list stands for the load-more row.
 */
package com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class PlayListViewHelper {

    private int nowModule = AdapterConstant.MODULE_MUSIC_PLAYLIST;
    private Activity mActivity;
    private EmptyDataAdapter emptyDataAdapter;
    private ArrayList<EmptyData> mEmptyData;

    private MyRecyclerView rv_list;
    private PlayGridAdapter commentsGridAdapter;
    private PlayListAdapter commentsListAdapter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private ArrayList<MusicPlayItem> mList;

    /**
     * Chosen display mode. changeMode toggles it and setNowModule resets it to list mode. It only
     * takes effect while the list has items.
     */
    private boolean isGrid = false;
    /**
     * Columns per grid row, used by the grid adapter, the grid layout manager and as the width of
     * the load-more row.
     */
    private int gridSpanSize = 2;
    private View topView;

    /**
     * Seeds the empty data with one default entry, so the empty-state adapter has a row to show
     * before any notify call.
     */
    public PlayListViewHelper(Activity activity) {
        mActivity = activity;
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        this.isGrid = false;
    }

    public void setListView(MyRecyclerView list_view) {
        this.rv_list = list_view;
    }

    public void setList(ArrayList<MusicPlayItem> list) {
        this.mList = list;
    }

    private Bitmap mEmptyBgBM;

    /**
     * Stores the bitmap for adapters built later. If initAdapter has already run, it also applies
     * the bitmap to the current empty-state adapter at once.
     */
    public void setEmptyBgBitmap(Bitmap mEmptyBgBM) {
        this.mEmptyBgBM = mEmptyBgBM;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(mEmptyBgBM);
        }
    }

    /**
     * Must run after setListView, setList, setTopView and both listener setters: the listeners and
     * module are read here and handed to the adapters, and setAdapter may use rv_list and topView
     * straight away. Both content adapters are constructed with the same mList reference.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        commentsGridAdapter = new PlayGridAdapter(mActivity, mList);
        commentsGridAdapter.setSpanSize(gridSpanSize);
        commentsGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        commentsGridAdapter.setActivity(mActivity);
        commentsGridAdapter.setNowModule(nowModule);
        commentsListAdapter = new PlayListAdapter(mActivity, mList);
        commentsListAdapter.setListLoadMoreListener(listLoadMoreListener);
        commentsListAdapter.setActivity(mActivity);
        commentsListAdapter.setNowModule(nowModule);

        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        // With two columns, ordinary items take one cell each, so two fit per row, while the null
        // load-more entry takes both cells.
        gridLayoutManager.setSpanSizeLookup(newSpanSizeLookup());

        linearLayoutManager = new LinearLayoutManager(mActivity);
        setAdapter();
    }

    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spanSizeLookup;

    /**
     * Built once and cached, so repeated initAdapter calls attach the same lookup. It reads mList
     * on every call, so it follows the current list contents.
     */
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup newSpanSizeLookup() {
        if (spanSizeLookup == null) {
            spanSizeLookup = new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    // With two columns and five items plus a trailing null, items 0 to 3 fill two
                    // rows and item 4 takes one cell. The null needs two cells, so it wraps onto a
                    // row of its own.
                    MusicPlayItem item = mList.get(position);
                    // the null load-more placeholder spans the whole row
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
     * Toggles the mode even when the list is empty. setAdapter then keeps the empty view, and the
     * new mode shows once items arrive.
     */
    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    /**
     * Reattaches only when the wanted state differs from nowAdapterStatus, so repeated calls in
     * the same mode keep the attached adapter. The empty branch attaches on every call and sets
     * STATUS_EMPTY, so the next non-empty call always reattaches a content adapter.
     */
    private void setAdapter() {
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
     * setAdapter runs first so the notification reaches the adapter that is attached now. Any
     * exception is logged.
     */
    public void notifyAdapter() {
        try {
            setAdapter();
            if (ListUtil.isEmptyOrNull(mList)) {
                // The empty data is rebuilt as a single EmptyData(1) entry each time, so the empty
                // view never grows past one row.
                mEmptyData.clear();
                mEmptyData.add(new EmptyData(1));
                emptyDataAdapter.notifyDataSetChanged();
            } else {
                if (isGrid) {
                    commentsGridAdapter.notifyDataSetChanged();
                } else {
                    commentsListAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Log.e("PlayListViewHelper", "notifyAdapter failed", e);
        }

    }

    public void notifyItemRangeInserted(int startindex, int count) {
        try {
            setAdapter();
            if (ListUtil.isEmptyOrNull(mList)) {
                mEmptyData.clear();
                mEmptyData.add(new EmptyData(1));
                emptyDataAdapter.notifyDataSetChanged();
            } else {
                if (isGrid) {
                    commentsGridAdapter.notifyItemRangeInserted(startindex, count);
                } else {
                    commentsListAdapter.notifyItemRangeInserted(startindex, count);
                }
            }
        } catch (Exception e) {

        }

    }

    public void notifyItemChanged(int position) {
        try {
            setAdapter();
            if (ListUtil.isEmptyOrNull(mList)) {
                mEmptyData.clear();
                mEmptyData.add(new EmptyData(1));
                emptyDataAdapter.notifyDataSetChanged();
            } else {
                if (isGrid) {
                    commentsGridAdapter.notifyItemChanged(position);
                } else {
                    commentsListAdapter.notifyItemChanged(position);
                }
            }
        } catch (Exception e) {

        }

    }

    private ListLoadMoreListener listLoadMoreListener;

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    private EmptyClickListener emptyClickListener;

    public void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;

    /**
     * Records which adapter is on rv_list; setAdapter compares it with the wanted state to skip
     * reattaching.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

    public void setTopView(View top) {
        this.topView = top;
    }

    /**
     * Replaces the helper's list and refreshes the attached adapter. When canLoadMore is set, it
     * appends a null, which the grid lookup then stretches across the whole row. The content
     * adapter's load-more flag is cleared before the refresh.
     */
    private void notifyData(ArrayList<MusicPlayItem> list, boolean canLoadMore) {
        mList = list;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canLoadMore) {
                mList.add(null);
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
     * Clears mHotList and refills it from getlist in place, so a caller holding mHotList sees the
     * new items. An empty or null getlist leaves mHotList empty, which shows the empty state. Both
     * branches pass canLoadMore as false, so no load-more row is added.
     */
    public void operateGetList(ArrayList<MusicPlayItem> mHotList, ArrayList<MusicPlayItem> getlist) {
        mHotList.clear();
        if (!ListUtil.isEmptyOrNull(getlist)) {
            mHotList.addAll(getlist);
            notifyData(mHotList, false);
        } else {
            notifyData(mHotList, false);
        }
    }
}
