/*
 * Shows a paged list of users matching the SearchParams passed in the intent under "SEARCHKEY",
 * and finishes at once if none were passed. A pull-down refresh resets pageNo to STARTPAGE, and
 * the list's load-more listener moves it to the next page. Both go through queryUserList, which
 * creates the list, the view helper and the UserListHelper on first use and then calls findUser.
 * Results come back later as ParamSearchUsers events on the main thread and are handed to
 * UserListViewHelper.operateGetList with the current pageNo. FollowUserData events update the
 * follow flag of a listed user. The EventBus subscription lasts from onCreate to onDestroy.
 */
package com.bratetix.commonapp.module.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.search.SearchParams;
import com.bratetix.commonapp.module.search.UserListViewHelper;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.module.userlist.search.ParamSearchUsers;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索结果
 */
public class SearchResultActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private PullLayout pullView;
    private MyRecyclerView rv_list;

    private UserListViewHelper userListViewHelper;
    private ArrayList<User> mUserList;
    private UserListHelper listHelper;
    private SearchParams searchParams;
    /**
     * First page index; refreshData resets pageNo to it, and operateGetList receives it so the
     * view helper can compare it with pageNo.
     */
    private final int STARTPAGE = 0;
    /**
     * Sent with pageNo on every findUser call, and given to getNextPageNo with the current list to
     * work out the next page.
     */
    private final int pageNum = 100;
    /**
     * Page of the query in flight; onSearchResult reads it when the reply arrives, so it must not
     * change between the query and its result.
     */
    private int pageNo = STARTPAGE;
    private ListLoadMoreListener listLoadMoreListener;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_searchresult);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The subscription is set up before super.onCreate, so it is in place before any lifecycle
        // hook that base call runs.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Filled in by SearchUserActivity.toResultActivity under the same key; afterOnCreate
        // finishes the screen when it is missing.
        searchParams = (SearchParams) intent.getSerializableExtra("SEARCHKEY");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (searchParams == null) {
            finish();
            return;
        }
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        pullView = findViewById(R.id.pullView);
        rv_list = findViewById(R.id.rv_list);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        // Pulling the footer is turned off, so load-more mainly comes from the list's own
        // ListLoadMoreListener rather than onFooting.
        pullView.setCanPullFoot(false);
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
        // The helpers are dropped before unregistering, and the subscription is removed before
        // super.onDestroy.
        if (listHelper != null) {
            listHelper = null;
        }
        if (userListViewHelper != null) {
            userListViewHelper = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshData() {
        // A refresh always starts from STARTPAGE; operateGetList gets this page number with the
        // results.
        pageNo = STARTPAGE;
        queryUserList();
    }

    private void loadmoreData() {
        // A null listHelper means no query has been sent yet, so there is no list to page from.
        if (listHelper == null) {
            return;
        }
        // The next page number is worked out from how many users are already listed and the page
        // size, not by adding one to pageNo.
        pageNo = UserListHelper.getNextPageNo(mUserList, pageNum);
        queryUserList();
    }

    private void queryUserList() {
        // This must run first, because the view helper has to exist before the ParamSearchUsers
        // reply reaches onSearchResult.
        initList();
        if (listHelper == null) {
            listHelper = new UserListHelper(getApplication());
        }
        listHelper.findUser(pageNo, pageNum, searchParams);
    }

    private void initList() {
        // The same mUserList instance is given to the view helper here and to operateGetList
        // later, so both work on one shared list.
        if (mUserList == null) {
            mUserList = new ArrayList<>();
        }

        if (userListViewHelper == null) {
            userListViewHelper = new UserListViewHelper(this);
            userListViewHelper.setNowModule(AdapterConstant.MODULE_SEARCHUSER);
            userListViewHelper.setList(mUserList);
            userListViewHelper.setListView(rv_list);
            // The listener is cached, so the adapter gets a single instance that calls
            // loadmoreData.
            userListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            userListViewHelper.initAdapter();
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
    public void onSearchResult(ParamSearchUsers event) {
        // Merges or replaces the received users in mUserList according to pageNo against
        // STARTPAGE, and ends the pull state on pullView.
        userListViewHelper.operateGetList(pullView, mUserList, pageNo, pageNum, STARTPAGE, event.list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        if (ListUtil.isEmptyOrNull(mUserList)) {
            return;
        }
        // Only the first user whose id matches is updated; the adapter is refreshed and the loop
        // stops there.
        for (User user : mUserList) {
            // An exception while checking one user is swallowed and the loop goes on to the next
            // user.
            try {
                if (event.userid.equals(user.id)) {
                    user.is_follow = event.isfollow;
                    userListViewHelper.notifyAdapter();
                    break;
                }
            } catch (Exception e) {

            }
        }
    }
}
