/*
 * Shows the clan list, using an optional title from the TITLE extra, with pull-to-refresh and
 * paging of 100 entries per request. Requests go through ClanListHelper, and results come back as
 * a JiaZuListStatus event on the main thread, which ClanListViewHelper merges into mList. A
 * refresh asked for while a load-more is in flight is held in refreshPending and runs once that
 * result arrives. Loading more is started both by the foot pull and by the adapters' load-more
 * listener, and both end in loadmoreData.
 */
package com.bratetix.commonapp.module.clan.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.clan.ClanListHelper;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.clan.JiaZuItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JiaZuListActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private TextView tv_title;
    private PullLayout pullView;
    private MyRecyclerView rv_list;

    /**
     * A refresh sets pageNo back to STARTPAGE, and operateGetList compares the two to decide
     * whether to clear the list.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    private boolean loadingMore;
    private boolean refreshPending;

    private String mTitle;
    private ArrayList<JiaZuItem> mList;
    private ClanListHelper listHelper;
    private ClanListViewHelper liveListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;

    @Override
    protected void onSetContentView(Bundle bundle) {
        setContentView(R.layout.activity_jiazu_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before the base class's onCreate, so the subscriber is already in
        // place while creation runs.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mTitle = intent.getStringExtra("TITLE");
    }

    @Override
    protected void afterOnCreate(Bundle bundle) {
        refreshData();
    }

    @Override
    protected void onFindView(Bundle bundle) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void onInitViews(Bundle bundle) {
        super.onInitViews(bundle);
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            tv_title.setText(mTitle);
        }
        pullView.setPullableView(rv_list);
        // The foot pull starts off; operateGetList turns it on only when an empty page still
        // allows more loading.
        pullView.setCanPullFoot(false);
    }

    @Override
    protected void onSetListener(Bundle bundle) {
        super.onSetListener(bundle);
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
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshData() {
        // Deferring the refresh keeps pageNo from being reset while the load-more result that
        // depends on it is still pending.
        if (loadingMore) {
            refreshPending = true;
            return;
        }
        pageNo = STARTPAGE;
        queryJiaZuList();
    }

    private void queryJiaZuList() {
        // initList runs before every query, so the view helper and its adapters exist by the time
        // the result event arrives.
        initList();
        if (listHelper == null) {
            listHelper = new ClanListHelper(getApplication());
        }
        listHelper.queryJiaZuList(pageNo, pageNum);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJiaZuListResult(JiaZuListStatus status) {
        // The result is paired with the current pageNo, which is the page asked for most recently;
        // no other request identity is checked.
        liveListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, status.list);
        // The flag is cleared only after merging, so a deferred refresh starts with pageNo reset
        // to STARTPAGE.
        loadingMore = false;
        if (refreshPending) {
            refreshPending = false;
            refreshData();
        }
    }

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }

        if (liveListViewHelper == null) {
            liveListViewHelper = new ClanListViewHelper(this);
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_CLANLIST);
            liveListViewHelper.setList(mList);
            liveListViewHelper.setListView(rv_list);
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            liveListViewHelper.initAdapter();
        }

    }

    private void loadmoreData() {
        // listHelper is created by the first query, so a load-more before the initial refresh does
        // nothing.
        if (listHelper == null) {
            return;
        }
        // ClanListHelper works out the next page from the current list and the page size.
        pageNo = ClanListHelper.getNextPageNo(mList, pageNum);
        loadingMore = true;
        queryJiaZuList();
    }

    /**
     * The listener is built once and the same instance is returned on later calls.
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
