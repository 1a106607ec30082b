/*
 * Shows one pull-to-refresh live list under an app bar, filled by
 * LiveListHelper.queryHomeOtoNewList. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy. Between those calls, OtoNewStatus results are accepted only when they
 * carry this fragment's hashCode, which was given to the query helper. refreshData resets paging
 * and mFixSize and queries the first page. loadmoreData, called from the adapter's load-more
 * listener, asks for the page that getNextPageNo derives. Head pulls are allowed only while the
 * app bar is fully expanded.
 */
package com.bratetix.commonapp.module.oto.otonew;

import android.os.Bundle;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.hot.LiveListViewHelper;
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

public class OtoNewFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private AppBarLayout appbar;

    private LiveListHelper listHelper;
    private LiveListViewHelper liveListViewHelper;
    private ArrayList<LiveItem> mHotList;
    private ListLoadMoreListener listLoadMoreListener;//列表上拉回调

    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;//直播列表页码

    /**
     * Reset to 0 on each refresh and passed to both getNextPageNo and operateGetList along with
     * the list.
     */
    private int mFixSize = 0;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_otonew);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before afterOnCreate starts the first query, puts the subscriber in
        // place before any reply can be delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
    }


    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Foot pulls are off, so paging goes through the load-more listener. The null checks let a
        // layout without an app bar or list still initialise.
        pullView.setCanPullFoot(false);
        pullView.setHeader(new SpWhiteHeader());
        pullView.setDelayDist(150f);
        if (appbar != null) {
            appbar.addOnOffsetChangedListener(this);
        }
        if (rv_list != null) {
            pullView.setPullableView(rv_list);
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
        // verticalOffset is 0 only when the app bar is fully expanded. Any collapse turns head
        // pulls off, so scrolling the bar back does not start a refresh.
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    protected void onResumed() {
        super.onResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


    private void refreshData() {
        refreshList();
    }

    private void refreshList() {
        pageNo = STARTPAGE;
        mFixSize = 0;
        queryHotList();
    }

    private void loadmoreData() {
        // No helper means no query has run yet, so there is no page to continue from.
        if (listHelper == null) {
            return;
        }
        pageNo = LiveListHelper.getNextPageNo(mHotList, pageNum, mFixSize);
        queryHotList();
    }


    private void queryHotList() {
        initHotList();
        if (listHelper == null) {
            listHelper = new LiveListHelper(getActivity().getApplication());
            // Gives the helper this instance's hashCode; onHotLiveResult uses it to drop
            // OtoNewStatus events meant for other subscribers.
            listHelper.setCallbackHashCode(hashCode());
        }
        listHelper.queryHomeOtoNewList(pageNo, pageNum);
    }


    /**
     * Builds the shared list and the adapter helper only once. setTopView also hands the app bar
     * to the list helper.
     */
    private void initHotList() {
        if (mHotList == null) {
            mHotList = new ArrayList<LiveItem>();
        }
        if (liveListViewHelper == null) {
            liveListViewHelper = new LiveListViewHelper(getActivity());
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_OTONEW);
            liveListViewHelper.setList(mHotList);
            liveListViewHelper.setListView(rv_list);
            liveListViewHelper.setTopView(appbar);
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
    public void onHotLiveResult(OtoNewStatus event) {
        // Ignores results whose hashCode belongs to another requester, so only this fragment's
        // queries fill mHotList.
        if (event.hashCode != hashCode()) {
            return;
        }

        liveListViewHelper.operateGetList(pullView, mHotList, pageNo, pageNum, 0, event.livelist, mFixSize);
    }

}
