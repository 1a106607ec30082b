/*
 * Shows followed friends as a paged linear list, with a LiveUserCardView above it that refreshes
 * along with it. A refresh reloads the card view and resets paging, and each query goes through
 * UserListHelper tagged with this fragment's hashCode. Results come back as YinXiangUserEvent on
 * EventBus, and only events carrying that hashCode are merged into mUserList by
 * UserListViewHelper. The card view is bound to the host activity in afterOnCreate and released in
 * onDestroy.
 */
package com.bratetix.commonapp.module.attention.fragment;

import android.os.Bundle;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.attention.sp_live.LiveUserCardView;
import com.bratetix.commonapp.module.befriend.fragment.YinXiangUserEvent;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.search.UserListViewHelper;
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionFriendFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    /**
     * Pages are counted from STARTPAGE with pageNum users each, and pageNo is the page last
     * requested, passed on again when its result arrives.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    private UserListViewHelper userListViewHelper;
    private UserListHelper listHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private AppBarLayout appbar;
    private LiveUserCardView liveUserView;
    private ArrayList<User> mUserList;
    /**
     * Passed to operateGetList alongside the page values; refreshList sets it to 0 and no other
     * code here changes it.
     */
    private int mFixSize = 0;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_attention_friend);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Needed so onYinXiangUserEvent receives query results; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        liveUserView.registActivity((BaseActivity) getActivity());
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        liveUserView = (LiveUserCardView) findViewById(R.id.liveUserView);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        appbar.addOnOffsetChangedListener(this);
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
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh is only allowed while the app bar is fully expanded (offset 0).
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The card view is released together with the EventBus subscription.
        liveUserView.release();
        super.onDestroy();
    }

    private void refreshData() {
        // The header card and the friend list are reloaded together on each pull or first load.
        liveUserView.refreshData();
        refreshList();
    }

    private void queryUserList() {
        initList();
        if (listHelper == null) {
            listHelper = new UserListHelper(getActivity().getApplication());
        }
        // Tags the request with this instance's hashCode so that only this fragment accepts the
        // matching YinXiangUserEvent.
        listHelper.setCallbackHashCode(hashCode());
        listHelper.queryFriendFollow(pageNo, pageNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYinXiangUserEvent(YinXiangUserEvent event) {
        // Events from other callers share this type; any whose hashCode differs are ignored.
        if (event.hashCode == hashCode()) {
            userListViewHelper.operateGetList(pullView, mUserList, pageNo, pageNum, mFixSize, event.list);
        }
    }

    private void initList() {
        if (mUserList == null) {
            mUserList = new ArrayList<>();
        }
        // The view helper is built once, using the shared list, RecyclerView, card view as top
        // view and the load-more listener, then initAdapter.
        if (userListViewHelper == null) {
            userListViewHelper = new UserListViewHelper(getActivity());
            userListViewHelper.setNowModule(44);
            userListViewHelper.setList(mUserList);
            userListViewHelper.setListView(rv_list);
            userListViewHelper.setTopView(liveUserView);
            userListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            userListViewHelper.initAdapter();
        }
        // Applied on every query, so the list stays a single column even if the grid setting
        // changed elsewhere.
        userListViewHelper.setGrid(false);
    }

    /**
     * Lazily creates one listener and reuses it.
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

    private void loadmoreData() {
        // Load-more is ignored until the first query has created listHelper; the next page number
        // is derived from the users already loaded and the page size.
        if (listHelper == null) {
            return;
        }
        pageNo = UserListHelper.getNextPageNo(mUserList, pageNum);
        queryUserList();
    }

    /**
     * Resets paging to the first page and the fixed size to 0 before querying.
     */
    private void refreshList() {
        pageNo = STARTPAGE;
        mFixSize = 0;
        queryUserList();
    }
}
