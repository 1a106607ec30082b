/*
 * Shows a paged list of nearby video posts, filtered by the selected tag and the user's city, with
 * an ad banner above it. onCreate registers the fragment on the EventBus, and afterOnCreate starts
 * a chain of calls. First tags are queried. The tag result fills the tag views, queries ads if the
 * banner has none, and asks for location permission. The location result, or a denial, sets
 * cityCode and calls queryDynamic, which builds the helpers and requests page pageNo. List results
 * are merged into the shared mList by DynamicListViewHelper, and the delete, notify, follow and
 * add events edit mList in place before refreshing the adapter.
 */
package com.bratetix.commonapp.module.dynamic.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.amap.LocationManager;
import com.bratetix.amap.LocationResult;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.module.adv.HotAdvStatus;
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
import com.bratetix.commonapp.widget.view.dynamic.dynamictagview.TagView_B;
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

public class VideoNearFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, DynamicBaseImp {

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private AppBarLayout appbar;
    private TagView tagView;
    private HotBannerView advbanner;
    private AdvHelper mAdvHelper;
    private TagListHelper tagListHelper;
    private View recyclerTopTransView;
    private DynamicListViewHelper dynamicListViewHelper;
    /**
     * One list instance is shared: initDynamicList hands it to DynamicListViewHelper.setList,
     * onDynamicListResult passes it to operateGetList, and the event handlers edit it directly, so
     * replacing the reference would leave the adapter showing a stale list.
     */
    private ArrayList<DynamicItem> mList;
    private DynamicListHelper dynamicListHelper;
    private final int STARTPAGE = 0;
    /**
     * Page size sent with each request; pageNo starts at STARTPAGE, is reset by refreshData and is
     * advanced by loadmoreData.
     */
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    private ListLoadMoreListener listLoadMoreListener;
    private DyListScrollStatusData dyListScrollStatusData;
    private TagView_B tagView_B;
    /**
     * Stays null until onLocationResult sets it, or setCityFailure sets it to "0"; queryDynamic
     * passes it to queryNearVideo.
     */
    private String cityCode;
    private String cityName;
    private String lat;
    private String lng;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dynamic);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration lives in onCreate and is paired with unregister in onDestroy, so
        // subscribers stay registered across view destruction; handlers check their views or
        // helpers for null where they use them.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Querying tags starts the chain: tag result, then ads, then location, then the list
        // query.
        queryTags();
    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tagView = (TagView) findViewById(R.id.tagView);
        tagView_B = (TagView_B) findViewById(R.id.tagView_B);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        advbanner = (HotBannerView) findViewById(R.id.advbanner);
        recyclerTopTransView = findViewById(R.id.recyclerTopTransView);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

        if (advbanner != null) {
            // The banner's fixed height is set to the screen width, so a 1080px-wide screen gives
            // a 1080px-tall banner.
            int windowWidth = DisplayUtil.getDisplayMetrics(getActivity()).widthPixels;
            advbanner.setFixedHeight(windowWidth);
        }
        pullView.setPullableView(rv_list);
        // Footer pulling is off; further pages are requested through the adapter's
        // ListLoadMoreListener instead.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (appbar != null) {
            appbar.addOnOffsetChangedListener(this);
        }
        if (tagView != null) {
            tagView.setTagClickListener(new TagItemClickListener() {
                @Override
                public void onClickItem(TagItem item) {
                    // Selecting a tag marks it, jumps to the top and reloads from STARTPAGE with
                    // the new tag id.
                    tagView.setSelectedTag(item);
                    scrollToTop();
                    refreshData();
                }
            });
        }
        if (tagView_B != null) {
            tagView_B.setTagClickListener(new TagItemClickListener() {
                @Override
                public void onClickItem(TagItem item) {
                    tagView_B.setSelectedTag(item);
                    scrollToTop();
                    refreshData();
                }
            });
        }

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
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // One event object is created lazily and reused for every post; idle posts
                    // status 0 and dragging posts status 1, while the settling state posts
                    // nothing.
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

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0), so
        // dragging down on a collapsed bar expands it instead of triggering a refresh.
        pullView.setCanPullHead(verticalOffset == 0);
        if (recyclerTopTransView != null) {
            // The overlay above the list is hidden when expanded and shown at any collapse offset,
            // for example -40.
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
        if (v.getId() == R.id.cityLL) {
            // Opens the city chooser through the router by its string key, with no extras.
            RouterManager.getActivityRouter("CITYCHOOSEACTIVITY").startActivity(getActivity(), null);
            return;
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
        // Helpers are dropped with the view so that the next use builds them again against the new
        // views; initDynamicList recreates dynamicListViewHelper only when it is null, while mList
        // and dynamicListHelper are kept.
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

    private void queryAdv() {
        if (advbanner == null) {
            return;
        }
        advbanner.setActivity(getActivity());
        if (mAdvHelper == null) {
            // Created once with the application context; its result comes back asynchronously as a
            // HotAdvStatus event to onHotAdvResult.
            mAdvHelper = new AdvHelper(getActivity().getApplication());
        }
        advbanner.setAdvHelper(mAdvHelper);
        mAdvHelper.queryHotAdv();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotAdvResult(HotAdvStatus event) {
        if (advbanner == null) {
            return;
        }
        AdvResponse advResponse = event.advResponse;
        advbanner.setAdv(advResponse);
    }

    private void queryTags() {
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getActivity().getApplication());
        }
        // Requests tags for mode 3; onTagListResult drops any result whose dynamicContentMode
        // differs from 3.
        tagListHelper.queryDynamicTags(3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagListResult(DynamicTagStatus event) {
        if (event.dynamicContentMode != 3) {
            return;
        }
        if (tagView != null) {
            tagView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, event.tags);
        }
        if (tagView_B != null) {
            tagView_B.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, event.tags);
        }
        // Ads are requested only when the banner has none, so repeated tag results do not reload a
        // filled banner.
        if (advbanner != null && !advbanner.hasAdv()) {
            queryAdv();
        }
        // Every accepted tag result requests location again, which in turn triggers a list query.
        startLocation();
    }
    /** init dynamic list **/
    private void initDynamicList() {
        // Created only once, so later calls keep the same instance that the adapter already holds.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new DynamicListViewHelper(getActivity());
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_VIDEO);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            // When both tag views exist, setTopView is called twice and tagView_B is the last one
            // passed.
            if (tagView != null) {
                dynamicListViewHelper.setTopView(tagView);
            }
            if (tagView_B != null) {
                dynamicListViewHelper.setTopView(tagView_B);
            }
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            // queryDynamic creates dynamicListHelper before calling this method, so the helper set
            // here is not null.
            dynamicListViewHelper.setDynamicListHelper(dynamicListHelper);
            dynamicListViewHelper.initAdapter();
        }
    }

    private ListLoadMoreListener newLoadMoreListener() {
        // Cached, so every call returns the same listener instance.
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

    private void queryDynamic() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getActivity().getApplication());
        }
        initDynamicList();
        /** 动态标签  **/
        TagItem mTag = null;
        if (tagView != null) {
            mTag = tagView.getSelectedTag();
        }
        if (tagView_B != null) {
            mTag = tagView_B.getSelectedTag();
        }
        if (mTag == null) {
            dynamicListHelper.queryNearVideo(pageNo, pageNum, "",cityCode);
        } else {
            dynamicListHelper.queryNearVideo(pageNo, pageNum, mTag.id,cityCode);
        }
    }

    private void refreshData() {
        /** reset pageno to 0 to load first page **/
        pageNo = STARTPAGE;
        /** check if have no adv, need query adv **/
        if (advbanner != null && !advbanner.hasAdv()) {
            queryAdv();
        }
        queryDynamic();
    }

    private void loadmoreData() {
        // Load-more before the first queryDynamic does nothing, because dynamicListHelper is
        // created only there.
        if (dynamicListHelper == null) {
            return;
        }
        // The next page number is derived by DynamicListHelper from the current mList and the page
        // size.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(AllDyanmicListStatus event) {
        // Results of other query modes are ignored, as are results that arrive before the view
        // helper is built.
        if (event.queryMode != 3 || dynamicListViewHelper == null) {
            return;
        }
        // Hands pullView, the shared list, the current pageNo, pageNum and STARTPAGE to the
        // helper, which applies event.list to mList.
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
    }

    private void scrollToTop() {
        // Scrolling is skipped on an empty list; stopScroll halts any fling first so the jump to
        // position 0 holds.
        if (!ListUtil.isEmptyOrNull(mList)) {
            if (rv_list != null) {
                rv_list.stopScroll();
                rv_list.scrollToPosition(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData data) {
        // Top-bar item selections scroll this list to the top only for items of type "dynamic".
        if ("dynamic".equals(data.item.type)) {
            scrollToTop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData data) {
        if (!ListUtil.isEmptyOrNull(mList)) {
            // The loop breaks right after remove, which keeps the for-each iterator from throwing
            // ConcurrentModificationException; an exception from one item, such as a null id, is
            // swallowed and the loop moves on.
            for (DynamicItem item : mList) {
                try {
                    if (item.id.equals(data.id)) {
                        mList.remove(item);
                        if (dynamicListViewHelper != null) {
                            dynamicListViewHelper.notifyAdapter();
                        }
                        // After a removal, footer pulling is set off again.
                        pullView.setCanPullFoot(false);
                        break;
                    }
                } catch (Exception e) {
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDynamic(AddDynamicData data) {
        scrollToTop();
        // A newly added post triggers a reload from STARTPAGE so that it appears at the top.
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(NotifyDynamicData notifyDynamicData) {
        if (!ListUtil.isEmptyOrNull(mList)) {
            for (DynamicItem item : mList) {
                try {
                    if (item.id.equals(notifyDynamicData.dynamicId)) {
                        // Counts are stored as strings, then parsed and shifted by the event's
                        // deltas: like_num "12" with a delta of 1 becomes "13". Both are parsed
                        // before any field is written, so a NumberFormatException from either
                        // leaves the item unchanged.
                        int likeNum = Integer.valueOf(item.like_num);
                        int commentNum = Integer.valueOf(item.comment_num);
                        item.like_num = String.valueOf(likeNum + notifyDynamicData.like_num);
                        item.comment_num = String.valueOf(commentNum + notifyDynamicData.comment_num);
                        // Flags are overwritten only when the event carries a non-empty value;
                        // empty values keep the current state.
                        if (!StringUtil.isEmptyOrNull(notifyDynamicData.islike)) {
                            item.iszan = notifyDynamicData.islike;
                        }
                        if (!StringUtil.isEmptyOrNull(notifyDynamicData.iscollect)) {
                            item.is_collect = notifyDynamicData.iscollect;
                        }
                        if (!StringUtil.isEmptyOrNull(notifyDynamicData.isbuy)) {
                            item.is_buy = notifyDynamicData.isbuy;
                        }
                        dynamicListViewHelper.notifyAdapter();
                        break;
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData data) {
        if (!ListUtil.isEmptyOrNull(mList)) {
            boolean hasChange = false;
            for (DynamicItem item : mList) {
                try {
                    // There is no break, so every post by that user is updated; hasChange makes
                    // sure the adapter is notified once, and only if something matched.
                    if (item.user.id.equals(data.userid)) {
                        item.user.is_follow = data.isfollow;
                        hasChange = true;
                    }
                } catch (Exception e) {
                }
            }
            if (hasChange && dynamicListViewHelper != null) {
                dynamicListViewHelper.notifyAdapter();
            }
        }
    }


    @Override
    public int getMode() {
        // Mode value reported through DynamicBaseImp.
        return 2;
    }

    private void startLocation() {
        // Asks for both location permissions. When all are granted, LocationManager starts and its
        // result arrives later as a LocationResult event. Otherwise the fallback city is set and
        // the list is queried at once, with a toast.
        PermissionX
                .init(this)
                .permissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,//位置权限
                        Manifest.permission.ACCESS_COARSE_LOCATION//位置权限
                )
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {//同意了权限
                        LocationManager.staticStartLocation();
                    } else {
                        setCityFailure();
                        queryDynamic();
                        showToastShort(getResources().getString(R.string.Permission_tip_location_failure));
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationResult(LocationResult event) {
        // Success stores the city and coordinates, and failure applies the fallback; in both cases
        // the list is then queried.
        if (event.isSuccess) {
            cityCode = event.cityCode;
            cityName = event.cityName;
            lat = event.lat;
            lng = event.lng;
        } else {
            setCityFailure();
        }
        queryDynamic();
    }
    private void setCityFailure() {
        // "0" is the city code sent when no location is available, paired with a localized default
        // city name.
        cityCode = "0";
        cityName = getResources().getString(R.string.default_location_name);
    }

}
