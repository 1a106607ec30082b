/*
 * Shows a pull-to-refresh, paged list of random video dynamics, filtered by the tag picked in a
 * tag bar, with an ad banner and a city label above it. The fragment registers with EventBus
 * before the base class's onCreate runs and unregisters in onDestroy. Every query result (tags,
 * ads, list pages, location) comes back as a main-thread EventBus event. Tag and list results are
 * accepted only when their mode equals 6. The first list load is started by the tag result rather
 * than directly at creation. Delete, notify, follow and add events change the shared mList in
 * place and then refresh the adapter.
 */
package com.bratetix.commonapp.module.dynamic.fragment;

import android.Manifest;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.amap.LocationManager;
import com.bratetix.amap.LocationResult;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.module.adv.HotAdvStatus;
import com.bratetix.commonapp.module.city.activity.ChooseCityData;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.AllDyanmicListStatus;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.DynamicListViewHelper;
import com.bratetix.commonapp.module.dynamic.activity.event.DyListScrollStatusData;
import com.bratetix.commonapp.module.dynamic.event.AddDynamicData;
import com.bratetix.commonapp.module.dynamic.event.DeleteDynamicData;
import com.bratetix.commonapp.module.dynamic.event.NotifyDynamicData;
import com.bratetix.commonapp.module.home.topview.ItemSelectData;
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;
import com.bratetix.commonapp.module.taglist.TagListHelper;
import com.bratetix.commonapp.module.taglist.dynamictag.DynamicTagStatus;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.pojo.adv.AdvResponse;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.view.dynamic.dynamictagview.TagItemClickListener;
import com.bratetix.commonapp.widget.view.dynamic.dynamictagview.TagView;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the app bar's offset listener, which turns header pull on or off, and reports a fixed
 * mode of 2 through DynamicBaseImp.
 */
public class VideoRandomFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, DynamicBaseImp {
    private AppBarLayout appbar;
    private LinearLayout cityLL;
    private TextView tv_city;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private TagView tagView;
    private HotBannerView advbanner;

    private AdvHelper mAdvHelper;
    private DynamicListHelper dynamicListHelper;
    /**
     * One list instance is shared with DynamicListViewHelper, passed again into operateGetList,
     * and used by getNextPageNo to work out the next page, so it must never be replaced with a new
     * object.
     */
    private ArrayList<DynamicItem> mList;
    private DynamicListViewHelper dynamicListViewHelper;
    private DyListScrollStatusData dyListScrollStatusData;

    private ListLoadMoreListener listLoadMoreListener;

