/*
 * Shows a paged list of video posts filtered by a tag row, with an ad banner above, all driven by
 * EventBus replies rather than callbacks. Loading starts with a tag request. The tag reply fills
 * the tag view and calls refreshData, which resets pageNo, fetches an ad if needed and sends the
 * list query through queryDynamic. List replies arrive in onDynamicListResult and are handed to
 * the view helper along with the current pageNo. Other events edit the shared mList in place and
 * then ask the adapter to redraw.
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
import com.bratetix.commonapp.widget.pullview.SpWhiteHeader;
import com.bratetix.commonapp.widget.view.dynamic.dynamictagview.TagItemClickListener;
import com.bratetix.commonapp.widget.view.dynamic.dynamictagview.TagView;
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

public class DynamicVideoFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, DynamicBaseImp {

    /**
     * Value that refreshData resets pageNo to; it is also passed to operateGetList together with
     * the current pageNo.
     */
    private final int STARTPAGE = 0;

    /**
     * Passed with pageNo to every list query, and to getNextPageNo together with mList when
     * working out the next page.
     */
    private final int pageNum = 100;

    /**
     * Set before each query and read again when the reply arrives, so it always holds the most
     * recently requested page.
     */
    private int pageNo = STARTPAGE;

    private AppBarLayout appbar;
    private TagView tagView;

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private HotBannerView advbanner;

    private AdvHelper mAdvHelper;
    private TagListHelper tagListHelper;

    private ArrayList<DynamicItem> mList;
    private DynamicListViewHelper dynamicListViewHelper;
    /**
     * Created on the first queryDynamic; until then loadmoreData returns early, so paging does
     * nothing before the first refresh.
     */
    private DynamicListHelper dynamicListHelper; // 用于服务器请求
    private ListLoadMoreListener listLoadMoreListener;

    /**
     * Made lazily on the first scroll-state change, then reused: the same instance is posted each
     * time with only its status changed.
     */
    private DyListScrollStatusData dyListScrollStatusData;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dynamic_video);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; the tag and list requests answer through
        // subscriber methods, so the fragment has to be subscribed before those replies come back.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Only tags are requested here; the first list load happens in onTagListResult once the
        // tags have arrived.
        queryTags();
    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tagView = (TagView) findViewById(R.id.tagView);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        advbanner = (HotBannerView) findViewById(R.id.advbanner);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (advbanner != null) {
            // The banner height is set to the screen width.
            advbanner.setFixedHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }
        pullView.setPullableView(rv_list);
        // Footer pulling is off; the next page is loaded through the ListLoadMoreListener that the
        // view helper receives instead.
        pullView.setCanPullFoot(false);
        pullView.setHeader(new SpWhiteHeader());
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
                public void onClickItem(TagItem tag) {
                    // Changing the tag jumps to the top and reloads from the first page, so
                    // results for the old tag are not mixed with results for the new one.
                    tagView.setSelectedTag(tag);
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
                    // Only idle (status 0) and dragging (status 1) are posted; settling and other
                    // states post nothing.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        dyListScrollStatusData.status = 0;
                        EventBus.getDefault().post(dyListScrollStatusData);
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        dyListScrollStatusData.status = 1;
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
        // Pull-to-refresh works only while the app bar is fully expanded (offset 0), so a downward
        // drag first expands the bar before it can trigger a refresh.
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.cityLL) {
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
        // Clearing these lets queryAdv, queryTags and initDynamicList build fresh helpers against
        // the new views if the view is recreated; mList and dynamicListHelper are kept.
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
        if (this.advbanner == null) {
            return;
        }
        this.advbanner.setActivity(this.getActivity());
        // One AdvHelper is reused across refreshes, and the banner is given the same instance.
        if (mAdvHelper == null) {
            mAdvHelper = new AdvHelper(this.getActivity().getApplication());
        }
        this.advbanner.setAdvHelper(mAdvHelper);
        mAdvHelper.queryHotAdv();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotAdvResult(HotAdvStatus event) {
        if (this.advbanner == null) {
            return;
        }
        AdvResponse advResponse = event.advResponse;
        advbanner.setAdv(advResponse);
    }

    private void queryTags() {
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(this.getActivity().getApplication());
        }
        // The mode argument 2 is the value onTagListResult checks for.
        tagListHelper.queryDynamicTags(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagListResult(DynamicTagStatus event) {
        // Tag replies for any other mode are ignored.
        if (event.dynamicContentMode != 2) {
            return;
        }
        if (tagView != null) {
            tagView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, event.tags);
        }
        // Every accepted tag reply reloads the list from the first page, including the very first
        // reply, which performs the initial load.
        refreshData();
    }

    private void initDynamicList() {
        // mList is created once and handed to the view helper by reference, so in-place edits by
        // the event handlers show up after notifyAdapter.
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
            // queryDynamic creates dynamicListHelper before it calls this, so the helper passed
            // here is never the unset one.
            dynamicListViewHelper.setDynamicListHelper(dynamicListHelper);
            dynamicListViewHelper.initAdapter();
        }

    }

    private ListLoadMoreListener newLoadMoreListener() {
        // A single listener is built and reused for every call.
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
        TagItem selectedTag = null;
        if (tagView != null) {
            selectedTag = tagView.getSelectedTag();
        }

        // With no tag selected, the tag id is empty; for example, a first refresh with nothing
        // selected sends page STARTPAGE (0), 100 and "".
        if (selectedTag == null) {
            dynamicListHelper.queryVideoDynamicOnly(pageNo, pageNum, "");
        } else {
            dynamicListHelper.queryVideoDynamicOnly(pageNo, pageNum, selectedTag.id);
        }

    }

    private void refreshData() {
        pageNo = STARTPAGE;
        // An ad is fetched only while the banner has none, so later refreshes keep the ad already
        // shown.
        if (advbanner != null && !advbanner.hasAdv()) {
            queryAdv();
        }
        queryDynamic();
    }

    private void loadmoreData() {
        if (dynamicListHelper == null) {
            return;
        }
        // The next page is derived from the items already loaded; pageNo keeps this value until a
        // refresh resets it.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(AllDyanmicListStatus event) {
        // Only replies for mode 2 are used, which matches getMode.
        if (event.queryMode != 2) {
            return;
        }

        // A reply that arrives after onDestroyView cleared the view helper is dropped.
        if (dynamicListViewHelper == null) {
            return;
        }
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
    }

    private void scrollToTop() {
        // With nothing loaded there is nothing to scroll.
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        if (rv_list != null) {
            rv_list.stopScroll();
            rv_list.scrollToPosition(0);
            if (appbar != null) {
                // Expanding the bar brings its offset back to 0, which re-enables the pull header
                // through onOffsetChanged.
                appbar.setExpanded(true);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        // Only a top-bar selection of type "dynamic_video" scrolls this list.
        if ("dynamic_video".equals(event.item.type)) {
            scrollToTop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData event) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        // Only the first item with a matching id is removed, and the loop breaks straight away, so
        // iteration never continues over the changed list. An item with a null id throws inside
        // the try, the catch swallows it and the scan goes on.
        for (DynamicItem item : mList) {
            try {
                if (item.id.equals(event.id)) {
                    mList.remove(item);
                    if (dynamicListViewHelper != null) {
                        dynamicListViewHelper.notifyAdapter();
                    }
                    // Footer pulling stays disabled after a removal.
                    pullView.setCanPullFoot(false);
                    break;
                }
            } catch (Exception e) {

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDynamic(AddDynamicData event) {
        // After a new post is added, the list jumps to the top and reloads the first page so the
        // post can appear.
        scrollToTop();
        refreshData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(NotifyDynamicData event) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        for (DynamicItem item : mList) {
            try {
                if (item.id.equals(event.dynamicId)) {
                    // Counts are stored as strings, so they are parsed, the event delta is added
                    // and the result is written back. For example, "12" plus 1 becomes "13". Both
                    // values are parsed before anything is written, so a non-numeric count throws
                    // into the catch and leaves the item unchanged.
                    int cl = Integer.valueOf(item.like_num);
                    int cc = Integer.valueOf(item.comment_num);
                    item.like_num = String.valueOf(cl + event.like_num);
                    item.comment_num = String.valueOf(cc + event.comment_num);
                    // A null or empty flag in the event means that field keeps its current value.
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
        // Unlike delete and notify, this loop does not stop at the first match: every post by that
        // user gets the new follow state, and the adapter is notified only once, after the loop.
        boolean needNotify = false;
        for (DynamicItem item : mList) {
            try {
                if (item.user.id.equals(event.userid)) {
                    item.user.is_follow = event.isfollow;
                    needNotify = true;
                }
            } catch (Exception e) {

            }
        }
        if (needNotify && dynamicListViewHelper != null) {
            dynamicListViewHelper.notifyAdapter();
        }
    }

    @Override
    public int getMode() {
        // Same mode value used for the tag request and for filtering tag and list replies.
        return 2;
    }
}
