/*
 * Runs the hot tab: it finds optional header views and the main live list, starts their queries
 * through helper objects, and fills the views when results arrive as EventBus events on the main
 * thread. Views may be missing from the layout, so most steps are null-guarded, though pullView is
 * used unguarded. afterOnCreate and each pull-down call refreshData, which fans out to adverts,
 * notices, tags, jingang entries and refreshList. First-page live items are split between the
 * recommend strips and the main list. mHotList, mHotRecList, mHotMoveList and mFixSize record that
 * split, so a later recommend result can hand items back.
 */
package com.bratetix.commonapp.module.hot;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.cache.txt.TipCache;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.module.adv.HotAdvStatus;
import com.bratetix.commonapp.module.adv.JinGangStatus;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.home.topview.ItemSelectData;
import com.bratetix.commonapp.module.hot.bannerview.CardNoticeView;
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;
import com.bratetix.commonapp.module.hot.bannerview.MarqueeNoticeView;
import com.bratetix.commonapp.module.hot.bannerview.SuperBannerView;
import com.bratetix.commonapp.module.hot.recommendview.HotRecView;
import com.bratetix.commonapp.module.hot.recommendview_a.HotRecView_A;
import com.bratetix.commonapp.module.hot.recommendview_b.HotRecView_B;
import com.bratetix.commonapp.module.hot.recommendview_c.HotRecView_C;
import com.bratetix.commonapp.module.hot.recommendview_c.HotRecView_CC;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.hot.HotLiveStatus;
import com.bratetix.commonapp.module.livelist.hot.HotRecStatus;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.yuxun.YuXunHelpListData;
import com.bratetix.commonapp.module.message.yuxun.YuXunListData;
import com.bratetix.commonapp.module.oto.hot.OtoHotStatus;
import com.bratetix.commonapp.module.skilluser.view.AllSkillTypeData;
import com.bratetix.commonapp.module.skilluser.view.SkillTypesView;
import com.bratetix.commonapp.module.taglist.TagListHelper;
import com.bratetix.commonapp.module.taglist.hottag.HotTagStatus;
import com.bratetix.commonapp.module.user.skill.SkillHelper;
import com.bratetix.commonapp.pojo.adv.AdvResponse;
import com.bratetix.commonapp.pojo.home.top.HomeTopItem;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.pojo.message.SysNewItem;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.pullview.SpWhiteHeader;
import com.bratetix.commonapp.widget.view.jingangqu.tagview.JinGangView;
import com.bratetix.commonapp.widget.view.laba.LaBaFlyView;
import com.bratetix.commonapp.widget.view.live.noimgtagview.TagItemClickListener;
import com.bratetix.commonapp.widget.view.live.tagview.TagView;
import com.bratetix.commonapp.widget.view.live.tagview_a.TagView_A;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.DisplayUtil;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment listens to the app bar's offset to gate pull-to-refresh, and it is the click
 * listener for the search bar and the mode button.
 */
public class HotFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, HotBaseImp {

    private AppBarLayout appbar;
    private LinearLayout searchLL;
    private HotBannerView advbanner;
    private SuperBannerView hotextraBannerView;
    private SuperBannerView hotBannerView;
    private LaBaFlyView laBaFlyView;
    private HotRecView hotrecview;
    private HotRecView_A hotrecview_a;
    private HotRecView_B hotrecview_b;
    private HotRecView_C HotRecView_c;
    private HotRecView_CC HotRecView_cc;
    private MarqueeNoticeView marqueeNoticeView;
    private CardNoticeView cardNoticeView;
    private ImageView iv_hot_mode;
    private MyRecyclerView rv_list;
    private TagView tagView;
    private TagView_A tagview_a;

    private SkillTypesView skillTypesView;
    private SkillHelper skillHelper;

    private JinGangView jingangView;
    private SpecialHotItemView specialHotItemView;
    /**
     * Main list shown in rv_list. The same instance is handed to LiveListViewHelper, so items
     * added here or removed here show after notifyAdapter.
     */
    private ArrayList<LiveItem> mHotList;
    /**
     * Items currently shown in the recommend strip. refreshList resets this to null, so the next
     * first page starts the split fresh.
     */
    private ArrayList<LiveItem> mHotRecList;
    /**
     * Items taken from the head of the first page into the recommend views. They are kept so
     * onHotRecResult can put them back at the front of mHotList.
     */
    private ArrayList<LiveItem> mHotMoveList;
    /**
     * Id of the selected tag, passed to the list view helper as the category.
     */
    private String mTagId;
    private AdvHelper mAdvHelper;
    private AdvHelper mJinGangHelper;
    private LiveListHelper recHelper;
    private LiveListHelper specTagListHelper;
    private TagListHelper tagListHelper;
    private LiveListViewHelper liveListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;

