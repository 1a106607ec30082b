/*
 * Shows a pull-to-refresh list of live items from the guizu recommendation query, 100 items per
 * page. Pull-down and the adapter's load-more callback both end in queryHotList, which lazily
 * builds the view helper and the query helper and then requests page pageNo. Results come back as
 * GuiZuRecListData events on the main thread and are kept only when their hashCode matches this
 * fragment's own, which was handed to the query helper. The request side and the result handler
 * share mHotList, pageNo and mFixSize, and EventBus registration lasts from onCreate to onDestroy.
 */
package com.bratetix.commonapp.module.hot;

import android.os.Bundle;
import android.view.View;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.home.topview.ItemSelectData;
import com.bratetix.commonapp.module.hot.recommendview.GuiZuRecListData;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.pojo.home.top.HomeTopItem;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.widget.pullview.SpWhiteHeader;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuiZuTuiJianFragment extends BaseFragment implements HotBaseImp {
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private LiveListViewHelper liveListViewHelper;
    private ArrayList<LiveItem> mHotList;
    /**
     * Reset to 0 on every refresh and passed by value to both the next-page calculation and result
     * handling; nothing in this class raises it.
     */
    private int mFixSize = 0;// 置顶数目
    private final int STARTPAGE = 0;
    /**
     * Page size; with STARTPAGE at 0, the first request is queryGuiZuRecList(0, 100).
     */
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    private LiveListHelper listHelper;
    private ListLoadMoreListener listLoadMoreListener;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_guizu_tuijian);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered for the fragment's whole life, not just the view's, so a result can land
        // while no view helper exists; the result handler checks for that.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The first page is requested as soon as the fragment is created, not when it first
        // becomes visible.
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
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        // Foot pulling is off, so paging normally comes from the adapter's load-more listener
        // rather than onFooting.
        pullView.setCanPullFoot(false);
        pullView.setHeader(new SpWhiteHeader());
        pullView.setDelayDist(150);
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
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    @Override
    public void onResumed() {
        super.onResumed();
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (listHelper != null) {
            // Dropping the helpers makes the next queryHotList build new ones bound to the current
            // rv_list, while mHotList is kept and handed to the new view helper.
            listHelper = null;
        }

        if (liveListViewHelper != null) {
            liveListViewHelper = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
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
        // A null listHelper means nothing has been requested since the view was built, so there is
        // no page to continue from.
        if (listHelper == null) {
            return;
        }
        // The next page number is computed from the current list, the page size and the pinned
        // count, and then the same query path is reused.
        pageNo = LiveListHelper.getNextPageNo(mHotList, pageNum, mFixSize);
        queryHotList();
    }

    private void queryHotList() {
        // initHotList runs first so that mHotList and the adapter exist before any result can be
        // applied.
        initHotList();
        if (listHelper == null) {
            listHelper = new LiveListHelper(getActivity().getApplication());
            // onHotLiveResult compares against this hash code to drop results meant for other
            // subscribers.
            listHelper.setCallbackHashCode(hashCode());
        }

        listHelper.queryGuiZuRecList(pageNo,pageNum);
    }
    private void initHotList() {
        if (mHotList == null) {
            mHotList = new ArrayList<>();
        }
        if (liveListViewHelper == null) {
            liveListViewHelper = new LiveListViewHelper(getActivity());
            liveListViewHelper.setNowModule(0);
            liveListViewHelper.setList(mHotList);
            liveListViewHelper.setListView(rv_list);
            // The same listener object is reused whenever the view helper is rebuilt.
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
    public void onHotLiveResult(GuiZuRecListData event) {
        if (event.hashCode != hashCode()) {
            return;// 不是自己的请求
        }
        // The view helper is null between onDestroyView and the next query, so a result landing
        // then is dropped.
        if (liveListViewHelper == null) {
            return;
        }
        // pageNo is whatever the last query set and no per-request copy is kept, so a newer query
        // sent before this result lands changes the page this result is handled as.
        liveListViewHelper.operateGetList(pullView, mHotList, pageNo, pageNum, STARTPAGE, event.livelist, mFixSize);
    }

    /**
     * 首页顶部分类点击时列表回到顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        HomeTopItem item = event.item;
        // Only a top-bar item whose type is guizu_tuijian scrolls this list, and only when the
        // list holds items.
        if (item != null && "guizu_tuijian".equals(item.type)) {
            if (!ListUtil.isEmptyOrNull(mHotList)) {
                if (rv_list != null) {
                    rv_list.stopScroll();
                    rv_list.scrollToPosition(0);
                }

            }
        }
    }
}
