/*
 * Shows a page-by-page list of fans for the user id given to the constructor. Creation and
 * pull-down call refreshData, which resets pageNo and asks UserListHelper.queryFanList for that
 * page. Results come back as FanListData events on the main thread and are merged into the shared
 * mUserList by UserListViewHelper.operateGetList. Further pages are requested when the adapter's
 * loading footer calls the load-more listener, since footer pulling is turned off. FollowUserData
 * events update the follow state of a matching entry and refresh the adapter.
 */
package com.bratetix.commonapp.module.user.friend.fragment.fan;

import android.os.Bundle;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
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

public class FanListFragment extends BaseFragment {

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private UserListViewHelper userListViewHelper;
    private UserListHelper listHelper;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * Paging starts at page 0 and requests 100 users per page.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    /**
     * One list instance shared with UserListViewHelper and its adapter, so results merged into it
     * show in the view after a notify.
     */
    private ArrayList<FanFavItem> mUserList;
    private String mUserid;


    @Override
    protected void onSetContentView(Bundle bundle) {
        setContentView(R.layout.fragment_friend_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration here pairs with unregister in onDestroy; both subscriber methods below
        // receive events only while registered.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }


    public FanListFragment() {
    }

    /**
     * With the no-argument constructor mUserid stays null, and then event.userid.equals(mUserid)
     * is always false, so result events are ignored.
     */
    public FanListFragment(String userid) {
        mUserid = userid;
    }

    @Override
    protected void afterOnCreate(Bundle bundle) {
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
        // Pulling at the foot is off, so load-more comes only from the adapter footer through the
        // listener built in newLoadMoreListener.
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
        if (listHelper != null) {
            // Dropping the helpers makes initList rebuild the view helper against the next view
            // hierarchy, and makes loadmoreData return early until a new query is made.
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
        // A refresh always restarts from page 0, whether it was triggered by creation or by
        // pull-down.
        pageNo = STARTPAGE;
        queryUserList();
    }

    private void loadmoreData() {
        if (listHelper == null) {
            return;
        }
        // The next page number is derived by UserListHelper from the current list and the page
        // size, rather than by incrementing pageNo.
        pageNo = UserListHelper.getNextPageNo(mUserList, pageNum);
        queryUserList();
    }

    private void queryUserList() {
        // The list and adapter must exist before the query, because the result event is merged
        // into them by userListViewHelper.
        initList();
        if (listHelper == null) {
            listHelper = new UserListHelper(getActivity().getApplication());
        }
        listHelper.queryFanList(pageNo, pageNum, mUserid);
    }

    private void initList() {
        if (mUserList == null) {
            mUserList = new ArrayList<>();
        }
        if (userListViewHelper == null) {
            userListViewHelper = new UserListViewHelper(getActivity());
            userListViewHelper.setNowModule(AdapterConstant.MODULE_FAN);
            userListViewHelper.setList(mUserList);
            userListViewHelper.setListView(rv_list);
            // newLoadMoreListener caches its listener, so the adapter always gets the same
            // instance.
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
    public void onUserResult(FanListData event) {
        // Results that arrive while the fragment is not active are dropped.
        if (!isActive) {
            return;
        }
        // Only results for this fragment's user id are used; fan lists requested by other
        // instances are skipped.
        if (event.userid.equals(mUserid)) {
            userListViewHelper.operateGetList(pullView, mUserList, pageNo, pageNum, 0, event.list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        // Nothing to update when no list has been loaded yet.
        if (ListUtil.isEmptyOrNull(mUserList)) {
            return;
        }
        for (FanFavItem temp : mUserList) {
            try {
                User item = temp.getUser();
                // Updates only the first entry whose user id matches, then stops; an entry that
                // throws while being read, for example one without a user, is skipped and the loop
                // continues.
                if (!event.userid.equals(item.id)) {
                    continue;
                }
                item.is_follow = event.isfollow;
                userListViewHelper.notifyAdapter();
                break;
            } catch (Exception e) {
                // skip entries that cannot be matched
            }
        }

    }

}
