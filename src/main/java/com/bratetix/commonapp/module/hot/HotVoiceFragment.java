/*
 * Runs a voice-room screen: a collapsing header of banners, tags, rankings and recommendation
 * strips sits above a paged live list inside a pull-to-refresh layout. Each query goes out through
 * a helper object, and each result comes back as an EventBus event handled on the main thread, so
 * the fragment is registered from onCreate to onDestroy. refreshData starts the header queries and
 * then refreshList, which resets paging and requests both the recommendation list and the first
 * hot page; their results may arrive in either order. On the first page, leading items are lent
 * from the hot list to header views, and mFixSize counts them for paging. Most views are
 * null-checked, so a layout can leave them out.
 */
package com.bratetix.commonapp.module.hot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.amap.LocationManager;
import com.bratetix.amap.LocationResult;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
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
import com.bratetix.commonapp.module.hot.news.HotNewView;
import com.bratetix.commonapp.module.hot.recommendview.HotRecView;
import com.bratetix.commonapp.module.hot.recommendview_a.HotRecView_A;
import com.bratetix.commonapp.module.hot.recommendview_b.HotRecView_B;
import com.bratetix.commonapp.module.hot.recommendview_c.HotRecView_C;
import com.bratetix.commonapp.module.hot.recommendview_c.HotRecView_CC;
import com.bratetix.commonapp.module.hot.special.users.RecUsersView;
import com.bratetix.commonapp.module.hot.spectag.SpecTagListView;
import com.bratetix.commonapp.module.hot.spectag.SpecTagLiveListData;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.hot.HotLiveStatus;
import com.bratetix.commonapp.module.livelist.hot.HotRecStatus;
import com.bratetix.commonapp.module.message.MessageHelper;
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
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.pullview.SpWhiteHeader;
import com.bratetix.commonapp.widget.view.jingangqu.tagview.JinGangView;
import com.bratetix.commonapp.widget.view.laba.LaBaFlyView;
import com.bratetix.commonapp.widget.view.live.noimgtagview.TagItemClickListener;
import com.bratetix.commonapp.widget.view.live.tagview.TagView;
import com.bratetix.commonapp.widget.view.live.tagview_a.TagView_A;
import com.bratetix.commonapp.widget.view.rank.MiniRankView;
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
 * Listens to the app bar offset so pull-to-refresh works only with the header open, and acts as
 * the click listener for the search bar and the mode toggle.
 */
public class HotVoiceFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, VoiceBaseImp {

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private AppBarLayout appbar;
    private LinearLayout searchLL;
    private HotBannerView advbanner;
    private SuperBannerView hotextraBannerView;
    private SuperBannerView hotBannerView;
    private LaBaFlyView laBaFlyView;
    private View recyclerTopTransView;
    private HotRecView hotrecview;
    private HotRecView_A hotrecview_a;
    private HotRecView_B hotrecview_b;
    private HotRecView_C HotRecView_c;
    private HotRecView_CC HotRecView_cc;
    private JinGangView jingangView;
    private SpecialHotItemView specialHotItemView;

    private AdvHelper mAdvHelper;
    private AdvHelper mJinGangHelper;
    private LiveListHelper recHelper;
    private LiveListHelper listHelper;
    private LiveListHelper specTagListHelper;
    private ImageView iv_hot_mode;
    private TagView tagView;
    private TagView_A tagview_a;
    private SpecTagListView specTagListView;
    private SkillHelper skillHelper;
    private SkillTypesView skillTypesView;
    private MiniRankView minirank_contri;
    private MiniRankView minirank_meili;
    private HotNewView hotnewview;
    private View otoListTag;
    private RecUsersView recusersView;
    private MarqueeNoticeView marqueeNoticeView;
    private CardNoticeView cardNoticeView;
    private MessageHelper messageHelper;

    /**
     * Page index of the first page; onHotLiveResult compares pageNo with it to decide whether
     * header views take items from the result.
     */
    private final int STARTPAGE = 0;
    /**
     * Page size sent with every hot list query and used in the next-page calculation.
     */
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    private LiveListViewHelper liveListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;

