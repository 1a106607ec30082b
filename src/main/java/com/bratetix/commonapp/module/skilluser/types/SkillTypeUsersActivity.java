/*
 * Shows a paged list of users who offer one skill, under a collapsing header with a cover image,
 * and lets the user narrow it by sort order, gender and further filters. The skill's cover, name
 * and type come from the intent, either as a serialized skill object or as separate extras, and
 * afterOnCreate loads the cover and starts the first query. Each query sends the shared
 * filterParams through UserListHelper.filterSkillUsers, and results come back as
 * SkillFilterListData events on the main thread that are merged into mHotList. When a filter names
 * a city and none is known yet, location permission is requested and the list is refreshed only
 * once a LocationResult event arrives.
 */
package com.bratetix.commonapp.module.skilluser.types;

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
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.skilluser.SkillFilterListData;
import com.bratetix.commonapp.module.skilluser.SkillUserListViewHelper;
import com.bratetix.commonapp.module.skilluser.UserListHelper;
import com.bratetix.commonapp.module.skilluser.types.view.SkillUsersParamView;
import com.bratetix.commonapp.pojo.user.skill.SkillEditItem;
import com.bratetix.commonapp.pojo.user.skill.SkillUserItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 某个技能下的服务列表
 */
public class SkillTypeUsersActivity extends BaseRouterActivity implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Hosts rv_list; its pull distance drives the cover zoom, and head pulling is switched on and
     * off by the app bar offset.
     */
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    /**
     * Created on the first query, so a null value also means nothing has been loaded yet.
     */
    private UserListHelper listHelper;


    private ImageView iv_back;
    private ImageView iv_bg;

    /**
     * Smallest cover height seen so far, used as the unscaled base for the pull-to-zoom factor.
     */
    private int ivheight;
    /**
     * Stays 0 until the first offset callback fills it with the negated header image height, so 0
     * also means not yet computed.
     */
    private float changeTopOff = 0;// 界面下方滑动到这个值的时候显示标题

    /**
     * May be null only when the is_from_spec_tag_skill_more flag is set; otherwise the screen
     * closes in afterOnCreate.
     */
    private SkillEditItem mSkill;
    private String coverBg;
    private String skillName;
    private String skillType;

    private LinearLayout sortLL;
    private LinearLayout genderLL;
    private LinearLayout shaixuanLL;
    private SkillUsersParamView paramView;
    private ImageView iv_sort_more;
    private ImageView iv_gender_more;
    private ImageView iv_sx_more;
    private TextView tv_sort_use;
    private TextView tv_gender_use;

    private AppBarLayout appbar;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_skill_typeuser);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers before the base onCreate runs, so the list and location subscribers already
        // exist for anything the base creation steps trigger.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mSkill = (SkillEditItem) intent.getSerializableExtra("SKILLINFO");
        isFromSpecTagSkillMore = intent.getBooleanExtra("is_from_spec_tag_skill_more",false);
        // With the flag set, the separate extras win even when a skill object was also passed.
        if (mSkill == null || isFromSpecTagSkillMore) {
            coverBg = intent.getStringExtra("skill_cover_bg");
            skillName = intent.getStringExtra("skill_name");
            skillType = intent.getStringExtra("skill_type");
        } else {
            coverBg = mSkill.cover_bg;
            skillName = mSkill.skill_name;
            skillType = mSkill.getSkillType();
        }
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Without a skill object or the flag there is no skill type to query, so the screen closes
        // before any loading.
        if (mSkill == null && !isFromSpecTagSkillMore) {
            finish();
            return;
        }
        // The stored cover value is turned into a full address by NetConfig.getImageUrl before
        // loading.
        ImageUtil.showUrl(this,iv_bg, NetConfig.getImageUrl(coverBg));
        refreshData();
    }

    private boolean isFromSpecTagSkillMore = false;

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        pullView = (PullLayout) findViewById(R.id.pullView);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_skill = (TextView) findViewById(R.id.tv_skill);
        sortLL = (LinearLayout) findViewById(R.id.sortLL);
        genderLL = (LinearLayout) findViewById(R.id.genderLL);
        shaixuanLL = (LinearLayout) findViewById(R.id.shaixuanLL);
        paramView = (SkillUsersParamView) findViewById(R.id.paramView);
        iv_sort_more = (ImageView) findViewById(R.id.iv_sort_more);
        iv_gender_more = (ImageView) findViewById(R.id.iv_gender_more);
        iv_sx_more = (ImageView) findViewById(R.id.iv_sx_more);
        tv_sort_use = (TextView) findViewById(R.id.tv_sort_use);
        tv_gender_use = (TextView) findViewById(R.id.tv_gender_use);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        tv_title.setText(skillName);
        tv_skill.setText(skillName);

        pullView.setNeedHeader(false);
        // Footer pulling is off, so further pages come through the adapter's load-more listener
        // set up in initHotList.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
        pullView.setPullableView(rv_list);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        appbar.addOnOffsetChangedListener(this);
        sortLL.setOnClickListener(this);
        genderLL.setOnClickListener(this);

        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                refreshData();
            }

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
                loadmoreData();
            }

            @Override
            public void onPulling(float dist) {
                super.onPulling(dist);
                int height = iv_bg.getHeight();
                // Keeps the smallest height seen, so the base does not grow if the view is laid
                // out again larger.
                if (ivheight == 0) {
                    ivheight = height;
                } else if (ivheight > height) {
                    ivheight = height;
                }

                // Scales from the top edge, centred horizontally, by (height + dist) / height; for
                // example, a 300 px cover pulled 150 px is drawn at 1.5 times its size.
                iv_bg.setPivotY(0);
                iv_bg.setPivotX(0.5F * iv_bg.getWidth());
                iv_bg.setScaleY((ivheight + dist) / ivheight);
                iv_bg.setScaleX((dist + ivheight) / ivheight);
            }
        });
        shaixuanLL.setOnClickListener(this);
        paramView.setListener(new SkillUsersParamView.Listener() {
            @Override
            public void onHide() {
                super.onHide();
                // Hiding the panel returns all three arrows to their closed position.
                iv_sort_more.setRotation(0);
                iv_gender_more.setRotation(0);
                iv_sx_more.setRotation(0);
            }

            @Override
            public void onParamChange(SkillFilterParams params, String sort, String gender) {
                super.onParamChange(params, sort, gender);
                tv_sort_use.setText(sort);
                tv_gender_use.setText(gender);
                iv_sort_more.setRotation(0);
                iv_gender_more.setRotation(0);
                iv_sx_more.setRotation(0);
                // Jumps back to the first row before the new results replace the list.
                scrollToTop();
                // Replaces the shared params with the panel's object; skill_type is put back on it
                // in queryHotList.
                filterParams = params;
                // A non-empty city marks a request for the user's own city: the first time it
                // starts location and the refresh waits for onLocationResult, and afterwards the
                // cached name overwrites the value.
                if (!StringUtil.isEmptyOrNull(filterParams.city)) {
                    if (StringUtil.isEmptyOrNull(cityName)) {
                        startLocation();
                    } else {
                        if (filterParams != null) {
                            filterParams.city = cityName;// 设置城市名称
                        }
                        refreshList();
                    }
                } else {
                    refreshList();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sortLL:
                showSortMore();
                break;
            case R.id.genderLL:
                showGenderMore();
                break;
            case R.id.shaixuanLL:
                showShaiXuanMore();
                break;
        }
    }

    private TextView tv_title;
    private TextView tv_skill;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The list may only be pulled down while the app bar is fully expanded, i.e. at offset 0.
        pullView.setCanPullHead(verticalOffset == 0);
        if (changeTopOff == 0) {
            changeTopOff = -getResources().getDimensionPixelOffset(R.dimen.skilltype_users_top_imgh);
        }
        // The offset grows more negative as the header collapses; with a 200 px header image the
        // threshold is -200, so -250 shows the title and -100 hides it while keeping its space.
        if (verticalOffset <= changeTopOff) {
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void scrollToTop() {
        // A null or empty list means there is nothing to scroll yet.
        if (ListUtil.isEmptyOrNull(mHotList)) {
            return;
        }
        if (rv_list != null) {
            rv_list.stopScroll();
            rv_list.scrollToPosition(0);
        }
    }

    private void refreshData() {
        refreshList();
    }

    /**
     * Pages are counted from 0 with 100 users each.
     */
    private final int STARTPAGE = 0;
    private int pageNo = STARTPAGE;
    private final int pageNum = 100;

    // 刷新列表
    private void refreshList() {
        // Restarts paging at the first page, dropping any fixed-item offset.
        pageNo = STARTPAGE;
        mFixSize = 0;
        queryHotList();
    }

    private void loadmoreData() {
        // With no helper there has been no first query, so there is no page to continue from.
        if (listHelper == null) {
            return;
        }
        // The next page number is worked out by UserListHelper from the current list, the page
        // size and mFixSize.
        pageNo = UserListHelper.getNextPageNo(mHotList, pageNum, mFixSize);
        queryHotList();
    }

    private void queryHotList() {
        // Must run first so mHotList and the view helper exist before a result event calls
        // operateGetList.
        initHotList();
        if (listHelper == null) {
            listHelper = new UserListHelper(getApplication());
        }
        if (filterParams == null) {
            filterParams = new SkillFilterParams();
        }
        // Set on every query, so params supplied by the filter panel always carry this screen's
        // skill.
        filterParams.skill_type = skillType;
        listHelper.filterSkillUsers(pageNo, pageNum, filterParams);
    }

    private SkillUserListViewHelper liveListViewHelper;
    private ArrayList<SkillUserItem> mHotList;
    private ListLoadMoreListener listLoadMoreListener;
    private SkillFilterParams filterParams;

    /**
     * Builds the list and its view helper once; the helper is given mHotList and fills it as pages
     * arrive.
     */
    private void initHotList() {
        if (mHotList == null) {
            mHotList = new ArrayList<SkillUserItem>();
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

    /**
     * Offset passed to paging and result merging; this class only ever sets it to 0.
     */
    private int mFixSize = 0;

    /**
     * Returns the same listener instance each time, creating it on first use.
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
    public void onHotLiveResult(SkillFilterListData event) {
        // The pageNo current at delivery is what decides where event.list goes, so it must still
        // be the page that was requested.
        liveListViewHelper.operateGetList(pullView, mHotList, pageNo, pageNum, 0, event.list, mFixSize);
    }

    private void startLocation() {
        // The location outcome comes back as a LocationResult event handled by onLocationResult.
        PermissionX.init(this).
                permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                LocationManager.staticStartLocation();
            } else {
                // A denial clears the cached city, so the next city filter asks for permission
                // again.
                setCityFailure();
                showToastShort(getResources().getString(R.string.Permission_tip_location_failure));
            }
        });

    }

    private String cityCode;

    /**
     * Located city name with a trailing 市 removed; null means not located yet or location failed.
     */
    private String cityName;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationResult(LocationResult result) {
        if (result.isSuccess) {
            cityCode = result.cityCode;
            cityName = result.cityName;
            // For example, a result of 杭州市 is stored as 杭州 before it becomes the city filter.
            if (cityName.endsWith("市")) {
                cityName = cityName.substring(0, cityName.length() - 1);// 截断城市，去掉市
            }
            if (filterParams != null) {
                filterParams.city = cityName;// 设置城市名称
            }
        } else {
            setCityFailure();
        }
        // Refreshes on success and on failure alike, so the list loads even without a city.
        refreshList();// 定位获得之后再刷新
    }

    private void setCityFailure() {
        // Failure leaves code "0" and no name, which makes the next city filter start location
        // again.
        cityCode = "0";
        cityName = null;
    }

    private void showSortMore() {
        // showSort reports whether the sort section is now open; its arrow turns 180 degrees and
        // the other two are reset.
        if (paramView.showSort()) {
            iv_sort_more.setRotation(180);
            iv_gender_more.setRotation(0);
            iv_sx_more.setRotation(0);
        } else {
            iv_sort_more.setRotation(0);
        }
    }

    private void showGenderMore() {
        // Same pattern as showSortMore, for the gender section.
        if (paramView.showGender()) {
            iv_sort_more.setRotation(0);
            iv_gender_more.setRotation(180);
            iv_sx_more.setRotation(0);
        } else {
            iv_gender_more.setRotation(0);
        }
    }

    private void showShaiXuanMore() {
        // Same pattern again, for the further-filters section.
        if (paramView.showShaiXuan()) {
            iv_sort_more.setRotation(0);
            iv_gender_more.setRotation(0);
            iv_sx_more.setRotation(180);
        } else {
            iv_sx_more.setRotation(0);
        }
    }
}
