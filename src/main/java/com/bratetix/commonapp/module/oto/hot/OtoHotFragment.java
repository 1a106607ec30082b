/*
 * Shows a pull-to-refresh, paged list of live items under a collapsing app bar that holds a
 * banner. A refresh, at creation or on a head pull, resets paging and asks LiveListHelper for the
 * first page. A load-more from the list's listener computes the next page from the items held so
 * far. Results come back as OtoHotStatus events on the main thread, filtered by this fragment's
 * hashCode, and go to LiveListViewHelper.operateGetList together with the shared mHotList and
 * pageNo. The fragment registers with EventBus in onCreate and unregisters in onDestroy, and the
 * banner follows resume, pause and destroy.
 */
package com.bratetix.commonapp.module.oto.hot;

import android.os.Bundle;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.hot.LiveListViewHelper;
import com.bratetix.commonapp.module.hot.bannerview.SuperBannerView;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.widget.pullview.SpWhiteHeader;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtoHotFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private SuperBannerView hotBannerView;
    private AppBarLayout appbar;

    private LiveListHelper listHelper;
    private ArrayList<LiveItem> mHotList;
    private LiveListViewHelper liveListViewHelper;
    /**
     * Reset to 0 on every refresh and passed to both getNextPageNo and operateGetList; nothing
     * else in this class changes it.
     */
    private int mFixSize = 0;

    private final int STARTPAGE = 0;
    /**
     * Sent with pageNo in every query and used by getNextPageNo to work out the following page.
     */
    private final int pageNum = 100;
    /**
     * Set before each query and read again in onHotLiveResult, so the result handler always sees
     * the page of the most recent request.
     */
    private int pageNo = 0;
    private ListLoadMoreListener listLoadMoreListener;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_otohot);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Loads the banner and the first page as soon as the fragment is created.
        refreshData();
    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        hotBannerView = (SuperBannerView) findViewById(R.id.hotBannerView);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Foot pulling is turned off, so load-more is driven by the list listener that initHotList
        // installs.
        pullView.setCanPullFoot(false);
        pullView.setHeader(new SpWhiteHeader());
        pullView.setDelayDist(150);

        if (appbar != null) {
            appbar.addOnOffsetChangedListener(this);
        }
        if (rv_list != null) {
            pullView.setPullableView(rv_list);
        }
        if (hotBannerView != null) {
            hotBannerView.regist(getActivity());
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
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

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // A head pull is allowed only while the app bar is fully expanded (offset 0); any
        // collapse, such as an offset of -40, disables it until the bar opens again.
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        if (hotBannerView != null) {
            hotBannerView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hotBannerView != null) {
            hotBannerView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (hotBannerView != null) {
            hotBannerView.release();
        }
    }

    private void refreshData() {
        if (hotBannerView != null) {
            hotBannerView.refreshData();
        }
        refreshList();
    }

    private void refreshList() {
        // Starting again at STARTPAGE with mFixSize cleared makes the next result be treated as a
        // fresh first page.
        pageNo = STARTPAGE;
        mFixSize = 0;
        queryHotList();
    }

    private void loadmoreData() {
        // listHelper is created only by the first queryHotList, so a load-more that arrives before
        // any query is ignored.
        if (listHelper == null) {
            return;
        }
        pageNo = LiveListHelper.getNextPageNo(mHotList, pageNum, mFixSize);
        queryHotList();
    }

    private void queryHotList() {
        // Ensures the list and the view helper exist before a request goes out, so a matching
        // result can never find liveListViewHelper null.
        initHotList();
        if (listHelper == null) {
            // Needs an attached activity; the helper is created once and tagged with this
            // fragment's hashCode so that its results can be matched in onHotLiveResult.
            listHelper = new LiveListHelper(getActivity().getApplication());
            listHelper.setCallbackHashCode(hashCode());
        }
        listHelper.queryOtoHotList(pageNo, pageNum);
    }

    private void initHotList() {
        if (mHotList == null) {
            // Created once; this same instance is given to the view helper and passed again in
            // operateGetList, so both work on one list.
            mHotList = new ArrayList<>();
        }
        if (liveListViewHelper == null) {
            liveListViewHelper = new LiveListViewHelper(getActivity());
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_OTOHOT);
            liveListViewHelper.setList(mHotList);
            liveListViewHelper.setListView(rv_list);
            liveListViewHelper.setTopView(appbar);
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            liveListViewHelper.initAdapter();
        }
    }

    private ListLoadMoreListener newLoadMoreListener() {
        if (listLoadMoreListener == null) {
            // Cached so that repeated calls hand out the same listener instance.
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
    public void onHotLiveResult(OtoHotStatus event) {
        // Events carrying another instance's hashCode are dropped, so a result is applied only by
        // the fragment that made the request.
        if (event.hashCode != hashCode()) {
            return;
        }
        liveListViewHelper.operateGetList(pullView, mHotList, pageNo, pageNum, 0, event.livelist, mFixSize);
    }
}