    /**
     * Count of items taken out of the hot list for header views (special item or recommendation
     * strips). refreshList resets it to 0, and it goes to operateGetList and getNextPageNo so the
     * offset is counted.
     */
    private int mFixSize = 0;
    /**
     * Backing list of the main recycler, given to liveListViewHelper in initHotList; this class
     * also inserts at its head directly and then notifies the adapter.
     */
    private ArrayList<LiveItem> mHotList;
    /**
     * Current items of the recommendation strip, built either from the recommendation result or
     * from items borrowed from the first hot page, whichever arrives first.
     */
    private ArrayList<LiveItem> mHotRecList;
    /**
     * Items lent from the first hot page to a recommendation strip; onHotRecResult hands some of
     * them back to mHotList when real recommendations arrive.
     */
    private ArrayList<LiveItem> mHotMoveList;

    private TagListHelper tagListHelper;
    /**
     * Tag list from the last hot tag result, sent on to the tag live screen when a tagview_a tag
     * is picked.
     */
    private ArrayList<TagItem> mHotTags;
    /**
     * Set once the card notice query is sent, so later location fixes do not send it again for
     * this instance.
     */
    private boolean hasQueryYuXun;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_hot_voice);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means any event posted while the base class runs its
        // create steps can already reach this fragment's subscribers.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Starts every query for the first time; the results arrive later through the subscriber
        // methods below.
        queryAllSkills();
        refreshData();
    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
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
        recyclerTopTransView = findViewById(R.id.recyclerTopTransView);
        specTagListView = (SpecTagListView) findViewById(R.id.specTagListView);
        skillTypesView = (SkillTypesView) findViewById(R.id.skillTypesView);
        minirank_contri = (MiniRankView) findViewById(R.id.minirank_contri);
        minirank_meili = (MiniRankView) findViewById(R.id.minirank_meili);
        hotnewview = (HotNewView) findViewById(R.id.hotnewview);
        recusersView = (RecUsersView) findViewById(R.id.recusersView);
        otoListTag = findViewById(R.id.otoListTag);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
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

        if (rv_list != null) {
            pullView.setPullableView(rv_list);
        }
        // Footer pulling is off, so further pages come through the load-more listener set on
        // liveListViewHelper rather than through onFooting.
        pullView.setCanPullFoot(false);
        pullView.setHeader(new SpWhiteHeader());
        pullView.setDelayDist(150);
        // Every view registered with the activity here is released in onDestroy.
        if (minirank_contri != null) {
            minirank_contri.regist(getActivity());
        }
        if (minirank_meili != null) {
            minirank_meili.regist(getActivity());
        }
        if (hotnewview != null) {
            hotnewview.regist(getActivity());
        }
        if (hotextraBannerView != null) {
            hotextraBannerView.regist(getActivity());
        }
        if (hotBannerView != null) {
            hotBannerView.regist(getActivity());
        }
        if (laBaFlyView != null) {
            laBaFlyView.regist(getActivity());
        }
        if (recusersView != null) {
            recusersView.regist(getActivity());
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (appbar != null) {
            appbar.addOnOffsetChangedListener(this);
        }
        if (searchLL != null) {
            searchLL.setOnClickListener(this);
        }
        if (iv_hot_mode != null) {
            iv_hot_mode.setOnClickListener(this);
        }
        // A pull-down reruns all the header queries as well as the list, not just the list.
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
            // Picking a tag moves the user to the head of the list, then resets paging and queries
            // the list again for that tag.
            tagView.setTagClickListener(new TagItemClickListener() {
                @Override
                public void onClickItem(TagItem item) {
                    tagView.setSelectedTag(item);
                    if (rv_list != null) {
                        rv_list.scrollToPosition(0);
                    }
                    refreshList();
                }
            });
        }
        if (tagview_a != null) {
            // tagview_a does not filter the list in place; it opens the tag live screen with the
            // chosen tag and the whole tag list.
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
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pulling the head is allowed only while the app bar is fully expanded (offset 0); the
        // overlay view shows only while the bar is offset.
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
        switch (v.getId()) {
            case R.id.searchLL:
                RouterManager.getActivityRouter("SEARCHUSERACTIVITY").startActivity(getActivity(), null);
                break;
            case R.id.iv_hot_mode:
                // liveListViewHelper is created by initHotList on the first list query, so a tap
                // before that does nothing.
                if (liveListViewHelper != null) {
                    liveListViewHelper.changeMode();
                }
                break;
        }
    }

    @Override
    public void onResumed() {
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
        // Helpers are dropped here, and each query method builds a helper only when it is null, so
        // a recreated view gets fresh helpers bound to it; mHotList and the other lists stay.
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
        // Pairs with the registration in onCreate, so no query result reaches this instance after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        if (marqueeNoticeView != null) {
            marqueeNoticeView.release();
        }
        if (minirank_contri != null) {
            minirank_contri.release();
        }
        if (minirank_meili != null) {
            minirank_meili.release();
        }
        if (hotnewview != null) {
            hotnewview.release();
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
        if (recusersView != null) {
            recusersView.release();
        }
        super.onDestroy();
    }

    private void queryAllSkills() {
        if (skillTypesView == null) {
            return;
        }
        // Created once; the skill type result comes back as AllSkillTypeData to onSkillResult.
        if (skillHelper == null) {
            skillHelper = new SkillHelper(getActivity().getApplication());
        }
        skillHelper.getSkillTypesAll();
        skillTypesView.setActivity(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkillResult(AllSkillTypeData event) {
        // With no skill view in the layout, the result is ignored.
        if (skillTypesView == null) {
            return;
        }
        skillTypesView.setData(event.list);
    }

    private void refreshData() {
        // The ad banner and card notice are queried only while they have nothing to show, so a
        // refresh keeps ads already loaded.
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
        if (cardNoticeView != null && !cardNoticeView.hasAdv()) {
            queryYuXunList();
        }
        queryTags();
        queryJinGangs();
        querySpecTags();
        if (minirank_meili != null) {
            minirank_meili.refreshData();
        }
        if (hotnewview != null) {
            hotnewview.refreshData();
        }
        if (minirank_contri != null) {
            minirank_contri.refreshData();
        }
        if (recusersView != null) {
            recusersView.refreshData();
        }
        // When the tag view needs tags before listing, the list refresh waits for onHotTagsResult;
        // otherwise the list is refreshed right away.
        if (tagView != null) {
            if (tagView.needRefreshListOnResult() == false) {
                refreshList();
            }
        } else {
            refreshList();
        }
    }

    private void querySpecTags() {
        if (specTagListView == null) {
            return;
        }
        if (specTagListHelper == null) {
            specTagListHelper = new LiveListHelper(getActivity().getApplication());
        }
        specTagListHelper.getSpecTagListLive();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpecTagLiveResult(SpecTagLiveListData event) {
        // Results without an action string are dropped.
        if (specTagListView == null || StringUtil.isEmptyOrNull(event.action)) {
            return;
        }
        specTagListView.setActivity(getActivity());
        specTagListView.setData(event.list, event.action);
    }

    private void refreshList() {
        // Clears paging and the borrowed-item state so the first-page logic in onHotLiveResult and
        // onHotRecResult starts fresh; both queries go out together, and either result may come
        // back first.
        pageNo = STARTPAGE;
        mFixSize = 0;
        mHotRecList = null;
        mHotMoveList = null;
        queryRecList();
        queryHotList();
    }

    private void loadmoreData() {
        // listHelper exists only after queryHotList has run once, so a load-more before that is
        // ignored.
        if (listHelper == null) {
            return;
        }
        // The next page index is worked out by LiveListHelper from the current list, the page size
        // and mFixSize, so items lent to the header views are counted.
        pageNo = LiveListHelper.getNextPageNo(mHotList, pageNum, mFixSize);
        queryHotList();
    }

    private void queryAdv() {
        if (advbanner == null) {
            return;
        }
        // The marquee notice rides on the hot ad query: onHotAdvResult takes its text from the
        // same response.
        advbanner.setActivity(getActivity());
        if (marqueeNoticeView != null) {
            marqueeNoticeView.setActivity(getActivity());
        }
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
        // The notice and its URL are copied into TipCache and saved, so a null response also
        // clears the cached values.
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
        if (cardNoticeView == null) {
            return;
        }
        cardNoticeView.setActivity(getActivity());
        if (messageHelper == null) {
            messageHelper = new MessageHelper(getActivity().getApplication());
        }
        // With no current location, nothing is sent and hasQueryYuXun stays false;
        // onLocationResult calls back here after a successful fix.
        LocationResult result = LocationManager.nowLocationResult();
        if (result != null) {
            if (hasQueryYuXun) {
                return;
            }
            // The flag is set before sending, so each fragment instance sends this query at most
            // once, passing the city and district names from the location.
            hasQueryYuXun = true;
            messageHelper.queryYuXunList(0, 5, result.cityName, result.disName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYuXunListResult(YuXunListData event) {
        if (cardNoticeView == null) {
            return;
        }
        cardNoticeView.setNotice(event.list);
    }

    private void queryTags() {
        if (tagView == null && tagview_a == null) {
            return;
        }
        // The helper is stamped with this fragment's hashCode; onHotTagsResult drops events
        // carrying another code, so tag results meant for other instances are ignored.
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getActivity().getApplication());
            tagListHelper.setHashCode(hashCode());
        }
        if (tagView != null) {
            // The tag view picks which tag list applies: oto tags, the no-pid hot tags, or plain
            // hot tags.
            if (tagView.isOtoTag()) {
                tagListHelper.queryOtoTags();
            } else if (tagView.queryNoPid()) {
                tagListHelper.queryHotTagsNoPid();
            } else {
                tagListHelper.queryHotTags();
            }
        }
        // When both tag views exist, hot tags are queried a second time; every result is applied
        // to both views.
        if (tagview_a != null) {
            tagListHelper.queryHotTags();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotTagsResult(HotTagStatus event) {
        if (event.hashCode != hashCode()) {
            return;
        }
        if (tagView != null) {
            tagView.setActivity(getActivity());
            tagView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, event.tags);
            // Finishes the refresh that refreshData put off: with the tags set, the list can now
            // be queried for the selected tag.
            if (tagView.needRefreshListOnResult()) {
                refreshList();
            }
        }
        if (tagview_a != null) {
            mHotTags = event.tags;
            tagview_a.setData(event.tags);
        }
    }

    private void queryJinGangs() {
        if (jingangView == null) {
            return;
        }
        // A second AdvHelper, separate from the banner one, so the two ad queries keep their own
        // helpers.
        if (mJinGangHelper == null) {
            mJinGangHelper = new AdvHelper(getActivity().getApplication());
        }
        mJinGangHelper.queryJinGangs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJinGangTagsResult(JinGangStatus event) {
        if (jingangView == null) {
            return;
        }
        AdvResponse advResponse = event.advResponse;
        // The view gets the same helper that ran the query; a null response is passed on as null
        // data.
        jingangView.setAdvHelper(mJinGangHelper);
        jingangView.setActivity(getActivity());
        if (advResponse == null) {
            jingangView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, null);
        } else {
            jingangView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, advResponse.data);
        }
    }

    private void queryRecList() {
        if (hotrecview == null && hotrecview_a == null && hotrecview_b == null && HotRecView_c == null) {
            return;
        }
        // One helper is shared by every recommendation view.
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
        // query only when every present recommend view still needs data
        boolean needQuery = false;
        // Only HotRecView_c and hotrecview are checked; if both are absent (only hotrecview_a or
        // hotrecview_b in the layout), needQuery becomes true and the query is sent.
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
    public void onHotRecResult(HotRecStatus event) {

        if (hotrecview != null) {
            // In forced-show mode the first hot page may already have filled this strip with
            // borrowed items (mHotMoveList); they are handed back to mHotList as real
            // recommendations take their place.
            if (hotrecview.isForceShow()) {
                if (!ListUtil.isEmptyOrNull(mHotMoveList)) {
                    // A null result becomes an empty list, so the borrowed items still fill the
                    // strip.
                    if (event.livelist == null) {
                        event.livelist = new ArrayList<>();
                    }
                    int size = event.livelist.size();
                    // One borrowed item goes back per recommended item, taken from the end and
                    // inserted at index 0, which keeps their order: borrowed [a,b,c] with 2
                    // recommendations puts b,c back at the head of mHotList and leaves [a].
                    for (int i = 0; i < size && !mHotMoveList.isEmpty(); i++) {
                        LiveItem item = mHotMoveList.remove(mHotMoveList.size() - 1);
                        mHotList.add(0, item);
                    }
                    // The remaining borrowed items top the strip up to getMaxSize: with 2
                    // recommendations, a maximum of 4 and [a] left, a is appended for 3 items, and
                    // mFixSize becomes 1.
                    for (int i = size; i < hotrecview.getMaxSize() && i - size < mHotMoveList.size(); i++) {
                        LiveItem item = mHotMoveList.get(i - size);
                        event.livelist.add(item);
                    }
                    liveListViewHelper.notifyAdapter();
                    mFixSize = mHotMoveList.size();
                }
                mHotRecList = event.livelist;
                hotrecview.setRecData(event.livelist);
            } else {
                hotrecview.setRecData(event.livelist);
            }
        }
        if (hotrecview_a != null && !ListUtil.isEmptyOrNull(event.livelist)) {
            // mFixSize 1 with a non-empty mHotRecList matches the state onHotLiveResult leaves
            // after lending the page's head item to this strip; that item goes back to the head of
            // mHotList before the real recommendations replace it.
            if (mFixSize == 1 && !ListUtil.isEmptyOrNull(mHotRecList)) {
                LiveItem item = mHotRecList.get(0);
                mHotList.add(0, item);
                liveListViewHelper.notifyAdapter();
                mFixSize = 0;
            }
            mHotRecList = event.livelist;
            hotrecview_a.setRecData(event.livelist);
        }
        if (HotRecView_c != null && !ListUtil.isEmptyOrNull(event.livelist)) {
            if (!ListUtil.isEmptyOrNull(mHotMoveList)) {
                // Same hand-back as for hotrecview, with the number of returned items set by the
                // recommendation count.
                int size = event.livelist.size();
                for (int i = 0; i < size && !mHotMoveList.isEmpty(); i++) {
                    LiveItem item = mHotMoveList.remove(mHotMoveList.size() - 1);
                    mHotList.add(0, item);
                }
                // Filling is capped by getItemCount. Example: borrowed [a,b,c,d,e] and 3
                // recommendations put c,d,e back at the head; with a count of 3 nothing is
                // appended, so HotRecView_cc shows [a,b] and mFixSize is 2.
                for (int i = size; i < HotRecView_c.getItemCount() && i - size < mHotMoveList.size(); i++) {
                    LiveItem item = mHotMoveList.get(i - size);
                    event.livelist.add(item);
                }
                HotRecView_cc.setRecData(mHotMoveList);
                liveListViewHelper.notifyAdapter();
                mFixSize = mHotMoveList.size();
            }
            mHotRecList = event.livelist;
            HotRecView_c.setRecData(event.livelist);
        }

        // hotrecview_b just shows the recommendation result as it is, null included.
        if (hotrecview_b != null) {
            hotrecview_b.setRecData(event.livelist);
        }

    }

    private void queryHotList() {
        initHotList();
        // Built once per view; the callback hash code lets onHotLiveResult and onHotOtoResult drop
        // results meant for other instances.
        if (listHelper == null) {
            listHelper = new LiveListHelper(getActivity().getApplication());
            listHelper.setCallbackHashCode(hashCode());
        }
        if (tagView != null) {
            // When the tag view needs a tag and none is selected, no query is sent and the list
            // stays as it is.
            if (tagView.needTagOnRefreshList()) {
                if (tagView.getSelectedTag() != null) {
                    // If the layout has otoListTag, the oto query is used; its results arrive
                    // through onHotOtoResult.
                    if (otoListTag != null) {
                        listHelper.queryOtoHotList(pageNo, pageNum, tagView.getSelectedTag().id);
                    } else if (TagItem.isFollowTag(tagView.getSelectedTag().id)) {
                        listHelper.queryAttentionLiveList(pageNo, pageNum);
                    } else {
                        listHelper.queryAudioLiveList(pageNo, pageNum, tagView.getSelectedTag().id);
                    }
                }
            }
        } else {
            // Without a tag view, the untagged audio hot list is requested.
            listHelper.queryAudioHotList(pageNo, pageNum);
        }
    }

    private void initHotList() {
        // mHotList is made once and kept across refreshes; the view helper binds it to rv_list and
        // the app bar and sets up load-more, and it is rebuilt after onDestroyView clears it.
        if (mHotList == null) {
            mHotList = new ArrayList<>();
        }
        if (liveListViewHelper == null) {
            liveListViewHelper = new LiveListViewHelper(getActivity());
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_HOT_VOICE);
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
        // Cached, so every adapter rebuild gets the same listener instance.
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
    public void onHotOtoResult(OtoHotStatus event) {
        if (event.hashCode != hashCode()) {
            return;
        }
        // Oto results are wrapped as HotLiveStatus so they go through the same first-page and
        // paging logic.
        HotLiveStatus status = new HotLiveStatus();
        status.hashCode = event.hashCode;
        status.livelist = event.livelist;
        onHotLiveResult(status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotLiveResult(HotLiveStatus event) {
        if (event.hashCode != hashCode()) {
            return;
        }
        // Only the first page is split among header views; later pages go straight to
        // operateGetList.
        if (pageNo == STARTPAGE) { //第一页
            if (specialHotItemView != null) {
                specialHotItemView.setItemData(event.livelist);
                // The special item view gets the page before its head item is removed; mFixSize 1
                // counts that item.
                if (!ListUtil.isEmptyOrNull(event.livelist)) {
                    event.livelist.remove(0);
                    mFixSize = 1;
                }
            }
            // Forced-show mode fills the strip from the head of the page up to getMaxSize, keeping
            // any recommendations that arrived first.
            if (hotrecview != null && hotrecview.isForceShow()) {
                if (!ListUtil.isEmptyOrNull(event.livelist)) {
                    int size = ListUtil.isEmptyOrNull(mHotRecList) ? 0 : mHotRecList.size();
                    if (mHotRecList == null) {
                        mHotRecList = new ArrayList<>();
                    }
                    mHotMoveList = new ArrayList<>();
                    int listSize = event.livelist.size();

                    // The loop starts at the current strip size. Example: 2 recommendations
                    // present, a maximum of 4 and a 10-item page: i runs 2 and 3, moving two items
                    // into both mHotRecList and mHotMoveList.
                    for (int i = size; i < hotrecview.getMaxSize() && i < listSize; i++) {
                        LiveItem item = event.livelist.remove(0);
                        mHotRecList.add(item);
                        mHotMoveList.add(item);
                    }
                } else {
                    mHotRecList = new ArrayList<>();
                    mHotMoveList = new ArrayList<>();
                }
                // mFixSize becomes the number of borrowed items, and 0 when the page was empty.
                mFixSize = mHotMoveList.size();

                hotrecview.setRecData(mHotRecList);
            }
            // With no recommendations yet, hotrecview_a borrows the page's head item;
            // onHotRecResult returns it once real data arrives.
            if (hotrecview_a != null && ListUtil.isEmptyOrNull(mHotRecList) && !ListUtil.isEmptyOrNull(event.livelist)) {
                mHotRecList = new ArrayList<>();
                mHotRecList.add(event.livelist.remove(0));
                mFixSize = 1;
                hotrecview_a.setRecData(mHotRecList);
            }
            if (HotRecView_c != null && !ListUtil.isEmptyOrNull(event.livelist)) {
                int size = ListUtil.isEmptyOrNull(mHotRecList) ? 0 : mHotRecList.size();
                if (mHotRecList == null) {
                    mHotRecList = new ArrayList<>();
                }
                mHotMoveList = new ArrayList<>();
                int listSize = event.livelist.size();
                // Same fill as the forced-show strip, capped by getItemCount instead of
                // getMaxSize.
                for (int i = size; i < HotRecView_c.getItemCount() && i < listSize; i++) {
                    LiveItem item = event.livelist.remove(0);
                    mHotRecList.add(item);
                    mHotMoveList.add(item);
                }

                // Up to two more items go to mHotMoveList only and show in HotRecView_cc. Example:
                // no recommendations, a count of 3 and a 10-item page: 3 items go to both lists
                // and 2 more to the borrowed list, so mFixSize is 5 and 5 items remain.
                if (event.livelist.size() > 0) {
                    mHotMoveList.add(event.livelist.remove(0));
                }

                if (event.livelist.size() > 0) {
                    mHotMoveList.add(event.livelist.remove(0));
                }

                mFixSize = mHotMoveList.size();
                HotRecView_c.setRecData(mHotRecList);
                HotRecView_cc.setRecData(mHotMoveList);
            }
        }
        if (liveListViewHelper != null) {
            // operateGetList gets what is left of the page, along with pullView, the page values
            // and mFixSize, to fill mHotList.
            liveListViewHelper.operateGetList(pullView, mHotList, pageNo, pageNum, STARTPAGE, event.livelist, mFixSize);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        HomeTopItem item = event.item;
        if (item == null) {
            return;
        }
        // 'hot' scrolls the list to the top, and only when it has items; 'hot_top' collapses the
        // app bar with animation.
        if ("hot".equals(item.type)) {
            if (ListUtil.isEmptyOrNull(mHotList)) {
                return;
            }
            if (rv_list != null) {
                rv_list.stopScroll();
                rv_list.scrollToPosition(0);
            }
        } else if ("hot_top".equals(item.type)) {
            if (appbar != null) {
                appbar.setExpanded(false, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationResult(LocationResult event) {
        //获取定位
        if (event.isSuccess) {
            // Only a successful fix retries the card notice query; hasQueryYuXun keeps it to one
            // request.
            queryYuXunList();
        }
    }
}
