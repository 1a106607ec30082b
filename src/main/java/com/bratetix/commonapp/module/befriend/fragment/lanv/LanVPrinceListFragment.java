/*
 * Shows a paged list of users loaded through UserListHelper.findPersonLanVPrince, with every
 * trigger arriving as a callback or EventBus event. Creation asks for location permission and, if
 * granted, starts location. Each LocationResult, pull-down or SearchSubmitData then reloads from
 * the first page, and the load-more listener asks for the next page. Results come back as
 * PersonLanVPrinceUsers events and go to the view helper together with the shared pageNo. A
 * "change_list_mode" string event switches between grid and list layouts.
 */
package com.bratetix.commonapp.module.befriend.fragment.lanv;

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

/**
 * 蓝V用户列表
 */
public class LanVPrinceListFragment extends BaseFragment {

    private boolean isGrid = true;
    private ArrayList<User> mUserList;
    private UserListViewHelper userListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private UserListHelper listHelper;

    private SearchParams mParams; // 搜索接口的参数

    private PullLayout pullView;
    private MyRecyclerView rv_list;

    /**
     * pageNo starts at STARTPAGE (0), and every refresh resets it there. pageNum (100) goes into
     * every query and into the next-page calculation.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_onlinelist);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without it, EventBus keeps delivering events to
        // a destroyed fragment and keeps it referenced.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        isGrid = getArguments().getBoolean("is_grid");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // If permission is denied, nothing here starts location. The first load then waits for a
        // pull-down, a parameter event or a LocationResult posted elsewhere.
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

        pullView.setDelayDist(150.0F);
        pullView.setPullableView(rv_list);
        // With foot pulling off, later pages come through the load-more listener set in initList
        // rather than onFooting.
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
        pageNo = STARTPAGE;
        queryUserList();
    }

    private void loadmoreData() {
        // listHelper is only created in queryUserList, so a load-more request before the first
        // query does nothing.
        if (listHelper == null) {
            return;
        }
        // The next page is derived from the loaded list and page size instead of simply adding one
        // to pageNo.
        pageNo = UserListHelper.getNextPageNo(mUserList, pageNum);
        queryUserList();
    }

    private void queryUserList() {
        // Creates the list and adapter once, so they exist before any result event needs them.
        initList();
        if (listHelper == null) {
            listHelper = new UserListHelper(getActivity().getApplication());
        }
        // Nothing comes back from this call; onSearchResult handles the PersonLanVPrinceUsers
        // events.
        listHelper.findPersonLanVPrince(pageNo, pageNum, mParams);
    }

    public void setParams(SearchParams paramsSearch) {
        mParams = paramsSearch;
    }

    /**
     * 감지 파라메터의 변화                                                                          检测参数改变
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParamsChange(SearchSubmitData event) {
        // Runs on the main thread. pageNo is reset, so the new
        // parameters are queried from the first page.
        mParams = event.searchParams;
        refreshData();
    }

    private void initList() {
        if (mUserList == null) {
            mUserList = new ArrayList<>();
        }
        if (userListViewHelper == null) {
            // The list, view, load-more listener and grid flag are all set before initAdapter
            // builds the adapter.
            userListViewHelper = new UserListViewHelper(getActivity());
            userListViewHelper.setNowModule(AdapterConstant.MODULE_BEFRIEND_LIST);
            userListViewHelper.setList(mUserList);
            userListViewHelper.setListView(rv_list);
            // Returns the same listener instance each time.
            userListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            userListViewHelper.setGrid(isGrid);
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

    /**
     * 결과모임                                                                                     获取数据接口
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchResult(PersonLanVPrinceUsers event) {
        // Reads pageNo when the event is handled. That is the page most recently requested, which
        // the helper compares with STARTPAGE.
        userListViewHelper.operateGetList(pullView, mUserList, pageNo, pageNum, STARTPAGE, event.list);
    }

    private void startLocation() {
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // Location results come back as LocationResult events, handled in
                        // onLocationReusult.
                        LocationManager.staticStartLocation();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationReusult(LocationResult locationResult) {
        // Each location update reloads from the first page.
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListModeChange(String mode) {
        // Any String posted on the bus lands here. Only "change_list_mode" has an effect, and only
        // after the view helper exists.
        switch (mode) {
            case "change_list_mode":
                if (userListViewHelper != null) {
                    userListViewHelper.changeMode();
                }
                break;
        }
    }


}
