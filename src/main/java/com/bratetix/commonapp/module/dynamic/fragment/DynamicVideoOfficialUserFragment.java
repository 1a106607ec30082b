/*
 * Shows a video feed under a row of tags and an advert banner inside a collapsing app bar, with
 * pull-down refresh and list-driven paging. Most work is driven by EventBus: afterOnCreate asks
 * for the tags of mode 2, the tag result fills tagView and calls refreshData, and refreshData
 * resets pageNo, fetches the banner if it has no advert and sends a list query whose result event
 * is merged into mList by DynamicListViewHelper. mList is shared with that helper, so the delete,
 * like/comment and follow handlers edit it in place and then call notifyAdapter. Helpers are
 * created lazily on first use, and the view helper is dropped in onDestroyView so the next query
 * rebuilds it.
 */
package com.bratetix.commonapp.module.dynamic.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.module.adv.HotAdvStatus;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.DynamicListViewHelper;
import com.bratetix.commonapp.module.dynamic.UserDyanmicListStatus;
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
import com.bratetix.commonapp.util.LogUtils;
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

public class DynamicVideoOfficialUserFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, DynamicBaseImp {

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private AppBarLayout appbar;
    private HotBannerView advbanner;
    private AdvHelper mAdvHelper;
    /**
     * STARTPAGE is the page every refresh restarts from; pageNo holds the page of the last query
     * sent and is passed with STARTPAGE into operateGetList when a result arrives.
     */
    private final int STARTPAGE = 0;
    /**
     * Fixed count of 100, sent with every list query and also given to getNextPageNo and
     * operateGetList.
     */
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;

