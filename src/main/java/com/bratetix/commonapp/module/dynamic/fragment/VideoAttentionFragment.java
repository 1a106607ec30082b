/*
 * Shows a pull-to-refresh list of video posts from followed users, filtered by a selected tag,
 * with an optional ad banner above it. Loading starts in afterOnCreate, which asks for tags with
 * mode 4. The tag result arrives over EventBus, fills the tag views and calls refreshData, which
 * resets pageNo, requests the banner ad only when none is shown, and queries the list. List
 * results and other EventBus events (delete, update, add, follow, top-item click) are handled on
 * the main thread and change the shared mList before the adapter is refreshed. EventBus
 * registration spans onCreate to onDestroy.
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
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.DynamicListViewHelper;
import com.bratetix.commonapp.module.dynamic.FollowDyanmicListStatus;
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

/**
 * Listens to AppBarLayout offsets so that header pull is allowed only while the app bar is fully
 * expanded, and exposes getMode so that list results can be filtered.
 */
public class VideoAttentionFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, DynamicBaseImp {

    /**
     * Either tag view may be missing from the layout, so every use is null-checked; when both
     * exist, tagView_B wins in queryDynamic and is the last top view set.
     */
    private TagView tagView;
    private TagView_B tagView_B;

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private ListLoadMoreListener listLoadMoreListener;
    private AppBarLayout appbar;
    private HotBannerView advbanner;
    private AdvHelper mAdvHelper;
    private View recyclerTopTransView;

    /**
     * Owned here and handed to dynamicListViewHelper, so its adapter shows this same instance; the
     * event handlers edit it in place and then call notifyAdapter.
     */
    private ArrayList<DynamicItem> mList;

    private DynamicListHelper dynamicListHelper;

    private DynamicListViewHelper dynamicListViewHelper;

