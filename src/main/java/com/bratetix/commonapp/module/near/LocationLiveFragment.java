/*
 * Shows a pull-to-refresh list of live items for the device's city, with an ad banner above it.
 * onCreate registers with EventBus and afterOnCreate asks for location permission; the
 * LocationResult event stores the city code and name, or the fallback from setCityFailure, and
 * calls refreshData. refreshData resets paging, requests ads while the banner has none, and
 * requests the city list. NewAdvStatus and CityLiveStatus results arrive on the main thread and go
 * to the banner and to liveListViewHelper, which shares mList. Later pages are requested through
 * the list's load-more listener, and head pulls start again from the first page.
 */
package com.bratetix.commonapp.module.near;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.amap.LocationManager;
import com.bratetix.amap.LocationResult;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.module.adv.NewAdvStatus;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.home.topview.ItemSelectData;
import com.bratetix.commonapp.module.hot.LiveListViewHelper;
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.city.CityLiveStatus;
import com.bratetix.commonapp.pojo.adv.AdvResponse;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.widget.pullview.SpWhiteHeader;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.DisplayUtil;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the offset listener so that the app bar's collapse state decides whether a head pull
 * is allowed.
 */
public class LocationLiveFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    private AppBarLayout appbar;

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private ImageView iv_mode_change;
    private View recyclerTopTransView;

    private HotBannerView advbanner;

    /**
     * First page number: refreshData resets pageNo to it, and it is also passed to operateGetList
     * with each result.
     */
    private final int STARTPAGE = 0;
    /**
     * Paging size, 100, passed with every list query, to getNextPageNo and to operateGetList.
     */
    private final int pageNum = 100;
    /**
     * Page of the most recent request; onNewListResult reads it when the result arrives, so a
     * newer request changes the value the older result is handled with.
     */
    private int pageNo = STARTPAGE;//开始页码

    /**
     * Created once in initList and handed to liveListViewHelper; the same instance is passed to
     * operateGetList with each result and read by getNextPageNo.
     */
    private ArrayList<LiveItem> mList;

    private AdvHelper mAdvHelper;
    /**
     * Null until onLocationResult or setCityFailure runs; sent with every city list query.
     */
    private String cityCode;
    private String cityName;
    private LiveListHelper listHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_near);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Unregistered in onDestroy rather than onDestroyView, so events can still arrive with no
        // view; the handlers check for the helpers that onDestroyView clears.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Only location is started here; the first list load waits for the LocationResult event.
        startLocation();
    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        recyclerTopTransView = findViewById(R.id.recyclerTopTransView);
        advbanner = (HotBannerView) findViewById(R.id.advbanner);
        iv_mode_change = (ImageView) findViewById(R.id.iv_mode_change);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (advbanner != null) {
            // Banner height equals the screen width in pixels, e.g. 1080 on a 1080-pixel-wide
            // screen, so the banner is as tall as it is wide.
            advbanner.setFixedHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }

        pullView.setPullableView(rv_list);
        pullView.setCanPullFoot(false);//加载更多改为列表滚动到底部时才触发，这里可以暂时禁用
        pullView.setHeader(new SpWhiteHeader());
        pullView.setDelayDist(150);

        if (iv_mode_change != null) {
            // Starts selected; each tap in onClick flips it together with changeMode, which keeps
            // icon and list mode in step.
            iv_mode_change.setSelected(true);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (appbar != null) {
            appbar.addOnOffsetChangedListener(this);
        }

        if (iv_mode_change != null) {
            iv_mode_change.setOnClickListener(this);
        }

        // Foot pulls are disabled above, so load-more normally comes through the listener from
        // newLoadMoreListener.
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
        // AppBarLayout reports 0 when fully expanded and a negative offset once it starts
        // collapsing; only at 0 can the list be pulled down to refresh, and only then is the
        // transparent top view hidden.
        pullView.setCanPullHead(verticalOffset == 0);
        if (recyclerTopTransView != null) {
            if (verticalOffset == 0) {
                recyclerTopTransView.setVisibility(View.INVISIBLE);
            } else {
                recyclerTopTransView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_mode_change) {
            // the list is only built once a location result has arrived
            if (liveListViewHelper == null) {
                return;
            }
            // The icon is flipped only after the guard, so it never changes while no list mode
            // exists.
            iv_mode_change.setSelected(!iv_mode_change.isSelected());
            liveListViewHelper.changeMode();
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        if (advbanner != null) {
            advbanner.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (advbanner != null) {
            advbanner.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // liveListViewHelper was given rv_list, so both helpers are dropped with the view;
        // onNewListResult then ignores results until queryNewList rebuilds them through initList.
        if (listHelper != null) {
            listHelper = null;
        }
        if (liveListViewHelper != null) {
            liveListViewHelper.setEmptyBgBitmap(null);
            liveListViewHelper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void queryAdv() {
        if (advbanner == null) {
            return;
        }
        // The helper is created once and reused; the banner gets the activity and helper before
        // every query.
        advbanner.setActivity(getActivity());
        if (mAdvHelper == null) {
            mAdvHelper = new AdvHelper(getActivity().getApplication());
        }
        advbanner.setAdvHelper(mAdvHelper);
        // The result comes back later as NewAdvStatus in onHotAdvResult.
        mAdvHelper.queryNewAdv();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotAdvResult(NewAdvStatus event) {
        if (advbanner == null) {
            return;
        }
        AdvResponse advResponse = event.advResponse;
        advbanner.setAdv(advResponse);
    }

    private void refreshData() {
        pageNo = STARTPAGE;
        // Ads are requested only while the banner has none, so once one has loaded a refresh
        // reloads just the list.
        if (advbanner != null && !advbanner.hasAdv()) {
            queryAdv();
        }
        queryNewList();
    }

    private void loadmoreData() {
        if (listHelper == null) {
            return;//正常不会出现
        }

        // The next page is derived by getNextPageNo from what mList already holds and the page
        // size, not by incrementing pageNo.
        pageNo = LiveListHelper.getNextPageNo(mList, pageNum);

        queryNewList();
    }

    private void queryNewList() {
        // initList must run before the request, so that onNewListResult finds liveListViewHelper
        // set while the view exists.
        initList();
        if (listHelper == null) {
            listHelper = new LiveListHelper(getActivity().getApplication());
        }

        // The result arrives as CityLiveStatus; cityCode is still null if a head pull comes before
        // any location result or permission denial.
        listHelper.queryCityLiveList(pageNo, pageNum, cityCode);
    }


    private LiveListViewHelper liveListViewHelper;

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (liveListViewHelper == null) {
            liveListViewHelper = new LiveListViewHelper(getActivity());
            liveListViewHelper.setNowModule(2);
            liveListViewHelper.setList(mList);
            liveListViewHelper.setListView(rv_list);

            // The same listener instance is reused whenever the helper is rebuilt after a view is
            // recreated.
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());

            liveListViewHelper.initAdapter();
        }
    }

    private ListLoadMoreListener listLoadMoreListener;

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
    public void onNewListResult(CityLiveStatus event) {
        if (liveListViewHelper == null) {
            return;
        }
        liveListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.livelist);
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // allGranted is false unless both fine and coarse location are granted, so a partial grant
        // takes the failure path.
        PermissionX.init(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                // The outcome arrives as LocationResult in onLocationResult.
                LocationManager.staticStartLocation();
            } else {
                // Only the fallback city is set; no list request is made from this branch.
                setCityFailure();
                showToastShort(getResources().getString(R.string.Permission_tip_location_failure));
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationResult(LocationResult event) {
        if (event.isSuccess) {
            cityCode = event.cityCode;
            cityName = event.cityName;
        } else {
            setCityFailure();
        }
        refreshData();
    }

    private void setCityFailure() {
        // Fallback city code "0", paired with the localized default name.
        cityCode = "0";
        cityName = getResources().getString(R.string.default_location_name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        // Re-selecting the "near" top item with a non-empty list stops any fling, jumps to the
        // first item and expands the app bar, which brings the offset back to 0 and re-enables
        // head pulls.
        if ("near".equals(event.item.type)) {
            if (!ListUtil.isEmptyOrNull(mList)) {
                if (rv_list != null) {
                    rv_list.stopScroll();
                    rv_list.scrollToPosition(0);
                    appbar.setExpanded(true);
                }
            }
        }
    }

}
