/*
 * Shows the guard list of one room number in a pull-to-refresh recycler list, driven by the shouhu
 * UserListViewHelper with module 5. A header pull, and afterOnCreate, ask RoomUserListHelper for
 * the room's whole guard list. The reply arrives as a GuardListData event on the main thread and
 * replaces mUserList through operateGetList. There is no paging, because pageNo never leaves
 * STARTPAGE. FollowUserData events change the follow flag of a matching guard in place.
 */
package com.bratetix.commonapp.module.user.friend.fragment.shouhu;

import android.os.Bundle;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.userlist.roomuser.GuardListData;
import com.bratetix.commonapp.module.userlist.roomuser.RoomUserListHelper;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShouHuListFragment extends BaseFragment {


    private PullLayout pullView;
    private MyRecyclerView rv_list;

    private final int STARTPAGE = 0;
    /**
     * Only passed to operateGetList; the guard query sends no page size.
     */
    private final int pageNum = 100;
    /**
     * Set only to STARTPAGE, so operateGetList treats every reply as a fresh first page and clears
     * the list before adding to it.
     */
    private int pageNo = 0;

    private String mRoomNumber;//房间号
    /**
     * Shared by reference with the view helper through setList, so operateGetList changes the same
     * list the adapters were built with.
     */
    private ArrayList<RoomUser> mUserList;

    private RoomUserListHelper listHelper;
    private UserListViewHelper userListViewHelper;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_friend_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the fragment keeps receiving events
        // while its view is rebuilt.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    public ShouHuListFragment() {
    }

    public ShouHuListFragment(String roomnumber) {
        super();
        mRoomNumber = roomnumber;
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
        // Footer pulling stays off, and operateGetList turns it off again after each reply.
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

    private void queryUserList() {
        initList();
        if (listHelper == null) {
            listHelper = new RoomUserListHelper(getActivity().getApplication());
        }
        // The room's whole guard list is requested, with no page index or size.
        listHelper.getUserGuardList(mRoomNumber);
    }


    private void initList() {
        if (mUserList == null) {
            mUserList = new ArrayList<>();
        }
        if (userListViewHelper == null) {
            userListViewHelper = new UserListViewHelper(getActivity());
            // Must be set before initAdapter, which copies the module into the empty, grid and
            // list adapters; setNowModule also puts the helper back in list mode.
            userListViewHelper.setNowModule(5);
            userListViewHelper.setList(mUserList);
            userListViewHelper.setListView(rv_list);
            userListViewHelper.initAdapter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserResult(GuardListData event) {
        if (!isActive) {
            return;
        }
        // Replies for a different room are dropped.
        if (!event.roomnumber.equals(mRoomNumber)) {
            return;
        }
        // With pageNo equal to STARTPAGE (both 0), an earlier list of 3 guards and a reply of 2
        // leaves exactly the 2 new guards.
        userListViewHelper.operateGetList(pullView, mUserList, pageNo, pageNum, STARTPAGE, event.list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        // Only the first guard whose user id matches is updated and refreshed; an entry that
        // throws is skipped.
        if (ListUtil.isEmptyOrNull(mUserList)) {
            return;
        }
        for (RoomUser user : mUserList) {
            try {
                if (event.userid.equals(user.userid)) {
                    user.is_follow = event.isfollow;
                    userListViewHelper.notifyAdapter();
                    break;
                }
            } catch (Exception e) {
            }
        }
    }
}
