/*
 * Shows a feed of posts from followed users, with an ad banner and a strip of followed users who
 * are live above it, inside a collapsing app bar and a pull-to-refresh layout. Queries go out
 * through helper objects, and their results come back as EventBus events handled on the main
 * thread. That is why the fragment stays registered from onCreate to onDestroy, and why every
 * handler checks the views and helpers it touches. refreshData resets paging to STARTPAGE and
 * re-queries posts and live users; it re-queries the banner only when the banner has no ad.
 * loadmoreData asks for the next page. mList is the one list shared with DynamicListViewHelper,
 * and the delete, add and notify events either edit it in place or trigger a full refresh.
 */
package com.bratetix.commonapp.module.attention.fragment;

import android.os.Bundle;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.module.adv.FavAdvStatus;
import com.bratetix.commonapp.module.attention.sp_live.LiveUserView;
import com.bratetix.commonapp.module.attention.sp_live.LiveUserView_A;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.DynamicListViewHelper;
import com.bratetix.commonapp.module.dynamic.FollowDyanmicListStatus;
import com.bratetix.commonapp.module.dynamic.event.AddDynamicData;
import com.bratetix.commonapp.module.dynamic.event.DeleteDynamicData;
import com.bratetix.commonapp.module.dynamic.event.NotifyDynamicData;
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.attention.AttentionLiveStatus;
import com.bratetix.commonapp.pojo.adv.AdvResponse;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.widget.pullview.SpWhiteHeader;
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

public class AttentionSPFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {
    private AppBarLayout appbar;
    private HotBannerView advbanner;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private LiveUserView liveUserView;
    private LiveUserView_A liveUserView_a;

    private AdvHelper mAdvHelper;
    private LiveListHelper liveListHelper;
    private DynamicListHelper dynamicListHelper;
    private DynamicListViewHelper dynamicListViewHelper;
    /**
     * Created once in initDynamicList and handed to DynamicListViewHelper through setList and
     * again through operateGetList, so the fragment and the helper always work on the same
     * instance.
     */
    private ArrayList<DynamicItem> mList;
    private ListLoadMoreListener listLoadMoreListener;


