/*
 * Shows an online ranking in a pull-to-refresh RecyclerView, and every step is driven by EventBus
 * replies to queries the fragment fires. On creation it asks RankSubTopListHelper for the period
 * tabs, and onGetTopList fills RankSubTopView, adopts its selected tab and loads page 0. A tab
 * click or a header pull also reloads page 0: the fragment maps the tab's type string to one
 * RankListHelper query, and onRankListResult hands the reply to RankListViewHelper with the shared
 * mList and page values. Follow events change the matching user inside mList in place and redraw
 * the adapter.
 */
package com.bratetix.commonapp.module.rank.fragment.online;

import android.os.Bundle;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.rank.RankListHelper;
import com.bratetix.commonapp.module.rank.RankListViewHelper;
import com.bratetix.commonapp.module.rank.data.OnlineRankData;
import com.bratetix.commonapp.module.rank.subtopview.OnlineSubItemSelectData;
import com.bratetix.commonapp.module.rank.subtopview.OnlineSubTopData;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopListHelper;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopView;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.pojo.rank.list.RankItem;
import com.bratetix.commonapp.pojo.rank.top.RankTopItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在线排名的fragment
 */
public class OnlineRankFragment extends BaseFragment {

    /**
     * pageNo is reset to STARTPAGE on every refresh, and both go to operateGetList. pageNum (100)
     * is the page size sent with each query.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;

    private RankSubTopView rankSubTopView;
    private PullLayout pullView;
    private MyRecyclerView rv_list;

    /**
     * Stays null until the tab list arrives. While it is null, queryRankList sends nothing and
     * onFollowUser stops at once.
     */
    private RankTopItem mSelectedTop;

    private RankSubTopListHelper rankTopListHelper;

    private RankListHelper listHelper;
    /**
     * Created once in initList and handed to RankListViewHelper. The same instance goes to
     * operateGetList and is walked by onFollowUser, so it must never be swapped for a new list.
     */
    private ArrayList<RankItem> mList;
    private RankListViewHelper rankListViewHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dwmtrank);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate and only unregistered in onDestroy. Events can
        // therefore arrive after onDestroyView, when the helpers are already null.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Starts the chain. The tab list comes back in onGetTopList, which then triggers the first
        // list query.
        queryTopList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rankSubTopView = (RankSubTopView) findViewById(R.id.rankSubTopView);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        // Only the header pull is enabled, so onHeading is the only pull callback that reloads the
        // list.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                refreshData();
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Dropping the helpers here makes initList build a fresh RankListViewHelper for the next
        // view. Until then, onRankListResult ignores any replies.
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
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void queryTopList() {
        if (rankTopListHelper == null) {
            // Built once and reused. It needs an attached activity because it takes both the
            // activity and its application.
            rankTopListHelper = new RankSubTopListHelper(getActivity().getApplication(), getActivity());
        }
        rankTopListHelper.setMode(RankSubTopListHelper.MODE_ZT);
        rankTopListHelper.queryOnlineTop();
    }

    /**
     * Runs on the main thread. After initData, it takes whichever tab RankSubTopView marks as
     * selected and loads its first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(OnlineSubTopData data) {
        rankSubTopView.setTopMode("online");
        rankSubTopView.initData(getActivity(), data.items);
        mSelectedTop = rankSubTopView.getSelectedTop();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(OnlineSubItemSelectData event) {
        mSelectedTop = event.item;
        scrollToTop();
        refreshData();
    }

    /**
     * Every reload starts from page 0, whether it comes from a pull, a tab click or a new tab
     * list.
     */
    private void refreshData() {
        pageNo = STARTPAGE;
        queryRankList();
    }

    private void queryRankList() {
        // initList runs before the null check on mSelectedTop. The adapter is therefore bound to
        // rv_list even when no request is sent.
        initList();
        if (listHelper == null) {
            listHelper = new RankListHelper(getActivity().getApplication());
        }
        if (mSelectedTop == null) {
            return;
        }
        // Only "day", "week", "month" and "total" send a request; any other type sends nothing.
        // For example, type "week" calls queryOnlineWeek(0, 100).
        if ("day".equals(mSelectedTop.type)) {
            listHelper.queryOnlineDay(pageNo, pageNum);
        } else if ("week".equals(mSelectedTop.type)) {
            listHelper.queryOnlineWeek(pageNo, pageNum);
        } else if ("month".equals(mSelectedTop.type)) {
            listHelper.queryOnlineMonth(pageNo, pageNum);
        } else if ("total".equals(mSelectedTop.type)) {
            listHelper.queryOnlineTotal(pageNo, pageNum);
        }
    }

    /**
     * Lazily creates the list and the view helper. The helper is configured once, then given mList
     * and rv_list before its adapter is built.
     */
    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (rankListViewHelper == null) {
            rankListViewHelper = new RankListViewHelper(getActivity());
            rankListViewHelper.setNowModule(AdapterConstant.MODULE_RANKUSER_TOP3);
            rankListViewHelper.setRankMode(RankListViewHelper.RANKMODE_ONLINE);
            rankListViewHelper.setDesModule(1);
            rankListViewHelper.setList(mList);
            rankListViewHelper.setListView(rv_list);
            rankListViewHelper.initAdapter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankListResult(OnlineRankData result) {
        // Null once onDestroyView has run, so replies arriving while no view exists are discarded.
        if (rankListViewHelper == null) {
            return;
        }
        rankListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, result.list);
    }

    private void scrollToTop() {
        // Only scrolls when the list holds rows and the RecyclerView exists. stopScroll ends any
        // fling first, so scrollToPosition(0) is not overridden.
        if (!ListUtil.isEmptyOrNull(mList)) {
            if (rv_list != null) {
                rv_list.stopScroll();
                rv_list.scrollToPosition(0);
            }
        }
    }

    //下面的代码有些重复，写法应该分离封装一下
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        // Each RankItem holds up to three nested entries plus its own consumer. They are checked
        // in that order, and the first whose id equals event.userid gets is_follow set and the
        // adapter redrawn. The loop then stops entirely.
        for (RankItem rankItem : mList) {
            try {
                if (mSelectedTop == null) {
                    break;
                }
                // A null consumer here makes user.id throw. The empty catch then moves on to the
                // next RankItem, so that item's later entries are skipped.
                if (rankItem.rankItem1 != null) {
                    User user = rankItem.rankItem1.getConsumer();
                    if (event.userid.equals(user.id)) {
                        user.is_follow = event.isfollow;
                        rankListViewHelper.notifyAdapter();
                        break;
                    }
                }
                if (rankItem.rankItem2 != null) {
                    User user = rankItem.rankItem2.getConsumer();
                    if (event.userid.equals(user.id)) {
                        user.is_follow = event.isfollow;
                        rankListViewHelper.notifyAdapter();
                        break;
                    }
                }
                if (rankItem.rankItem3 != null) {
                    User user = rankItem.rankItem3.getConsumer();
                    if (event.userid.equals(user.id)) {
                        user.is_follow = event.isfollow;
                        rankListViewHelper.notifyAdapter();
                        break;
                    }
                }
                // The item's own consumer is checked last, only after none of its nested entries
                // matched.
                User user = rankItem.getConsumer();
                if (event.userid.equals(user.id)) {
                    user.is_follow = event.isfollow;
                    rankListViewHelper.notifyAdapter();
                    break;
                }
            } catch (Exception e) {
            }
        }
    }
}
