/*
 * Shows friend-search results for a key set from outside, querying pages through UserListHelper
 * and rendering them through UserListViewHelper into a pull-to-refresh RecyclerView. setSearchKey
 * or a pull on the header resets to the first page and starts a query. Results are not returned by
 * the call; they arrive later as KeySearchUsers events on the main thread, where a counter of
 * outstanding queries discards all but the last reply. Follow changes made elsewhere arrive as
 * FollowUserData events and patch the matching user in place. The list and helpers are created
 * lazily on the first query, and the view helpers are dropped with the view.
 */
package com.bratetix.commonapp.module.user.friend.search;

import android.os.Bundle;
import android.view.View;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.search.UserListViewHelper;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.module.userlist.search.KeySearchUsers;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserListFragment extends BaseFragment {

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private UserListViewHelper userListViewHelper;
    private ArrayList<User> mUserList;
    private UserListHelper listHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private String searchKey;
    /**
     * Number of queries sent whose KeySearchUsers result has not yet arrived; raised in
     * queryUserList and lowered in onSearchResult.
     */
    private int searchCount = 0;
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    /**
     * Page currently requested, reset to STARTPAGE on refresh and advanced by loadmoreData.
     * onSearchResult reads it again when the result arrives rather than capturing it with the
     * request.
     */
    private int pageNo = STARTPAGE;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_searchuser_friendlist);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The subscription lasts from onCreate to onDestroy, longer than the views, so events can
        // arrive after onDestroyView; the handlers check for that.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // A key set before the views existed was only stored by setSearchKey, so the search for it
        // starts here.
        if (!StringUtil.isEmptyOrNull(searchKey)) {
            refreshData();
        }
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
        // The footer pull is switched off, so further pages are requested through the adapter's
        // load-more listener rather than onFooting.
        pullView.setCanPullFoot(false);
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
    }

    @Override
    public void onResumed() {
        super.onResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (listHelper != null) {
            // Dropping the helpers makes the next query after the view is recreated build a new
            // view helper bound to the new rv_list; mUserList is kept.
            listHelper = null;
        }
        if (userListViewHelper != null) {
            userListViewHelper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshData() {
        pageNo = STARTPAGE;
        queryUserList();
    }

    private void loadmoreData() {
        // Without a helper no first page has been requested, so there is nothing to continue.
        if (listHelper == null) {
            return;
        }
        pageNo = UserListHelper.getNextPageNo(mUserList, pageNum);
        queryUserList();
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        // Before onFindView has run there is no list to fill; afterOnCreate starts the search
        // instead.
        if (rv_list == null) {
            return;
        }
        refreshData();
    }

    private void queryUserList() {
        initList();
        if (listHelper == null) {
            listHelper = new UserListHelper(getActivity().getApplication());
        }
        // The count is raised before the call, so even a result posted synchronously from within
        // searchFriend decrements an already raised count.
        searchCount++;
        listHelper.searchFriend(pageNo, pageNum, searchKey);
    }

    private void initList() {
        if (mUserList == null) {
            mUserList = new ArrayList<User>();
        }

        if (userListViewHelper == null) {
            userListViewHelper = new UserListViewHelper(getActivity());
            userListViewHelper.setNowModule(AdapterConstant.MODULE_SEARCHUSER);
            userListViewHelper.setList(mUserList);
            userListViewHelper.setListView(rv_list);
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
    public void onSearchResult(KeySearchUsers event) {
        // Example: three keys typed quickly send three queries and the count reaches 3; the first
        // two replies leave it at 2 and 1 and are dropped, and the third brings it to 0 and is
        // shown.
        searchCount--;
        if (searchCount > 0) { //当一直在搜索时，等待一层层回调结束
            return;
        }
        // This is null after onDestroyView while the fragment is still subscribed.
        if (userListViewHelper == null) {
            return;
        }
        userListViewHelper.operateGetList(pullView, mUserList, pageNo, pageNum, 0, event.list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        if (ListUtil.isEmptyOrNull(mUserList)) {
            return;
        }
        // Stops at the first user whose id matches the event; an exception on one entry skips just
        // that entry.
        for (User user : mUserList) {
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
