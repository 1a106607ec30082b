/*
 * Shows who contributed to a user's ranking, for a user id passed in the intent. After creation it
 * asks RankSubTopListHelper for period tabs, which arrive as a UserContributionSubTopData event.
 * They fill the tab view and select a tab, and that selection triggers a list query through
 * RankListHelper for the tab's period. The list arrives as a UserContributionData event and is
 * shown by RankListViewHelper, which holds the adapter over mList. Tab taps and follow changes
 * also arrive as events, so the activity stays registered on the default EventBus from before
 * super.onCreate until onDestroy, and the result handlers drop events while it is not active.
 */
package com.bratetix.commonapp.module.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.databinding.ActivityUserContributionBinding;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.rank.RankListHelper;
import com.bratetix.commonapp.module.rank.RankListViewHelper;
import com.bratetix.commonapp.module.rank.data.UserContributionData;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopListHelper;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopView;
import com.bratetix.commonapp.module.rank.subtopview.UserContributionSubItemSelectData;
import com.bratetix.commonapp.module.rank.subtopview.UserContributionSubTopData;
import com.bratetix.commonapp.module.setting.switchhelper.RankTotalToggleData;
import com.bratetix.commonapp.module.setting.switchhelper.SwitchStatusHelper;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.pojo.rank.list.RankItem;
import com.bratetix.commonapp.pojo.rank.top.RankTopItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserContributionActivity extends BaseTitleActivity {

    private PullLayout pullView;
    private RankSubTopView rankSubTopView;
    private MyRecyclerView rv_list;
    private RankListHelper listHelper;
    private ArrayList<RankItem> mList;
    /**
     * True when the viewed id equals the cached current user's id; a viewer's own list keeps the
     * total tab even when hiding is asked for.
     */
    private boolean isSelf = false;
    private String mUserId;
    private RankSubTopListHelper rankTopListHelper;
    /**
     * Tab whose list is shown; null until the first tab list arrives, and list queries are skipped
     * while it is null.
     */
    private RankTopItem mSelectedTop;
    private RankListViewHelper rankListViewHelper;
    private SwitchStatusHelper switchStatusHelper;
    private View v_under_list;
    private RelativeLayout emptyTxtRL;
    private ActivityUserContributionBinding mBinding;
    private boolean hideTotal;
    private String mTitle;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        mBinding = ActivityUserContributionBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        paddingTop(mBinding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mUserId = intent.getStringExtra("USERID");
        hideTotal = intent.getBooleanExtra("HIDETOTALRANK", false);
        mTitle = intent.getStringExtra("TITLE");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Without an id there is nothing to query, and checkSelf would call equals on null, so the
        // screen closes first.
        if (StringUtil.isEmptyOrNull(mUserId)) {
            finish();
            return;
        }
        checkSelf();
        queryTopList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        pullView = mBinding.pullView;
        rankSubTopView = mBinding.rankSubTopView;
        rv_list = mBinding.rvList;
        v_under_list = mBinding.vUnderList;
        emptyTxtRL = mBinding.emptyTxtRL;
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        // Only the header pull is enabled, with no paging footer, so only the first page of
        // pageNum rows is ever requested.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            setTitle(mTitle);
        }

        if(v_under_list!=null){
            RelativeLayout.LayoutParams v_under_listLP = (RelativeLayout.LayoutParams) v_under_list.getLayoutParams();
            // The margin is 80% of the screen width: on a 1080-pixel-wide screen it comes to 864
            // pixels. The same value is used for emptyTxtRL below.
            v_under_listLP.topMargin = (int) (DisplayUtil.getDisplayMetrics(this).widthPixels * 0.8f);
        }

        if(emptyTxtRL!=null){
            RelativeLayout.LayoutParams emptyTxtRLLP = (RelativeLayout.LayoutParams) emptyTxtRL.getLayoutParams();
            emptyTxtRLLP.topMargin = (int) (DisplayUtil.getDisplayMetrics(this).widthPixels * 0.8f);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                // Pulling down reloads the first page for the current tab.
                refreshData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Helper references are dropped and the empty background bitmap released before the event
        // subscription ends.
        if (listHelper != null) {
            listHelper = null;
        }
        if (rankTopListHelper != null) {
            rankTopListHelper = null;
        }
        if (rankListViewHelper != null) {
            rankListViewHelper.setEmptyBgBitmap(null);
            rankListViewHelper = null;
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void checkSelf() {
        // Needs a non-null mUserId, which afterOnCreate checks before calling this.
        isSelf = mUserId.equals(UserCache.getInstance().getCache().userid);
    }

    private void queryTopList() {
        if (rankTopListHelper == null) {
            rankTopListHelper = new RankSubTopListHelper(getApplication(), this);
        }
        rankTopListHelper.setMode(RankSubTopListHelper.MODE_USER);
        rankTopListHelper.queryUserTop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(UserContributionSubTopData topData) {
        if (!this.isActive) {
            return;
        }
        // This removes an item from the event's own list, which is the same list passed to the tab
        // view below.
        if (!isSelf && hideTotal && !ListUtil.isEmptyOrNull(topData.items)) {
            //查看的不是自己且需隐藏总榜时，移除总榜
            for (RankTopItem item : topData.items) {
                if (item.type.equals("total")) {
                    // The break right after remove stops the for-each loop before its iterator
                    // advances over the changed list, which would otherwise throw
                    // ConcurrentModificationException.
                    topData.items.remove(item);
                    break;
                }
            }
        }
        rankSubTopView.setTopMode("user");
        rankSubTopView.initData(this, topData.items);
        // Takes whichever tab the view picked as selected, then loads its list.
        mSelectedTop = rankSubTopView.getSelectedTop();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(UserContributionSubItemSelectData itemSelectData) {
        if (!this.isActive) {
            return;
        }
        mSelectedTop = itemSelectData.item;
        // Scrolls back to the first row before the new period's rows load.
        scrollToTop();
        refreshData();
    }

    private void refreshData() {
        // Every reload starts again from page 0.
        pageNo = STARTPAGE;
        queryRankList();
    }

    private final int STARTPAGE = 0;
    /**
     * Rows asked for per request.
     */
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;

    private void queryRankList() {
        // initList runs before the null check, so the adapter is bound to rv_list even while no
        // tab is selected yet.
        initList();
        if (listHelper == null) {
            listHelper = new RankListHelper(getApplication());
        }

        if (mSelectedTop == null) {
            return;
        }
        // The tab type picks the period; any other type sends no request.
        if ("day".equals(mSelectedTop.type)) {
            listHelper.queryUserContributionsDay(pageNo, pageNum, mUserId);
        } else if ("week".equals(mSelectedTop.type)) {
            listHelper.queryUserContributionsWeek(pageNo, pageNum, mUserId);
        } else if ("month".equals(mSelectedTop.type)) {
            listHelper.queryUserContributionsMonth(pageNo, pageNum, mUserId);
        } else if ("total".equals(mSelectedTop.type)) {
            listHelper.queryUserContributionsTotal(pageNo, pageNum, mUserId);
        }
    }

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Built only once; the list is set before initAdapter, and later results are passed to it
        // together with the same mList.
        if (rankListViewHelper == null) {
            rankListViewHelper = new RankListViewHelper(this);
            rankListViewHelper.setNowModule(AdapterConstant.MODULE_RANKUSER_TOP3);
            rankListViewHelper.setRankMode(4);
            rankListViewHelper.setDesModule(1);
            rankListViewHelper.setList(mList);
            rankListViewHelper.setListView(rv_list);
            rankListViewHelper.initAdapter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankListResult(UserContributionData listData) {
        if (!this.isActive) {
            return;
        }
        // rankListViewHelper is never null here, because queryRankList always calls initList
        // before sending any request.
        rankListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, 0, listData.list);
        if (v_under_list != null) {
            v_under_list.setVisibility(View.VISIBLE);
        }

        if (emptyTxtRL != null) {
            // The empty text shows for a null or empty result; INVISIBLE keeps its space in the
            // layout.
            if (ListUtil.isEmptyOrNull(listData.list)) {
                emptyTxtRL.setVisibility(View.VISIBLE);
            } else {
                emptyTxtRL.setVisibility(View.INVISIBLE);
            }
        }

    }

    private void scrollToTop() {
        // Scrolls only when rows exist; stopScroll first halts any running fling so it does not
        // carry the list away from position 0.
        if (!ListUtil.isEmptyOrNull(mList)) {
            if (rv_list != null) {
                rv_list.stopScroll();
                rv_list.scrollToPosition(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData followUserData) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        // Updates the first row whose consumer id matches, then stops. Rows that do not match hit
        // continue and skip the final break, and a row that throws (for example one with no
        // consumer) is skipped the same way. Example: with consumer ids A, B, C and an event for
        // B, row B gets the new is_follow value, the adapter is notified, and the loop ends.
        for (RankItem item : mList) {
            try {
                // With no tab selected, handling ends and nothing changes.
                if (mSelectedTop == null) {
                    return;
                }
                User tinyUserData = item.getConsumer();
                if (!followUserData.userid.equals(tinyUserData.id)) {
                    continue;
                }
                tinyUserData.is_follow = followUserData.isfollow;
                rankListViewHelper.notifyAdapter();
            } catch (Exception e) {
                continue;
            }
            break;
        }
    }

    private void toggleRankTotalOn(boolean isOn) {
        if (switchStatusHelper == null) {
            switchStatusHelper = new SwitchStatusHelper(getApplication());
        }
        switchStatusHelper.toggleTotalRankOn(this, isOn);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushToggle(RankTotalToggleData toggleData) {
        // Stores the flag on the cached user and saves it; unlike the other handlers, this one
        // runs even while the activity is not active.
        UserCache userCache = UserCache.getInstance().getCache();
        userCache.totalrank_show = toggleData.isOn;
        UserCache.getInstance().saveCache(userCache);
    }
}