    private PullLayout pullView;

    private LiveListHelper listHelper;

    private MessageHelper messageHelper;

    /**
     * Page size sent with every live-list query and used to compute the next page.
     */
    private final int pageNum = 100;
    private final int STARTPAGE = 0;
    private int pageNo = STARTPAGE;
    private int mFixSize = 0;//固定带过来的靠前的数据count
    private long intervalTime = 20 * 1000;
    /**
     * All tags shown: a local recommend tag with id "-1" comes first, followed by the results of
     * both tag queries.
     */
    private ArrayList<TagItem> mHotTags;

    private boolean hasQueryYuXun = false;

    /**
     * Created on the main thread with the no-argument constructor, so task also runs on the main
     * thread.
     */
    private Handler handler = new Handler();

    /**
     * Repeats queryYuXunList every intervalTime by reposting itself before each query. The loop
     * keeps running while the fragment is paused; only onDestroy removes it.
     */
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, intervalTime);//每隔20秒循环执行run方法
            queryYuXunList();
        }
    };

    public HotFragment() {
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_hot);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so the subscriber is in place before any setup starts
        // a query whose result is posted. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryAllSkills();
        refreshData();
        // refreshData has already queried the notices once, so the delayed task first runs one
        // interval later.
        if (cardNoticeView != null) {
            handler.postDelayed(task, intervalTime);//每隔20秒循环执行run方法
        }
    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        // Any of these lookups may return null when the layout omits the view. Later code checks
        // each field before use, except pullView.
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        searchLL = (LinearLayout) findViewById(R.id.searchLL);
        advbanner = (HotBannerView) findViewById(R.id.advbanner);
        hotBannerView = (SuperBannerView) findViewById(R.id.hotBannerView);
        hotextraBannerView = (SuperBannerView) findViewById(R.id.hotextraBannerView);
        laBaFlyView = (LaBaFlyView) findViewById(R.id.laBaFlyView);
        hotrecview = (HotRecView) findViewById(R.id.hotrecview);
        hotrecview_a = (HotRecView_A) findViewById(R.id.hotrecview_a);
        hotrecview_b = (HotRecView_B) findViewById(R.id.hotrecview_b);
        HotRecView_c = (HotRecView_C) findViewById(R.id.HotRecView_c);
        HotRecView_cc = (HotRecView_CC) findViewById(R.id.HotRecView_cc);
        marqueeNoticeView = (MarqueeNoticeView) findViewById(R.id.marqueeNoticeView);
        cardNoticeView = (CardNoticeView) findViewById(R.id.cardNoticeView);
        iv_hot_mode = (ImageView) findViewById(R.id.iv_hot_mode);
        tagView = (TagView) findViewById(R.id.tagView);
        tagview_a = (TagView_A) findViewById(R.id.tagview_a);
        jingangView = (JinGangView) findViewById(R.id.jingangView);
        specialHotItemView = (SpecialHotItemView) findViewById(R.id.specialHotItemView);
        skillTypesView = (SkillTypesView) findViewById(R.id.skillTypesView);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Each banner view and recommend view gets the screen width in pixels as its fixed height.
        if (advbanner != null) {
            advbanner.setFixedHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }
        if (hotrecview != null) {
            hotrecview.setFixedHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }
        if (hotrecview_a != null) {
            hotrecview_a.setFixedHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }
        if (hotrecview_b != null) {
            hotrecview_b.setFixedHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }
        if (HotRecView_c != null) {
            HotRecView_c.setFixedHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }
        if (HotRecView_cc != null) {
            HotRecView_cc.setFixedHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }
        // Only the header can be pulled. Footer pulling is turned off, so more pages come from the
        // adapter's load-more listener instead.
        if (rv_list != null) {
            pullView.setPullableView(rv_list);
        }
        pullView.setCanPullFoot(false);
        pullView.setHeader(new SpWhiteHeader());
        pullView.setDelayDist(150);

        // These three views are registered with the activity here and released in onDestroy.
        if (hotextraBannerView != null) {
            hotextraBannerView.regist(getActivity());
        }
        if (hotBannerView != null) {
            hotBannerView.regist(getActivity());
        }
        if (laBaFlyView != null) {
            laBaFlyView.regist(getActivity());
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // The fragment itself handles offset changes and clicks; see onOffsetChanged and onClick.
        if (appbar != null) {
            appbar.addOnOffsetChangedListener(this);
        }
        if (searchLL != null) {
            searchLL.setOnClickListener(this);
        }
        if (iv_hot_mode != null) {
            iv_hot_mode.setOnClickListener(this);
        }

        // A pull-down reloads everything through refreshData. onFooting is wired up, but footer
        // pulling is disabled in onInitViews.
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

        if (tagView != null) {
            // Selecting a tag marks it and stores its id for the list query. The list then scrolls
            // to the top before reloading from page 0, so the new category starts at its first
            // item.
            tagView.setTagClickListener(new TagItemClickListener() {
                @Override
                public void onClickItem(TagItem tagItem) {
                    tagView.setSelectedTag(tagItem);
                    mTagId = tagItem.id;
                    if (rv_list != null) {
                        rv_list.scrollToPosition(0);
                    }

                    refreshList();
                }
            });
        }

        if (tagview_a != null) {
            // This tag bar does not filter the list. Picking a tag opens the tag-live screen, with
            // the picked tag and the full mHotTags list as extras.
            tagview_a.setListener(new TagView_A.Listener() {
                @Override
                public void onTagSelected(TagItem item) {
                    super.onTagSelected(item);

                    Intent intent = new Intent();
                    intent.putExtra("TAG", item);
                    intent.putExtra("TAGLIST", mHotTags);
                    RouterManager.getActivityRouter("TAGLIVEACTIVITY").startActivity(getActivity(), intent);
                }
            });
        }
        String service_roomnumber = ConfigCache.getCache().service_roomnumber;

    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 only when the app bar is fully expanded. Any collapse disables
        // pull-down, so a drag moves the bar instead of refreshing.
        boolean canPull = verticalOffset == 0;
        pullView.setCanPullHead(canPull);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Search opens the user search screen. The mode button switches the list layout, but only
        // once the list view helper exists.
        switch (v.getId()) {
            case R.id.searchLL:
                RouterManager.getActivityRouter("SEARCHUSERACTIVITY").startActivity(getActivity(), null);
                break;
            case R.id.iv_hot_mode:
                if (liveListViewHelper != null) {
                    liveListViewHelper.changeMode();
                }
                break;
        }
    }

    @Override
    public void onResumed() {
        // Forwards resume to every banner and notice view that is present; onPause mirrors this.
        super.onResumed();
        if (advbanner != null) {
            advbanner.onResume();
        }
        if (hotextraBannerView != null) {
            hotextraBannerView.onResume();
        }
        if (hotBannerView != null) {
            hotBannerView.onResume();
        }
        if (laBaFlyView != null) {
            laBaFlyView.onResume();
        }
        if (marqueeNoticeView != null) {
            marqueeNoticeView.onResume();
        }
        if (cardNoticeView != null) {
            cardNoticeView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (advbanner != null) {
            advbanner.onPause();
        }
        if (hotextraBannerView != null) {
            hotextraBannerView.onPause();
        }
        if (hotBannerView != null) {
            hotBannerView.onPause();
        }
        if (laBaFlyView != null) {
            laBaFlyView.onPause();
        }
        if (marqueeNoticeView != null) {
            marqueeNoticeView.onPause();
        }
        if (cardNoticeView != null) {
            cardNoticeView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // Helpers are dropped with the view. Each query method recreates its helper lazily when it
        // is null, so a new view gets fresh helpers. mHotList and the other list state are kept.
        if (mAdvHelper != null) {
            mAdvHelper = null;
        }
        if (mJinGangHelper != null) {
            mJinGangHelper = null;
        }
        if (recHelper != null) {
            recHelper = null;
        }
        if (listHelper != null) {
            listHelper = null;
        }
        if (specTagListHelper != null) {
            specTagListHelper = null;
        }
        if (liveListViewHelper != null) {
            liveListViewHelper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops event delivery first and releases the registered views. It then cancels the
        // pending notice task, so the task no longer reposts itself.
        EventBus.getDefault().unregister(this);
        if (marqueeNoticeView != null) {
            marqueeNoticeView.release();
        }
        if (hotextraBannerView != null) {
            hotextraBannerView.release();
        }
        if (hotBannerView != null) {
            hotBannerView.release();
        }
        if (laBaFlyView != null) {
            laBaFlyView.release();
        }
        if (handler != null) {
            handler.removeCallbacks(task);
        }
        super.onDestroy();
    }

    /**
     * 查询服务类型
     */
    private void queryAllSkills() {
        // The skill list reaches skillTypesView through onSkillResult. The helper is created once
        // and reused.
        if (skillTypesView == null) {
            return;
        }
        if (skillHelper == null) {
            skillHelper = new SkillHelper(getActivity().getApplication());
        }
        skillHelper.getSkillTypesAll();
        skillTypesView.setActivity(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkillResult(AllSkillTypeData event) {
        if (skillTypesView == null) {
            return;
        }
        skillTypesView.setData(event.list);
    }

    /**
     * 查询首页数据
     */
    private void refreshData() {
        // The advert is fetched only while the banner has none, so a pull-down keeps an advert
        // that has already loaded.
        if (advbanner != null && !advbanner.hasAdv()) {
            queryAdv();
        }
        if (hotextraBannerView != null) {
            hotextraBannerView.refreshData();
        }
        if (hotBannerView != null) {
            hotBannerView.refreshData();
        }
        if (laBaFlyView != null) {
            laBaFlyView.refreshData();
        }
        if (cardNoticeView != null) {
            queryYuXunList();
        }
        // Starts the two-step tag load: the index-0 result triggers the index-1 query in
        // onHotTagsResult.
        queryTags(0);
        queryJinGangs();

        // When the tag view asks for it, the list reload waits until tags arrive (see
        // onHotTagsResult), so the query uses the selected tag. Otherwise the list loads now.
        if (tagView != null) {
            if (!tagView.needRefreshListOnResult()) {
                refreshList();
            }
        } else {
            refreshList();
        }

    }


    private void refreshList() {
        // Returns to page 0 and clears the recommend split. onHotLiveResult then treats the next
        // result as a first page and rebuilds mHotRecList and mHotMoveList.
        pageNo = STARTPAGE;
        mFixSize = 0;
        mHotRecList = null;
        mHotMoveList = null;
        // onHotRecResult and onHotLiveResult both adjust the shared split, so each one checks what
        // the other has already stored.
        queryRecList();
        queryHotList();
    }


    private void loadmoreData() {
        // Does nothing until the first list query has created listHelper.
        if (listHelper == null) {
            return;
        }
        // LiveListHelper computes the next page number from mHotList, the page size and mFixSize.
        int nextPage = LiveListHelper.getNextPageNo(mHotList, pageNum, mFixSize);
        pageNo = nextPage;
        queryHotList();
    }


    private void queryAdv() {
        if (advbanner == null) {
            return;
        }
        // The marquee view is set up here too, because its text comes from the same advert result.
        advbanner.setActivity(getActivity());
        if (marqueeNoticeView != null) {
            marqueeNoticeView.setActivity(getActivity());
        }
        if (mAdvHelper == null) {
            mAdvHelper = new AdvHelper(getActivity().getApplication());
        }
        // The banner receives the helper before the query starts; the result arrives in
        // onHotAdvResult.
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

        // Notice text and link are also saved in TipCache. A null response clears both saved
        // fields instead of keeping the old ones.
        TipCache cache = TipCache.getCache(App.getApp());
        if (advResponse == null) {
            if (marqueeNoticeView != null) {
                marqueeNoticeView.setNotice(null, null);
            }
            cache.room_marquee_msg = null;
            cache.room_marquee_msg_url = null;
        } else {
            if (marqueeNoticeView != null) {
                marqueeNoticeView.setNotice(advResponse.notice, advResponse.noticeurl);
            }

            cache.room_marquee_msg = advResponse.notice;
            cache.room_marquee_msg_url = advResponse.noticeurl;
        }
        TipCache.saveCache(App.getApp(), cache);
    }

    private void queryYuXunList() {

        if (cardNoticeView != null) {
            cardNoticeView.setActivity(getActivity());
            // The helper is created once and reused by every run of the timer task.
            if (messageHelper == null) {
                messageHelper = new MessageHelper(getActivity().getApplication());
            }
            messageHelper.queryYuXunHelpList(0, 5, null, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYuXunListResult(YuXunListData yuXunResult) {
        // Shows the list unfiltered, unlike onYuXunHelpListData.
        if (cardNoticeView != null) {
            cardNoticeView.setNotice(yuXunResult.list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYuXunHelpListData(YuXunHelpListData yuXunHelpListData) {
        // Builds a new list of the non-safe items, so the event's own list is left unchanged.
        ArrayList<SysNewItem> newList = new ArrayList<>();
        for (SysNewItem item : yuXunHelpListData.list) {
            if (item.is_safe.equals("1")) { //1 为安全消息，过滤掉
                continue;
            }
            newList.add(item);
        }
        if (cardNoticeView != null) {
            cardNoticeView.setNotice(newList);
        }
    }

    /**
     * 查询标签
     */
    private void queryTags(int index) {
        // Either tag view is enough to proceed. tagView picks one of three queries from its own
        // flags, while tagview_a always uses the plain hot-tag query.
        if (tagView == null && tagview_a == null) {
            return;
        }
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getActivity().getApplication());
            // The helper stamps its results with this fragment's hashCode, which onHotTagsResult
            // checks.
            tagListHelper.setHashCode(hashCode());
        }

        if (tagView != null) {
            if (tagView.isOtoTag()) {
                tagListHelper.queryOtoTags();
            } else if (tagView.queryNoPid()) {
                tagListHelper.queryHotTagsNoPid();
            } else {
                tagListHelper.queryHotTags(tagView.getPid(), index);
            }

        }
        if (tagview_a != null) {
            tagListHelper.queryHotTags();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotTagsResult(HotTagStatus event) {
        // Drops results that another fragment instance requested.
        if (event.hashCode != hashCode()) {
            return;
        }
        // An empty or null result becomes an empty list, so the steps below can add to it.
        if (ListUtil.isEmptyOrNull(event.tags)) {
            event.tags = new ArrayList<>();
        }
        // Index 0 starts mHotTags with the local recommend tag and asks for index 1. Any other
        // index appends to mHotTags, which must already hold the index-0 list, and shows the
        // merged tags.
        if (event.index == 0) {
            TagItem spectag = new TagItem();
            spectag.name = getString(R.string.spec_tag_tuijian);
            spectag.id = "-1";
            spectag.tag_type = 1;
            event.tags.add(0, spectag); //添加一个主页推荐标签；
            mHotTags = event.tags;
            queryTags(1);
        } else {
            mHotTags.addAll(event.tags);
            if (tagView != null) {
                tagView.setActivity(getActivity());
                tagView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, mHotTags);
                TagItem selectedTag = tagView.getSelectedTag();
                // The list query uses the tag view's current selection. The list then reloads here
                // if refreshData deferred the load to this point.
                mTagId = selectedTag.id;
                if (tagView.needRefreshListOnResult()) {
                    refreshList();
                }
            }
            if (tagview_a != null) {
                // tagview_a gets only this result's tags, not the merged list.
                tagview_a.setData(event.tags);
            }
        }
    }

    //查询金刚位
    private void queryJinGangs() {
        if (jingangView == null) {
            return;
        }
        if (mJinGangHelper == null) {
            mJinGangHelper = new AdvHelper(getActivity().getApplication());
        }
        mJinGangHelper.queryJinGangs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJinGangTagsResult(JinGangStatus status) {
        if (jingangView == null) {
            return;
        }
        AdvResponse advResponse = status.advResponse;
        // Helper and activity are set before the data. A null response passes null data to the
        // view.
        jingangView.setAdvHelper(mJinGangHelper);
        jingangView.setActivity(getActivity());
        if (advResponse == null) {
            jingangView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, null);
        } else {
            jingangView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, advResponse.data);
        }
    }

    /**
     * 查询hotrecview数据
     */
    private void queryRecList() {
        // Nothing is queried when no recommend strip exists. HotRecView_cc only ever receives data
        // together with HotRecView_c, so it is not checked.
        if (hotrecview == null && hotrecview_a == null && hotrecview_b == null && HotRecView_c == null) {
            return;
        }
        // One helper is shared by all the recommend views.
        if (recHelper == null) {
            recHelper = new LiveListHelper(getActivity().getApplication());
        }
        if (hotrecview != null) {
            hotrecview.setActivity(getActivity());
            hotrecview.setLiveListHelper(recHelper);
        }
        if (hotrecview_a != null) {
            hotrecview_a.setActivity(getActivity());
            hotrecview_a.setLiveListHelper(recHelper);
        }
        if (hotrecview_b != null) {
            hotrecview_b.setActivity(getActivity());
            hotrecview_b.setLiveListHelper(recHelper);
        }
        if (HotRecView_c != null) {
            HotRecView_c.setActivity(getActivity());
            HotRecView_c.setLiveListHelper(recHelper);
        }
        if (HotRecView_cc != null) {
            HotRecView_cc.setActivity(getActivity());
            HotRecView_cc.setLiveListHelper(recHelper);
        }
        boolean needQuery = false;
        // The query runs when each of HotRecView_c and hotrecview is either absent or reports
        // needQuery. With only hotrecview_a or hotrecview_b in the layout, both are absent, so it
        // always queries.
        if (HotRecView_c == null || HotRecView_c.needQuery()) {
            if (hotrecview == null || hotrecview.needQuery()) {
                needQuery = true;
            }
        }
        if (needQuery) {
            recHelper.queryHotRecList();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotRecResult(HotRecStatus recStatus) {
        // A forced hotrecview holds first-page items in its strip until the recommend result comes
        // in. Each recommend item then returns one moved item to mHotList.
        if (hotrecview != null) {
            if (hotrecview.isForceShow()) {
                if (!ListUtil.isEmptyOrNull(mHotMoveList)) {
                    if (recStatus.livelist == null) {
                        recStatus.livelist = new ArrayList<>();
                    }
                    // Example: moved items are [A, B, C], the result has two recommend items, and
                    // the max size is 4. C and then B go back to the front of mHotList, so B, C
                    // come first. A stays moved and is appended, so the strip shows r1, r2, A and
                    // mFixSize becomes 1.
                    int fromSize = recStatus.livelist.size();
                    for (int i = 0; i < fromSize && !mHotMoveList.isEmpty(); i++) {
                        // This stops once every moved item has been put back.
                        LiveItem removeItem = mHotMoveList.remove(mHotMoveList.size() - 1);
                        mHotList.add(0, removeItem);
                    }
                    // Fills the strip from position fromSize up to getMaxSize with the moved items
                    // still held, in their original order.
                    for (int i = fromSize; i < hotrecview.getMaxSize(); i++) {
                        if (i - fromSize >= mHotMoveList.size()) {
                            break;
                        }
                        LiveItem item = mHotMoveList.get(i - fromSize);
                        recStatus.livelist.add(item);
                    }

                    // mHotList was changed in place, so the adapter is notified before mFixSize is
                    // recounted.
                    liveListViewHelper.notifyAdapter();
                    mFixSize = mHotMoveList.size();
                }

                // Recorded so a later first-page result knows how many strip slots are already
                // taken.
                mHotRecList = recStatus.livelist;
                hotrecview.setRecData(recStatus.livelist);

            } else {
                hotrecview.setRecData(recStatus.livelist);
            }
        }
        if (hotrecview_a != null) {
            if (!ListUtil.isEmptyOrNull(recStatus.livelist)) {
                // hotrecview_a borrows at most one first-page item. When it did (mFixSize is 1),
                // that item goes back to the front of mHotList before the strip takes the
                // recommend result.
                if (mFixSize == 1 && !ListUtil.isEmptyOrNull(mHotRecList)) {
                    LiveItem removeItem = mHotRecList.get(0);
                    mHotList.add(0, removeItem);
                    liveListViewHelper.notifyAdapter();
                    mFixSize = 0;
                }

                mHotRecList = recStatus.livelist;
                hotrecview_a.setRecData(recStatus.livelist);
            }
        }

        // Same hand-back as for the forced hotrecview, but capped at HotRecView_c's item count.
        // The items still moved are also shown in HotRecView_cc.
        if (HotRecView_c != null) {
            if (!ListUtil.isEmptyOrNull(recStatus.livelist)) {
                if (!ListUtil.isEmptyOrNull(mHotMoveList)) {
                    int fromSize = recStatus.livelist.size();
                    for (int i = 0; i < fromSize && !mHotMoveList.isEmpty(); i++) {
                        LiveItem removeItem = mHotMoveList.remove(mHotMoveList.size() - 1);
                        mHotList.add(0, removeItem);
                    }
                    for (int i = fromSize; i < HotRecView_c.getItemCount(); i++) {
                        if (i - fromSize >= mHotMoveList.size()) {
                            break;
                        }
                        LiveItem item = mHotMoveList.get(i - fromSize);
                        recStatus.livelist.add(item);
                    }

                    HotRecView_cc.setRecData(mHotMoveList);
                    liveListViewHelper.notifyAdapter();
                    mFixSize = mHotMoveList.size();
                }

                mHotRecList = recStatus.livelist;
                HotRecView_c.setRecData(recStatus.livelist);

            }
        }

        // hotrecview_b shows the recommend result as it is, with no borrowing.
        if (hotrecview_b != null) {
            hotrecview_b.setRecData(recStatus.livelist);
        }
    }

    /**
     * 查询hotlist
     */
    private void queryHotList() {
        initHotList();
        // Tells the list view helper whether the selected tag is the agent category.
        boolean isAgentCate = tagView != null && tagView.getSelectedTag() != null
                && LiveItem.CATE_AGENT.equals(tagView.getSelectedTag().id);

        liveListViewHelper.isAgentCate(isAgentCate);
        // Created once with this fragment's hashCode, which onHotLiveResult checks.
        if (listHelper == null) {
            listHelper = new LiveListHelper(getActivity().getApplication());
            listHelper.setCallbackHashCode(hashCode());
        }
        // Follow tags and audio tags use their own queries; any other tag filters the hot list by
        // its id. If the tag view needs a tag but none is selected, no query is sent. Without a
        // tag view, or when it needs no tag, the unfiltered hot list is queried.
        if (tagView != null && tagView.needTagOnRefreshList()) {
            if (tagView.getSelectedTag() != null) {
                if (TagItem.isFollowTag(tagView.getSelectedTag().id)) {
                    listHelper.queryAttentionLiveList(pageNo, pageNum);
                } else if (TagItem.isAudioTag(tagView.getSelectedTag().id)) {
                    listHelper.queryAudioLiveList(pageNo, pageNum, tagView.getSelectedTag().id);
                } else {
                    listHelper.queryHotLiveList(pageNo, pageNum, tagView.getSelectedTag().id);
                }
            }
        } else {
            listHelper.queryHotLiveList(pageNo, pageNum);
        }

    }

    private void initHotList() {
        // The list and its view helper are created only once. The helper holds mHotList itself, so
        // later changes to the list reach the adapter.
        if (mHotList == null) {
            mHotList = new ArrayList<>();
        }
        if (liveListViewHelper == null) {
            liveListViewHelper = new LiveListViewHelper(getActivity());
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_HOT);
            liveListViewHelper.setList(mHotList);
            liveListViewHelper.setListView(rv_list);
            liveListViewHelper.setTopView(appbar);
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            liveListViewHelper.initAdapter();
        }
        if (specialHotItemView != null) {
            specialHotItemView.setActivity(getActivity());
        }
    }

    private ListLoadMoreListener newLoadMoreListener() {
        // Returns the same listener every time; that listener fetches the next page.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotOtoResult(OtoHotStatus status) {
        if (status.hashCode != hashCode()) {
            return;
        }
        // One-to-one results are wrapped as a hot-live result and go through the same path.
        HotLiveStatus hotLiveStatus = new HotLiveStatus();
        hotLiveStatus.hashCode = status.hashCode;
        hotLiveStatus.livelist = status.livelist;
        onHotLiveResult(hotLiveStatus);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotLiveResult(HotLiveStatus status) {
        // Ignores results for another instance, and any result that arrives before initHotList has
        // run.
        if (status.hashCode != hashCode() || liveListViewHelper == null) {
            return;
        }
        // Only the first page is split; later pages go straight to operateGetList.
        if (pageNo == STARTPAGE) {
            // The special item view takes the list's first item, and mFixSize 1 counts it as moved
            // out. Blocks further down may overwrite mFixSize.
            if (specialHotItemView != null) {
                specialHotItemView.setItemData(status.livelist);
                if (!ListUtil.isEmptyOrNull(status.livelist)) {
                    status.livelist.remove(0);
                    mFixSize = 1;
                }
            }

            if (hotrecview != null && hotrecview.isForceShow()) {//当强制显示的时候，先拉出列表前面足够多的数量，在下拉之前不再上移他
                // Example: the strip already holds 2 recommend items, the max size is 6, and the
                // result has 10. Items for i = 2 to 5 are removed, so 4 go to the strip and to
                // mHotMoveList, and mFixSize is 4. The bound compares i with the original result
                // size, so with 2 held and 3 returned, only one item is taken.
                ArrayList<LiveItem> livelist = status.livelist;

                if (!ListUtil.isEmptyOrNull(livelist)) {
                    int size = 0;
                    if (!ListUtil.isEmptyOrNull(mHotRecList)) {
                        size = mHotRecList.size();
                    }
                    if (mHotRecList == null) {
                        mHotRecList = new ArrayList<>();
                    }
                    mHotMoveList = new ArrayList<>();
                    int fromSize = livelist.size();
                    for (int i = size; i < hotrecview.getMaxSize(); i++) {//从旧的位置开始添加，不覆盖老的头部信息
                        if (i >= fromSize) {
                            break;
                        }
                        LiveItem item = livelist.remove(0);
                        mHotRecList.add(item);
                        mHotMoveList.add(item);
                    }
                } else {
                    mHotRecList = new ArrayList<>();
                    mHotMoveList = new ArrayList<>();
                }
                mFixSize = mHotMoveList.size();
                hotrecview.setRecData(mHotRecList);
            }

            if (hotrecview_a != null) {

                // hotrecview_a takes one first-page item only while its strip is still empty, for
                // example when the recommend result has not arrived yet or was empty.
                if (ListUtil.isEmptyOrNull(mHotRecList) && !ListUtil.isEmptyOrNull(status.livelist)) {
                    mHotRecList = new ArrayList<>();
                    mHotRecList.add(status.livelist.remove(0));
                    mFixSize = 1;
                    hotrecview_a.setRecData(mHotRecList);
                }
            }

            if (HotRecView_c != null) {
                ArrayList<LiveItem> livelist = status.livelist;
                // Example with an empty strip, an item count of 3 and 10 results: three items go
                // to both the strip and mHotMoveList, and two more go only to mHotMoveList.
                // HotRecView_cc then shows 5, mFixSize is 5, and 5 remain for the main list.
                if (!ListUtil.isEmptyOrNull(livelist)) {
                    int size = 0;
                    if (!ListUtil.isEmptyOrNull(mHotRecList)) {
                        size = mHotRecList.size();
                    }
                    if (mHotRecList == null) {
                        mHotRecList = new ArrayList<>();
                    }
                    mHotMoveList = new ArrayList<>();
                    int fromSize = livelist.size();
                    for (int i = size; i < HotRecView_c.getItemCount(); i++) {//从旧的位置开始添加，不覆盖老的头部信息
                        if (i >= fromSize) {
                            break;
                        }
                        LiveItem item = livelist.remove(0);
                        mHotRecList.add(item);
                        mHotMoveList.add(item);
                    }
                    if (livelist.size() > 0) {
                        mHotMoveList.add(livelist.remove(0));
                    }
                    if (livelist.size() > 0) {
                        mHotMoveList.add(livelist.remove(0));
                    }

                    mFixSize = mHotMoveList.size();
                    HotRecView_c.setRecData(mHotRecList);
                    HotRecView_cc.setRecData(mHotMoveList);
                }
            }
        }
        liveListViewHelper.setCateId(mTagId);


        // Only what is left of the result reaches operateGetList, so the moved items are already
        // gone from it. mFixSize is passed along with the page, the tag id and the tags.
        liveListViewHelper.operateGetList(pullView, mHotList, pageNo, pageNum, STARTPAGE, status.livelist, mFixSize, mTagId, mHotTags);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData data) {
        HomeTopItem item = data.item;
        if (item != null) {
            if ("hot".equals(item.type)) {
                if (!ListUtil.isEmptyOrNull(mHotList)) {
                    if (rv_list != null) {
                        rv_list.stopScroll();
                        rv_list.scrollToPosition(0);
                    }
                }
            } else if ("hot_top".equals(item.type)) {
                if (appbar != null) {
                    appbar.setExpanded(false, true);
                }
            }
        }
    }


}
