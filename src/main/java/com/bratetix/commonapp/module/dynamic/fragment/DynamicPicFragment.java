/*
 * Shows a pull-to-refresh list of picture posts under a collapsing app bar that holds an ad banner
 * and tag filter views. Loading runs on events: afterOnCreate asks for tags, onTagListResult fills
 * the tag views and calls refreshData, and queryDynamic sends a queryAllPic request whose answer
 * comes back as an AllDyanmicListStatus event that onDynamicListResult passes to the list view
 * helper. Only tag and list events whose mode is 1 are taken, so results for other list screens
 * are ignored. pageNo and mList are shared between the request side and the result side, and the
 * remaining handlers patch mList in place after deletes, likes or follows.
 */
package com.bratetix.commonapp.module.dynamic.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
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

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicPicFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, DynamicBaseImp {

    private AppBarLayout appbar;
    private HotBannerView advbanner;
    private TagView tagView;
    private TagView_B tagView_B;
    private PullLayout pullView;
    private MyRecyclerView rv_list;


    /**
     * Created once in initDynamicList and not cleared by onDestroyView, so loaded items outlive a
     * view rebuild; the event handlers below edit it in place and then call notifyAdapter.
     */
    private ArrayList<DynamicItem> mList;

    /**
     * STARTPAGE is the first page index that refreshData resets pageNo to; pageNum is the page
     * size of 100 sent with every queryAllPic call and given to getNextPageNo when paging.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    /**
     * Page of the latest request; onDynamicListResult hands it on with the result, so it holds
     * whatever the last refreshData or loadmoreData set.
     */
    private int pageNo = 0;


    /**
     * These helpers are created lazily from the Application; onDestroyView nulls tagListHelper and
     * mAdvHelper but keeps dynamicListHelper.
     */
    private DynamicListHelper dynamicListHelper;
    private TagListHelper tagListHelper;
    private AdvHelper mAdvHelper;

    private DynamicListViewHelper dynamicListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * One event object is reused for every scroll-state post; its status is overwritten just
     * before each post.
     */
    private DyListScrollStatusData dyListScrollStatusData;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dynamic_pic);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered only in onDestroy, so the subscription spans view
        // destruction and recreation; several handlers therefore check for a null banner or view
        // helper.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Only the tag query starts here; the first list load follows in onTagListResult, so the
        // list stays empty until a tag result with mode 1 arrives.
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
        // A view helper built while no view existed is still bound to the old list view.
        dynamicListViewHelper = null;
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

        if (advbanner != null) {
            // Sets the banner's fixed height to the screen width in pixels, e.g. 1080 on a
            // 1080-pixel-wide display.
            advbanner.setFixedHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }

        pullView.setPullableView(rv_list);
        // Footer pulling starts off; further pages are requested through the load-more listener
        // given to the list view helper.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (appbar != null) {
            // Without this listener onOffsetChanged never runs and header pulling is never gated
            // by the app bar position.
            appbar.addOnOffsetChangedListener(this);
        }

        if (tagView != null) {
            // Tapping a tag marks it selected, jumps to the top and reloads from page 0, and
            // queryDynamic then reads this selection as the filter.
            tagView.setTagClickListener(new TagItemClickListener() {
                @Override
                public void onClickItem(TagItem item) {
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

        // Header pull reloads from page 0; footer pull asks for the next page.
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
            // Only idle and dragging are posted; the settling state after a fling posts nothing,
            // so subscribers see the drag start and the final stop.
            rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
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
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Header pulling is allowed only at offset 0, when the app bar is fully expanded; any
        // collapse gives a negative offset and turns it off.
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the view with id cityLL is handled here, after the base class has seen the click;
        // the route is started with no extras.
        if (v.getId() == R.id.cityLL) {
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
        // Dropping these helpers makes queryAdv, queryTags and initDynamicList build new ones on
        // their next call, so a rebuilt view is not served by objects tied to the old one.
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
        // The banner is given the activity and helper before queryHotAdv runs; the response comes
        // back separately as a HotAdvStatus event.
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

        // Any HotAdvStatus is applied, with no mode check unlike the tag and list handlers.
        AdvResponse advResponse = event.advResponse;
        advbanner.setAdv(advResponse);
    }


    private void queryTags() {
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getActivity().getApplication());
        }
        // Argument 1 matches the dynamicContentMode that onTagListResult accepts.
        tagListHelper.queryDynamicTags(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagListResult(DynamicTagStatus event) {
        // Tag results for other content modes are ignored; only mode 1 fills the tag views and
        // starts a list load.
        if (event.dynamicContentMode != 1) {
            return;
        }
        if (tagView != null) {
            tagView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, event.tags);
        }
        if (tagView_B != null) {
            tagView_B.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, event.tags);
        }
        // Every accepted tag result reloads the list from page 0, which is how the first page gets
        // fetched.
        refreshData();
    }


    /**
     * 初始化动态列表
     */
    private void initDynamicList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Built once per view, since onFindView and onDestroyView reset it to null; both tag views
        // are passed as top view when present, tagView_B second.
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new DynamicListViewHelper(getActivity());
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_DYNAMIC);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            if (tagView != null) {
                dynamicListViewHelper.setTopView(tagView);
            }
            if (tagView_B != null) {
                dynamicListViewHelper.setTopView(tagView_B);
            }
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            // dynamicListHelper must already exist here; queryDynamic creates it just before
            // calling this method.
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
     * 查询动态
     */
    private void queryDynamic() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getActivity().getApplication());
        }
        initDynamicList();
        // When both tag views exist, tagView_B's selection replaces tagView's; with no selection
        // the tag id is empty, e.g. a refresh with nothing selected sends queryAllPic(0, 100, "").
        TagItem tagItem = null;
        if (tagView != null) {
            tagItem = tagView.getSelectedTag();
        }
        if (tagView_B != null) {
            tagItem = tagView_B.getSelectedTag();
        }
        if (tagItem == null) {
            dynamicListHelper.queryAllPic(pageNo, pageNum, "");
        } else {
            dynamicListHelper.queryAllPic(pageNo, pageNum, tagItem.id);
        }
    }

    private void refreshData() {
        // Resetting to page 0 before queryDynamic makes both the request and the later result
        // handling use the first page.
        pageNo = STARTPAGE;

        // The ad is queried only while the banner has none, so repeated refreshes do not refetch
        // it.
        if (advbanner != null && !advbanner.hasAdv()) {
            queryAdv();
        }

        queryDynamic();
    }

    private void loadmoreData() {
        // No helper means no first query has been sent, so there is nothing to page from.
        if (dynamicListHelper == null) {
            return;
        }
        // The next page index is computed by getNextPageNo from the items already in mList and the
        // page size of 100.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(AllDyanmicListStatus event) {
        // Results for other query modes are dropped, as are results arriving while no view helper
        // exists, e.g. after onDestroyView before the next query.
        if (event.queryMode != 1) {
            return;
        }
        if (dynamicListViewHelper == null) {
            return;
        }
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
    }

    @Override
    public int getMode() {
        // Returns the same mode 1 this class uses to filter tag and list events.
        return 1;
    }


    /**
     * 列表滚动到顶部
     */
    private void scrollToTop() {
        // Scrolls only when there are items; stopScroll first halts a running fling so it cannot
        // carry the list away from position 0.
        if (!ListUtil.isEmptyOrNull(mList) && rv_list != null) {
            rv_list.stopScroll();
            rv_list.scrollToPosition(0);
        }
    }

    /**
     * 点击首页主导航进来，列表要滚动到顶部
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        // Only a home navigation item of type "dynamic" scrolls this list, and it does not reload.
        if ("dynamic".equals(event.item.type)) {
            scrollToTop();
        }
    }

    /**
     * 删除动态后，刷新列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData event) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        // Only the first matching item is removed, and the loop breaks at once so the for-each
        // iterator is never advanced after the list changes. Items that throw, such as one with a
        // null id, are skipped. Footer pulling is turned off after a removal.
        for (DynamicItem item : mList) {
            try {
                if (item.id.equals(event.id)) {
                    mList.remove(item);
                    if (dynamicListViewHelper != null) {
                        dynamicListViewHelper.notifyAdapter();
                    }
                    pullView.setCanPullFoot(false);
                    break;
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * 发布动态后，刷新列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDynamic(AddDynamicData event) {
        scrollToTop();
        refreshData();
    }


    /**
     * 通知动态变化
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(NotifyDynamicData event) {

        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        for (DynamicItem item : mList) {
            try {
                if (item.id.equals(event.dynamicId)) {
                    // Counts are stored as strings and the event carries deltas, e.g. like_num
                    // "12" with event like_num 1 becomes "13". A non-numeric count throws before
                    // any field is written, so that item is left unchanged and the loop goes on.
                    // The three flags change only when the event carries a non-empty value.
                    int like_num = Integer.valueOf(item.like_num);
                    int comment_num = Integer.valueOf(item.comment_num);
                    item.like_num = String.valueOf(like_num + event.like_num);
                    item.comment_num = String.valueOf(comment_num + event.comment_num);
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
                    break;
                }
            } catch (Exception e) {
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {

        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        boolean hasChanged = false;
        // Unlike delete and notify, this loop does not stop at the first match: every post by that
        // user gets the new follow state, and the adapter is refreshed once at the end.
        for (DynamicItem item : mList) {
            try {
                if (item.user.id.equals(event.userid)) {
                    item.user.is_follow = event.isfollow;
                    hasChanged = true;
                }
            } catch (Exception e) {
            }
        }
        if (hasChanged && dynamicListViewHelper != null) {
            dynamicListViewHelper.notifyAdapter();
        }
    }

}
