/*
 * Shows a hot list of live rooms below an app bar that holds optional widgets such as banners,
 * notices, tag bars, rankings and recommendation strips. Each widget is null-checked, so one class
 * serves layouts that contain only some of them. refreshData and paging send requests through
 * helper objects, and each answer comes back as an EventBus event to a main-thread @Subscribe
 * method. Hot-list and tag answers carry this fragment's hashCode and are dropped when it differs.
 * The first hot page and the separate recommendation answer can arrive in either order, so both
 * handlers share mHotList, mHotRecList, mHotMoveList and mFixSize to move head items between the
 * list and the recommendation views. LiveListViewHelper draws mHotList and asks for more pages
 * through the load-more listener.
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
import com.bratetix.commonapp.module.hot.recommendview.ScrollRecView;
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
 * Listens to the app bar offset so pull-to-refresh is only offered while the bar is fully
 * expanded.
 */
public class HotVoiceFragment1 extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, VoiceBaseImp {

    private AppBarLayout appbar;

    private LinearLayout searchLL;
    private ImageView iv_hot_mode;
    private HotBannerView advbanner;
    private SuperBannerView hotBannerView;
    private SuperBannerView hotextraBannerView;
    private LaBaFlyView laBaFlyView;
    private View recyclerTopTransView;

    private AdvHelper mAdvHelper;
    private AdvHelper mJinGangHelper;
    private LiveListHelper recHelper;

    /**
     * Items currently shown by whichever recommendation view is active; set to null by refreshList
     * so the next first page rebuilds it.
     */
    private ArrayList<LiveItem> mHotRecList;
    /**
     * Items taken off the head of the first hot page to fill recommendation slots; onHotRecResult
     * hands them back to mHotList when real recommendations arrive.
     */
    private ArrayList<LiveItem> mHotMoveList;
    /**
     * Created once in initHotList and never replaced, because the same object is given to
     * LiveListViewHelper.setList and is changed in place here.
     */
    private ArrayList<LiveItem> mHotList;

    private HotRecView hotrecview;
    private HotRecView_A hotrecview_a;
    private HotRecView_B hotrecview_b;
    private HotRecView_C HotRecView_c;
    private HotRecView_CC HotRecView_cc;
    private PullLayout pullView;
    private LiveListHelper listHelper;
    private LiveListViewHelper liveListViewHelper;

    /**
     * Period of the notice re-query in milliseconds: 20 * 1000 = 20 000, i.e. 20 seconds.
     */
    private long intervalTime = 20 * 1000;
    private MarqueeNoticeView marqueeNoticeView;
    private MessageHelper messageHelper;

    private CardNoticeView cardNoticeView;
    private TagView tagView;

    private TagListHelper tagListHelper;
    private MiniRankView minirank_contri;
    private MiniRankView minirank_meili;
    private MyRecyclerView rv_list;
    private HotNewView hotnewview;
    private ScrollRecView screcview;
    private RecUsersView recusersView;

    private SpecTagListView specTagListView;
    private View otoListTag;

    private LiveListHelper specTagListHelper;

