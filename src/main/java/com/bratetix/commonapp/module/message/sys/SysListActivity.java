package com.bratetix.commonapp.module.message.sys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.SysMsgListData;
import com.bratetix.commonapp.pojo.message.SysNewItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系统消息
 */
public class SysListActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private PullLayout pullView;
    private MyRecyclerView rv_list;

    /**
     * Paging starts at page 0 and asks for 100 rows per page. The same values go to the query and
     * to operateGetList, so they must stay in step.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    /**
     * This is the page of the latest request. A result is applied against whatever value this
     * holds when the result arrives.
     */
    private int pageNo = 0;

    private MessageHelper listHelper;

    private ListLoadMoreListener listLoadMoreListener;

    private ArrayList<SysNewItem> mList;

    private SysListViewHelper sysListViewHelper;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_syslist);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Subscribed before super.onCreate so no SysMsgListData posted during base class setup is
        // missed. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {

        iv_back = (ImageView) findViewById(R.id.iv_back);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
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
        // Pulling the footer is disabled. Later pages are asked for through the adapter's
        // ListLoadMoreListener.
        pullView.setCanPullFoot(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * First load and pull-down both restart from STARTPAGE.
     */
    private void refreshData() {
        pageNo = STARTPAGE;
        queryTagList();

    }

    private void queryTagList() {
        initList();
        if (listHelper == null) {
            listHelper = new MessageHelper(getApplication());
        }

        listHelper.querySysList(pageNo, pageNum);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSysMsgListResult(SysMsgListData data) {
        // Every SysMsgListData on the bus lands here. The helper gets pageNo and STARTPAGE along
        // with the rows to merge into mList.
        sysListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, data.list);
    }


    /**
     * Builds the list and view helper only once. The same mList instance is shared with the helper
     * and operateGetList, so it must never be reassigned.
     */
    private void initList() {
        if (mList == null) {
            mList = new ArrayList<SysNewItem>();
        }

        if (sysListViewHelper == null) {
            sysListViewHelper = new SysListViewHelper(this);
            sysListViewHelper.setNowModule(AdapterConstant.MODULE_SYSLIST);
            sysListViewHelper.setList(mList);
            sysListViewHelper.setListView(rv_list);
            sysListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            sysListViewHelper.initAdapter();
        }
    }


    private void loadmoreData() {
        if (listHelper == null) {
            // No query has run yet, so there is nothing to page past. The first page always comes
            // from refreshData.
            return;
        }
        // The next page number is derived from how many rows mList already holds and the page
        // size.
        pageNo = MessageHelper.getNextPageNo(mList, pageNum);
        queryTagList();
    }

    /**
     * Returns one cached listener, so repeated calls never create a second instance.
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
