/*
 * Shows a pull-to-refresh list of nearby live items with an ad banner, plus a city row that opens
 * a city-specific list screen. afterOnCreate starts location and loads the first page at the same
 * time, because the list query takes no city. The LocationResult event only stores the city code
 * and name and shows the name; the city row passes them to the activity opened by the router. Ads
 * arrive as NewAdvStatus and list pages as NewLiveListStatus on the main thread;
 * liveListViewHelper shares mList and reports scrolling to the bottom, which loads the next page.
 */
package com.bratetix.commonapp.module.near;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.amap.LocationManager;
import com.bratetix.amap.LocationResult;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.module.adv.NewAdvStatus;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.home.topview.ItemSelectData;
import com.bratetix.commonapp.module.hot.HotBaseImp;
import com.bratetix.commonapp.module.hot.LiveListViewHelper;
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.near.NewLiveListStatus;
import com.bratetix.commonapp.pojo.adv.AdvResponse;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.router.manager.RouterManager;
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
 * Implements the offset listener so the app bar's collapse state controls head pulls; HotBaseImp
 * adds no members called in this class.
 */
public class NearFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, HotBaseImp {

    private AppBarLayout appbar;

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private ImageView iv_mode_change;
    private View recyclerTopTransView;

    private HotBannerView advbanner;
    private LinearLayout cityLL;
    private TextView tv_city;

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
     * Page of the most recent request; onNewListResult reads it when the result arrives.
     */
    private int pageNo = STARTPAGE;//开始页码

    /**
     * Created once in initList and handed to liveListViewHelper; the same instance goes to
     * operateGetList and getNextPageNo.
     */
    private ArrayList<LiveItem> mList;

    private AdvHelper mAdvHelper;
    /**
     * Null until a LocationResult or a permission denial sets it; it is used only as an extra when
     * the city row is tapped.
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
        // Unregistered in onDestroy rather than onDestroyView, so handlers must cope with the
        // helpers that onDestroyView clears.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        startLocation();
        // The list does not depend on the city, so it loads without waiting for location.
        refreshData();
    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        cityLL = (LinearLayout) findViewById(R.id.cityLL);
        tv_city = (TextView) findViewById(R.id.tv_city);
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
            // screen, so the banner is square.
            advbanner.setFixedHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }

        pullView.setPullableView(rv_list);
        pullView.setCanPullFoot(false);//加载更多改为列表滚动到底部时才触发，这里可以暂时禁用
        pullView.setHeader(new SpWhiteHeader());
        pullView.setDelayDist(150);

        if (iv_mode_change != null) {
            // Starts selected; each tap flips it together with changeMode, keeping icon and list
            // mode in step.
            iv_mode_change.setSelected(true);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (appbar != null) {
            appbar.addOnOffsetChangedListener(this);
        }

        if (cityLL != null) {
            cityLL.setOnClickListener(this);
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
        // At offset 0 the app bar is fully expanded; any negative offset blocks head pulls and
        // shows the transparent top view.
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
        if (id == R.id.cityLL) {
            Intent intent = new Intent();
            // The extras carry whatever is stored now: null before any location result or denial,
            // or "0" and the default name after a failure.
            intent.putExtra("CITYCODE", cityCode);
            intent.putExtra("CITYNAME", cityName);
            RouterManager.getActivityRouter("CITYLIVEACTIVITY").startActivity(getActivity(), intent);
        } else if (id == R.id.iv_mode_change) {
            // Flips the icon and the list mode together so they stay in step.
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
        // onNewListResult ignores results until queryNewList rebuilds them.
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
        advbanner.setActivity(getActivity());
        // The helper is created once and reused; the banner gets the activity and helper before
        // every query.
        if (mAdvHelper == null) {
            mAdvHelper = new AdvHelper(getActivity().getApplication());
        }
        advbanner.setAdvHelper(mAdvHelper);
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
        // Ads are requested only while the banner has none, so later refreshes reload just the
        // list.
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

        // Unlike the city list, this query sends no city code; the result arrives as
        // NewLiveListStatus.
        listHelper.queryNewLiveList(pageNo, pageNum);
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
    public void onNewListResult(NewLiveListStatus event) {
        if (liveListViewHelper == null) {
            return;
        }
        liveListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.livelist);
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Without the city row in the layout there is nothing to show the city in, so no
        // permission is requested.
        if (cityLL == null) {
            return;
        }
        // allGranted is false unless both fine and coarse location are granted.
        PermissionX.init(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                LocationManager.staticStartLocation();
            } else {
                // Sets the fallback city without updating tv_city.
                setCityFailure();
                showToastShort(getResources().getString(R.string.Permission_tip_location_failure));
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationResult(LocationResult event) {
        // A result does not reload the list here, since the list query takes no city.
        if (event.isSuccess) {
            cityCode = event.cityCode;
            cityName = event.cityName;
            if (tv_city != null) {
                tv_city.setText(cityName);
            }
        } else {
            // tv_city keeps its current text on failure; only the stored code and name change.
            setCityFailure();
        }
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
