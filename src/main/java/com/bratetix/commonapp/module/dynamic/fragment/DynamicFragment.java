/*
 * Shows the dynamic feed screen: an ad banner above a pager switched by three tab views (all,
 * following, mine), with pull-to-refresh over the list. After creation it requests the dynamic tag
 * list, and that result either builds three child list pages in cb_banner, when the layout has
 * that view, or makes this fragment load the list itself through DynamicListHelper and
 * DynamicListViewHelper, paging with pageNo and pageNum. Results and changes made elsewhere
 * (deletes, new posts, like and comment counts, follows) arrive as main-thread EventBus events.
 * The list handlers return early whenever cb_banner exists, because the child pages then own the
 * lists. Tab clicks move the pager, and onPageSelected keeps selectedTag and the tab highlight in
 * step.
 */
package com.bratetix.commonapp.module.dynamic.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.databinding.FmDynamicBinding;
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
import com.bratetix.commonapp.pojo.dynamic.ClickDynamicTopTag;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;
import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the app bar offset and page change listeners so it can register itself on appbar and
 * cb_banner in onSetListener; click handling goes through the base class onClick.
 */
public class DynamicFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, DynamicBaseImp, ViewPager.OnPageChangeListener {

    private FmDynamicBinding binding;
    private ConvenientBanner cb_banner;
    private PullLayout pullView;
    private HotBannerView advbanner;
    private MyRecyclerView rv_list;
    private AppBarLayout appbar;

    private BannerAdapter bannerAdapter;//子控件fragment适配器

    private LinearLayout cityLL;//选择的城市

    private ListLoadMoreListener listLoadMoreListener; //列表

    private DyListScrollStatusData dyListScrollStatusData;//记录滑动状态

    private AdvHelper mAdvHelper; //广告轮播图
    /**
     * Entry i is the tab view for tags[i]; it is filled in onSetContentView and indexed by
     * onSetListener, onPageSelected and initFragments.
     */
    View[] views;
    private int selectedTag = 0; //被选中的tab
    /**
     * Each value equals its index, so pager position, views index and Tag constant coincide; for
     * example tags[1] is Tag.FOCUS.
     */
    private int[] tags = {0, 1, 2}; //所有tab数组

