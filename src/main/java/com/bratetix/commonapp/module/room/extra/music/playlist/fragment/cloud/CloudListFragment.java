/*
 * Shows the list returned by queryMyMusic in a pull-to-refresh RecyclerView, fetched in pages of
 * 100 through CloudListHelper. A refresh and the adapter's load-more callback both end in
 * getMusics, which creates the helpers lazily and sends a query. The result arrives as a
 * CloudListData event on the main thread and is handed to CloudListViewHelper together with the
 * current page. loadingPageNo and refreshPending hold back a refresh that comes while a later page
 * is loading until that page's result arrives. MusicLoadResult events rebind the row whose address
 * matches.
 */
package com.bratetix.commonapp.module.room.extra.music.playlist.fragment.cloud;

import android.os.Bundle;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.cloud.download.MusicLoadResult;
import com.bratetix.commonapp.pojo.music.MusicItem;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudListFragment extends BaseFragment {
    private PullLayout pullView;
    private MyRecyclerView rv_list;

    private ArrayList<MusicItem> mList;
    private CloudListViewHelper cloudListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private CloudListHelper cloudListHelper;

    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    /**
     * Page of the request still awaiting its result, or -1 when none is in flight. A refresh asked
     * for while a later page is loading waits for that result.
     */
    private int loadingPageNo = -1;
    private boolean refreshPending = false;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_cloudlist);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy; the @Subscribe methods below receive events only in
        // between.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        pullView = (PullLayout) findViewById(R.id.pullView);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setDelayDist(150);
        // Only the header pull is enabled; later pages come from the list's footer row instead.
        pullView.setCanPullFoot(false);
        pullView.setPullableView(rv_list);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                super.onHeading(pullToRefreshLayout);
                refreshData();
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshData() {
        // Only a later page holds back a refresh: with page 0 loading (loadingPageNo 0) a new
        // refresh is sent at once, and -1 means nothing is in flight. For example, with page 2
        // loading the refresh waits for page 2's result.
        if (loadingPageNo > STARTPAGE) {
            refreshPending = true;
            return;
        }
        pageNo = STARTPAGE;
        getMusics();
    }

    private void initList() {
        // Created once; this same instance goes to the view helper here and to operateGetList on
        // every result.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (cloudListViewHelper == null) {
            cloudListViewHelper = new CloudListViewHelper(getActivity());
            cloudListViewHelper.setNowModule(AdapterConstant.MODULE_MUSIC_CLOUDLIST);
            cloudListViewHelper.setList(mList);
            cloudListViewHelper.setListView(rv_list);
            cloudListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            cloudListViewHelper.initAdapter();
        }
    }

    /**
     * Caches one listener, so every call hands out the same instance.
     */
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

    private void loadmoreData() {
        // No load-more happens before the first query has created the helper.
        if (cloudListHelper == null) {
            return;
        }
        // The next page follows from how many items are already held: 200 items with pageNum 100
        // give page 2, and an empty list gives 0.
        pageNo = CloudListHelper.getNextPageNo(mList, pageNum);
        getMusics();
    }

    private void getMusics() {
        initList();
        if (cloudListHelper == null) {
            cloudListHelper = new CloudListHelper(getActivity().getApplication());
        }
        // Recorded before the query so refreshData can see which page is in flight.
        loadingPageNo = pageNo;
        cloudListHelper.queryMyMusic(pageNo,pageNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloudListResult(CloudListData listData) {
        // Type 0 marks a queryMyMusic result; type 1, used by searchMusic, is ignored here.
        if (listData.type == 0) {
            // pageNo is read when the result arrives, so it is the page of the most recent
            // request.
            cloudListViewHelper.operateGetList(pullView, mList, pageNo,pageNum, STARTPAGE, listData.list);
            // Cleared after the result is handed over, then a held-back refresh, if any, is sent.
            loadingPageNo = -1;
            if (refreshPending) {
                refreshPending = false;
                refreshData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadResult(MusicLoadResult result) {
        if (result.item == null || ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        int size = mList.size();
        int index = -1;
        // The loop does not break, so if several items share an address, the last one is rebound.
        for (int i = 0; i < size; i++) {
            if (mList.get(i).address.equals(result.item.address)) {
                index = i;
            }
        }
        if (index >= 0) {
            cloudListViewHelper.notifyItemChanged(index);
        }
    }
}
