package com.bratetix.commonapp.module.message.sys;

import android.os.Bundle;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.message.MessageCache;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.SysMsgListData;
import com.bratetix.commonapp.pojo.message.SysNewItem;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SysListFragment extends BaseFragment {

    private PullLayout pullView;
    private MyRecyclerView rv_list;

    /**
     * Paging starts at page 0 and asks for 100 rows per page. These values go to both the query
     * and operateGetList.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = 0;

    private MessageHelper listHelper;

    private ListLoadMoreListener listLoadMoreListener;

    private ArrayList<SysNewItem> mList;

    private SysListViewHelper sysListViewHelper;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_syslist);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Subscribed before super.onCreate so results posted during base class setup reach this
        // fragment.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {

        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);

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
        pullView.setPullableView(rv_list);
        // Pulling the footer is disabled. Later pages come through the adapter's
        // ListLoadMoreListener.
        pullView.setCanPullFoot(false);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshData() {
        // Each first load or pull-down marks the latest system message as read and saves the cache
        // before the query is sent. getActivity() must be non-null here, so this needs an attached
        // fragment.
        MessageCache messageCache = MessageCache.getCache(getActivity().getApplication());
        messageCache.lastsysisread = true;
        MessageCache.saveCache(App.getApp(), messageCache);

        // Reset to the first page after the read flag is stored.
        pageNo = STARTPAGE;
        queryTagList();

    }

    private void queryTagList() {
        initList();
        if (listHelper == null) {
            listHelper = new MessageHelper(getActivity().getApplication());
        }

        listHelper.querySysList(pageNo, pageNum);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSysMsgListResult(SysMsgListData data) {
        // A result that only carries the latest message is not paged data. It leaves mList and the
        // pull state untouched.
        if (data.isOnlyLast) {
            return;
        }
        sysListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, data.list);
    }


    /**
     * Creates mList and the view helper only once. The helper keeps this exact mList, so it must
     * not be replaced.
     */
    private void initList() {
        if (mList == null) {
            mList = new ArrayList<SysNewItem>();
        }

        if (sysListViewHelper == null) {
            sysListViewHelper = new SysListViewHelper(getActivity());
            sysListViewHelper.setNowModule(1);
            sysListViewHelper.setList(mList);
            sysListViewHelper.setListView(rv_list);
            sysListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            sysListViewHelper.initAdapter();
        }
    }


    private void loadmoreData() {
        // Load-more before the first query does nothing.
        if (listHelper == null) {
            return;
        }
        // The next page is worked out from the rows already in mList and the page size.
        pageNo = MessageHelper.getNextPageNo(mList, pageNum);
        queryTagList();
    }

    /**
     * One listener is cached and reused for the adapter.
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
