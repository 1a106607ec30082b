/*
 * Chooses what a shop RecyclerView shows: an empty-state adapter, a one-column list or a grid,
 * each with its own layout manager. Callers set the view, list, listeners, top view and background
 * first; initAdapter then builds all three adapters and both layout managers from those values and
 * installs one through setAdapter. operateGetList turns server groups into one flat HorseItem list
 * with a hidden header item in front of each group, and notifyData reinstalls and refreshes the
 * adapter that matches. changeMode flips between grid and list over the same data.
 */
package com.bratetix.commonapp.module.shop.fragment.zuojia;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.shop.fragment.zuojia.adapter.CarPreviewListener;
import com.bratetix.commonapp.module.shop.fragment.zuojia.adapter.ZuoJiaGridAdapter;
import com.bratetix.commonapp.module.shop.fragment.zuojia.adapter.ZuoJiaListAdapter;
import com.bratetix.commonapp.pojo.zuojia.HorseGroup;
import com.bratetix.commonapp.pojo.zuojia.HorseItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class ZuoJiaListViewHelper {
    private Activity mActivity;
    /**
     * Holds one element from construction on; notifyData replaces it with EmptyData(1) when a load
     * comes back empty, so the empty adapter can show that state.
     */
    private ArrayList<EmptyData> mEmptyData;
    private ZuoJiaListAdapter liveListAdapter;
    private ZuoJiaGridAdapter liveGridAdapter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private EmptyClickListener emptyClickListener;
    private EmptyDataAdapter emptyDataAdapter;
    private ArrayList<HorseItem> mList;
    private MyRecyclerView rv_list;
    private ListLoadMoreListener listLoadMoreListener;
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spanSizeLookup;
    private View topView;
    private Bitmap mEmptyBgBM;
    /**
     * Passed to every adapter at initAdapter; the span lookup widens hidden header items to a full
     * row only while this is MODULE_ZUOJIA.
     */
    private int nowModule = AdapterConstant.MODULE_ZUOJIA;
    private boolean isGrid = false;
    /**
     * Grid column count; fix marks first-column items with a literal 3, so the two agree only
     * while this stays 3.
     */
    private int gridSpanSize = 3;
    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Records which adapter is installed, so setAdapter can skip reinstalling the adapter and
     * layout manager on refreshes in the same mode.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

    private CarPreviewListener previewListener;

    public ZuoJiaListViewHelper(Activity activity) {
        mActivity = activity;
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    /**
     * Also forces grid mode with 3 columns; if called before initAdapter, the first non-empty
     * install is a grid.
     */
    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        gridSpanSize = 3;
        isGrid = true;
    }

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    public void setList(ArrayList<HorseItem> mList) {
        this.mList = mList;
    }

    public void setEmptyBgBitmap(Bitmap mEmptyBgBM) {
        this.mEmptyBgBM = mEmptyBgBM;
        // Forwards to an existing adapter so a call after initAdapter still applies; before that,
        // initAdapter reads the stored bitmap.
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(mEmptyBgBM);
        }
    }

    public void setPreviewListener(CarPreviewListener previewListener) {
        this.previewListener = previewListener;
        // Same pattern as the background bitmap: forwarded now if the grid adapter exists,
        // otherwise picked up by initAdapter.
        if (liveGridAdapter != null) {
            liveGridAdapter.setPreviewListener(previewListener);
        }
    }


    /**
     * Needs setListView, setList and the listeners first: the adapters copy the list, listeners,
     * module and span size here, and setAdapter uses rv_list at once. Later calls to
     * setListLoadMoreListener or setEmptyClickListener only change this helper's fields.
     */
    public void initAdapter() {

        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        liveGridAdapter = new ZuoJiaGridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);
        liveGridAdapter.setPreviewListener(previewListener);

        liveListAdapter = new ZuoJiaListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        liveListAdapter.setNowModule(nowModule);

        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        // The lookup makes hidden header items fill a whole grid row.
        gridLayoutManager.setSpanSizeLookup(newSpanSizeLookup());
        linearLayoutManager = new LinearLayoutManager(mActivity);
        setAdapter();
    }

    /**
     * Created once and cached; it reads mList, nowModule and gridSpanSize on every call, so later
     * changes apply without a new lookup. With 3 columns, a header returns 3 and each item 1,
     * giving rows: header; a0 a1 a2; a3.
     */
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup newSpanSizeLookup() {
        if (spanSizeLookup == null) {
            spanSizeLookup = new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    HorseItem result = mList.get(position);
                    if (result == null) {
                        //防止报错
                        return gridSpanSize;
                    }
                    if (nowModule == AdapterConstant.MODULE_ZUOJIA) {
                        if (result.isInVisible) {
                            return gridSpanSize;
                        }
                    }
                    return 1;
                }
            };
        }
        return spanSizeLookup;
    }

    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    private void setAdapter() {
        // An empty list wins over the mode: the empty adapter is installed with the linear manager
        // on every such call, and the status reset makes the next non-empty call install a data
        // adapter again.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
            return;
        }
        if (isGrid) {
            // Installs only on a change of mode, so a plain refresh leaves the attached adapter
            // and layout manager in place.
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
     * Refills the given list in place with the flattened groups; notifyData then makes that list
     * the helper's current one.
     */
    public void operateGetList(ArrayList<HorseItem> mList, ArrayList<HorseGroup> getlist) {
        mList.clear();
        mList.addAll(fix(getlist));
        notifyData(mList);

    }

    /**
     * Flattens groups in order, dropping items that fail canShowInList. Example: group A with 2
     * shown items, B with none, C with 1 gives headA, a0, a1, headC, c0 with typeid
     * "0","0","0","2","2"; B adds nothing but still uses index 1, so p_position follows server
     * order. Items are updated in place, not copied.
     */
    private ArrayList<HorseItem> fix(ArrayList<HorseGroup> list) {
        ArrayList<HorseItem> result = new ArrayList<>();
        if (ListUtil.isEmptyOrNull(list)) {
            return result;
        }
        int pwstartPosition = 0;
        for (HorseGroup hg : list) {
            int postion = 0;
            for (HorseItem item : hg.horses) {
                if (!item.canShowInList()) {
                    continue;
                }
                // The header goes in just before the group's first shown item, so a group whose
                // items are all filtered out gets no header.
                if (postion == 0) {
                    HorseItem head = new HorseItem();
                    head.type = hg.type;
                    head.typeid = String.valueOf(pwstartPosition);
                    head.typename = hg.name;
                    head.isInVisible = true;
                    head.isfirstcolumn = true;
                    head.p_position = pwstartPosition;
                    result.add(head);
                }
                item.type = hg.type;
                item.typeid = String.valueOf(pwstartPosition);
                item.typename = hg.name;
                item.isInVisible = false;
                // In-group positions 0, 3, 6 start a row; the grid adapter's showHeader keys off
                // this flag.
                if (postion % 3 == 0) {
                    item.isfirstcolumn = true;
                } else {
                    item.isfirstcolumn = false;
                }
                item.p_position = pwstartPosition;
                result.add(item);
                postion++;
            }
            pwstartPosition++;
        }
        return result;
    }

    /**
     * Picks the adapter before notifying, so an empty result swaps in the empty adapter first.
     * Only the adapter of the current mode is notified; the other binds fresh when changeMode
     * installs it.
     */
    private void notifyData(ArrayList<HorseItem> list) {
        mList = list;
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
    }

    /**
     * Needs initAdapter first, since both adapters are used directly.
     */
    public void setPayType(String alipaytype, String wxpaytype) {
        // Both adapters receive the pay types, so changeMode keeps them in either mode.
        liveGridAdapter.setPayType(alipaytype, wxpaytype);
        liveListAdapter.setPayType(alipaytype, wxpaytype);

    }
}
