/*
 * Shows a rank list in a recycler view, switching between an empty-state adapter, a linear list
 * adapter and a grid adapter. Callers set the view, list, listeners, module and description module
 * first, then call initAdapter, which copies those values into the adapters and attaches one of
 * them. Each page response goes through operateGetList, which merges pages into the caller's list,
 * folds the first three items into one row for the top-three module, and appends a null entry when
 * more pages may follow. setAdapter chooses the adapter from list emptiness and the grid flag, and
 * nowAdapterStatus keeps it from rebinding an adapter that is already attached.
 */
package com.bratetix.commonapp.module.rank;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.rank.adapter.UserGridAdapter;
import com.bratetix.commonapp.module.rank.adapter.UserListAdapter;
import com.bratetix.commonapp.pojo.rank.list.RankItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class RankListViewHelper {
    private MyRecyclerView rv_list;
    private EmptyClickListener emptyClickListener;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private int nowModule = AdapterConstant.MODULE_RANKUSER;
    private boolean isZs = false;
    public static final int RANKMODE_ZHUBO = 0;//主播榜
    public static final int RANKMODE_TUHAO = 1;//土豪榜
    public static final int RANKMODE_GAME = 2;//游戏榜
    public static final int RANKMODE_ONLINE = 3;//流量榜
    public static final int RANKMODE_CONTRIBUTION = 4;//贡献榜
    private int mRankMode = RANKMODE_ZHUBO;//主播榜

    private ArrayList<RankItem> mList;
    private UserGridAdapter liveGridAdapter;
    private UserListAdapter liveListAdapter;
    private EmptyDataAdapter emptyDataAdapter;
    private Activity mActivity;
    /**
     * Holds the single entry the empty adapter shows; once a load comes back empty it is replaced
     * by EmptyData(1).
     */
    private ArrayList<EmptyData> mEmptyData;

    private boolean isGrid = false;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * The same span count goes to the grid adapter and the grid layout manager, so they agree on
     * the column count.
     */
    private int gridSpanSize = 2;
    private int desModule = 1;
    private Bitmap mEmptyBgBM;
    private View topView;

    public RankListViewHelper(Activity activity) {
        mActivity = activity;
        mEmptyData = new ArrayList<>();
        EmptyData data = new EmptyData();
        mEmptyData.add(data);
    }

    /**
     * Resets to list mode; it must come before initAdapter, because the module is copied into the
     * adapters only there.
     */
    public void setNowModule(int module) {
        this.nowModule = module;
        isGrid = false;
    }

    public void setTypeZs(boolean typeZs){
        isZs = typeZs;
    }

    public void setRankMode(int rankmode) {
        this.mRankMode = rankmode;
    }

    public void setListView(MyRecyclerView myRecyclerView) {
        rv_list = myRecyclerView;
    }

    public void setList(ArrayList<RankItem> mList) {
        this.mList = mList;
    }

    public void setDesModule(int desModule) {
        this.desModule = desModule;
    }

    /**
     * Applied at once when the empty adapter exists, otherwise picked up by initAdapter.
     */
    public void setEmptyBgBitmap(Bitmap bitmap) {
        this.mEmptyBgBM = bitmap;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(mEmptyBgBM);
        }
    }

    /**
     * Needs setListView called first, since setAdapter uses rv_list; the listeners set later are
     * not passed to adapters already built here.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        liveGridAdapter = new UserGridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);
        liveListAdapter = new UserListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        liveListAdapter.setNowModule(nowModule);
        liveListAdapter.setDesModule(desModule);
        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        setAdapter();
    }

    /**
     * When the list is empty the empty adapter stays attached, whatever the toggled flag says.
     */
    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;

    /**
     * The empty branch always rebinds and resets this status, so the next non-empty load rebinds
     * the list or grid adapter.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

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
     * The list is attached before the null marker is added, so the empty check sees only real
     * items.
     */
    private void notifyData(ArrayList<RankItem> newList, boolean hasMore) {
        this.mList = newList;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
            return;
        }
        if (hasMore) {
            // A trailing null marks that more pages may follow; operateGetList removes it before
            // appending the next page.
            mList.add(null);
        }
        if (isGrid) {
            liveGridAdapter.setRankMode(mRankMode);
            liveGridAdapter.setIsLoadMore(false);
            liveGridAdapter.notifyDataSetChanged();
        } else {
            liveListAdapter.setRankMode(mRankMode);
            liveListAdapter.setIsLoadMore(false);
            liveListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshes the attached adapter without changing the list; exceptions are logged rather than
     * thrown.
     */
    public void notifyAdapter() {
        try {
            setAdapter();
            if (ListUtil.isEmptyOrNull(mList)) {
                mEmptyData.clear();
                mEmptyData.add(new EmptyData(1));
                emptyDataAdapter.notifyDataSetChanged();
                return;
            }
            if (isGrid) {
                liveGridAdapter.notifyDataSetChanged();
            } else {
                liveListAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.e("RankListViewHelper", "notifyAdapter failed", e);
        }
    }

    /**
     * On the first page (nowPageNo == startPage) the caller's list is cleared; on later pages it
     * is expected to still hold the earlier pages.
     */
    public void operateGetList(PullLayout pullLayout, ArrayList<RankItem> myList, int nowPageNo, int pageSize, int startPage, ArrayList<RankItem> newList) {
        if (nowPageNo == startPage) {
            myList.clear();
            if (nowModule == AdapterConstant.MODULE_RANKUSER_TOP3) {
                if (ListUtil.isEmptyOrNull(newList)) {
                    // An empty first page for the top-three module still gives one row with all
                    // slots null, so the header row is shown instead of the empty state.
                    RankItem first = new RankItem();
                    first.rankItem1 = null;
                    first.rankItem2 = null;
                    first.rankItem3 = null;
                    newList = new ArrayList<>();
                    newList.add(first);
                } else {
                    // For [A,B,C,D], A becomes rankItem1, B is removed into rankItem2, C is
                    // removed into rankItem3, leaving [A,D]: one top-three row followed by D
                    // onward.
                    RankItem first = newList.get(0);
                    first.rankItem1 = first;

                    if (newList.size() >= 2) {
                        RankItem two = newList.get(1);
                        newList.remove(1);
                        first.rankItem2 = two;
                    } else {
                        first.rankItem2 = null;
                        first.rankItem3 = null;
                    }


                    if (newList.size() >= 2) {
                        RankItem three = newList.get(1);
                        newList.remove(1);

                        first.rankItem3 = three;
                    } else {
                        first.rankItem3 = null;
                    }
                }
            }
        } else {
            // Drops the null marker added by notifyData; this reads the last element, so myList
            // must be non-empty here.
            RankItem last = myList.get(myList.size() - 1);
            if (last == null) {
                myList.remove(myList.size() - 1);
            }
        }
        if (!ListUtil.isEmptyOrNull(newList)) {
            if (pullLayout != null) {
                // When new items arrived, the footer pull is disabled and further loading relies
                // on the trailing null marker.
                pullLayout.setCanPullFoot(false);
            }
            myList.addAll(newList);

            boolean hasMore = RankListHelper.canLoadMore(myList, pageSize);
            notifyData(myList, hasMore);
        } else {
            if (pullLayout != null) {
                // With no new items, footer pulling is enabled only if canLoadMore allows it for
                // the current list and page size.
                pullLayout.setCanPullFoot(RankListHelper.canLoadMore(myList, pageSize));
            }
            notifyData(myList, false);
        }
        if (pullLayout != null) {
            // The header refresh is ended on every path, whether or not items arrived.
            pullLayout.headFinish();
        }

    }

}
