/*
 * Shows the users that match a search key in a pull-to-refresh list, fetching pages of 100 through
 * UserListHelper and receiving results as EventBus events. setSearchKey or a header pull resets to
 * the first page and starts a query; a footer pull or the adapter's load-more callback asks for
 * the next page. queryUserList lazily builds the shared list, the view helper and the query
 * helper, and counts each request in searchCount. onSearchResult counts it back down and renders
 * only when no newer search is still pending. Follow-state events patch the matching user in the
 * shown list.
 */
package com.bratetix.commonapp.module.search.fragment;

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
    private String searchKey;
    private UserListHelper listHelper;
    private UserListViewHelper userListViewHelper;
    private ArrayList<User> mUserList;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * Number of searches sent but not yet answered; queryUserList adds one and onSearchResult
     * removes one.
     */
    private int searchCount = 0;
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_searchuser_userlist);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so result events reach this fragment for its
        // whole lifetime.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Covers a key that was set before the views existed; a key set later goes through
        // setSearchKey instead.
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
        // Footer pulling is off, so more pages are loaded through the adapter's
        // ListLoadMoreListener.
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
    public void onClick(View view) {
        super.onClick(view);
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
        // Both helpers are rebuilt on demand by queryUserList and initList when the view comes
        // back.
        if (listHelper != null) {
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
        // Until a first query has created the helper there is nothing to page from, so the call is
        // ignored.
        if (listHelper == null) {
            return;
        }
        pageNo = UserListHelper.getNextPageNo(mUserList, pageNum);
        queryUserList();
    }

    public void setSearchKey(String key) {
        this.searchKey = key;
        // rv_list is still null before onFindView; in that case afterOnCreate starts the search.
        if (rv_list != null) {
            refreshData();
        }
    }

    private void queryUserList() {
        initList();
        if (listHelper == null) {
            listHelper = new UserListHelper(getActivity().getApplication());
        }
        // Example: two quick searches raise the count to 2; the first answer brings it to 1 and is
        // dropped, and the second brings it to 0 and is shown.
        searchCount++;
        listHelper.searchUser(pageNo, pageNum, searchKey);
    }

    /**
     * The same mUserList instance is given to the view helper and later to operateGetList, so both
     * work on one list.
     */
    private void initList() {
        if (mUserList == null) {
            mUserList = new ArrayList<>();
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
        // One listener is kept and reused for the lifetime of the fragment.
        if (listLoadMoreListener == null) {
            listLoadMoreListener=new ListLoadMoreListener() {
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
        // only the result of the latest pending search is shown
        searchCount--;
        // Also drops results that arrive after onDestroyView has released the view helper.
        if (searchCount > 0 || userListViewHelper == null) {
            return;
        }
        // Hands over the page that was asked for, the first page number and the new rows so the
        // helper can update mUserList and the pull view.
        userListViewHelper.operateGetList(pullView, mUserList, pageNo, pageNum, STARTPAGE, event.list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        if (ListUtil.isEmptyOrNull(mUserList)) {
            return;
        }
        for (User u : mUserList) {
            try {
                // Stops at the first matching id; an exception from a single entry, such as a null
                // event.userid, is swallowed and the loop goes on.
                if (event.userid.equals(u.id)) {
                    u.is_follow = event.isfollow;
                    userListViewHelper.notifyAdapter();
                    break;
                }
            } catch (Exception e) {

            }
        }
    }
}
