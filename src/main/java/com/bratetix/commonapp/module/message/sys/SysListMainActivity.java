package com.bratetix.commonapp.module.message.sys;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bratetix.amap.LocationManager;
import com.bratetix.amap.LocationResult;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseMainNoTitleActivity;
import com.bratetix.commonapp.module.city.activity.ChooseCityData;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.main.bottom.MainBottomView;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.message.yuxun.YuXunListData;
import com.bratetix.commonapp.pojo.dynamic.YxtNewDynamicEvent;
import com.bratetix.commonapp.pojo.message.SysNewItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系统消息
 */
public class SysListMainActivity extends BaseMainNoTitleActivity {

    /**
     * Either bottom bar may be missing from the layout, so every use checks for null.
     */
    private MainBottomView mainBottomView;
    private MainBottomView_B mainBottomView_B;
    private TextView tv_location;
    private PullLayout pullView;
    private MyRecyclerView rv_list;

    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = 0;

    /**
     * These are null until a location result or a city choice arrives. setCityFailure puts in "0"
     * and the default location name.
     */
    private String cityCode;
    private String cityName;

    private MessageHelper listHelper;

    private ListLoadMoreListener listLoadMoreListener;

    private ArrayList<SysNewItem> mList;

    private SysListViewHelper sysListViewHelper;

    private DynamicListHelper dynamicListHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_syslist_main);
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // No list query is sent here. The first load waits for a location result or a chosen city,
        // and both of those call refreshData.
        startLocation();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        mainBottomView = (MainBottomView) findViewById(R.id.mainBottom);
        mainBottomView_B = (MainBottomView_B) findViewById(R.id.mainBottom_B);
        tv_location = (TextView) findViewById(R.id.tv_location);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);

    }


    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

        if (mainBottomView != null) {
            mainBottomView.initViews(getApplication(), this);
            // Both bars get the same selection, so whichever one is present marks the same tab.
            mainBottomView.select(3);
        }
        if (mainBottomView_B != null) {
            mainBottomView_B.initViews(getApplication(), this);
            mainBottomView_B.select(3);
        }
        pullView.setPullableView(rv_list);
        pullView.setCanPullFoot(false);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (mainBottomView != null) {
            mainBottomView.setListeners();
        }
        if (mainBottomView_B != null) {
            mainBottomView_B.setListeners();
        }
        tv_location.setOnClickListener(this);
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
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Unread counts are queried on every resume. The answer comes back as TotalUnReadData and
        // updates both bars.
        MessageHelper.startQueryUnread();
        queryDyNewestTime();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData data) {
        if (mainBottomView != null) {
            mainBottomView.setMsgUnRead(data.unread);
        }

        if (mainBottomView_B != null) {
            mainBottomView_B.setMsgUnRead(data.unread);
        }
    }

    @Override
    protected void onDestroy() {
        if (mainBottomView_B != null) {
            mainBottomView_B.release();
        }
        super.onDestroy();
    }

    private void refreshData() {
        pageNo = STARTPAGE;
        queryTagList();

    }

    private void queryTagList() {
        initList();
        if (listHelper == null) {
            listHelper = new MessageHelper(getApplication());
        }

        // cityName goes with every page request. Changing city therefore restarts from STARTPAGE,
        // as the location and city handlers do.
        listHelper.queryYuXunList(pageNo, pageNum, cityName);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYuXunListResult(YuXunListData data) {
        // Results are applied against the current pageNo, so a city change resets it before the
        // new query is sent.
        sysListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, data.list);
    }


    private void initList() {
        if (mList == null) {
            mList = new ArrayList<SysNewItem>();
        }

        if (sysListViewHelper == null) {
            sysListViewHelper = new SysListViewHelper(this);
            sysListViewHelper.setNowModule(AdapterConstant.MODULE_SYS_YUXUNLIST);
            sysListViewHelper.setList(mList);
            sysListViewHelper.setListView(rv_list);
            sysListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            sysListViewHelper.initAdapter();
        }
    }


    private void loadmoreData() {
        if (listHelper == null) {
            return;
        }
        // The next page number is derived from the size of mList and the page size.
        pageNo = MessageHelper.getNextPageNo(mList, pageNum);
        queryTagList();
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
     * Both fine and coarse location must be granted. If either is denied, only the fallback city
     * values are set and no list query is sent.
     */
    private void startLocation() {
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        LocationManager.staticStartLocation();
                    } else {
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
            String disName = event.disName;
            // A district name replaces the city name unless it is empty, null or ends with 区. For
            // example, a disName ending in 县 is shown and queried, while one ending in 区 keeps the
            // city name.
            if (!StringUtil.isEmptyOrNull(disName) && !disName.endsWith("区")) {
                cityName = disName;
            }
            tv_location.setText(cityName);
            refreshData();

        } else {
            // On failure only the fallback values change. tv_location and the list keep what they
            // already show.
            setCityFailure();
        }
    }

    private void setCityFailure() {
        cityCode = "0";
        cityName = getResources().getString(R.string.default_location_name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChooseResult(ChooseCityData result) {
        // Only a confirmed choice changes the city. The list then reloads from the first page.
        if (result.isChoosed) {
            cityCode = result.cityCode;
            cityName = result.cityName;
            tv_location.setText(cityName);
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYxtNewDynamicEvent(YxtNewDynamicEvent event) {
        if (mainBottomView_B != null) {
            // The badge is shown when either notice or guide content is new.
            mainBottomView_B.setDynamicUnRead(event.noticeHasNew || event.guideHasNew);
        }
    }


    private void queryDyNewestTime() {
    }
}
