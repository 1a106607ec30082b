/*
 * Shows a paged list of one-to-one call records, with pull-to-refresh and automatic loading of
 * later pages. Queries go out through OtoRecordHelper, and their results come back as
 * OtoRecordListData events in onRecordResult. OtoRecordViewHelper then merges each result into
 * mList, the one list that this activity, the view helper and both adapters share. The pageNo
 * field carries the page of the last query into that merge, so it must still hold that page when
 * the event arrives.
 */
package com.bratetix.commonapp.module.record.oto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.oto.OtoLogListResponse;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtoRecordActivity extends BaseRouterActivity {
    private ImageView iv_back;
    private TextView tv_title;
    private String mTitle;
    private PullLayout pullView;
    private MyRecyclerView rv_list;

    private ArrayList<OtoLogListResponse.OtoLogItem> mList;
    private OtoRecordViewHelper viewHelper;
    private ListLoadMoreListener listLoadMoreListener;

    private OtoRecordHelper recordHelper;

    /**
     * pageNum is the page size sent as "num", and it is also the divisor that decides whether
     * another page may exist.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = 0;
    /**
     * Counts first-page queries that have been sent but not yet answered. refreshData raises it,
     * and onRecordResult lowers it but never below zero.
     */
    private int pendingFirstPage = 0;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_otorecord);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate so that a subscriber exists for any query
        // started during creation; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mTitle = intent.getStringExtra("TITLE");
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        initList();
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);

        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            tv_title.setText(mTitle);
        }
        // Footer pulling stays off until operateGetList turns it back on after an empty result on
        // a list that ends on a full page.
        pullView.setCanPullFoot(false);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);

        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                super.onHeading(pullToRefreshLayout);
                refreshData();
            }

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
                super.onFooting(pullToRefreshLayout);
                loadMoreData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Can be called more than once; queryList also calls it so that mList and the view helper
     * exist before any result arrives. The setters must run before initAdapter, which builds the
     * adapters from them.
     */
    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (viewHelper == null) {
            viewHelper = new OtoRecordViewHelper(this);
            viewHelper.setList(mList);
            viewHelper.setListView(rv_list);
            viewHelper.setListLoadMoreListener(newLoadMoreListener());
            viewHelper.initAdapter();
        }

    }

    private void refreshData() {
        pageNo = STARTPAGE;
        pendingFirstPage++;
        queryList();
    }


    private void loadMoreData() {
        // recordHelper is only created by the first query, so before any query there is nothing to
        // continue.
        if (recordHelper == null) {
            return;
        }

        // While a first-page query is pending, pageNo stays on the first page.
        if (pendingFirstPage > 0) {
            // Moving pageNo now would make the pending first-page response look like a later page,
            // which would append rows instead of clearing them. Another first-page query is sent
            // instead.
            refreshData();
            return;
        }

        // With a page size of 100, the first page plus the null sentinel gives a size of 101, and
        // 101/100 = 1, so page 1 is requested.
        pageNo = OtoRecordHelper.getNextPageNo(mList, pageNum);
        queryList();
    }


    private ListLoadMoreListener newLoadMoreListener() {
        if (listLoadMoreListener == null) {
            listLoadMoreListener = new ListLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadMoreData();
                }
            };
        }
        return listLoadMoreListener;
    }


    private void queryList() {
        initList();
        if (recordHelper == null) {
            recordHelper = new OtoRecordHelper(getApplication());
        }
        recordHelper.queryOtoLogs(pageNo, pageNum);
    }

    /**
     * Runs on the main thread, where operateGetList updates the views. The current pageNo decides
     * between clearing and appending. data.list is null on any failure, and operateGetList treats
     * that like an empty page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordResult(OtoRecordListData data) {
        if (pendingFirstPage > 0) {
            pendingFirstPage--;
        }
        viewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, data.list);
    }

}
