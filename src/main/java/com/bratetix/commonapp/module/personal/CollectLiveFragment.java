/*
 * Lists the user's favourite live rooms in a recycler wrapped in a pull-to-refresh layout. Every
 * resume resets to the first page and asks LiveListHelper for up to 100 items. Results come back
 * later as AttentionLiveStatus events on the main thread, filtered by this fragment's hash code.
 * LiveListViewHelper then merges them into the shared mList. Further pages are requested through
 * the adapter's load-more callback, because pulling from the footer is turned off. Both helpers
 * are dropped with the view and rebuilt lazily on the next query.
 */
package com.bratetix.commonapp.module.personal;

import android.os.Bundle;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.hot.LiveListViewHelper;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.attention.AttentionLiveStatus;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectLiveFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    /**
     * The same list instance is handed to LiveListViewHelper and to operateGetList, so both work
     * on one collection. It survives onDestroyView.
     */
    private ArrayList<LiveItem> mList;
    private LiveListViewHelper liveListViewHelper;
    private LiveListHelper listHelper;//后台serve数据的请求器

    private ListLoadMoreListener listLoadMoreListener;

    private final int STARTPAGE = 0; //起始页码
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    /**
     * Tags each request so that result events from other screens' queries can be ignored.
     */
    private int mHashCode;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_collect_live);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        mHashCode = this.hashCode();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        pullView = findViewById(R.id.pullView);
        rv_list = findViewById(R.id.rv_list);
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
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

        pullView.setDelayDist(150f);
        pullView.setPullableView(rv_list);
        // Footer pulling is disabled, so extra pages come only from the load-more listener
        // installed in initList.
        pullView.setCanPullFoot(false);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Head pulling is allowed only while the app bar is fully expanded, which is when the
        // offset is 0.
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Reloads from the first page on every resume, so returning to the screen always shows a
        // fresh first page.
        refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Both helpers hold view-bound state. queryList recreates them against the new view, while
        // mList is kept.
        listHelper = null;
        liveListViewHelper = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void refreshData() {
        pageNo = STARTPAGE;
        queryList();
    }

    private void queryList() {
        // The adapter is created before the request is sent, so it already exists when the result
        // event arrives.
        initList();
        if (listHelper == null) {
            listHelper = new LiveListHelper(getActivity().getApplication());
        }
        listHelper.setCallbackHashCode(mHashCode);
        listHelper.queryFavLiveList(pageNo, pageNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagLiveResult(AttentionLiveStatus event) {
        // Events from requests sent with another hash code are skipped.
        if (mHashCode != event.mHashCode) {
            return;
        }
        // Combines the returned items with mList according to the current page, the page size and
        // the start page.
        liveListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.livelist);
    }

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (liveListViewHelper == null) {
            liveListViewHelper = new LiveListViewHelper(getActivity());
            liveListViewHelper.setNowModule(0);
            liveListViewHelper.setList(mList);
            liveListViewHelper.setListView(rv_list);
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            liveListViewHelper.initAdapter();
        }
    }

    private void loadmoreData() {
        // Nothing happens until a first query has created listHelper, or after onDestroyView has
        // cleared it.
        if (listHelper == null) {
            return;
        }
        // The next page number is derived from how many items mList already holds, with 100 items
        // per page.
        pageNo = LiveListHelper.getNextPageNo(mList, pageNum);
        queryList();
    }


    /**
     * The listener is cached, so every rebuilt LiveListViewHelper receives the same instance.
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
}