    /**
     * STARTPAGE is the first page index and pageNum the page size sent to every list query; pageNo
     * is set back to STARTPAGE by refreshData and moved forward by loadmoreData.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;

    /**
     * Set only by a successful location result; the list queries below do not send these
     * coordinates.
     */
    private String lat;
    private String lng;
    /**
     * Filled either from the location result, from a city choice, or with the fallback values in
     * setCityFailure.
     */
    private String cityCode;
    private String cityName;
    private TagListHelper tagListHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dynamic_withlocation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration happens before super.onCreate, and onDestroy undoes it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Location and tags are requested at the same time; the list itself waits for
        // onTagListResult.
        startLocation();
        queryTags();
    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tagView = findViewById(R.id.tagView);
        pullView = findViewById(R.id.pullView);
        rv_list = findViewById(R.id.rv_list);
        appbar = findViewById(R.id.appbar);
        advbanner = findViewById(R.id.advbanner);
        tv_city = findViewById(R.id.tv_city);
        cityLL = findViewById(R.id.cityLL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (advbanner != null) {
            DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(getActivity());
            // The banner height is set to the screen width, so the banner is square.
            advbanner.setFixedHeight(displayMetrics.widthPixels);
        }
        pullView.setPullableView(rv_list);
        // Pulling the footer is off, so further pages come from the adapter's load-more listener
        // and not from onFooting.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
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

        // Picking a tag selects it, jumps to the top, and reloads from the first page with that
        // tag's id.
        tagView.setTagClickListener(new TagItemClickListener() {
            @Override
            public void onClickItem(TagItem item) {
                tagView.setSelectedTag(item);
                scrollToTop();
                refreshData();
            }
        });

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

        if (rv_list != null) {
            rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // A single status object is created on first use and reused for every post, so
                    // a subscriber that keeps the reference will see it change. Idle sends 0,
                    // dragging sends 1, and the settling state sends nothing.
                    if (dyListScrollStatusData == null) {
                        dyListScrollStatusData = new DyListScrollStatusData();
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        dyListScrollStatusData.status = 0;
                        EventBus.getDefault().post(dyListScrollStatusData);
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        dyListScrollStatusData.status = 1;
                        EventBus.getDefault().post(dyListScrollStatusData);
                    }
                }
            });
        }
    }

    /**
     * 头部完全展开时才允许下拉刷新
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 only when the bar is fully expanded. For example, after the bar
        // collapses by 40 pixels the offset is -40, and header pull is turned off until it reaches
        // 0 again.
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.cityLL) {
            // The chosen city does not come back as a return value; it arrives later as a
            // ChooseCityData event in onCityChooseResult.
            RouterManager.getActivityRouter("CITYCHOOSEACTIVITY").startActivity(getActivity(), null);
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
        // Once these helpers are null they are created again on the next query. Until
        // initDynamicList runs again, onDynamicListResult drops incoming results.
        // dynamicListHelper is kept.
        if (mAdvHelper != null) {
            mAdvHelper = null;
        }
        if (tagListHelper != null) {
            tagListHelper = null;
        }
        if (dynamicListViewHelper != null) {
            dynamicListViewHelper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //region 广告操作

    /**
     * 广告查询
     */
    private void queryAdv() {
        // Binds the banner to the activity and a lazily created AdvHelper before querying; the
        // result arrives in onHotAdvResult.
        if (advbanner == null) {
            return;
        }
        advbanner.setActivity(getActivity());
        if (mAdvHelper == null) {
            mAdvHelper = new AdvHelper(getActivity().getApplication());
        }
        advbanner.setAdvHelper(mAdvHelper);
        mAdvHelper.queryHotAdv();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotAdvResult(HotAdvStatus advStatus) {
        // If the banner is missing from the layout, ads are neither queried nor shown.
        if (advbanner == null) {
            return;
        }
        AdvResponse response = advStatus.advResponse;
        advbanner.setAdv(response);
    }
    //endregion

    //region tag

    private void queryTags() {
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getActivity().getApplication());
        }
        // The mode passed here must match the check in onTagListResult, or the tag bar is never
        // filled and the first list load never starts.
        tagListHelper.queryDynamicTags(6);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagListResult(DynamicTagStatus tagStatus) {
        // Results for other content modes come from other subscribers sharing the bus and are
        // ignored here.
        if (tagStatus.dynamicContentMode != 6) {
            return;
        }
        DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(getActivity());
        // The tag bar is laid out against the full screen width, and then the first page is
        // loaded.
        tagView.setData(displayMetrics.widthPixels, tagStatus.tags);
        refreshData();
    }
    //endregion
    //region 城市相关


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChooseResult(ChooseCityData data) {
        // A cancelled choice leaves the current city and list as they are; a confirmed choice
        // updates the label and reloads from page 0.
        if (data.isChoosed) {
            cityCode = data.cityCode;
            cityName = data.cityName;
            if (tv_city != null) {
                tv_city.setText(cityName);
            }
            refreshData();
        }
    }

    //endregion
    //region 动态列表操作


    private void initDynamicList() {
        // Safe to call again: the list and view helper are built only once. dynamicListHelper must
        // already exist, because it is handed to the view helper here, which is why queryDynamic
        // creates it first.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new DynamicListViewHelper(getActivity());
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_VIDEO);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.setTopView(tagView);
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            dynamicListViewHelper.setDynamicListHelper(dynamicListHelper);
            dynamicListViewHelper.initAdapter();
        }
    }

    /**
     * Returns the same listener on every call, creating it on first use.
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

    /**
     * 查询动态
     */
    private void queryDynamic() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getActivity().getApplication());
        }

        initDynamicList();
        // With no tag selected, an empty tag id is sent, so the query is unfiltered.
        if (tagView.getSelectedTag() == null) {
            dynamicListHelper.queryRandomVideo(pageNo, pageNum, "");
        } else {
            dynamicListHelper.queryRandomVideo(pageNo, pageNum, tagView.getSelectedTag().id);
        }
    }

    /**
     * 重新请求数据
     */

    private void refreshData() {
        // The page is reset before querying so that onDynamicListResult handles the answer as a
        // first page. Ads are queried again only while the banner has none.
        pageNo = STARTPAGE;
        //重新请求广告
        if (advbanner != null && !advbanner.hasAdv()) {
            queryAdv();
        }
        //重新请求动态
        queryDynamic();

    }

    /**
     * 分页加载数据
     */
    private void loadmoreData() {
        // Calls that come before any query has created the helper are ignored.
        if (dynamicListHelper == null) {
            return;
        }
        // The next page index is worked out from how many items mList already holds and the page
        // size.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        //请求动态
        queryDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(AllDyanmicListStatus listStatus) {
        // The current pageNo is passed along with the items, so the helper can tell a first page
        // from an appended one.
        if (listStatus.queryMode != 6) {
            return;
        }
        if (dynamicListViewHelper == null) {
            return;
        }
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, 0, listStatus.list);
    }

    //endregion

    private void scrollToTop() {
        // Scrolling is skipped when the list is empty or null. stopScroll cancels any fling before
        // the jump to position 0.
        if (!ListUtil.isEmptyOrNull(mList)) {
            if (rv_list != null) {
                rv_list.stopScroll();
                rv_list.scrollToPosition(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData data) {
        // Only a top-bar item of type "dynamic" scrolls this list back to the top.
        if ("dynamic".equals(data.item.type)) {
            scrollToTop();
        }
    }

    /**
     * 删除动态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData data) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        // The item is removed while the for-each loop is running, and the loop breaks right away,
        // so the iterator never advances after the change. An item with a null id throws inside
        // the try and is skipped.
        for (DynamicItem dyItem : mList) {
            try {
                if (dyItem.id.equals(data.id)) {
                    mList.remove(dyItem);
                    if (dynamicListViewHelper != null) {
                        dynamicListViewHelper.notifyAdapter();
                    }
                    // Pulling the footer is turned off again after a removal.
                    pullView.setCanPullFoot(false);
                    break;
                }
            } catch (Exception e) {

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDynamic(AddDynamicData data) {
        scrollToTop();
        refreshData();
    }

    /**
     * 动态数据变化时更新对应条目
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(NotifyDynamicData data) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        for (DynamicItem dyItem : mList) {
            try {
                if (dyItem.id.equals(data.dynamicId)) {
                    // The counts are stored as strings, so each is parsed, the delta is added, and
                    // the result is written back. For example, "10" with a like_num of 1 becomes
                    // "11". A count that is not numeric throws before anything is written, the
                    // item is skipped, and the loop goes on to the next item.
                    int zan = Integer.valueOf(dyItem.like_num);
                    int comment = Integer.valueOf(dyItem.comment_num);
                    dyItem.like_num = String.valueOf((zan + data.like_num));
                    dyItem.comment_num = String.valueOf((comment + data.comment_num));
                    //注意赞是传过来的最终结果，不是加减
                    if (!StringUtil.isEmptyOrNull(data.islike)) {
                        dyItem.iszan = data.islike;
                    }
                    if (!StringUtil.isEmptyOrNull(data.iscollect)) {
                        dyItem.is_collect = data.iscollect;
                    }
                    if (!StringUtil.isEmptyOrNull(data.isbuy)) {
                        dyItem.is_buy = data.isbuy;
                    }
                    dynamicListViewHelper.notifyAdapter();
                    break;
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 关注用户
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData data) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        // The loop does not break, because several items can share one author; the adapter is
        // refreshed once, and only if at least one item matched.
        boolean hasFind = false;
        for (DynamicItem dyItem : mList) {
            try {
                // Items with a null user or user id throw inside the try and are skipped.
                if (dyItem.user.id.equals(data.userid)) {
                    dyItem.user.is_follow = data.isfollow;
                    hasFind = true;
                }
            } catch (Exception e) {

            }
        }
        if (hasFind && dynamicListViewHelper != null) {
            dynamicListViewHelper.notifyAdapter();
        }
    }
    //region 定位相关

    private void startLocation() {
        // Both fine and coarse location permissions are requested. The fix itself arrives as a
        // LocationResult event, while a denial sets the fallback city at once and shows a toast.
        PermissionX.init(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).request((allGranted, grantedList, deniedList) -> {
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
        // A successful fix updates the label and the stored coordinates but does not reload the
        // list.
        if (event.isSuccess) {
            cityCode = event.cityCode;
            cityName = event.cityName;
            if (tv_city != null) {
                tv_city.setText(cityName);
            }
            lat = event.lat;
            lng = event.lng;
        } else {
            setCityFailure();
        }
    }

    private void setCityFailure() {
        // The same fallback is used for a denied permission and for a failed fix.
        cityCode = "0";
        cityName = getResources().getString(R.string.default_location_name);
        if (tv_city != null) {
            tv_city.setText(cityName);
        }
    }

    //endregion

    @Override
    public int getMode() {
        // Always returns the constant 2.
        return 2;
    }
}
