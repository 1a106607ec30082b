/*
 * Shows the users favourited by one user id in a pull-to-refresh recycler list, 100 per page. A
 * header pull or the list's load-more callback sets pageNo and calls queryUserList, which builds
 * the view helper and the query helper when they are missing and requests that page. The reply
 * comes back as a FavListData event on the main thread, and the view helper merges it into
 * mUserList. FollowUserData events change the follow flag of a matching entry in place.
 */
package com.bratetix.commonapp.module.user.friend.fragment.fav;

import android.os.Bundle;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.user.friend.UserListHelper;
import com.bratetix.commonapp.module.user.friend.UserListViewHelper;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.friend.FanFavItem;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavListFragment extends BaseFragment {


    private PullLayout pullView;
    private MyRecyclerView rv_list;

    /**
     * First page index: refreshData resets pageNo to it, and it is passed with every reply to
     * operateGetList.
     */
    private final int STARTPAGE = 0;
    /**
     * Page size, used for both the query and the merge of its reply.
     */
    private final int pageNum = 100;
    /**
     * Page most recently requested; it is read again when the reply arrives, so the reply is
     * merged as that page.
     */
    private int pageNo = 0;

    private String mUserid;//用户ID
    /**
     * Created once and kept across refreshes; the view helper receives it by reference through
     * setList.
     */
    private ArrayList<FanFavItem> mUserList;

    private UserListHelper listHelper;
    private UserListViewHelper userListViewHelper;

    private ListLoadMoreListener listLoadMoreListener;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_friend_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events keep arriving while the view is
        // torn down and rebuilt.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    public FavListFragment() {
    }

    /**
     * Replies are matched on this id; the no-argument constructor leaves it null.
     */
    public FavListFragment(String userid) {
        super();
        mUserid = userid;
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
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        // Footer pulling is off; later pages are requested through the list's load-more listener
        // instead.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150.0F);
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
    public void onDestroyView() {
        // Dropping both helpers makes the next query rebuild them against the current rv_list.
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
        // No query has run since the view was created, so there is no earlier page to continue
        // from.
        if (listHelper == null) {
            return;
        }
        pageNo = UserListHelper.getNextPageNo(mUserList, pageNum);
        queryUserList();
    }

    private void queryUserList() {
        // The view helper must exist before the request goes out, because onUserResult uses it as
        // soon as the reply event arrives.
        initList();
        if (listHelper == null) {
            listHelper = new UserListHelper(getActivity().getApplication());
        }
        listHelper.queryFavList(pageNo, pageNum, mUserid);
    }


    private void initList() {
        if (mUserList == null) {
            mUserList = new ArrayList<>();
        }
        if (userListViewHelper == null) {
            userListViewHelper = new UserListViewHelper(getActivity());
            userListViewHelper.setNowModule(30);
            userListViewHelper.setList(mUserList);
            userListViewHelper.setListView(rv_list);
            // The same listener object is reused each time the helper is rebuilt after
            // onDestroyView.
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
    public void onUserResult(FavListData event) {
        // Replies that arrive while the fragment is inactive are dropped.
        if (!isActive) {
            return;
        }
        // Each reply carries the user id it was queried for, so replies meant for another user's
        // list are ignored.
        if (!event.userid.equals(mUserid)) {
            return;
        }
        userListViewHelper.operateGetList(pullView, mUserList, pageNo, pageNum, STARTPAGE, event.list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        // Only the first entry whose user id matches is updated, followed by a single refresh; an
        // entry whose lookup throws is skipped and the scan goes on.
        if (ListUtil.isEmptyOrNull(mUserList)) {
            return;
        }
        for (FanFavItem user : mUserList) {
            try {
                User u =  user.getUser();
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