    /**
     * pageNum is the page size sent with every post query. pageNo is read again when the result
     * event arrives rather than being carried in the event, so it reflects the most recent
     * request.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_attention_sp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration comes before creation continues, so the fragment is already subscribed when
        // queries started during creation post their results.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refreshData();
    }

    private void refreshData() {
        pageNo = STARTPAGE;
        // A banner that already holds an ad is not re-queried on pull-to-refresh; a layout without
        // the banner skips ads entirely.
        if (advbanner != null && !advbanner.hasAdv()) {
            queryAdv();
        }
        queryDynamic();
        queryAttention();
    }

    private void loadmoreData() {
        // A null dynamicListHelper means no first query has run yet, so there is no page to
        // continue from.
        if (dynamicListHelper == null) {
            return;
        }
        // DynamicListHelper computes the next page number from the items already in mList and the
        // page size, instead of simply incrementing pageNo.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        advbanner = (HotBannerView) findViewById(R.id.advbanner);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        liveUserView = (LiveUserView) findViewById(R.id.liveUserView);
        liveUserView_a = (LiveUserView_A) findViewById(R.id.liveUserView_a);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (advbanner != null) {
            // Each header view gets the screen width in pixels, for example 1080 on a
            // 1080-pixel-wide screen, as its fixed-height value; either live view may be absent
            // from the layout.
            advbanner.setFixedHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }
        if (liveUserView != null) {
            liveUserView.setFixedHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }
        if (liveUserView_a != null) {
            liveUserView_a.setFixHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }
        pullView.setPullableView(rv_list);
        // Pulling from the foot starts off. operateGetList later receives pullView, and
        // onDeleteDynamic switches foot pulling off again.
        pullView.setCanPullFoot(false);
        pullView.setHeader(new SpWhiteHeader());
        pullView.setDelayDist(150);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        appbar.addOnOffsetChangedListener(this);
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

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The head pull is allowed only while the app bar is fully expanded (offset 0). Any
        // negative offset during collapse disables it, so dragging down first re-expands the bar.
        pullView.setCanPullHead(verticalOffset == 0);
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
        // Dropping the helper detaches it from the destroyed view. initDynamicList builds a new
        // one on the next query, while mList itself is kept.
        if (dynamicListViewHelper != null) {
            dynamicListViewHelper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // This pairs with the registration in onCreate, so events keep arriving between
        // onDestroyView and onDestroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void queryAdv() {
        if (advbanner == null) {
            return;
        }
        advbanner.setActivity(getActivity());
        // The helper is created lazily with the application context and reused for every later
        // banner query.
        if (mAdvHelper == null) {
            mAdvHelper = new AdvHelper(getActivity().getApplication());
        }
        advbanner.setAdvHelper(mAdvHelper);
        mAdvHelper.queryFavAdv();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavAdvResult(FavAdvStatus event) {
        if (advbanner == null) {
            return;
        }
        AdvResponse advResponse = event.advResponse;
        advbanner.setAdv(advResponse);
    }

    private void queryAttention() {
        if (liveUserView != null) {
            liveUserView.setActivity(getActivity());
        }
        if (liveUserView_a != null) {
            liveUserView_a.setActivity(getActivity());
        }
        if (liveListHelper == null) {
            liveListHelper = new LiveListHelper(getActivity().getApplication());
        }
        // Live users are fetched in a single request with the arguments 0 and 1000, the same pair
        // AttentionUserFragment uses, and are never paged.
        liveListHelper.queryAttentionLiveList(0, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionUserResult(AttentionLiveStatus event) {
        // Both live views receive the same list, and each is optional in the layout.
        if (liveUserView != null) {
            liveUserView.setData(event.livelist);
        }
        if (liveUserView_a != null) {
            liveUserView_a.setData(event.livelist);

        }

    }

    private void initDynamicList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // The helper is built only once per view. queryDynamic creates dynamicListHelper before
        // calling this method, so setDynamicListHelper never receives null.
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new DynamicListViewHelper(getActivity());
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_DYNAMIC);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.setTopView(appbar);
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            dynamicListViewHelper.setDynamicListHelper(dynamicListHelper);
            dynamicListViewHelper.initAdapter();
        }
    }

    private ListLoadMoreListener newLoadMoreListener() {
        // The listener is cached so that a helper rebuilt after view recreation receives the same
        // instance.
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
        // The query uses whatever pageNo refreshData or loadmoreData set just before.
        dynamicListHelper.queryFollowUserDynamic(pageNo, pageNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(FollowDyanmicListStatus event) {
        // A result arriving after onDestroyView cleared dynamicListViewHelper is ignored.
        if (dynamicListViewHelper == null) {
            return;
        }
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
    }

    private void scrollToTop() {
        // Jumping is skipped when there is nothing to show or no view. stopScroll comes first so
        // that a running fling does not carry on past the jump to position 0.
        if (!ListUtil.isEmptyOrNull(mList) && rv_list != null) {
            rv_list.stopScroll();
            rv_list.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData event) {
        // An empty list has nothing to delete.
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        DynamicItem found = null;
        for (DynamicItem item : mList) {
            try {
                if (item.id.equals(event.id)) {
                    // The match is removed after the loop, because removing from mList during a
                    // for-each over it would throw ConcurrentModificationException. An item with a
                    // null id throws, is swallowed, and is skipped.
                    found = item;
                    break;
                }
            } catch (Exception e) {

            }
        }
        if (found != null) {
            mList.remove(found);
            if (dynamicListViewHelper != null) {
                dynamicListViewHelper.notifyAdapter();
            }
            // Foot pulling is disabled only when an item was actually removed.
            pullView.setCanPullFoot(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDynamic(AddDynamicData event) {
        // A new post is not inserted locally. The list jumps to the top and the whole feed is
        // reloaded from STARTPAGE.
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
                    // Counts are stored as strings, and the event carries deltas. For example,
                    // like_num "12" with event.like_num 1 becomes "13". A non-numeric count throws
                    // NumberFormatException, which is swallowed, and the search moves on to the
                    // next item.
                    int dyanmic_like = Integer.valueOf(item.like_num);
                    int comment_num = Integer.valueOf(item.comment_num);
                    item.like_num = String.valueOf(dyanmic_like + event.like_num);
                    item.comment_num = String.valueOf(comment_num + event.comment_num);
                    // A flag is overwritten only when the event carries a non-empty value, so an
                    // event can update the counts alone.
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
                    // Only the first item with a matching id is updated.
                    return;
                }
            } catch (Exception e) {

            }
        }
    }
}
