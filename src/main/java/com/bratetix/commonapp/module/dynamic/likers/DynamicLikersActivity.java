/*
 * Shows the users who liked one dynamic post, whose id arrives in the DYNAMICID intent extra.
 * Creation ends in refreshData, which resets pageNo to page 0 and calls queryUserList. On first
 * use that builds the list view helper, then it asks DynamicListHelper for likers and returns
 * nothing itself. The list changes only in onLikersResult, which takes LikersData events from
 * EventBus on the main thread and hands them, with the current pageNo and pageNum, to the view
 * helper. The load-more listener calls back into loadmoreData, which picks the next page and
 * queries again.
 */
package com.bratetix.commonapp.module.dynamic.likers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.LikersData;
import com.bratetix.commonapp.module.search.UserListViewHelper;
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicLikersActivity extends BaseRouterActivity {
    private ImageView iv_back;
    private PullLayout pullView;
    private MyRecyclerView rv_list;

    private String mDynamicId;

    private UserListViewHelper userListViewHelper;
    private ArrayList<User> mUserList;
    private final int STARTPAGE = 0;
    /**
     * Sent with every request beside pageNo and handed to operateGetList and getNextPageNo, so all
     * three paging steps use the same figure.
     */
    private int pageNum = 1000;
    private int pageNo = STARTPAGE;
    private DynamicListHelper listHelper;
    private ListLoadMoreListener listLoadMoreListener;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dy_likers);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate puts the subscriber in place before any base-class
        // creation step runs; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mDynamicId = intent.getStringExtra("DYNAMICID");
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
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();

        }
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshData() {
        pageNo = STARTPAGE;
        queryUserList();
    }

    private void loadmoreData() {
        // Before the first query there is no helper and no page loaded, so a load-more request is
        // ignored.
        if (listHelper == null) {
            return;
        }
        // UserListHelper derives the next page from the likers already held in mUserList and the
        // page size, replacing the page 0 that refresh set.
        pageNo = UserListHelper.getNextPageNo(mUserList, pageNum);
        queryUserList();
    }

    private void queryUserList() {
        // initList runs first so the list and adapter exist before any result can arrive. It binds
        // to rv_list, so onFindView must already have set that field.
        initList();
        if (listHelper == null) {
            listHelper = new DynamicListHelper(getApplication());
        }
        listHelper.getLikers(pageNo, pageNum, mDynamicId);
    }

    private void initList() {
        if (mUserList == null) {
            mUserList = new ArrayList<>();
        }
        if (userListViewHelper == null) {
            userListViewHelper = new UserListViewHelper(this);
            userListViewHelper.setNowModule(AdapterConstant.MODULE_DY_LIKER);
            userListViewHelper.setList(mUserList);
            userListViewHelper.setListView(rv_list);
            userListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            userListViewHelper.initAdapter();
        }
    }

    /**
     * The anonymous listener is created once, and the same instance is returned on later calls.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikersResult(LikersData likersData) {
        // Events that arrive while isActive is false are dropped.
        if (!isActive) {
            return;
        }
        // Only likers of the post this screen shows are applied; a result for another dynamic id
        // is ignored.
        if (likersData.dynamicid.equals(mDynamicId)) {
            userListViewHelper.operateGetList(pullView, mUserList, pageNo, pageNum, 0, likersData.likers);
        }
    }
}