    private ArrayList<DynamicItem> mList;
    private DynamicListViewHelper dynamicListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private DynamicListHelper dynamicListHelper;
    private TagView tagView;
    private TagListHelper tagListHelper;
    /**
     * Created on the first scroll-state change and reused after that, so every posted scroll event
     * is this same instance with its status changed.
     */
    private DyListScrollStatusData dyListScrollStatusData;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dynamic_video);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so the subscriber methods are live before any
        // base-class creation work runs; unregistered in onDestroy to match.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        LogUtils.d("http...afterOnCreate...DynamicVideoFragment...1");
        // Only tags are requested here; the first list load waits for onTagListResult.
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
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (advbanner != null) {
            // The banner's height is set to the screen width in pixels.
            advbanner.setFixedHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }

        pullView.setPullableView(rv_list);
        // Footer pull starts off; the head pull refreshes, and further pages also come through the
        // ListLoadMoreListener set in initDynamicList.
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
                public void onClickItem(TagItem item) {
                    // The selection is stored on tagView first, then the list jumps to the top and
                    // reloads from STARTPAGE.
                    tagView.setSelectedTag(item);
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
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (dyListScrollStatusData == null) {
                        dyListScrollStatusData = new DyListScrollStatusData();
                    }
                    // Only idle (status 0) and dragging (status 1) are published;
                    // SCROLL_STATE_SETTLING posts nothing, so listeners keep the dragging state
                    // until the fling ends.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        dyListScrollStatusData.status = 0;
                        EventBus.getDefault().post(dyListScrollStatusData);
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        dyListScrollStatusData.status = 1;
                        EventBus.getDefault().post(dyListScrollStatusData);
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh is allowed only at offset 0, when the app bar is fully expanded; any
        // collapse gives a negative offset and turns it off.
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Opens the activity registered under the router key CITYCHOOSEACTIVITY, with no extras.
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
        // Helpers are dropped with the view, so the first query after the view is recreated builds
        // new ones bound to the new views; mList and dynamicListHelper are kept.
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

    //    --------------------广告-------------------------
    private void queryAdv() {
        // Without a banner view there is nothing to fill, so no request is made.
        if (advbanner == null) {
            return;
        }
        advbanner.setActivity(getActivity());
        if (mAdvHelper == null) {
            // Built once with the application context and kept until onDestroyView; its reply
            // comes back as HotAdvStatus in onHotAdvResult.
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
        // Replies that arrive after the banner view is gone are dropped by the check above;
        // otherwise the response goes to the banner unchanged.
        advbanner.setAdv(advResponse);
    }

//    --------------------TAG-------------------------

    private void queryTags() {
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getActivity().getApplication());
        }
        // Requests the tags for this fragment's mode 2; the reply is the DynamicTagStatus handled
        // below.
        tagListHelper.queryDynamicTags(getMode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagListResult(DynamicTagStatus event) {
        if (event.dynamicContentMode != getMode()) { //这里要做数据隔离，避免混乱
            return;
        }
        if (tagView != null) {
            // Tags are laid out against the screen width in pixels.
            tagView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, event.tags);
        }
        // Every accepted tag result triggers a full reload from STARTPAGE; this is how the first
        // list load starts.
        refreshData();
    }

//    --------------------动态列表-------------------------

    private void initDynamicList() {
        // mList is created once and handed to the view helper, so it works on the same list object
        // that the event handlers below edit.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (dynamicListViewHelper == null) {
            // Built once per view; after onDestroyView clears it, the next query builds it again
            // against the current rv_list and tagView.
            dynamicListViewHelper = new DynamicListViewHelper(getActivity());
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_VIDEO);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.setTopView(tagView);
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            // queryDynamic, the only caller, creates dynamicListHelper before calling here, so the
            // helper passed in is not null.
            dynamicListViewHelper.setDynamicListHelper(dynamicListHelper);
            dynamicListViewHelper.initAdapter();
        }
    }

    private ListLoadMoreListener newLoadMoreListener() {
        // One listener is made and reused, so every rebuilt view helper calls the same
        // loadmoreData.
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
            // Created before initDynamicList so the view helper is handed a non-null list helper.
            dynamicListHelper = new DynamicListHelper(getActivity().getApplication());
        }
        initDynamicList();
        // The reply arrives as UserDyanmicListStatus in onDynamicListResult, which reads the
        // pageNo set just before this call.
        dynamicListHelper.queryUserDynamic(pageNo, pageNum, "80005", false);
    }

    private void refreshData() {
        // pageNo goes back to STARTPAGE before the query, so the page sent and the pageNo later
        // passed to operateGetList agree.
        pageNo = STARTPAGE;
        // The banner is queried only while it holds no advert, so repeated refreshes do not fetch
        // it again.
        if (advbanner != null && !advbanner.hasAdv()) {
            queryAdv();
        }
        queryDynamic();
    }

    private void loadmoreData() {
        // No list query has been made yet, so there is no page to continue from.
        if (dynamicListHelper == null) {
            return;
        }
        // The next page is derived by getNextPageNo from what mList already holds and the fixed
        // count 100.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(UserDyanmicListStatus event) {
        if (event.content_mode != 0) { //这里要做数据隔离，避免混乱
            return;
        }

        // Results that arrive before the first query set up the view helper, or after
        // onDestroyView cleared it, are dropped.
        if (dynamicListViewHelper == null) {
            return;
        }
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
    }

    @Override
    public int getMode() {
        // Mode 2 is sent with the tag request and used to filter tag results in onTagListResult.
        return 2;
    }

    private void scrollToTop() {
        // Nothing to scroll when the list is empty or not yet created.
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        if (rv_list != null) {
            // Stopping any fling first keeps it from carrying the list away from position 0.
            rv_list.stopScroll();
            rv_list.scrollToPosition(0);
            if (appbar != null) {
                // Expanding the app bar brings its offset back to 0, which turns the pull header
                // back on through onOffsetChanged.
                appbar.setExpanded(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        // Only a top-bar selection whose type is dynamic_video scrolls this list.
        if ("dynamic_video".equals(event.item.type)) {
            scrollToTop();
        }
    }

    //    --------------------删除动态--------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData event) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        for (DynamicItem item : mList) {
            try {
                // An item with a null id throws here; the catch swallows it and the loop goes on
                // to the next item.
                if (item.id.equals(event.id)) {
                    // Removing inside the for-each works only because the method returns straight
                    // after; continuing the loop would make the iterator throw
                    // ConcurrentModificationException. Only the first matching item is removed.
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
        scrollToTop();
        // A new post is not inserted locally; the list jumps to the top and reloads from
        // STARTPAGE.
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
                    // Both counts are parsed before either is written, so a non-numeric value
                    // throws into the catch with the item unchanged. Example: like_num "12" with
                    // event.like_num 1 becomes "13"; comment_num "4" with 0 stays "4".
                    int like_num = Integer.valueOf(item.like_num);
                    int comment_num = Integer.valueOf(item.comment_num);
                    item.like_num = String.valueOf(like_num + event.like_num);
                    item.comment_num = String.valueOf(comment_num + event.comment_num);
                    // Each flag is overwritten only when the event carries a non-empty value, so
                    // blank fields keep the item's current state.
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
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        boolean hasfound = false;
        // Unlike delete and notify, this loop does not stop at a match: every post by that user
        // gets the new follow state, and the adapter is notified once, only if at least one post
        // matched.
        for (DynamicItem item : mList) {
            try {
                // Items with a null user or user id throw here and are skipped by the catch.
                if (item.user.id.equals(event.userid)) {
                    item.user.is_follow = event.isfollow;
                    hasfound = true;
                }
            } catch (Exception e) {

            }
        }
        if (hasfound && dynamicListViewHelper != null) {
            dynamicListViewHelper.notifyAdapter();
        }
    }
}
