/*
 * Shows a pull-to-refresh list of users loaded through UserListHelper.findPersonOnline, with
 * EventBus events as its main triggers. After creation it requests location permission. A
 * LocationResult event, a SearchSubmitData event or a header pull then queries from page 0, and
 * the view helper's load-more callback asks for the following page. Every query makes sure
 * mUserList and the UserListViewHelper exist; the users are applied only when a PersonOnlineUsers
 * event reaches onSearchResult. A "change_list_mode" string event switches between grid and list.
 */
package com.bratetix.commonapp.module.befriend.fragment.online;

import android.Manifest;
import android.os.Bundle;

import com.bratetix.amap.LocationManager;
import com.bratetix.amap.LocationResult;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.search.SearchParams;
import com.bratetix.commonapp.module.search.SearchSubmitData;
import com.bratetix.commonapp.module.search.UserListViewHelper;
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnlineListFragment extends BaseFragment {

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    /**
     * Replaced in onCreate by the "is_grid" argument, which is false when the key is missing.
     */
    private boolean isGrid = true;
    private SearchParams mParams;
    /**
     * Stays null until the first query, which is how loadmoreData knows no request has been made.
     */
    private UserListHelper listHelper;
    private final int STARTPAGE = 0;
    /**
     * Item count sent with each request and used to compute the next page.
     */
    private final int pageNum = 100;
    /**
     * Shared between the query and the result handler, so a newer request changes what the next
     * result is compared against.
     */
    private int pageNo = STARTPAGE;
    /**
     * Handed to the view helper once in initList and passed again with every result, so the
     * instance must stay the same.
     */
    private ArrayList<User> mUserList;
    private UserListViewHelper userListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_onlinelist);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Subscriptions last until the unregister in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        // Requires an arguments Bundle; getArguments() is used without a null check.
        isGrid = getArguments().getBoolean("is_grid");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The first list load waits for a LocationResult or params event instead of starting here.
        startLocation();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setDelayDist(150);
        pullView.setPullableView(rv_list);
        // With the footer disabled, further pages come through the view helper's load-more
        // listener.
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
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    private void refreshData() {

        // Page 0 marks the coming result as a first page for operateGetList.
        pageNo = STARTPAGE;
        queryUserList();
    }

    private void loadmoreData() {
        // A load-more before any query has nothing to continue, so it does nothing.
        if (listHelper == null) {
            return;
        }


        // The next page number comes from how many users are loaded and the page size of 100.
        pageNo = UserListHelper.getNextPageNo(mUserList, pageNum);
        queryUserList();
    }


    private void queryUserList() {
        // Ensures the list and view helper exist before any result can arrive.
        initList();

        if (listHelper == null) {
            // getActivity() must be non-null, so queries only run while the fragment is attached.
            listHelper = new UserListHelper(getActivity().getApplication());
        }
        // The users do not come back from this call; mParams can still be null on the first query.
        listHelper.findPersonOnline(pageNo, pageNum, mParams);

    }


    /**
     * Stores params without querying; they take effect on the next request.
     */
    public void setParams(SearchParams mParams) {
        this.mParams = mParams;
    }

    /**
     * Runs on the main thread and queries with the new params from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParamsChange(SearchSubmitData submitData) {
        mParams = submitData.searchParams;
        // The same reset as refreshData, done inline before querying.
        pageNo = STARTPAGE;

        queryUserList();
    }


    private void initList() {
        if (mUserList == null) {
            mUserList = new ArrayList<>();
        }
        // Created only once; later queries keep the same helper and adapter.
        if (userListViewHelper == null) {
            userListViewHelper = new UserListViewHelper(getActivity());
            userListViewHelper.setNowModule(AdapterConstant.MODULE_BEFRIEND_LIST);
            userListViewHelper.setList(mUserList);
            userListViewHelper.setListView(rv_list);

            userListViewHelper.setListLoadMoreListener(newLoadMoreListener());

            userListViewHelper.setGrid(isGrid);

            userListViewHelper.initAdapter();
        }
    }


    /**
     * Returns a single listener instance, created on first use and reused afterwards.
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
    public void onSearchResult(PersonOnlineUsers onlineUsers) {
        // initList must already have created userListViewHelper; the current pageNo and STARTPAGE
        // are passed so the helper can tell a first page from a later one.
        userListViewHelper.operateGetList(pullView, mUserList, pageNo, pageNum, STARTPAGE, onlineUsers.list);
    }


    private void startLocation() {
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> {
                    // Location starts only when both location permissions are granted.
                    if (allGranted) {
                        LocationManager.staticStartLocation();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationReusult(LocationResult locationResult) {
        // Ignores the location details and reloads from page 0.
        refreshData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeListMode(String mode) {
        // Any String posted on the bus arrives here; only "change_list_mode" is handled.
        switch (mode) {
            case "change_list_mode":
                // Skipped if no query has built the helper yet.
                if (userListViewHelper != null) {
                    userListViewHelper.changeMode();
                }
                break;
        }
    }

}
