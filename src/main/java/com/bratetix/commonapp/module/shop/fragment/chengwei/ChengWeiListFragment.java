/*
 * Shows a paged list of ChengWeiItem entries in a pull-to-refresh RecyclerView. A first load, a
 * header pull, a footer pull or the adapter's load-more callback all lead to queryHotList, which
 * creates the view helper and the network helper on first use and requests page pageNo of pageNum
 * items. The response arrives later as a ChengWeiListData event on the main thread. It is passed,
 * together with the shared mHotList, to ChengWeiListViewHelper.operateGetList, which reads the
 * same pageNo field to decide whether to replace or append.
 */
package com.bratetix.commonapp.module.shop.fragment.chengwei;

import android.os.Bundle;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.shop.chengwei.ChengWeiItem;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChengWeiListFragment  extends BaseFragment {
    /**
     * First page index: refreshData resets to it, and operateGetList clears the list only when
     * pageNo equals it.
     */
    private final int STARTPAGE = 0;
    /**
     * Page size sent as "num"; canLoadMore offers another page only when the list size is a
     * multiple of it.
     */
    private final int pageNum = 102;
    private int pageNo = 0;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private ArrayList<ChengWeiItem> mHotList;
    private ChengWeiListViewHelper liveListViewHelper;
    private ChengWeiListHelper listHelper;
    private ListLoadMoreListener listLoadMoreListener;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_chengwei_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration lasts until onDestroy, so a response that arrives after onDestroyView still
        // reaches onHotLiveResult, which then returns because liveListViewHelper has been nulled.
        EventBus.getDefault().register(this);


        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle bundle) {
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);


        if (pullView != null) {
            pullView.setPullableView(rv_list);
            // Footer pulling starts off; operateGetList switches it on or off after each response.
            pullView.setCanPullFoot(false);
            pullView.setDelayDist(150);

        }
    }
    public ChengWeiListFragment() {
    }
    public ChengWeiListFragment(int paddingTop) {
    }
    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);

        if (pullView != null) {
            pullView.setPullListener(new PullLayout.PullListener() {
                @Override
                public void onHeading(PullLayout pullToRefreshLayout) {
                    refreshData();
                }

                @Override
                public void onFooting(PullLayout pullToRefreshLayout) {
                    loadmoreData();
                }
            });

        }
    }




    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listHelper != null) {
            listHelper = null;
        }
        if (liveListViewHelper != null) {
            liveListViewHelper = null;
        }
    }
    private void refreshData() {
        pageNo = STARTPAGE;
        queryHotList();
    }

    private void loadmoreData() {
        // listHelper exists only after the first queryHotList and is cleared in onDestroyView, so
        // load-more requests before the first query or after the view is gone are ignored.
        if (listHelper == null) {
            return;
        }
        // The list may end with a null load-more placeholder, which integer division absorbs: 102
        // items plus the placeholder gives 103 / 102 = 1, so page 1 is requested next.
        pageNo = ChengWeiListHelper.getNextPageNo(mHotList, pageNum);
        queryHotList();
    }
    private void queryHotList() {
        // The view helper must exist before the response arrives, because onHotLiveResult needs it
        // to show the result.
        initHotList();
        if (listHelper == null) {
            listHelper = new ChengWeiListHelper(getActivity().getApplication());
        }
        listHelper.queryList(pageNo, pageNum);
    }
    private void initHotList() {
        if (mHotList == null) {
            mHotList = new ArrayList<ChengWeiItem>();
        }
        if (liveListViewHelper == null) {
            liveListViewHelper = new ChengWeiListViewHelper(getActivity());
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_CHENGWEI_SHOP);
            liveListViewHelper.setList(mHotList);
            liveListViewHelper.setListView(rv_list);
            // newLoadMoreListener returns one cached instance, so rebuilding the view helper
            // reuses the same listener.
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());

            liveListViewHelper.initAdapter();
        }
    }

    private ListLoadMoreListener newLoadMoreListener() {
        if (listLoadMoreListener == null) {
            listLoadMoreListener = new ListLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadmoreData();
                }
            };
        }
        return listLoadMoreListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotLiveResult(ChengWeiListData event) {
        if (liveListViewHelper == null) {
            return;
        }
        // mHotList is the same list given to the view helper through setList, so operateGetList
        // edits the displayed data in place.
        liveListViewHelper.operateGetList(pullView, mHotList, pageNo, pageNum, STARTPAGE, event.list);

    }
}
