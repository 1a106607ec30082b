/*
 * Shows a paged feed of dynamic items above an ad banner, filtered by the tag picked in the
 * TagView and by a content mode of all, photos or videos. Loading runs as a chain of EventBus
 * round trips: the tag query's result fills the TagView and calls refreshData, which resets the
 * page, fetches ads if the banner is empty and calls queryDynamic. The list result then comes back
 * as AllDyanmicListStatus and DynamicListViewHelper merges it into mList. Delete, add, notify and
 * follow events edit that same mList in place and refresh the adapter. pageNo and mContentMode are
 * read again when results arrive, so they must still match the request that was sent.
 */
package com.bratetix.commonapp.module.dynamic.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class DynamicChangeFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener,DynamicBaseImp {

    /**
     * First page index: refreshData resets pageNo to it, and it is passed to operateGetList along
     * with each result.
     */
    private final int STARTPAGE = 0;
    /**
     * Page size sent with every query and given to getNextPageNo to work out the next page.
     */
    private final int pageNum = 100;
    /**
     * Also compared with each result's queryMode, so results from another mode are dropped.
     */
    private int mContentMode = 0;//0=全部内容，1=照片，2=视频，默认展示所有内容
    /**
     * Set before each queryDynamic call and read again in onDynamicListResult, so a newer request
     * changes how an older pending result is merged.
     */
    private int pageNo = STARTPAGE;
    private TagView tagView;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    /**
     * The same instance is handed to DynamicListViewHelper.setList, so the helper and the event
     * handlers below change one shared list.
     */
    private ArrayList<DynamicItem> mList;
    private TextView tv_city;
    private LinearLayout cityLL;
    private ListLoadMoreListener listLoadMoreListener;
    private DynamicListViewHelper dynamicListViewHelper;
    private DynamicListHelper dynamicListHelper;
    private TagListHelper tagListHelper;
    /**
     * Created lazily and reused: every scroll-state post sends this one mutated object.
     */
    private DyListScrollStatusData dyListScrollStatusData;

    private AppBarLayout appbar;
    private HotBannerView advbanner;
    private AdvHelper mAdvHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dynamic);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy, so subscribers stay live for the fragment's whole
        // life, across view re-creation.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Starts the load chain: no list query is sent until onTagListResult arrives and calls
        // refreshData.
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
        tv_city = (TextView) findViewById(R.id.tv_city);
        cityLL = (LinearLayout) findViewById(R.id.cityLL);


    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (advbanner != null) {
            // The banner height is set to the screen width in pixels, giving a square banner.
            advbanner.setFixedHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }
        pullView.setPullableView(rv_list);
        // Pulling the footer is off; paging is driven by the adapter's load-more listener from
        // newLoadMoreListener instead.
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
            // The fragment itself is the click listener, and onClick routes by view id.
            cityLL.setOnClickListener(this);
        }
        tagView.setTagClickListener(new TagItemClickListener() {
            @Override
            public void onClickItem(TagItem item) {
                // The tag is selected before refreshData because queryDynamic reads getSelectedTag
                // to choose the tag id.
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
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (dyListScrollStatusData == null) {
                        dyListScrollStatusData = new DyListScrollStatusData();
                    }
                    // IDLE posts status 0 and DRAGGING posts 1. SETTLING (a fling) posts nothing,
                    // so listeners keep seeing 1 until the list stops.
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
        // Pull-to-refresh is allowed only when the app bar is fully expanded. A collapsing bar
        // gives a negative offset, which turns the header pull off.
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.cityLL) {
            // Opens the city chooser through the router key, with no extras.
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
        // Drops these helpers so that the next queryAdv, queryTags or initDynamicList builds new
        // ones bound to the new views. dynamicListHelper is kept, and list results are ignored
        // until initDynamicList runs again.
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
        // With no banner in the layout, ads are never queried.
        if (advbanner == null) {
            return;
        }
        advbanner.setActivity(getActivity());
        if (mAdvHelper == null) {
            mAdvHelper = new AdvHelper(getActivity().getApplication());
        }
        advbanner.setAdvHelper(mAdvHelper);
        // The reply comes back asynchronously as a HotAdvStatus event, handled in onHotAdvResult.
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
        // Mode 0 here matches the dynamicContentMode filter in onTagListResult.
        tagListHelper.queryDynamicTags(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagListResult(DynamicTagStatus event) {
        // Tag results for other modes are ignored, since every registered subscriber gets the same
        // event.
        if (event.dynamicContentMode != 0)
            return;
        // The tags are laid out against the full screen width, and then the first list load
        // starts.
        tagView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, event.tags);
        refreshData();
    }

    // 初始化列表
    private void initDynamicList() {
        // mList is created once and never replaced, because the view helper keeps this reference.
        if (mList == null) {
            mList = new ArrayList<DynamicItem>();
        }
        // The view helper is built once per view. It binds rv_list, tagView and dynamicListHelper,
        // which queryDynamic creates before calling here.
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new DynamicListViewHelper(getActivity());
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_DYNAMIC);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.setTopView(tagView);
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            dynamicListViewHelper.setDynamicListHelper(dynamicListHelper);
            dynamicListViewHelper.initAdapter();
        }
    }

    // 滚动到最底部之后自动加载更多
    private ListLoadMoreListener newLoadMoreListener() {

        // Cached, so the adapter always receives the same listener instance.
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
     * The setContent methods only record the mode, for use before the first load. The
     * changeContent methods below also scroll to the top and reload from the first page.
     */
    public void setContentAll() {
        mContentMode = 0;
    }

    public void setContentPic() {
        mContentMode = 1;
    }

    public void setContentVideo() {
        mContentMode = 2;
    }

    public void changeContentAll() {
        mContentMode = 0;
        scrollToTop();
        refreshData();
    }

    public void changeContentPic() {
        mContentMode = 1;
        scrollToTop();
        refreshData();
    }

    public void changeContentVideo() {
        mContentMode = 2;
        scrollToTop();
        refreshData();
    }

    private void queryDynamic() {

        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getActivity().getApplication());
        }
        initDynamicList();
        // With no tag selected, an empty tag id is sent. A mode outside 0 to 2 sends no query at
        // all.
        if (tagView.getSelectedTag() == null) {// 无标签

            if (mContentMode == 0) {
                dynamicListHelper.queryAllDynamic(pageNo, pageNum, "");
            } else if (mContentMode == 1) {//1=查询所有照片
                dynamicListHelper.queryAllPic(pageNo, pageNum, "");
            } else if (mContentMode == 2) {//2=查询所有视频
                dynamicListHelper.queryVideoDynamicOnly(pageNo, pageNum, "");
            }
        } else {

            if (mContentMode == 0) {
                dynamicListHelper.queryAllDynamic(pageNo, pageNum, tagView.getSelectedTag().id);
            } else if (mContentMode == 1) {//1=查询所有照片
                dynamicListHelper.queryAllPic(pageNo, pageNum, tagView.getSelectedTag().id);
            } else if (mContentMode == 2) {//2=查询所有视频
                dynamicListHelper.queryVideoDynamicOnly(pageNo, pageNum, tagView.getSelectedTag().id);
            }
        }
    }

    private void refreshData() {
        // A refresh always restarts at the first page. The ad is fetched only while the banner has
        // none.
        pageNo = STARTPAGE;
        if (advbanner != null && !advbanner.hasAdv()) {
            queryAdv();
        }
        queryDynamic();
    }

    private void loadmoreData() {
        // Before the first queryDynamic there is no helper and no list to page from, so loading
        // more does nothing.
        if (dynamicListHelper == null) {
            return;
        }
        // The next page number is derived by DynamicListHelper from the current list and the page
        // size.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(AllDyanmicListStatus event) {
        // Results for another content mode are dropped, and so are results arriving after
        // onDestroyView cleared the view helper.
        if (event.queryMode != mContentMode || dynamicListViewHelper == null)
            return;

        // The helper merges event.list into mList, using pageNo against STARTPAGE, and updates
        // pullView's state.
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
    }

    private void scrollToTop() {
        // Scrolling happens only when there are items. stopScroll comes first so a running fling
        // does not carry the list away from position 0.
        if (!ListUtil.isEmptyOrNull(mList) && rv_list != null) {
            rv_list.stopScroll();
            rv_list.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        // Only a top-bar selection of type "dynamic" scrolls this list.
        if ("dynamic".equals(event.item.type)) {
            scrollToTop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData event) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }

        // The first matching id is removed and the method returns at once, so iteration never
        // continues over the changed list. An item that throws, for example one with a null id, is
        // skipped.
        for (DynamicItem item : mList) {
            try {
                if (item.id.equals(event.id)) {
                    //找到该目标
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
        // A newly added item is shown by reloading from the first page, not by inserting it
        // locally.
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
                    //找到该目标
                    int oldlike = Integer.valueOf(item.like_num);
                    int oldcomment = Integer.valueOf(item.comment_num);
                    item.like_num = String.valueOf(oldlike + event.like_num);
                    item.comment_num = String.valueOf(oldcomment + event.comment_num);
                    // Each flag is overwritten only when the event carries a non-empty value, so
                    // an empty field leaves the item's state unchanged.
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
        boolean update = false;
        // Unlike delete and notify, this scans every item, since one user can author many. The
        // adapter is notified once, after the loop.
        for (DynamicItem item : mList) {
            try {
                // Items whose user is null throw here and are skipped.
                if (item.user.id.equals(event.userid)) {
                    //找到该目标
                    item.user.is_follow = event.isfollow;
                    update = true;
                }
            } catch (Exception e) {

            }
        }
        if (update && dynamicListViewHelper != null) {
            dynamicListViewHelper.notifyAdapter();
        }
    }

    @Override
    public int getMode() {
        // Returns 0, the same value used as the tag query mode in queryTags.
        return 0;
    }
}
