/*
 * Lists the user's own visit records as AnchorResponse items, loaded page by page through
 * UserListHelper.findVisitedUsers with the "mine" argument. A location result, a SearchSubmitData
 * event or a header pull reloads from page 0, and the VisitorListViewHelper's load-more callback
 * fetches the next page. Each query first makes sure the shared mUserList and the visitor helper
 * exist. Results are applied when a PersonVisitedUsers event reaches onSearchResult, which calls
 * operateGetAnchorList. The list always uses the non-grid layout, because no argument or event
 * changes isGrid.
 */
package com.bratetix.commonapp.module.befriend.fragment.recent;

import android.Manifest;
import android.os.Bundle;

import com.bratetix.amap.LocationManager;
import com.bratetix.amap.LocationResult;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.search.SearchParams;
import com.bratetix.commonapp.module.search.SearchSubmitData;
import com.bratetix.commonapp.module.search.VisitorListViewHelper;
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.pojo.user.AnchorResponse;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineVisitedFragment extends BaseFragment {

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    /**
     * Fixed at false; nothing in this fragment changes it.
     */
    private boolean isGrid = false;
    private SearchParams mParams;
    /**
     * Null until the first query; loadmoreData uses this as its "nothing loaded yet" check.
     */
    private UserListHelper listHelper;
    private final int STARTPAGE = 0;
    /**
     * Page size sent with each request and used for the next-page calculation.
     */
    private final int pageNum = 100;
    /**
     * Read when the result event arrives, so it reflects the most recent request.
     */
    private int pageNo = STARTPAGE;
    /**
     * Holds AnchorResponse items, which is why the anchor-specific paging and list methods are
     * used.
     */
    private ArrayList<AnchorResponse> mUserList;
    private VisitorListViewHelper visitorListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_check_visitor);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered for the fragment's lifetime; onDestroy unregisters.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Loading waits for a location or params event; nothing is queried directly here.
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
        // Footer pull is disabled, so later pages come through the helper's load-more listener.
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

        // Page 0 tells the result handler this is a fresh first page.
        pageNo = STARTPAGE;
        queryUserList();


    }

    private void loadmoreData() {
        // Load-more before the first query is ignored.
        if (listHelper == null) {
            return;
        }


        // Uses the anchor variant because the list holds AnchorResponse rather than User.
        pageNo = UserListHelper.getNextAnchorPageNo(mUserList, pageNum);
        queryUserList();
    }


    private void queryUserList() {
        // The list and helper must exist before a PersonVisitedUsers result can be applied.
        initList();

        if (listHelper == null) {
            listHelper = new UserListHelper(getActivity().getApplication());
        }
        // No data is returned here; mParams may be null if no params were set before the first
        // query.
        listHelper.findVisitedUsers(pageNo, pageNum, mParams, "mine");

    }


    /**
     * Saves params only; they apply on the next query.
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

        refreshData();
    }


    private void initList() {
        if (mUserList == null) {
            mUserList = new ArrayList<>();
        }
        // Built once and reused by all later queries.
        if (visitorListViewHelper == null) {
            visitorListViewHelper = new VisitorListViewHelper(getActivity());
            visitorListViewHelper.setNowModule(AdapterConstant.MODULE_BEFRIEND_RECENT_LIST);
            visitorListViewHelper.setList(mUserList);
            visitorListViewHelper.setListView(rv_list);

            visitorListViewHelper.setListLoadMoreListener(newLoadMoreListener());

            visitorListViewHelper.setGrid(isGrid);

            // Runs after list, view, listener and layout flag are configured.
            visitorListViewHelper.initAdapter();
        }
    }


    /**
     * Returns one shared listener, created lazily.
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
    public void onSearchResult(PersonVisitedUsers visitedUsers) {
        // Depends on initList having run; passes the current pageNo with STARTPAGE so the helper
        // can tell a first page from a later one.
        visitorListViewHelper.operateGetAnchorList(pullView, mUserList, pageNo, pageNum, STARTPAGE, visitedUsers.list);
    }


    private void startLocation() {
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> {
                    // Both location permissions must be granted for location to start.
                    if (allGranted) {
                        LocationManager.staticStartLocation();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationReusult(LocationResult locationResult) {
        // Any location result reloads from page 0; its content is not read.
        refreshData();
    }

}
