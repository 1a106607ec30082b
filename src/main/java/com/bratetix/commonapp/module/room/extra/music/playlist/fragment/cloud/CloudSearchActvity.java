/*
 * Runs a keyword search over music items and shows the results page by page through
 * CloudListViewHelper. The search button reads the keyword and restarts from the first page,
 * pulling the header does the same, and the list's load-more callback asks for the next page.
 * Requests go through CloudListHelper, and results come back as CloudListData events on the main
 * thread and are merged into the shared list. MusicLoadResult events refresh the row whose address
 * matches. loadingPageNo and refreshPending stop a refresh from overlapping a later page that is
 * still loading.
 */
package com.bratetix.commonapp.module.room.extra.music.playlist.fragment.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.cloud.download.MusicLoadResult;
import com.bratetix.commonapp.pojo.music.MusicItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudSearchActvity extends BaseRouterActivity {
    private ImageView iv_back;
    private EditText et_search;
    private TextView tv_search;
    private MyRecyclerView rv_list;
    private PullLayout pullView;


    private CloudListHelper cloudListHelper;

    private ArrayList<MusicItem> mList;

    private CloudListViewHelper cloudListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;

    private final int STARTPAGE = 0;
    /**
     * Page size passed to every search request and to the load-more checks.
     */
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    /**
     * Page of the search still awaiting its result, or -1 when none is in flight. A refresh asked
     * for while a later page is loading waits for that result.
     */
    private int loadingPageNo = -1;
    /**
     * Set when refreshData is deferred; onCloudListResult runs that refresh once the pending page
     * arrives.
     */
    private boolean refreshPending = false;

    private String mKey;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cloudsearch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration happens before super.onCreate, so the subscriber is in place before any
        // callbacks that super.onCreate runs; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // With no keyword yet, this only builds the list and shows the empty state; no search is
        // sent.
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        et_search = findViewById(R.id.et_search);
        tv_search = findViewById(R.id.tv_search);
        rv_list = findViewById(R.id.rv_list);
        pullView = findViewById(R.id.pullView);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);

        iv_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);

        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                super.onHeading(pullToRefreshLayout);
                refreshData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.tv_search: {
                hideSoftInput(et_search);
                mKey = et_search.getText().toString();
                refreshData();
            }
            break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshData() {
        // Only a page after STARTPAGE defers the refresh. With loadingPageNo -1 or 0 it runs at
        // once; with 1 or more it waits for that result.
        if (loadingPageNo > STARTPAGE) {
            refreshPending = true;
            return;
        }
        pageNo = STARTPAGE;
        getMusics();
    }

    private void initList() {
        // Created once; the same list object is given to the view helper and to every
        // operateGetList call.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (cloudListViewHelper == null) {
            cloudListViewHelper = new CloudListViewHelper(this);
            cloudListViewHelper.setNowModule(AdapterConstant.MODULE_MUSIC_CLOUDLIST);
            cloudListViewHelper.setList(mList);
            cloudListViewHelper.setListView(rv_list);
            cloudListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            cloudListViewHelper.initAdapter();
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

    private void loadmoreData() {
        // No search has been issued yet, so there is no page to advance.
        if (cloudListHelper == null) {
            return;
        }
        pageNo = CloudListHelper.getNextPageNo(mList, pageNum);
        getMusics();

    }

    private void getMusics() {
        initList();
        if (cloudListHelper == null) {
            cloudListHelper = new CloudListHelper(getApplication());
        }
        // An empty keyword goes straight to operateGetList with a null page. On the first page
        // that clears the list and finishes the header without sending a request.
        if (StringUtil.isEmptyOrNull(mKey)) {
            // 没有关键字时直接显示空列表
            cloudListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, null);
        } else {
            // Set only when a request is actually sent, so the empty-keyword path never defers a
            // refresh.
            loadingPageNo = pageNo;
            cloudListHelper.searchMusic(pageNo, pageNum, mKey);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloudListResult(CloudListData data) {
        // Only type 1 results are handled. The page merged is whatever pageNo holds when the event
        // arrives.
        if (data.type == 1) {
            cloudListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, data.list);
            loadingPageNo = -1;
            if (refreshPending) {
                refreshPending = false;
                refreshData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadResult(MusicLoadResult data) {
        if (data.item != null && !ListUtil.isEmptyOrNull(mList)) {
            int index = -1;
            int size = mList.size();
            // The loop does not break, so if several items share the address, the last one is
            // refreshed.
            for (int i = 0; i < size; i++) {
                MusicItem item = mList.get(i);
                // 跳过加载更多占位
                if (item != null && item.address.equals(data.item.address)) {
                    index = i;
                }
            }
            if (index >= 0) {
                cloudListViewHelper.notifyItemChanged(index);
            }
        }
    }
}
