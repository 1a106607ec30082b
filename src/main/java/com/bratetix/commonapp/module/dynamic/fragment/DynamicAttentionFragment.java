/*
 * Shows a paged feed of dynamic items from followed users, optionally filtered by a tag picked in
 * one of two tag strips, with an ad banner on top. Loading is chained through EventBus:
 * afterOnCreate asks for tags, onTagListResult fills the tag strips and calls refreshData, and
 * queryDynamic sends the list request whose reply arrives in onDynamicListResult. mList is one
 * shared list that the view helper renders and that the delete, notify and follow handlers edit in
 * place before asking the adapter to redraw. pageNo is set before each request and read again when
 * the reply arrives, so the reply is merged using whatever pageNo holds at that moment.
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

public class DynamicAttentionFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, DynamicBaseImp {

    /**
     * Reports mode 0 (MODE_NORMAL) from DynamicBaseImp.
     */
    @Override
    public int getMode() {
        return MODE_NORMAL;
    }

    /**
     * STARTPAGE is the first page number, pageNum the page size sent with every request, and
     * pageNo the page now requested; refreshData resets pageNo and loadmoreData advances it.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    private AdvHelper mAdvHelper;
    private TagListHelper tagListHelper;
    private DynamicListHelper dynamicListHelper;
    private DynamicListViewHelper dynamicListViewHelper;
    private ArrayList<DynamicItem> mList;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private ListLoadMoreListener listLoadMoreListener;
    private AppBarLayout appbar;
    private TagView tagView;
    private TagView_B tagView_B;

    /**
     * Created on the first scroll state change and then reused, so subscribers receive the same
     * object each time with only status changed.
     */
    private DyListScrollStatusData dyListScrollStatusData;

    private HotBannerView advbanner;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dynamic);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means any event posted while the base class runs its
        // creation steps can already reach the handlers below.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The list itself is not queried here; the first list request is sent from onTagListResult
        // once the tags are known.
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
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (advbanner != null) {
            // The banner height is set to the screen width, giving a square banner, e.g. 1080 px
            // wide gives 1080 px tall.
            float screenWidth = DisplayUtil.getDisplayMetrics(getActivity()).widthPixels;
            advbanner.setFixedHeight((int) (screenWidth));
        }
        pullView.setPullableView(rv_list);
        // Footer pulling starts disabled; more pages are also requested through the load-more
        // listener given to the view helper.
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
            // A tag click selects the tag, jumps to the top and reloads from the first page, so
            // the next request carries the new tag id.
            tagView.setTagClickListener(new TagItemClickListener() {// 关注_考察
                @Override
                public void onClickItem(TagItem item) {
                    tagView.setSelectedTag(item);
                    scrollToTop();
                    refreshData();
                }
            });
        }
        if (tagView_B != null) {
            tagView_B.setTagClickListener(new TagItemClickListener() {// 新增关注_标签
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
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (dyListScrollStatusData == null) {
                        dyListScrollStatusData = new DyListScrollStatusData();
                    }
                    // Only idle (status 0) and dragging (status 1) are posted; the settling state
                    // posts nothing.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止
                        dyListScrollStatusData.status = 0;
                        EventBus.getDefault().post(dyListScrollStatusData);
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {//拖动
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
        // The pull-to-refresh header is only allowed while the app bar is fully expanded (offset
        // 0).
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.cityLL) {
            // Opens the city chooser registered under this router key, passing no extras.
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
        // The helpers tied to views are dropped with the view; because dynamicListViewHelper
        // becomes null, the next initDynamicList builds a new one bound to the new rv_list, and
        // list results arriving before that are ignored.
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
     * Lazily creates the AdvHelper, binds it to the banner and sends the ad request; the reply
     * arrives in onHotAdvResult.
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

    /********************************************* 查询标签列表 ***************************************************/


    private void queryTags() {
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getActivity().getApplication());
        }
        // The same mode value 7 is checked in onTagListResult so that tag replies for other modes
        // are ignored.
        tagListHelper.queryDynamicTags(7);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagListResult(DynamicTagStatus event) {
        // Only tag replies for mode 7 are used.
        if (event.dynamicContentMode != 7) {
            return;
        }
        if (tagView != null) {
            tagView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, event.tags);
        }
        if (tagView_B != null) {
            tagView_B.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, event.tags);
        }
        // Triggers the first list load, now that the tag strips hold their data.
        refreshData();
    }

    /********************************************* 查询动态列表 ***************************************************/
    private void initDynamicList() {
        // Builds the view helper only once and hands it the shared mList, so edits made here and
        // by the helper land in the same list; when both tag strips exist, the later setTopView
        // call is the last one made.
        if (mList == null) {
            mList = new ArrayList<>();
        }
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
            // dynamicListHelper is non-null here because queryDynamic creates it before calling
            // this method.
            dynamicListViewHelper.setDynamicListHelper(dynamicListHelper);
            dynamicListViewHelper.initAdapter();
        }
    }

    private ListLoadMoreListener newLoadMoreListener() {
        // Cached so every call returns the same listener instance.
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
        // Created before initDynamicList runs, since that method passes this helper to the view
        // helper.
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getActivity().getApplication());
        }
        initDynamicList();
        TagItem realSelectedTag = null;
        if (tagView != null) {
            realSelectedTag = tagView.getSelectedTag();
        }
        // When both tag strips exist, the selection of tagView_B overrides that of tagView.
        if(tagView_B!=null){
            realSelectedTag = tagView_B.getSelectedTag();
        }
        // With no selected tag an empty string is sent in place of a tag id.
        if (realSelectedTag == null) {
            dynamicListHelper.queryFollowUserDynamic(pageNo, pageNum, "");
        } else {
            dynamicListHelper.queryFollowUserDynamic(pageNo, pageNum, realSelectedTag.id);
        }
    }

    private void refreshData() {
        pageNo = STARTPAGE;
        // The ad is queried only while the banner has none yet, so later refreshes reload the list
        // alone.
        if (advbanner != null && !advbanner.hasAdv()) {
            queryAdv();
        }
        queryDynamic();
    }

    private void loadmoreData() {
        // Before the first queryDynamic the list helper does not exist, so load-more requests are
        // ignored.
        if (dynamicListHelper == null) {
            return;
        }
        // The next page number is derived by DynamicListHelper from the items already in mList and
        // the page size.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(FollowDyanmicListStatus event) {
        // Replies whose content_mode is not 0 are ignored.
        if (event.content_mode != 0) {
            return;
        }
        if (dynamicListViewHelper == null) {
            return;
        }
        // The helper merges event.list into mList using pageNo as it is now, with STARTPAGE passed
        // for comparison, and updates pullView.
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
    }

    // 滚动到顶部
    private void scrollToTop() {
        // Scrolling is skipped while the list is empty or not yet created.
        if (!ListUtil.isEmptyOrNull(mList)) {
            if (rv_list != null) {
                rv_list.stopScroll();
                rv_list.scrollToPosition(0);
            }
        }
    }

    //点击顶部各模块图标后滚动到顶部
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        // Only a top item of type "dynamic" scrolls this list.
        if ("dynamic".equals(event.item.type))
            scrollToTop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData event) {
        if (!ListUtil.isEmptyOrNull(mList)) {
            for (DynamicItem item : mList) {
                try {
                    // The loop breaks right after remove, so the for-each iterator is never
                    // advanced over the changed list; an item whose comparison throws (e.g. a null
                    // id) is skipped.
                    if (item.id.equals(event.id)) {
                        mList.remove(item);
                        if (dynamicListViewHelper != null) {
                            dynamicListViewHelper.notifyAdapter();
                        }
                        // After a deletion footer pulling is turned off again.
                        pullView.setCanPullFoot(false);
                        break;
                    }
                } catch (Exception e) {

                }
            }


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDynamic(AddDynamicData event) {
        // A newly added item is shown by jumping to the top and reloading from the first page.
        scrollToTop();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(NotifyDynamicData event) {
        if (!ListUtil.isEmptyOrNull(mList)) {
            for (DynamicItem item : mList) {
                try {
                    if (item.id.equals(event.dynamicId)) {
                        // Counts are kept as strings, so they are parsed, the event deltas added
                        // and the sums stored back, e.g. like_num "12" plus 1 gives "13"; a count
                        // that fails to parse throws into the catch and leaves that item
                        // unchanged.
                        int oldlike = Integer.valueOf(item.like_num);
                        int oldcomment = Integer.valueOf(item.comment_num);
                        item.like_num = String.valueOf(oldlike + event.like_num);
                        item.comment_num = String.valueOf(oldcomment + event.comment_num);

                        // Each flag is overwritten only when the event carries a non-empty value
                        // for it.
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
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        if (!ListUtil.isEmptyOrNull(mList)) {
            // Every item by the same user is updated, so there is no break, and the adapter is
            // notified once, only if at least one item changed.
            boolean hasupdate = false;
            for (DynamicItem item : mList) {
                try {
                    if (item.user.id.equals(event.userid)) {
                        item.user.is_follow = event.isfollow;
                        hasupdate = true;
                    }
                } catch (Exception e) {
                    // An item whose lookup throws (e.g. a null user) is skipped and the loop goes
                    // on.
                    continue;
                }
            }
            if (hasupdate && dynamicListViewHelper != null) {
                dynamicListViewHelper.notifyAdapter();
            }
        }
    }

}