    /**
     * queryDynamic compares selectedTag against these values and sends the matching one, converted
     * with String.valueOf, as the last query argument.
     */
    interface Tag{
        int ALL = 0; //全部
        int FOCUS = 1; //关注
        int MINE = 2; //我的
    }
    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        binding = FmDynamicBinding.inflate(getLayoutInflater());
        views = new View[]{binding.ivTagDymAll, binding.ivTagDymFocus, binding.ivTagDymMine};
        setContentView(binding.getRoot());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroy ties the subscription to the fragment's
        // whole lifetime, not to its view, so events can arrive while no view exists.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Starts the load chain; the tags come back in onTagListResult, which picks between child
        // pages and this fragment's own list.
        queryTags();
    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        cb_banner = (ConvenientBanner) findViewById(R.id.cb_banner);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        advbanner = (HotBannerView) findViewById(R.id.advbanner);
        cityLL = (LinearLayout) findViewById(R.id.cityLL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (advbanner != null) {
            // The banner height is set to the screen width, making it square; a 1080-px-wide
            // screen gives a 1080-px-tall banner.
            advbanner.setFixedHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }
        if (pullView != null) {
            pullView.setPullableView(rv_list);
            // Footer pulling stays off; further pages are requested through the
            // ListLoadMoreListener attached in initDynamicList.
            pullView.setCanPullFoot(false);
            pullView.setDelayDist(150);
        }

        // 首次进入，默认选择全部
        binding.cbBanner.setTag(0);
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

        for (int i = 0; i < views.length; i++) {
            // The loop index is copied to an effectively final local so the lambda can capture it;
            // a tab click passes tags[tag] as the pager position.
            int tag = i;
            views[i].setOnClickListener(view -> checkCurrentIndex(tags[tag]));
        }
        if (pullView != null) {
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

        if (rv_list != null) {
            rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // One event object is created on first use and reused for every post; only the
                    // idle and dragging states are posted, so settling after a fling sends
                    // nothing.
                    if (dyListScrollStatusData == null) {
                        dyListScrollStatusData = new DyListScrollStatusData();
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        dyListScrollStatusData.status = RecyclerView.SCROLL_STATE_IDLE;
                        EventBus.getDefault().post(dyListScrollStatusData);
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        dyListScrollStatusData.status = RecyclerView.SCROLL_STATE_DRAGGING;
                        EventBus.getDefault().post(dyListScrollStatusData);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
        if (cb_banner != null) {
            cb_banner.setOnPageChangeListener(this);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With tags {0, 1, 2}, selecting page 1 sets selectedTag to Tag.FOCUS and highlights only
        // views[1].
        selectedTag = tags[position];
        for (int i = 0; i < views.length; i++) {
            views[i].setSelected(i == position);
        }
    }

    /**
     * The app bar reports 0 when fully expanded and a negative offset as it collapses, so the
     * header pull is enabled only in the expanded state.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // 只有滑动到顶部时才允许下拉刷新
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Opens the city chooser through the router without extras.
        if (v.getId() == R.id.cityLL) {
            RouterManager.getActivityRouter("CITYCHOOSEACTIVITY").startActivity(getActivity(), null);
        }
    }

    protected void onResumed() {
        super.onResumed();
        queryDyNewestTime();
        // Forwards the resume to the ad banner, paired with the pause forwarding in onPause.
        if (this.advbanner != null) {
            advbanner.onResume();
        }
    }

    public void onPause() {
        super.onPause();
        if (advbanner != null) {
            advbanner.onPause();
        }
    }

    /**
     * Clearing these helpers makes queryTags and initDynamicList build new ones the next time the
     * view is created, so DynamicListViewHelper binds to the new rv_list; mList and
     * dynamicListHelper are kept.
     */
    public void onDestroyView() {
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

    /**
     * One AdvHelper is created on the application and reused; its result comes back as a
     * HotAdvStatus event handled in onHotAdvResult.
     */
    private void queryAdv() {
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
    public void onHotAdvResult(HotAdvStatus event) {
        if (advbanner == null) {
            return;
        }
        AdvResponse advResponse = event.advResponse;
        advbanner.setAdv(advResponse);
    }

    private TagListHelper tagListHelper; //标签列表

    private void queryTags() {
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getActivity().getApplication());
        }
        // Mode 0 here matches the filter in onTagListResult, so only this request's results are
        // handled.
        tagListHelper.queryDynamicTags(0);
    }

    /**
     * Handles only mode-0 results and puts an extra "全部" tag with id "-1" at the front of the
     * received list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagListResult(DynamicTagStatus event) {
        if (event.dynamicContentMode != 0) {
            return;
        }
        TagItem top = new TagItem();
        top.id = "-1";
        top.name = "全部";
        event.tags.add(0, top);
        if (!ListUtil.isEmptyOrNull(event.tags)) {
            event.tags.get(0);
        }
        // With a pager the child pages do the loading; without one this fragment loads its first
        // page itself.
        if (cb_banner != null) {
            initFragments();
        } else {
            refreshData();
        }
    }

    /**
     * Adds nothing to the base adapter; it just fixes the page type to BaseFragment.
     */
    private class BannerAdapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public BannerAdapter(Context context, FragmentManager fm, ArrayList<BaseFragment> fragments) {
            super(context, fm, fragments);
        }
    }

    private ArrayList<BaseFragment> mDynamicFragments;

    /**
     * Both null checks make repeated tag results reuse the pages and adapter. The offscreen limit
     * equals the page count (3), so every page stays alive while switching tabs, and tab 0 is
     * highlighted directly.
     */
    private void initFragments() {
        if (mDynamicFragments == null) {
            mDynamicFragments = new ArrayList<>();
            for (int i : tags) {
                DynamicTagListFragment fragment = new DynamicTagListFragment(i);
                mDynamicFragments.add(fragment);
            }
        }

        if (bannerAdapter == null) {
            bannerAdapter = new BannerAdapter(getActivity(), getChildFragmentManager(), mDynamicFragments);
            cb_banner.setAdapter(bannerAdapter);
            cb_banner.getViewPager().setOffscreenPageLimit(mDynamicFragments.size());
            cb_banner.setCurrentItem(0);
            views[0].setSelected(true); //默认选中第一个标签
        }
    }

    /**
     * Does nothing until initFragments has built the pages; otherwise moving the pager leads to
     * onPageSelected, which updates selectedTag and the highlight.
     */
    private void checkCurrentIndex(int currentIndex) {
        if (ListUtil.isEmptyOrNull(mDynamicFragments)) {
            return;
        }
        cb_banner.setCurrentItem(currentIndex);
    }

    /**
     * 0 is the mode this fragment also filters tag and list results by.
     */
    @Override
    public int getMode() {
        return 0;
    }

    private ArrayList<DynamicItem> mList;
    private DynamicListViewHelper dynamicListViewHelper;

    /**
     * Created along with the fragment instance, so it outlives view rebuilds and loadmoreData
     * always finds it.
     */
    private DynamicListHelper dynamicListHelper = new DynamicListHelper(App.getApp()); //动态列表

    private void initDynamicList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new DynamicListViewHelper(getActivity());
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_DYNAMIC);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            dynamicListViewHelper.setDynamicListHelper(dynamicListHelper);
            dynamicListViewHelper.initAdapter();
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
     * Chooses the query by selectedTag; any value other than FOCUS or MINE falls through to the
     * all-dynamics query, each asking for pageNum (100) items of page pageNo.
     */
    private void queryDynamic() {
        initDynamicList();
        if (selectedTag == Tag.FOCUS) {
            dynamicListHelper.queryFollowUserDynamic(pageNo, pageNum, String.valueOf(Tag.FOCUS));
        } else if (selectedTag == Tag.MINE) {
            dynamicListHelper.queryMyDynamic(pageNo, pageNum, String.valueOf(Tag.MINE));
        } else {
            dynamicListHelper.queryAllDynamic(pageNo, pageNum, String.valueOf(Tag.ALL));
        }
    }

    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    /**
     * Starts at STARTPAGE (0); refreshData resets it there, and loadmoreData replaces it with the
     * next page number from the helper.
     */
    private int pageNo = STARTPAGE;

    private void refreshData() {
        pageNo = STARTPAGE;
        // The ad is requested only while the banner has none, so repeated refreshes do not fetch
        // it again.
        if (advbanner != null && !advbanner.hasAdv()) {
            queryAdv();
        }
        queryDynamic();
    }

    private void loadmoreData() {
        if (dynamicListHelper == null) {
            return;
        }
        // The helper derives the next page number from the items already in mList and the page
        // size.
        pageNo = dynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    /**
     * Ignored when the pager exists, for modes other than 0, or before initDynamicList has built
     * the view helper; otherwise the page goes to the helper together with the shared mList and
     * the paging values used for the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(AllDyanmicListStatus event) {
        if (cb_banner != null) {
            return;
        }

        if (event.queryMode != 0 || dynamicListViewHelper == null) {
            return;
        }

        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, 0, event.list);

    }

    /**
     * Does nothing on an empty list; stopScroll halts any running fling first so it cannot carry
     * the list away from position 0 after the jump.
     */
    private void scrollToTop() {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        if (rv_list != null) {
            rv_list.stopScroll();
            rv_list.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        // Putting the constant first keeps a null type from throwing.
        if ("dynamic".equals(event.item.type)) {
            scrollToTop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData event) {
        if (cb_banner != null) {
            return;
        }

        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        // Stops at the first match and returns right after removing it, because continuing a
        // for-each over an ArrayList after remove would throw ConcurrentModificationException; an
        // exception from one item (such as a null id) is swallowed and the loop moves on.
        for (DynamicItem item : mList) {
            try {
                if (item.id.equals(event.id)) {
                    mList.remove(item);
                    if (dynamicListViewHelper != null) {
                        dynamicListViewHelper.notifyAdapter();
                    }
                    pullView.setCanPullFoot(false);
                    return;
                }
            } catch (Exception e) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDynamic(AddDynamicData event) {
        if (cb_banner != null) {
            return;
        }

        // Jumps to the top, then reloads from the first page so the new post can show there.
        scrollToTop();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(NotifyDynamicData event) {
        if (cb_banner != null) {
            return;
        }

        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        for (DynamicItem item : mList) {
            try {
                if (item.id.equals(event.dynamicId)) {
                    // Counts are stored as strings; like_num "12" with an event delta of 1 becomes
                    // "13", and a negative delta lowers it. Both counts are parsed before either
                    // is written, so a non-numeric value throws before any change, and the catch
                    // below skips that item.
                    int orilike_num = Integer.valueOf(item.like_num);
                    int oricomment_num = Integer.valueOf(item.comment_num);
                    item.like_num = String.valueOf(orilike_num + event.like_num);
                    item.comment_num = String.valueOf(oricomment_num + event.comment_num);
                    // A null or empty flag in the event leaves the item's current value as it is.
                    if (!StringUtil.isEmptyOrNull(event.islike)) {
                        item.iszan = event.islike;
                    }
                    if (!StringUtil.isEmptyOrNull(event.iscollect)) {
                        item.is_collect = event.iscollect;
                    }
                    if (!StringUtil.isEmptyOrNull(event.isbuy)) {
                        item.is_buy = event.isbuy;
                    }
                    dynamicListViewHelper.notifyAdapter();
                    return;
                }
            } catch (Exception e) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        if (cb_banner != null) {
            return;
        }

        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        boolean hasUpdate = false;
        // Unlike delete and notify, this loop does not stop at the first match: every post by that
        // user gets the new follow state, and the adapter is refreshed once afterwards.
        for (DynamicItem item : mList) {
            try {
                if (item.user.id.equals(event.userid)) {
                    hasUpdate = true;
                    item.user.is_follow = event.isfollow;
                }
            } catch (Exception e) {
            }
        }
        if (hasUpdate && dynamicListViewHelper != null) {
            dynamicListViewHelper.notifyAdapter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDynamicTopTag(ClickDynamicTopTag event) {
        queryDyNewestTime();
    }


    private void queryDyNewestTime() {
        // TODO: 查询最新的动态时间

    }
}