    private SkillHelper skillHelper;
    private SkillTypesView skillTypesView;
    private int mFixSize = 0;//搜索框+轮播图。。等等不能动的一共多少item
    private boolean hasQueryYuXun = false;
    /**
     * Runs task; its callbacks are removed in onDestroy.
     */
    private Handler handler = new Handler();
    private TagView_A tagview_a;
    private ArrayList<TagItem> mHotTags;
    private JinGangView jingangView;
    private SpecialHotItemView specialHotItemView;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_hot_voice_1);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before any query is issued and unregistered in onDestroy; every query below
        // returns its result only through this class's @Subscribe methods.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Starts every query once. refreshData already asks for the notice list, so the timed task
        // first repeats that query after intervalTime, and it is scheduled only when the layout
        // has a card notice view.
        queryAllSkills();
        refreshData();
        if (cardNoticeView != null) {
            handler.postDelayed(task, intervalTime);
        }
    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        pullView = findViewById(R.id.pullView);
        rv_list = findViewById(R.id.rv_list);
        appbar = findViewById(R.id.appbar);
        searchLL = findViewById(R.id.searchLL);
        advbanner = findViewById(R.id.advbanner);
        hotBannerView = findViewById(R.id.hotBannerView);
        hotextraBannerView = findViewById(R.id.hotextraBannerView);
        laBaFlyView = findViewById(R.id.laBaFlyView);
        hotrecview = findViewById(R.id.hotrecview);
        hotrecview_a = findViewById(R.id.hotrecview_a);
        hotrecview_b = findViewById(R.id.hotrecview_b);
        HotRecView_c = findViewById(R.id.HotRecView_c);
        HotRecView_cc = findViewById(R.id.HotRecView_cc);
        marqueeNoticeView = findViewById(R.id.marqueeNoticeView);
        cardNoticeView = findViewById(R.id.cardNoticeView);
        iv_hot_mode = findViewById(R.id.iv_hot_mode);
        tagView = findViewById(R.id.tagView);
        tagview_a = findViewById(R.id.tagview_a);
        jingangView = findViewById(R.id.jingangView);
        specialHotItemView = findViewById(R.id.specialHotItemView);
        recyclerTopTransView = findViewById(R.id.recyclerTopTransView);
        specTagListView = findViewById(R.id.specTagListView);
        skillTypesView = findViewById(R.id.skillTypesView);
        minirank_contri = findViewById(R.id.minirank_contri);
        minirank_meili = findViewById(R.id.minirank_meili);
        hotnewview = findViewById(R.id.hotnewview);
        screcview = findViewById(R.id.screcview);
        recusersView = findViewById(R.id.recusersView);
        otoListTag = findViewById(R.id.otoListTag);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Each sized view receives the screen width in pixels, e.g. 1080 on a 1080-pixel-wide
        // display.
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

        // pullView is used without a null check, so the layout must contain R.id.pullView.
        if (rv_list != null) {
            pullView.setPullableView(rv_list);
        }
        // Footer pulling is switched off; further pages come from the adapter's
        // ListLoadMoreListener, which calls loadmoreData.
        pullView.setCanPullFoot(false);
        pullView.setHeader(new SpWhiteHeader());
        pullView.setDelayDist(150);

        if (minirank_contri != null) {
            minirank_contri.regist(getActivity());
        }
        if (minirank_meili != null) {
            minirank_meili.regist(getActivity());
        }
        if (hotnewview != null) {
            hotnewview.regist(getActivity());
        }
        if (screcview != null) {
            screcview.setActivity(getActivity());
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
        // A head pull re-runs the full refreshData, not just the list.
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
            tagView.setTagClickListener(new TagItemClickListener() {
                @Override
                public void onClickItem(TagItem item) {
                    // Selecting a tag changes which query queryHotList sends, so the list goes
                    // back to the top and restarts at page 0 through refreshList.
                    tagView.setSelectedTag(item);
                    if (rv_list != null) {
                        rv_list.scrollToPosition(0);
                    }
                    refreshList();
                }
            });
        }
        if (tagview_a != null) {
            tagview_a.setListener(new TagView_A.Listener() {
                @Override
                public void onTagSelected(TagItem item) {
                    super.onTagSelected(item);
                    // Opens the tag activity with the chosen tag and the full tag list stored by
                    // onHotTagsResult; mHotTags is null until that result arrives.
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
        // An offset of 0 means the bar is fully expanded; any collapse disables the head pull so
        // the pull does not fight the bar's scrolling, and it shows recyclerTopTransView.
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
                // liveListViewHelper exists only after the first queryHotList and again becomes
                // null after onDestroyView.
                if (liveListViewHelper != null) {
                    liveListViewHelper.changeMode();
                }
                break;
        }
    }

    @Override
    public void onResumed() {
        super.onResumed();
        // Forwards the resume to each present widget; onPause mirrors this list.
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
        if (screcview != null) {
            screcview.onResume();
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
        if (screcview != null) {
            screcview.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the helpers here makes the next query after the view is rebuilt create fresh
        // ones lazily. mHotList itself is kept and is bound to the new LiveListViewHelper in
        // initHotList.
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
        // Unregisters first so no late result reaches released views. Removing task ends the
        // 20-second cycle, which otherwise reposts itself forever.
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
        if (screcview != null) {
            screcview.release();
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
        if (handler != null) {
            handler.removeCallbacks(task);
        }
        super.onDestroy();
    }

    private void queryAllSkills() {
        // Skipped when the layout has no skill-type view; the answer arrives as AllSkillTypeData
        // in onSkillResult.
        if (skillTypesView == null) {
            return;
        }
        if (skillHelper == null) {
            skillHelper = new SkillHelper(getActivity().getApplication());
        }
        skillHelper.getSkillTypesAll();
        skillTypesView.setActivity(getActivity());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkillResult(AllSkillTypeData event) {
        if (skillTypesView == null) {
            return;
        }
        skillTypesView.setData(event.list);
    }

    private void refreshData() {
        // The banner is queried only while it has no adv yet, so repeated pulls do not refetch it.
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
        // The notice query is tied to the card view because only that view displays its results.
        if (cardNoticeView != null) {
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
        if (screcview != null) {
            screcview.refreshData();
        }
        if (minirank_contri != null) {
            minirank_contri.refreshData();
        }
        if (recusersView != null) {
            recusersView.refreshData();
        }
        // When the tag view reports needRefreshListOnResult, the list query waits until
        // onHotTagsResult has set up the tags; otherwise the list is requested right away.
        if (tagView != null) {
            if (tagView.needRefreshListOnResult()) {
                //不在这里刷新
            } else {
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
        // The answer comes back as SpecTagLiveListData; events whose action is empty or null are
        // ignored by onSpecTagLiveResult.
        if (specTagListHelper == null) {
            specTagListHelper = new LiveListHelper(getActivity().getApplication());
        }
        specTagListHelper.getSpecTagListLive();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpecTagLiveResult(SpecTagLiveListData event) {
        if (specTagListView == null) {
            return;
        }
        if (StringUtil.isEmptyOrNull(event.action)) {
            return;
        }
        specTagListView.setActivity(getActivity());
        specTagListView.setData(event.list, event.action);
    }

    private void refreshList() {
        // Resets paging and drops the recommendation bookkeeping so onHotLiveResult treats the
        // next answer as a fresh first page. Both queries run in parallel and may answer in either
        // order.
        pageNo = 0;
        mFixSize = 0;
        mHotRecList = null;
        mHotMoveList = null;
        queryRecList();
        queryHotList();
    }

    private void loadmoreData() {
        // listHelper is created by the first queryHotList, so load-more before any list query does
        // nothing.
        if (listHelper == null) {
            return;
        }
        // mFixSize goes along with mHotList because that many first-page items were moved out of
        // mHotList into header views.
        pageNo = LiveListHelper.getNextPageNo(mHotList, pageNum, mFixSize);
        queryHotList();
    }

    private final int STARTPAGE = 0;
    /**
     * Page size for every list query; pageNo equal to STARTPAGE (0) marks the first page in
     * onHotLiveResult.
     */
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;

    private void queryAdv() {
        if (advbanner == null) {
            return;
        }
        advbanner.setActivity(getActivity());
        if (marqueeNoticeView != null) {
            marqueeNoticeView.setActivity(getActivity());
        }
        if (mAdvHelper == null) {
            mAdvHelper = new AdvHelper(getActivity().getApplication());
        }
        // The banner shares the helper that issues the query; the answer arrives as HotAdvStatus
        // in onHotAdvResult.
        advbanner.setAdvHelper(mAdvHelper);
        mAdvHelper.queryHotAdv();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotAdvResult(HotAdvStatus event) {
        if (advbanner == null) {
            return;
        }
        AdvResponse advResponse = event.advResponse;
        // The marquee view and the cached room marquee text and URL are set together, and both are
        // cleared when the response is null. The cache is saved on every result.
        advbanner.setAdv(advResponse);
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
            if (messageHelper == null) {
                messageHelper = new MessageHelper(getActivity().getApplication());
            }
            // Sent from refreshData and again by task every intervalTime while the card view
            // exists.
            messageHelper.queryYuXunHelpList(0, 5, null, null);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onYuXunListResult(YuXunListData event) {
        if (cardNoticeView != null) {
            cardNoticeView.setNotice(event.list);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onYuXunHelpListData(YuXunHelpListData event) {
        // Keeps only items whose is_safe is not "1", and keeps their order. event.list and each
        // is_safe must be non-null, since both are dereferenced without checks.
        ArrayList<SysNewItem> list = new ArrayList<>();
        for (int i = 0; i < event.list.size(); i++) {
            SysNewItem item = event.list.get(i);
            if (item.is_safe.equals("1")) {

            } else {
                list.add(item);
            }
        }
        if (cardNoticeView != null) {
            cardNoticeView.setNotice(list);
        }
    }

    private void queryTags() {
        if (tagView == null && tagview_a == null) {
            return;
        }
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getActivity().getApplication());
            // The hashCode lets onHotTagsResult ignore tag answers meant for other instances.
            tagListHelper.setHashCode(hashCode());
        }
        if (tagView != null) {
            // Chooses one tag query from the tag view's mode: oto tags, hot tags without a pid, or
            // voice tags for its pid.
            if (tagView.isOtoTag()) {
                tagListHelper.queryOtoTags();
            } else {
                if (tagView.queryNoPid()) {
                    tagListHelper.queryHotTagsNoPid();
                } else {
                    tagListHelper.queryVoiceTags(tagView.getPid());
                }
            }
        }
        if (tagview_a != null) {
            tagListHelper.queryHotTags();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotTagsResult(HotTagStatus event) {
        if (event.hashCode != hashCode()) {
            return;
        }
        if (tagView != null) {
            tagView.setActivity(getActivity());
            // A synthetic first tag with id "hot_voice" is inserted into event.tags itself. When
            // both tag views are present, tagview_a also receives it and it is stored in mHotTags.
            TagItem item = new TagItem();
            item.id = "hot_voice";
            item.name = "热门";
            event.tags.add(0, item);
            tagView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, event.tags);
            // This is where the list refresh deferred by refreshData happens.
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
        if (mJinGangHelper == null) {
            mJinGangHelper = new AdvHelper(getActivity().getApplication());
        }
        mJinGangHelper.queryJinGangs();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onJinGangTagsResult(JinGangStatus event) {
        if (jingangView == null) {
            return;
        }
        AdvResponse advResponse = event.advResponse;
        // The view gets the same helper that sent the query, and null data when the response is
        // null.
        jingangView.setAdvHelper(mJinGangHelper);
        jingangView.setActivity(getActivity());
        if (advResponse == null) {
            jingangView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, null);
        } else {
            jingangView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, advResponse.data);
        }
    }

    private void queryRecList() {
        // HotRecView_cc is not in this check because it is only filled together with HotRecView_c.
        if (hotrecview == null && hotrecview_a == null && hotrecview_b == null && HotRecView_c == null) {
            return;
        }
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
        // The shared query is skipped if either HotRecView_c or hotrecview reports that it needs
        // no query; the other recommendation views then receive no new result from it.
        boolean needQuery = true;
        if (HotRecView_c != null && !HotRecView_c.needQuery()) {
            needQuery = false;
        }
        if (needQuery && hotrecview != null && !hotrecview.needQuery()) {
            needQuery = false;
        }
        if (needQuery) {
            recHelper.queryHotRecList();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotRecResult(HotRecStatus event) {
        // Without force-show the answer goes straight to the view and the hot list is not touched.
        if (hotrecview != null) {
            if (hotrecview.isForceShow()) {
                if (!ListUtil.isEmptyOrNull(mHotMoveList)) {
                    if (event.livelist == null) {
                        event.livelist = new ArrayList<>();
                    }
                    // One moved item goes back for each arriving rec while any remain. It is taken
                    // from the tail of mHotMoveList and inserted at index 0 of mHotList, so
                    // removing tail-first restores the original head order.
                    int keepSize = event.livelist.size();
                    for (int i = 0; i < keepSize && !mHotMoveList.isEmpty(); i++) {
                        LiveItem item = mHotMoveList.remove(mHotMoveList.size() - 1);
                        mHotList.add(0, item);
                    }
                    // This loop appends the items left in the already shrunken mHotMoveList after
                    // the recs that arrived, up to getMaxSize() in total.
                    for (int i = keepSize; i < hotrecview.getMaxSize() && i - keepSize < mHotMoveList.size(); i++) {
                        LiveItem item = mHotMoveList.get(i - keepSize);
                        event.livelist.add(item);
                    }
                    // mHotList changed in place, so the adapter is told to redraw.
                    liveListViewHelper.notifyAdapter();
                    // Example with getMaxSize() 4, moved A, B, C, D and two arriving recs R1, R2:
                    // D then C go back to the head of mHotList, giving C, D first. The view shows
                    // R1, R2, A, B, and mFixSize becomes 2.
                    mFixSize = mHotMoveList.size();
                }
                mHotRecList = event.livelist;
                hotrecview.setRecData(event.livelist);
            } else {
                hotrecview.setRecData(event.livelist);
            }
        }
        if (hotrecview_a != null) {
            if (!ListUtil.isEmptyOrNull(event.livelist)) {
                // A single first-page item moved up as a fallback recommendation (mFixSize 1)
                // returns to the top of mHotList once real recommendations arrive, and mFixSize
                // drops to 0. An empty answer leaves the fallback shown.
                if (mFixSize == 1 && !ListUtil.isEmptyOrNull(mHotRecList)) {
                    LiveItem item = mHotRecList.get(0);
                    mHotList.add(0, item);
                    liveListViewHelper.notifyAdapter();
                    mFixSize = 0;
                }
                mHotRecList = event.livelist;
                hotrecview_a.setRecData(event.livelist);
            }
        }
        if (HotRecView_c != null) {
            if (!ListUtil.isEmptyOrNull(event.livelist)) {
                if (!ListUtil.isEmptyOrNull(mHotMoveList)) {
                    // Same hand-back as the hotrecview branch, bounded by
                    // HotRecView_c.getItemCount(); the items still moved are then shown in
                    // HotRecView_cc.
                    int keepSize = event.livelist.size();
                    for (int i = 0; i < keepSize && !mHotMoveList.isEmpty(); i++) {
                        LiveItem item = mHotMoveList.remove(mHotMoveList.size() - 1);
                        mHotList.add(0, item);
                    }
                    for (int i = keepSize; i < HotRecView_c.getItemCount() && i - keepSize < mHotMoveList.size(); i++) {
                        LiveItem item = mHotMoveList.get(i - keepSize);
                        event.livelist.add(item);
                    }
                    // HotRecView_cc is used without a null check, so any layout with HotRecView_c
                    // must also contain HotRecView_cc.
                    HotRecView_cc.setRecData(mHotMoveList);
                    liveListViewHelper.notifyAdapter();
                    mFixSize = mHotMoveList.size();
                }
                mHotRecList = event.livelist;
                HotRecView_c.setRecData(event.livelist);
            }
        }
        if (hotrecview_b != null) {
            // Receives event.livelist as the earlier branches left it, which may already have
            // moved items appended.
            hotrecview_b.setRecData(event.livelist);
        }
    }

    private void queryHotList() {
        // The adapter and mHotList must exist before any result arrives, since onHotRecResult
        // uses liveListViewHelper without a null check.
        initHotList();
        if (listHelper == null) {
            listHelper = new LiveListHelper(getActivity().getApplication());
            listHelper.setCallbackHashCode(hashCode());
        }
        // A tag-driven list waits for a selected tag and sends nothing until one exists. The
        // selected tag's id picks the query: the oto list when the layout has otoListTag, then the
        // follow list, the audio hot list, or the audio list for that tag.
        if (tagView != null && tagView.needTagOnRefreshList()) {
            if (tagView.getSelectedTag() == null) {
                return;
            }
            if (otoListTag != null) {
                // The oto answer arrives as OtoHotStatus and is converted in onHotOtoResult.
                listHelper.queryOtoHotList(pageNo, pageNum, tagView.getSelectedTag().id);
                return;
            }
            if (TagItem.isFollowTag(tagView.getSelectedTag().id)) {
                listHelper.queryAttentionLiveList(pageNo, pageNum);
            } else if (TagItem.isHotTag(tagView.getSelectedTag().id)) {
                listHelper.queryAudioHotList(pageNo, pageNum);
            } else {
                listHelper.queryAudioLiveList(pageNo, pageNum, tagView.getSelectedTag().id);
            }
        } else {
            listHelper.queryAudioHotList(pageNo, pageNum);
        }
    }

    private void initHotList() {
        if (mHotList == null) {
            mHotList = new ArrayList<>();
        }
        // Built once and bound to mHotList, the list view and the app bar; mHotList is created
        // first so setList never receives null.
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

    private ListLoadMoreListener listLoadMoreListener;

    private ListLoadMoreListener newLoadMoreListener() {
        // Returns the same cached listener on every call.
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


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotOtoResult(OtoHotStatus event) {
        if (event.hashCode != hashCode()) {
            return;
        }
        // Repacks the oto answer as a HotLiveStatus and calls onHotLiveResult directly, so oto
        // pages get the same first-page handling.
        HotLiveStatus status = new HotLiveStatus();
        status.hashCode = event.hashCode;
        status.livelist = event.livelist;
        onHotLiveResult(status);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotLiveResult(HotLiveStatus event) {
        // listHelper was stamped with hashCode() in queryHotList, so answers to other instances'
        // requests are ignored.
        if (event.hashCode != hashCode()) {
            return;
        }
        if (pageNo == 0) {
            if (specialHotItemView != null) {
                // The special item view receives the page before its head item is removed; that
                // item is then kept out of the list and counted as one fixed item.
                specialHotItemView.setItemData(event.livelist);
                if (!ListUtil.isEmptyOrNull(event.livelist)) {
                    event.livelist.remove(0);
                    mFixSize = 1;//特别部分
                }
            }
            if (hotrecview != null) {
                if (hotrecview.isForceShow()) {
                    //取头部hotrecview size个数据作为推荐
                    if (!ListUtil.isEmptyOrNull(event.livelist)) {
                        int keepSize = 0;
                        if (!ListUtil.isEmptyOrNull(mHotRecList)) {
                            keepSize = mHotRecList.size();
                        }
                        if (mHotRecList == null) {
                            mHotRecList = new ArrayList<>();
                        }
                        mHotMoveList = new ArrayList<>();
                        int adSize = event.livelist.size();
                        // Takes only the slots recommendations have not filled. With getMaxSize()
                        // 4 and three recs already present, keepSize is 3, so one item moves and
                        // mFixSize becomes 1. With no recs yet, keepSize is 0 and up to four items
                        // move.
                        for (int i = keepSize; i < hotrecview.getMaxSize() && i < adSize; i++) {
                            LiveItem item = event.livelist.remove(0);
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
            }
            if (hotrecview_a != null) {
                // Acts only while no recommendation is present: the head item becomes a one-item
                // fallback and is counted in mFixSize.
                if (ListUtil.isEmptyOrNull(mHotRecList)) {
                    if (!ListUtil.isEmptyOrNull(event.livelist)) {
                        mHotRecList = new ArrayList<>();
                        mHotRecList.add(event.livelist.remove(0));
                        mFixSize = 1;
                        hotrecview_a.setRecData(mHotRecList);
                    }
                }
            }
            if (HotRecView_c != null) {
                if (!ListUtil.isEmptyOrNull(event.livelist)) {
                    int keepSize = 0;
                    if (!ListUtil.isEmptyOrNull(mHotRecList)) {
                        keepSize = mHotRecList.size();
                    }
                    if (mHotRecList == null) {
                        mHotRecList = new ArrayList<>();
                    }
                    mHotMoveList = new ArrayList<>();
                    int adSize = event.livelist.size();
                    // Example with getItemCount() 3, no recs yet and 10 items: three fill the rec
                    // slots and also go into mHotMoveList, and up to two more go only into
                    // mHotMoveList for HotRecView_cc. That gives mFixSize 5 and leaves 5 items for
                    // the list.
                    for (int i = keepSize; i < HotRecView_c.getItemCount() && i < adSize; i++) {
                        LiveItem item = event.livelist.remove(0);
                        mHotRecList.add(item);
                        mHotMoveList.add(item);
                    }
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
        }
        if (liveListViewHelper != null) {
            // Hands over the page after all the removals above; the first-page moves happen only
            // when pageNo is 0, so later pages pass through unchanged.
            liveListViewHelper.operateGetList(pullView, mHotList, pageNo, pageNum, STARTPAGE, event.livelist, mFixSize);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        HomeTopItem item = event.item;
        if (item == null) {
            return;
        }
        // "hot" jumps back to the top of a non-empty list after stopping any running scroll;
        // "hot_top" collapses the app bar with animation.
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

    // Re-queries the notice list periodically while the card notice view exists
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            // Reposts itself before querying, so the cycle repeats every intervalTime until
            // onDestroy removes it.
            handler.postDelayed(this, intervalTime);
            queryYuXunList();
        }
    };


}