    /**
     * pageNo starts at STARTPAGE, is reset by refreshData and is recomputed by loadmoreData; each
     * request asks for pageNum items.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;


    /**
     * Reused for every scroll-state post and created on first use.
     */
    private DyListScrollStatusData dyListScrollStatusData;
    private TagListHelper tagListHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dynamic);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy, so the subscription lasts for the fragment's
        // lifetime rather than its view's.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // List data is not requested here; the first list query happens only after the tag result
        // reaches onTagListResult.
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
            // Banner height is set to the display width in pixels.
            advbanner.setFixedHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }
        // Only the header pull is enabled; further pages come from the ListLoadMoreListener given
        // to the list helper.
        pullView.setPullableView(rv_list);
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
                    // Selecting a tag jumps to the top and reloads from the first page, so the new
                    // tag applies to page 0.
                    VideoAttentionFragment.this.tagView.setSelectedTag(item);
                    scrollToTop();
                    refreshData();
                }
            });
        }
        if (tagView_B != null) {
            tagView_B.setTagClickListener(new TagItemClickListener() {
                @Override
                public void onClickItem(TagItem item) {
                    VideoAttentionFragment.this.tagView_B.setSelectedTag(item);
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
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (dyListScrollStatusData == null) {
                        dyListScrollStatusData = new DyListScrollStatusData();
                    }
                    // Idle posts status 0 and dragging posts status 1; the settling state posts
                    // nothing.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        dyListScrollStatusData.status = 0;
                        EventBus.getDefault().post(dyListScrollStatusData);
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        dyListScrollStatusData.status = 1;//手指拖动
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
        // Pull-to-refresh is enabled only at offset 0, that is, while the app bar is fully
        // expanded.
        pullView.setCanPullHead(verticalOffset == 0);
        if (recyclerTopTransView != null) {
            // The transition view shows whenever the app bar is even partly collapsed.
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
        // Opens the city chooser through the router by its registered name.
        if (v.getId() == R.id.cityLL) {
            RouterManager.getActivityRouter("CITYCHOOSEACTIVITY").startActivity(getActivity(), null);
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // The banner's resume and pause follow the fragment's lifecycle.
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
        // Helpers tied to the view are dropped here and recreated on next use by queryAdv,
        // queryTags and initDynamicList; dynamicListHelper and mList are kept. With
        // dynamicListViewHelper null, onDynamicListResult ignores late results.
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
     * One AdvHelper is created and shared with the banner; the answer comes back as a HotAdvStatus
     * in onHotAdvResult.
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
    public void onHotAdvResult(HotAdvStatus status) {
        if (advbanner == null) {
            return;
        }
        AdvResponse response = status.advResponse;
        advbanner.setAdv(response);
    }

    private void queryTags() {
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getActivity().getApplication());
        }
        // The mode passed here is the one onTagListResult checks, so tag results requested with
        // other modes are ignored.
        tagListHelper.queryDynamicTags(4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagListResult(DynamicTagStatus status) {
        if (status.dynamicContentMode != 4) {//不是本模块的数据不处理
            return;
        }
        if (tagView != null) {
            // Both tag views get the same tags, laid out against the display width.
            tagView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, status.tags);
        }
        if (tagView_B != null) {
            tagView_B.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, status.tags);
        }
        // This first refresh runs once the tags are known, so queryDynamic can read a selected
        // tag.
        refreshData();

    }

    /**
     * Does its wiring once, guarded by the null check, so later refreshes reuse the adapter.
     * queryDynamic creates dynamicListHelper first, so the helper passed here is not null.
     */
    private void initDynamicList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new DynamicListViewHelper(getActivity());
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_VIDEO);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            if (tagView != null) {
                dynamicListViewHelper.setTopView(tagView);
            }
            if (tagView_B != null) {
                dynamicListViewHelper.setTopView(tagView_B);
            }
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            dynamicListViewHelper.setDynamicListHelper(dynamicListHelper);
            dynamicListViewHelper.initAdapter();
        }
    }

    /**
     * Cached so the list helper always receives the same listener instance.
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

    private void queryDynamic() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getActivity().getApplication());
        }
        initDynamicList();
        // Without a selected tag the query sends an empty string as the tag id.
        TagItem tagItem = null;
        if (tagView != null) {
            tagItem = tagView.getSelectedTag();
        }
        if (tagView_B != null) {
            tagItem = tagView_B.getSelectedTag();
        }
        if (tagItem == null) {
            dynamicListHelper.queryFollowUserVideo(pageNo, pageNum, "");
        } else {
            dynamicListHelper.queryFollowUserVideo(pageNo, pageNum, tagItem.id);
        }
    }

    private void refreshData() {
        // The reset happens before the query, so the result handler receives page STARTPAGE and
        // treats the answer as a fresh first page.
        pageNo = STARTPAGE;
        if (advbanner != null) {//先判断是否已经有广告了
            if (!advbanner.hasAdv()) {//没有再请求
                queryAdv();
            }
        }
        queryDynamic();
    }

    private void loadmoreData() {
        // Load-more before the first query does nothing, because the helper does not exist yet.
        if (dynamicListHelper == null) {
            return;
        }
        // The next page number is derived by DynamicListHelper from the items already loaded and
        // pageNum.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(FollowDyanmicListStatus status) {
        // Results whose content_mode differs from getMode() are dropped, since other lists may
        // post the same event type.
        if (status.content_mode != getMode() || dynamicListViewHelper == null) {
            return;
        }
        // The helper merges status.list into mList and finishes the pull state, using pageNo
        // against STARTPAGE and pageNum.
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, status.list);
    }

    private void scrollToTop() {
        // With an empty list there is nothing to scroll.
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        if (rv_list != null) {
            // Stops any running fling first so it does not carry on after the jump to position 0.
            rv_list.stopScroll();
            rv_list.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData status) {
        // A top-bar item of type "dynamic" only scrolls this list to the top.
        if ("dynamic".equals(status.item.type)) {
            scrollToTop();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData data) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        // Removes the first post whose id matches. The break right after remove is required,
        // because continuing a for-each over an ArrayList after removing from it would throw
        // ConcurrentModificationException. A per-item exception, such as a null id, is swallowed
        // and the search goes on.
        boolean find = false;
        for (DynamicItem item : mList) {
            try {
                if (item.id.equals(data.id)) {
                    mList.remove(item);
                    find = true;
                    break;
                }
            } catch (Exception e) {

            }
        }
        if (find && dynamicListViewHelper != null) {
            dynamicListViewHelper.notifyAdapter();
            // After a deletion the footer pull is turned off again.
            pullView.setCanPullFoot(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDynamic(AddDynamicData data) {
        scrollToTop();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(NotifyDynamicData data) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        boolean find = false;
        for (DynamicItem item : mList) {
            try {
                if (item.id.equals(data.dynamicId)) {

                    // Counts are stored as strings, so they are parsed, the event's deltas added
                    // and the results written back; for example like_num "12" with data.like_num
                    // -1 becomes "11". A non-numeric count throws before any field changes, so
                    // that item stays untouched and the loop moves on.
                    int like_num = Integer.valueOf(item.like_num);
                    int comment_num = Integer.valueOf(item.comment_num);
                    item.like_num = "" + (like_num + data.like_num);
                    item.comment_num = "" + (comment_num + data.comment_num);
                    // Each flag is overwritten only when the event carries a non-empty value;
                    // empty means no change.
                    if (!StringUtil.isEmptyOrNull(data.islike)) {
                        item.iszan = data.islike;
                    }
                    if (!StringUtil.isEmptyOrNull(data.iscollect)) {
                        item.is_collect = data.iscollect;
                    }
                    if (!StringUtil.isEmptyOrNull(data.isbuy)) {
                        item.is_buy = data.isbuy;
                    }
                    find = true;
                    break;
                }
            } catch (Exception e) {

            }
        }
        // The adapter is refreshed only when a matching post was updated.
        if (find) {
            dynamicListViewHelper.notifyAdapter();
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData data) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        // Unlike delete and notify, there is no break, so every post in the list by that user gets
        // the new follow state. Items that throw, for example with a null user, are skipped.
        boolean find = false;
        for (DynamicItem item : mList) {
            try {
                if (item.user.id.equals(data.userid)) {

                    item.user.is_follow = data.isfollow;

                    find = true;
                }
            } catch (Exception e) {

            }
        }
        if (find) {
            dynamicListViewHelper.notifyAdapter();
        }
    }


    @Override
    public int getMode() {
        return 2;
    }


}
