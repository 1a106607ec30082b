/*
 * Shows one clan's detail screen for the id passed as the "CLANID" extra: a header with the clan's
 * info, a horizontal list of its leader entries, a paged, pullable list of live items, and a join
 * or exit button. Requests go out through ClanListHelper and LiveListHelper, and replies return as
 * EventBus events, JiaZuDetailStatus, JoinExitStatus and ClanListStatus. Each subscriber drops
 * events whose clan id differs from mClanId. refreshData resets paging and reloads both the detail
 * and the first live page, and it runs on create, on pull-down and after a successful join or
 * exit. Pull-up and the list's load-more callback fetch the next page.
 */
package com.bratetix.commonapp.module.clan.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.clan.ClanListHelper;
import com.bratetix.commonapp.module.clan.detail.adapter.ZuZhangAdapter;
import com.bratetix.commonapp.module.clan.detail.dialog.JoinExitTip;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.hot.LiveListViewHelper;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.clan.ClanListStatus;
import com.bratetix.commonapp.pojo.clan.JiaZuDetail;
import com.bratetix.commonapp.pojo.clan.JiaZuInfo;
import com.bratetix.commonapp.pojo.clan.ZuZhangInfo;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.clan.ClanTypeView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JiaZuDetailActivity extends BaseTitleActivity {
    private AppBarLayout appbar;
    private ImageView iv_back;
    private ImageView iv_cover;
    private ClanTypeView tv_type;
    private TextView tv_clanname;
    private TextView tv_zhubonum;
    private TextView tv_membernum;
    private TextView tv_time;
    private MyRecyclerView rv_zuzhang;
    private MyRecyclerView rv_zhubo;
    private TextView tv_status;
    private LinearLayout rankLL;

    /**
     * Read from the intent; every subscriber calls equals on it, so it must be non-null when
     * events arrive.
     */
    private String mClanId;
    private ClanListHelper clanListHelper;

    private JiaZuDetail mJiaZuDetail;
    private ArrayList<ZuZhangInfo> mZuZhangs;
    private ZuZhangAdapter mZuZhangAdapter;
    private JiaZuInfo mJiaZuInfo;
    private JoinExitTip mStatusConfirm;
    private LiveListViewHelper liveListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * Same list instance handed to liveListViewHelper, which fills it from each ClanListStatus
     * reply.
     */
    private ArrayList<LiveItem> mHotList;
    /**
     * Stays null until the first queryZhuBos, and loadmoreData does nothing until then.
     */
    private LiveListHelper listHelper;
    private final int STARTPAGE = 0;
    /**
     * Page size sent with every live list request and used to work out the next page.
     */
    private final int pageNum = 100;
    /**
     * Page to request next; set by refreshData or loadmoreData right before queryZhuBos and read
     * again when the reply is handled.
     */
    private int pageNo = 0;
    private PullLayout pullView;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jiazu_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; while registered, the @Subscribe methods
        // receive posts on the main thread.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mClanId = intent.getStringExtra("CLANID");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The leader list and its adapter must exist before refreshData, because
        // onJiaZuDetailResult clears mZuZhangs and notifies the adapter.
        initZhuZhangList();
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        appbar = findViewById(R.id.appbar);
        pullView = findViewById(R.id.pullView);
        iv_back = findViewById(R.id.iv_back);
        iv_cover = findViewById(R.id.iv_cover);
        tv_type = findViewById(R.id.tv_type);
        tv_clanname = findViewById(R.id.tv_clanname);
        tv_zhubonum = findViewById(R.id.tv_zhubonum);
        tv_membernum = findViewById(R.id.tv_membernum);
        tv_time = findViewById(R.id.tv_time);
        rv_zuzhang = findViewById(R.id.rv_zuzhang);
        rv_zhubo = findViewById(R.id.rv_zhubo);
        tv_status = findViewById(R.id.tv_status);
        rankLL = findViewById(R.id.rankLL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Lets the pull layout track the live list's scroll position for its head and foot pulls.
        pullView.setPullableView(rv_zhubo);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_status.setOnClickListener(this);
        rankLL.setOnClickListener(this);
        // Offset 0 means the app bar is fully expanded, the only state in which pull-down refresh
        // is allowed.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                pullView.setCanPullHead(i == 0); //能否下拉刷新，往下移动了则不能下拉刷新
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
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_status) {
            changeStatus();
        } else if (id == R.id.rankLL) {
            Intent intent = new Intent();
            intent.putExtra("CLANID", mClanId);
            // Opens the rank screen through the router for this same clan id.
            RouterManager.getActivityRouter("JIAZURANKACTIVITY").startActivity(this, intent);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * One helper is created lazily and shared with joinClan and exitClan; on failure the helper
     * itself shows the error and finishes this activity.
     */
    private void queryJiaZuDetail() {
        if (clanListHelper == null) {
            clanListHelper = new ClanListHelper(getApplication());
        }
        clanListHelper.queryJiaZuDetail(this, mClanId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJiaZuDetailResult(JiaZuDetailStatus status) {
        // Replies for other clans are ignored, since the helper reuses one status object for every
        // detail request.
        if (mClanId.equals(status.clanid)) {
            mJiaZuDetail = status.detail;
            // Rebuilds the leader list with clanzz first, followed by any clanfzz entries, then
            // refreshes the header and the adapter.
            mZuZhangs.clear();
            ZuZhangInfo zhu = mJiaZuDetail.clanzz;
            mZuZhangs.add(zhu);
            if (!ListUtil.isEmptyOrNull(mJiaZuDetail.clanfzz)) {
                mZuZhangs.addAll(mJiaZuDetail.clanfzz);
            }
            showDetail();
            mZuZhangAdapter.notifyDataSetChanged();
        }
    }

    private void initZhuZhangList() {
        mZuZhangs = new ArrayList<>();
        mZuZhangAdapter = new ZuZhangAdapter(this, mZuZhangs);
        mZuZhangAdapter.setActivity(this);
        // horizontal list
        rv_zuzhang.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_zuzhang.setAdapter(mZuZhangAdapter);
    }

    /**
     * Fills the header from claninfo. The type badge is made INVISIBLE, which keeps its space,
     * when medalname or clantype is empty; otherwise its background is chosen from three
     * drawables. The button text follows isInClan.
     */
    private void showDetail() {
        mJiaZuInfo = mJiaZuDetail.claninfo;
        ImageUtil.showUrl(this, iv_cover, NetConfig.getImageUrl(mJiaZuInfo.img));
        tv_clanname.setText(mJiaZuInfo.clanname);
        tv_zhubonum.setText(mJiaZuInfo.actor_num);
        tv_membernum.setText(mJiaZuInfo.member_num);

        if (StringUtil.isEmptyOrNull(mJiaZuInfo.medalname) || StringUtil.isEmptyOrNull(mJiaZuInfo.clantype)) {
            tv_type.setVisibility(View.INVISIBLE);
        } else {
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText(mJiaZuInfo.medalname);
            if (mJiaZuInfo.isHuangJin()) {
                tv_type.setBackgroundResource(R.drawable.jiazu_hj);
            } else if (mJiaZuInfo.isBaiYin()) {
                tv_type.setBackgroundResource(R.drawable.jiazu_by);
            } else {
                tv_type.setBackgroundResource(R.drawable.jiazu_qt);
            }
        }
        tv_time.setText(mJiaZuInfo.addtime);
        if (mJiaZuInfo.isInClan()) {
            tv_status.setText(getResources().getString(R.string.jiazu_detail_exit));
        } else {
            tv_status.setText(getResources().getString(R.string.jiazu_detail_join));
        }
    }

    private void changeStatus() {
        // mJiaZuInfo is set only by showDetail, so taps before the detail loads do nothing.
        if (mJiaZuInfo == null) {
            return;
        }
        showStatusConfirm();
    }

    /**
     * The dialog and its listener are built once. The listener checks isInClan when confirmed, so
     * it acts on the latest loaded detail. The mode is set again before each show.
     */
    private void showStatusConfirm() {
        if (mStatusConfirm == null) {
            mStatusConfirm = new JoinExitTip(this);
            mStatusConfirm.setListener(new JoinExitTip.Listener() {
                @Override
                public void onConfirm() {
                    if (mJiaZuInfo.isInClan()) {
                        exitClan();
                    } else {
                        joinClan();
                    }
                }
            });
        }
        // mode 1: exit, mode 0: join
        if (mJiaZuInfo.isInClan()) {
            mStatusConfirm.setMode(JoinExitTip.MODE_EXIT);
        } else {
            mStatusConfirm.setMode(JoinExitTip.MODE_JOIN);
        }
        mStatusConfirm.show();
    }

    private void joinClan() {
        if (clanListHelper == null) {
            clanListHelper = new ClanListHelper(getApplication());
        }
        clanListHelper.joinClan(this, mClanId);

    }

    private void exitClan() {
        if (clanListHelper == null) {
            clanListHelper = new ClanListHelper(getApplication());
        }
        clanListHelper.exitClan(this, mClanId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinExitStatusChange(JoinExitStatus joinExitStatus) {
        // Only a successful change for this clan reloads the screen, which brings the button text
        // back in line with the server's state.
        if (mClanId.equals(joinExitStatus.clanid) && joinExitStatus.success) {
            refreshData();
        }
    }


    private void refreshData() {
        // Reset before queryZhuBos reads it, so a refresh always asks for the first page.
        pageNo = STARTPAGE;
        queryJiaZuDetail();
        queryZhuBos();
    }

    private void loadmoreData() {
        if (listHelper == null) {
            return;
        }
        // The next page comes from how many items mHotList already holds and the page size.
        pageNo = LiveListHelper.getNextPageNo(mHotList, pageNum);
        queryZhuBos();
    }

    /**
     * Makes sure the list view and adapter exist before asking for page pageNo of this clan's live
     * items; the reply comes back as a ClanListStatus event.
     */
    private void queryZhuBos() {
        initZhuBoList();
        if (listHelper == null) {
            listHelper = new LiveListHelper(getApplication());
        }
        listHelper.queryClanLive(pageNo, pageNum, mClanId);
    }

    /**
     * The view helper is set up once, bound to mHotList, rv_zhubo and the app bar, with the shared
     * load-more listener.
     */
    private void initZhuBoList() {

        if (mHotList == null) {
            mHotList = new ArrayList<LiveItem>();
        }
        if (liveListViewHelper == null) {
            liveListViewHelper = new LiveListViewHelper(this);
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_CLANLIVELIST);
            liveListViewHelper.setList(mHotList);
            liveListViewHelper.setListView(rv_zhubo);
            liveListViewHelper.setTopView(appbar);
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            liveListViewHelper.initAdapter();
        }


    }

    /**
     * Returns one cached listener so repeated calls do not create new instances.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotLiveResult(ClanListStatus hotListStatus) {
        // Replies for another clan's detail screen are ignored. Uses pageNo as set by the last
        // refresh or load-more. Another page request sent before this reply arrives would have
        // changed it.
        if (!mClanId.equals(hotListStatus.clanid)) {
            return;
        }
        // Passes the reply with the current and starting page numbers to the view helper, which
        // updates mHotList and the pull layout.
        liveListViewHelper.operateGetList(pullView, mHotList, pageNo, pageNum, STARTPAGE, hotListStatus.livelist);
    }

}
