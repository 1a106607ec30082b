/*
 * Runs the skill-user home screen: a skill-type strip and a pull-to-refresh list of skill users
 * with three tabs (hot, new, nearby), plus bottom navigation bars. Tab clicks, header pulls and
 * load-more all go through queryHotList, which lazily builds the list view helper and
 * UserListHelper and starts a request for the tab in mListType. Results come back as subscriber
 * events on the main thread; onHotLiveResult drops results for a tab no longer shown. The nearby
 * tab first needs a city: with none known, the tabs are disabled and location is requested, and
 * onLocationResult stores the city, re-enables the tabs and queries again.
 */
package com.bratetix.commonapp.module.skilluser;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.amap.LocationManager;
import com.bratetix.amap.LocationResult;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseMainWithTitleActivity;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.main.bottom.MainBottomView;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.skilluser.view.AllSkillTypeData;
import com.bratetix.commonapp.module.skilluser.view.SkillTypesView;
import com.bratetix.commonapp.module.user.skill.SkillHelper;
import com.bratetix.commonapp.pojo.user.skill.SkillUserItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SkillUserMainActivity extends BaseMainWithTitleActivity implements AppBarLayout.OnOffsetChangedListener {

    private AppBarLayout appbar;
    private MainBottomView mainBottomView;
    private MainBottomView_B mainBottomView_B;
    private SkillTypesView skillTypesView;

    private PullLayout pullView;

    /**
     * Also compared with SkillUserListData.type in onHotLiveResult, so it must hold the tab in
     * effect when a result arrives.
     */
    private int mListType = 0; //0，热门，1.最新，2.附近
    /**
     * One list shared by all three tabs; created once in initHotList and bound to the list view
     * helper, so it is reused rather than reassigned.
     */
    private ArrayList<SkillUserItem> mHotList;
    private SkillUserListViewHelper liveListViewHelper;
    private UserListHelper listHelper;
    private ListLoadMoreListener listLoadMoreListener;

    /**
     * Reset to 0 on every refresh and passed to both getNextPageNo and operateGetList; nothing in
     * this class sets any other value.
     */
    private int mFixSize = 0;
    private final int STARTPAGE = 0;  // 开始请求的页码
    private final int pageNum = 100;     // 每页请求数量

    /**
     * Set to 0 by refreshList and to UserListHelper.getNextPageNo by loadmoreData; the value at
     * result time is what onHotLiveResult passes to the helper.
     */
    private int pageNo = STARTPAGE; // 当前页码

    private MyRecyclerView rv_list;
    private TextView tv_hot;
    private TextView tv_new;
    private TextView tv_near;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_skilluser_main);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryAllSkills();
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        mainBottomView = findViewById(R.id.mainBottom);
        mainBottomView_B = findViewById(R.id.mainBottom_B);
        skillTypesView = findViewById(R.id.skillTypesView);
        pullView = findViewById(R.id.pullView);
        rv_list = findViewById(R.id.rv_list);
        appbar = findViewById(R.id.appbar);
        tv_hot = findViewById(R.id.tv_hot);
        tv_new = findViewById(R.id.tv_new);
        tv_near = findViewById(R.id.tv_near);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Either bottom bar may be absent from the layout, so each is null-checked here and
        // wherever it is used.
        if (mainBottomView != null) {
            mainBottomView.initViews(getApplication(), this);
            mainBottomView.select(4);
        }

        if (mainBottomView_B != null) {
            mainBottomView_B.initViews(getApplication(), this);
            mainBottomView_B.select(4);
        }

        pullView.setPullableView(rv_list);
        // Footer pulling is off, so further pages come from the ListLoadMoreListener that
        // initHotList registers with the list helper.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150.0F);
        tv_hot.setSelected(true);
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
        tv_hot.setOnClickListener(this);
        tv_near.setOnClickListener(this);
        tv_new.setOnClickListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offset 0 means the app bar is fully expanded; a header pull can refresh only then, e.g.
        // offset -120 gives false, and a downward drag scrolls the app bar back first.
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_hot:
                changeToHot();
                break;
            case R.id.tv_near:
                changeToNear();
                break;
            case R.id.tv_new:
                changeToNew();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Starts the unread query on every resume; the count arrives as TotalUnReadData in
        // onTotalUnReadChanged.
        MessageHelper.startQueryUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData event) {
        if (mainBottomView != null) {
            mainBottomView.setMsgUnRead(event.unread);
        }
        if (mainBottomView_B != null) {
            mainBottomView_B.setMsgUnRead(event.unread);
        }
    }

    /**
     * Requests all skill types; the result comes back as AllSkillTypeData in onSkillResult, which
     * fills skillTypesView.
     */
    private void queryAllSkills() {
        if (skillHelper == null) {
            skillHelper = new SkillHelper(getApplication());
        }
        skillHelper.getSkillTypesAll();
        skillTypesView.setActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkillResult(AllSkillTypeData event) {
        skillTypesView.setData(event.list);
    }

    private void scrollToTop() {
        // Only scrolls when the list has items; an empty or not-yet-created list is left alone.
        if (!ListUtil.isEmptyOrNull(mHotList)) {
            if (rv_list != null) {
                rv_list.stopScroll();
                rv_list.scrollToPosition(0);
            }

        }
    }

    /**
     * Each changeTo method keeps exactly one tab selected, sets mListType, then reloads that type
     * from page 0.
     */
    private void changeToHot() {
        scrollToTop();
        tv_hot.setSelected(true);
        tv_new.setSelected(false);
        tv_near.setSelected(false);
        mListType = 0;
        refreshList();
    }

    private void changeToNew() {
        scrollToTop();
        tv_hot.setSelected(false);
        tv_new.setSelected(true);
        tv_near.setSelected(false);
        mListType = 1;
        refreshList();
    }

    private void changeToNear() {
        scrollToTop();
        tv_hot.setSelected(false);
        tv_new.setSelected(false);
        tv_near.setSelected(true);
        mListType = 2;
        refreshList();
    }

    private void refreshData() {
        refreshList();
    }

    private void refreshList() {
        // Literal 0 matches STARTPAGE; together with mFixSize reset, the next result is treated as
        // a fresh first page.
        pageNo = 0;
        mFixSize = 0;
        queryHotList();
    }

    /**
     * Returns until the first query has created listHelper; the next page number is derived from
     * the current list, page size and mFixSize.
     */
    private void loadmoreData() {
        if (listHelper == null) {
            return;
        }

        pageNo = UserListHelper.getNextPageNo(mHotList, pageNum, mFixSize);
        queryHotList();
    }


    private void queryHotList() {
        // Built before any request so the list and adapter exist when the result event arrives.
        initHotList();
        if (listHelper == null) {
            listHelper = new UserListHelper(getApplication());
        }
        if (mListType == 0) {
            listHelper.querySkillHotUser(pageNo, pageNum);
        } else if (mListType == 1) { // 最新
            listHelper.querySkillNewUser(pageNo, pageNum);
        } else if (mListType == 2) { // 附近
            // An empty cityCode means no location yet; the tabs stay disabled until
            // onLocationResult or a permission denial re-enables them, and onLocationResult
            // re-runs this query.
            if (StringUtil.isEmptyOrNull(cityCode)) {
                tv_hot.setEnabled(false);
                tv_new.setEnabled(false);
                tv_near.setEnabled(false);
                startLocation();
            } else {
                // The nearby query is keyed by cityName, not cityCode.
                listHelper.querySkillNearUser(pageNo, pageNum, cityName);
            }
        }

    }

    /**
     * One-time setup; the helper keeps the mHotList instance, and the load-more listener is the
     * single cached one from newLoadMoreListener.
     */
    private void initHotList() {
        if (mHotList == null) {
            mHotList = new ArrayList<>();
        }
        if (liveListViewHelper == null) {
            liveListViewHelper = new SkillUserListViewHelper(this);
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_SKILL_USER);
            liveListViewHelper.setList(mHotList);
            liveListViewHelper.setListView(rv_list);
            liveListViewHelper.setTopView(appbar);
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            liveListViewHelper.initAdapter();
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
    public void onHotLiveResult(SkillUserListData event) {
        // Drops results for another tab, e.g. tapping New while a Hot request is pending sets
        // mListType to 1, so the later type-0 result is ignored.
        if (mListType != event.type) {
            return;
        }
        liveListViewHelper.operateGetList(pullView, mHotList, pageNo, pageNum, STARTPAGE, event.list, mFixSize);
    }

    @Override
    protected void onDestroy() {
        // Only the B bottom bar has a release step.
        if (mainBottomView_B != null) {
            mainBottomView_B.release();
        }
        super.onDestroy();
    }

    private void startLocation() {
        // allGranted is true only when both fine and coarse location are granted.
        PermissionX.init(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // The fix arrives later as a LocationResult event in onLocationResult.
                        LocationManager.staticStartLocation();
                    } else {
                        // Sets cityCode to "0", which is non-empty, so the Nearby tab will not ask
                        // for location again; no list query is made on this path.
                        setCityFailure();
                        // no location result will arrive, so re-enable the tabs here
                        tv_hot.setEnabled(true);
                        tv_new.setEnabled(true);
                        tv_near.setEnabled(true);
                        showToastShort(getResources().getString(R.string.Permission_tip_location_failure));
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationResult(LocationResult event) {
        if (event.isSuccess) {
            cityCode = event.cityCode;
            cityName = event.cityName;
            // A trailing 市 is removed before the name is used as the nearby query key.
            if(cityName.endsWith("市")){
                cityName=cityName.substring(0,cityName.length()-1);
            }
        } else {
            setCityFailure();
        }
        tv_hot.setEnabled(true);
        tv_new.setEnabled(true);
        tv_near.setEnabled(true);
        // Runs on both success and failure; after a failure cityCode is "0", so the query goes to
        // querySkillNearUser instead of starting location again.
        queryHotList();
    }

    private void setCityFailure() {
        cityCode = "0";
        cityName = null;
    }


    /**
     * Only tested for emptiness in queryHotList; cityName is what the nearby request sends.
     */
    private String cityCode; // 当前地图区域

    private String cityName; // 当前地图城市名
    /**
     * Created lazily in queryAllSkills.
     */
    private SkillHelper skillHelper;
}
