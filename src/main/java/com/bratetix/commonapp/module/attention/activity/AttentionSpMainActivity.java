/*
 * Shows the following feed page: an ad banner, a strip of followed live users and a paged list of
 * posts from followed users, laid out under a collapsing AppBarLayout above a PullLayout.
 * refreshData fires three independent queries through AdvHelper, DynamicListHelper and
 * LiveListHelper. Each answer arrives as an EventBus event handled on the main thread. Posts are
 * held in mList and rendered by DynamicListViewHelper. Delete, add and change events either edit
 * mList in place or trigger a full refresh.
 */
package com.bratetix.commonapp.module.attention.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseMainWithTitleActivity;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.module.adv.FavAdvStatus;
import com.bratetix.commonapp.module.attention.sp_live.LiveUserView;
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
import com.bratetix.commonapp.module.main.bottom.MainBottomView;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.pojo.adv.AdvResponse;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionSpMainActivity extends BaseMainWithTitleActivity implements AppBarLayout.OnOffsetChangedListener {


    private MainBottomView mainBottomView;
    private AppBarLayout appbar;
    private TextView tv_title;
    private PullLayout pullView;
    private HotBannerView advbanner;
    private MyRecyclerView rv_list;
    private final int STARTPAGE = 0;
    /**
     * Items requested per page of posts. Refresh resets pageNo to STARTPAGE.
     */
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    private ArrayList<DynamicItem> mList;
    private ListLoadMoreListener listLoadMoreListener;

    private DynamicListViewHelper dynamicListViewHelper;
    private DynamicListHelper dynamicListHelper;
    private AdvHelper mAdvHelper;
    private LiveUserView liveUserView;
    private LiveListHelper liveListHelper;
    private LinearLayout attentionltitleLL;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_attention_sp_main);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        mainBottomView = (MainBottomView) findViewById(R.id.mainBottom);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        advbanner = (HotBannerView) findViewById(R.id.advbanner);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        liveUserView = (LiveUserView) findViewById(R.id.liveUserView);
        tv_title = (TextView) findViewById(R.id.tv_title);
        attentionltitleLL = (LinearLayout) findViewById(R.id.attentionltitleLL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        mainBottomView.initViews(getApplication(), this);
        mainBottomView.select(2);
        // The banner and the live-user strip both get a fixed height equal to the screen width in
        // pixels.
        advbanner.setFixedHeight(DisplayUtil.getDisplayMetrics(this).widthPixels);
        liveUserView.setFixedHeight(DisplayUtil.getDisplayMetrics(this).widthPixels);
        pullView.setPullableView(rv_list);
        // Pull-up loading is off, so more posts load through the list helper's
        // ListLoadMoreListener.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        mainBottomView.setListeners();
        appbar.addOnOffsetChangedListener(this);
        tv_title.setOnClickListener(this);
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
        // Pull-to-refresh can start only while the app bar is fully expanded at offset 0. Any
        // collapse disables the header pull.
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_title) {
            scrollToTop();
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        MessageHelper.startQueryUnread();
        // Resume is forwarded to the banner, paired with the pause forwarded in onPause.
        if (advbanner != null) {
            advbanner.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (advbanner != null) {
            advbanner.onPause();
        }
    }

    @Override
    protected void onDestroy() {

        if (dynamicListViewHelper != null) {
            dynamicListViewHelper = null;
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData data) {
        mainBottomView.setMsgUnRead(data.unread);
    }

    private void queryAdv() {
        advbanner.setActivity(this);
        // One AdvHelper is reused across refreshes and handed to the banner before each query.
        if (mAdvHelper == null) {
            mAdvHelper = new AdvHelper(getApplication());
        }
        advbanner.setAdvHelper(mAdvHelper);
        mAdvHelper.queryFavAdv();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavAdvResult(FavAdvStatus status) {
        AdvResponse advResponse = status.advResponse;
        advbanner.setAdv(advResponse);
    }


    private void queryAttention() {
        liveUserView.setActivity(this);
        if (liveListHelper == null) {
            liveListHelper = new LiveListHelper(getApplication());
        }
        // Followed users are fetched as a single page from 0 with up to 20 * 50 = 1000 entries.
        // This strip has no load-more path.
        liveListHelper.queryAttentionLiveList(0, 20 * 50);//最多拉取1000主播
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionUserResult(AttentionLiveStatus status) {
        liveUserView.setData(status.livelist);
        // The title row above the strip is hidden when the result is null or empty.
        if (ListUtil.isEmptyOrNull(status.livelist)) {
            attentionltitleLL.setVisibility(View.GONE);
        } else {
            attentionltitleLL.setVisibility(View.VISIBLE);
        }
    }

    private void initDynamicList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new DynamicListViewHelper(this);
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_DYNAMIC);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.setTopView(appbar);
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            // dynamicListHelper must already exist here. queryDynamic ensures this by creating it
            // before calling initDynamicList.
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


    private void queryDynamic() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getApplication());
        }
        initDynamicList();
        dynamicListHelper.queryFollowUserDynamic(pageNo, pageNum);
    }

    private void refreshData() {
        pageNo = STARTPAGE;
        // Ads are queried only while the banner has none, so refreshes keep existing ads. The post
        // and followed-user queries run every time.
        if (!advbanner.hasAdv()) {
            queryAdv();
        }
        queryDynamic();
        queryAttention();
    }

    private void loadmoreData() {
        if (dynamicListHelper == null) {
            return;
        }
        // Nothing happens until a first refresh has created dynamicListHelper. The next page is
        // derived from the posts already in mList and pageNum.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(FollowDyanmicListStatus status) {
        // pageNo is the value set just before the latest post query. It is passed with STARTPAGE
        // and pageNum so the helper can place the received posts.
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, status.list);
    }

    private void scrollToTop() {
        if (!ListUtil.isEmptyOrNull(mList)) {
            if (rv_list != null) {
                rv_list.stopScroll();
                rv_list.scrollToPosition(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(final DeleteDynamicData status) {
        if (!ListUtil.isEmptyOrNull(mList)) {
            for (DynamicItem item : mList) {
                try {
                    // Posts are matched by id. An item whose comparison throws, such as one with a
                    // null id, is skipped by the empty catch.
                    if (item.id.equals(status.id)) {
                        mList.remove(item);
                        dynamicListViewHelper.notifyAdapter();
                        pullView.setCanPullFoot(false);
                        // Returning right after remove matters: continuing the for-each over the
                        // modified ArrayList would throw ConcurrentModificationException. Only the
                        // first matching post is removed.
                        return;
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDynamic(final AddDynamicData status) {
        // A new post returns the list to the top and reloads everything from the first page,
        // rather than inserting the post locally.
        scrollToTop();
        refreshData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(final NotifyDynamicData status) {
        if (!ListUtil.isEmptyOrNull(mList)) {
            for (DynamicItem item : mList) {
                try {
                    if (item.id.equals(status.dynamicId)) {
                        // Counts are stored as strings and changed by deltas; for example,
                        // like_num "12" with status.like_num 1 becomes "13". Both strings are
                        // parsed before any write, so a non-numeric count throws into the catch
                        // and leaves the item unchanged.
                        int like = Integer.valueOf(item.like_num);
                        int com = Integer.valueOf(item.comment_num);
                        item.like_num = String.valueOf(like + status.like_num);
                        item.comment_num = String.valueOf(com + status.comment_num);
                        // Each flag is copied only when the event carries a non-empty value;
                        // otherwise the item keeps its current state.
                        if (!StringUtil.isEmptyOrNull(status.islike)) {
                            item.iszan = status.islike;
                        }
                        if (!StringUtil.isEmptyOrNull(status.iscollect)) {
                            item.is_collect = status.iscollect;
                        }
                        if (!StringUtil.isEmptyOrNull(status.isbuy)) {
                            item.is_buy = status.isbuy;
                        }
                        dynamicListViewHelper.notifyAdapter();
                        // Stops at the first post whose id matches dynamicId.
                        return;
                    }
                } catch (Exception e) {

                }
            }
        }
    }
}
