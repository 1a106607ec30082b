/*
 * Shows a paged feed of hot video posts, filtered by a tag chosen in one or two tag views, with an
 * ad banner above the list and pull-to-refresh. Loading is chained through EventBus: creating the
 * fragment requests tags, the tag result fills the tag views and triggers refreshData, and list
 * pages come back as AllDyanmicListStatus events that DynamicListViewHelper merges into the shared
 * mList. pageNo is set before each request and read again when its result arrives. Other events
 * edit posts in mList in place and redraw the adapter, or jump back to the top and reload.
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

public class VideoHotFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, DynamicBaseImp {

    private TagView tagView;
    private TagView_B tagView_B;

    private DynamicListHelper dynamicListHelper;
    private MyRecyclerView rv_list;
    private ArrayList<DynamicItem> mList;
    private DynamicListViewHelper dynamicListViewHelper;
    private PullLayout pullView;

    private TagListHelper tagListHelper;
    private DyListScrollStatusData dyListScrollStatusData;
    private AppBarLayout appbar;

    /**
     * Page size is 100 and the first page is 0; pageNo holds the page of the most recent request
     * and is passed to operateGetList when that page's result arrives.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;

    private AdvHelper mAdvHelper;
    private HotBannerView advbanner;
    private ListLoadMoreListener listLoadMoreListener;
    private View recyclerTopTransView;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dynamic);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration lasts until onDestroy, not onDestroyView, so events still reach this
        // fragment while its view is being recreated.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Only tags are requested here; the first list query waits for the tag result in
        // onTagListResult.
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
            // The banner's fixed height is set to the screen width, so it is as tall as the screen
            // is wide.
            advbanner.setFixedHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }
        // Footer pulling is turned off, so more pages are requested through the adapter's
        // load-more listener set up in initDynamicList.
        pullView.setPullableView(rv_list);
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150f);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (appbar != null) {
            appbar.addOnOffsetChangedListener(this);
        }
        if (tagView != null) {
            // Choosing a tag marks it selected before refreshData, because queryDynamic reads the
            // selection back from the view to build its query.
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
            // Only idle and dragging states are posted; settling is not. One
            // DyListScrollStatusData instance is created lazily and reused, with its status
            // overwritten before each post.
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
        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0);
        // recyclerTopTransView is shown whenever the bar is collapsed at all.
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
        if (v.getId() == R.id.cityLL) {
            // Opens the screen registered under this route name, with no extras.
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
        // Dropping the helpers here means the next initDynamicList builds a new
        // DynamicListViewHelper bound to the recreated rv_list. mList is kept, so the new helper
        // starts from the posts already loaded.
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
     * The request is asynchronous; its result comes back as a HotAdvStatus event handled in
     * onHotAdvResult. One AdvHelper is created and reused across queries.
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

    ///////////////////////////////动态标签

    private void queryTags() {
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getActivity().getApplication());
        }
        // Mode 5 is the value onTagListResult checks; tag results for any other mode are ignored
        // there.
        tagListHelper.queryDynamicTags(5);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagListResult(DynamicTagStatus event) {
        // Both tag views receive the same tags, laid out against the screen width, before the list
        // is loaded. The list can then be queried with whatever tag the views now report as
        // selected.
        if (event.dynamicContentMode != 5) {
            return;
        }
        if (tagView != null) {
            int w = DisplayUtil.getDisplayMetrics(getActivity()).widthPixels;
            tagView.setData(w, event.tags);
        }
        if (tagView_B != null) {
            int w = DisplayUtil.getDisplayMetrics(getActivity()).widthPixels;
            tagView_B.setData(w, event.tags);
        }
        refreshData();
    }

    ///////////////////////////////动态列表

    private void initDynamicList() {
        // The list and its view helper are built once and reused. queryDynamic creates
        // dynamicListHelper before calling this, so the helper passed on here is never null.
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
     * The listener is created once and cached, so every call returns the same instance.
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
        // When both tag views exist, the selection from tagView_B is read last and wins. With no
        // selection at all, an empty string is sent as the tag id.
        TagItem tagItem = null;
        if (tagView != null) {
            tagItem = tagView.getSelectedTag();
        }
        if (tagView_B != null) {
            tagItem = tagView_B.getSelectedTag();
        }
        if (tagItem == null) {
            dynamicListHelper.queryHotVideoDynamicOnly(pageNo, pageNum, "");
        } else {
            dynamicListHelper.queryHotVideoDynamicOnly(pageNo, pageNum, tagItem.id);
        }
    }

    private void refreshData() {
        // Resetting to the first page makes the next result replace the list rather than extend
        // it. The ad is requested again only while the banner has none, so a refresh does not
        // reload an ad that is already shown.
        pageNo = STARTPAGE;
        if (advbanner != null) {
            if (!advbanner.hasAdv()) {
                queryAdv();
            }
        }
        queryDynamic();
    }

    private void loadmoreData() {
        // A null helper means no query has run yet, so there is no page to continue from.
        if (dynamicListHelper == null) {
            return;
        }
        // The next page number is derived from the posts already in mList and the page size,
        // rather than by incrementing pageNo.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(AllDyanmicListStatus event) {
        // Results for other query modes are dropped, as are results that arrive before the list
        // was set up or after the view was destroyed. The handler passes pageNo and STARTPAGE, so
        // the helper can tell a first page from a later one.
        if (event.queryMode != 5 || dynamicListViewHelper == null) {
            return;
        }
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
    }

    private void scrollToTop() {
        // With no posts there is nothing to scroll. stopScroll halts any fling first, so its
        // momentum does not carry the list away from position 0 after the jump.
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
        // Only a top-bar selection of type "dynamic" scrolls this list back to the top.
        if (!"dynamic".equals(event.item.type)) {
            return;
        }
        scrollToTop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData event) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        // Only the first post with a matching id is removed. The method returns right after the
        // removal, so the for-each loop never advances over the changed list, which would throw
        // ConcurrentModificationException. Any exception on an item, such as a null id, skips that
        // item.
        for (DynamicItem temp : mList) {
            try {
                if (temp.id.equals(event.id)) {
                    mList.remove(temp);
                    if (dynamicListViewHelper != null) {
                        dynamicListViewHelper.notifyAdapter();
                    }
                    // Footer pulling is turned off again after a removal, keeping load-more on the
                    // adapter listener.
                    pullView.setCanPullFoot(false);
                    return;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int getMode() {
        return 2;
    }

    /**
     * After a new post, the list jumps to the top and reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDynamic(AddDynamicData event) {
        scrollToTop();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(NotifyDynamicData event) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        // Counts are stored as strings, and the event carries deltas added to them. For example,
        // like_num "10" plus an event like_num of 1 becomes "11". A count that does not parse
        // throws NumberFormatException, which is caught, and the loop moves on to the next post.
        // Flags are overwritten only when the event carries a non-empty value.
        for (DynamicItem temp : mList) {
            try {
                if (temp.id.equals(event.dynamicId)) {
                    int like = Integer.valueOf(temp.like_num);
                    int comment = Integer.valueOf(temp.comment_num);
                    temp.like_num = String.valueOf(like + event.like_num);
                    temp.comment_num = String.valueOf(comment + event.comment_num);
                    if (!StringUtil.isEmptyOrNull(event.islike)) {
                        temp.iszan = event.islike;
                    }
                    if (!StringUtil.isEmptyOrNull(event.iscollect)) {
                        temp.is_collect = event.iscollect;
                    }
                    if (!StringUtil.isEmptyOrNull(event.isbuy)) {
                        temp.is_buy = event.isbuy;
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
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        // Unlike delete and notify, this loop does not stop at the first match. Every post by the
        // user gets the new follow state, and the adapter is refreshed once at the end, only if
        // something changed. Posts with a null user are skipped by the catch.
        boolean need = false;
        for (DynamicItem temp : mList) {
            try {
                if (temp.user.id.equals(event.userid)) {
                    temp.user.is_follow = event.isfollow;
                    need = true;
                }
            } catch (Exception e) {
            }
        }
        if (need && dynamicListViewHelper != null) {
            dynamicListViewHelper.notifyAdapter();
        }
    }
}
