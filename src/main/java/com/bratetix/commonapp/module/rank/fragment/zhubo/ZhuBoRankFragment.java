/*
 * Shows a paged ranking of receivers, optionally limited to one clan, with a row of period tabs
 * above it. After creation the fragment asks RankSubTopListHelper for the selectable periods, and
 * the ZhuBoSubTopData event that comes back fills the tab view and starts the first list query.
 * Tab clicks and pull-down refreshes reset to the first page and query again through
 * RankListHelper. ZhuBoRankData results go to RankListViewHelper, which shares the mList instance
 * kept here. FollowUserData events change follow flags in that same list in place, so every
 * EventBus subscriber method depends on the registration made in onCreate.
 */
package com.bratetix.commonapp.module.rank.fragment.zhubo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.rank.RankListHelper;
import com.bratetix.commonapp.module.rank.RankListViewHelper;
import com.bratetix.commonapp.module.rank.data.ZhuBoRankData;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopListHelper;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopView;
import com.bratetix.commonapp.module.rank.subtopview.ZhuBoSubItemSelectData;
import com.bratetix.commonapp.module.rank.subtopview.ZhuBoSubTopData;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.pojo.rank.list.RankItem;
import com.bratetix.commonapp.pojo.rank.top.RankTopItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.ImageUtil;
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

public class ZhuBoRankFragment extends BaseFragment {

    private RankSubTopView rankSubTopView;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private View v_under_list;
    private ImageView iv_rank_empty;
    private RelativeLayout emptyTxtRL;

    /**
     * Paging is fixed at page STARTPAGE with pageNum rows, so each query asks for the first 100
     * entries.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;  // 默认只取前100名
    private int pageNo = STARTPAGE;
    /**
     * Created once and kept across view recreation; the same instance is handed to
     * RankListViewHelper and then read by onFollowUser and scrollToTop.
     */
    private ArrayList<RankItem> mList;
    private RankListViewHelper rankListViewHelper;
    /**
     * Stays null until onGetTopList runs; while it is null, queryRankList sends no request.
     */
    private RankTopItem mSelectedTop;

    private RankSubTopListHelper rankTopListHelper;
    private RankListHelper listHelper;
    /**
     * When empty or null, the global ranking is queried; otherwise every query uses the overload
     * that takes this clan id.
     */
    private String mClanId;// 家族id 参数

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dwmtrank);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // Bundle.getString gives null for a missing key, and the isEmptyOrNull checks treat that
        // as no clan.
        mClanId = bundle.getString("CLANID");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so the subscriber methods are already active
        // if any hook run from there posts a result.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Only the tab query starts here; the list query waits for the tab result in onGetTopList.
        queryTopList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rankSubTopView = (RankSubTopView) findViewById(R.id.rankSubTopView);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        v_under_list = findViewById(R.id.v_under_list);
        emptyTxtRL = (RelativeLayout) findViewById(R.id.emptyTxtRL);
        iv_rank_empty = (ImageView) findViewById(R.id.iv_rank_empty);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        // Only the header pull is enabled, which fits the single fixed page of results.
        pullView.setCanPullFoot(false); // 禁用上拉
        pullView.setDelayDist(150f);
        if (v_under_list != null) {
            ViewGroup.LayoutParams params = v_under_list.getLayoutParams();
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) params;
            // The cast requires the parent to be a RelativeLayout; the margin is 80% of screen
            // width, e.g. 1080 px wide gives a topMargin of 864 px.
            params1.topMargin = (int) (DisplayUtil.getDisplayMetrics(getActivity()).widthPixels * 0.8f);
        }
        if (emptyTxtRL != null) {
            ViewGroup.LayoutParams params = emptyTxtRL.getLayoutParams();
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) params;
            params1.topMargin = (int) (DisplayUtil.getDisplayMetrics(getActivity()).widthPixels * 0.8f);
        }


    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // A header pull takes the same path as a tab change but keeps the scroll position.
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                refreshData();
            }
        });
    }


    @Override
    public void onDestroyView() {
        // The helpers are dropped with the view: rankListViewHelper is bound to the destroyed
        // rv_list, so initList builds a new one for the next view, and late results are ignored
        // meanwhile.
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

    /**
     * 查询可被选择的条目
     */
    private void queryTopList() {
        if (rankTopListHelper == null) {
            rankTopListHelper = new RankSubTopListHelper(getActivity().getApplication(), getActivity());
        }
        // The mode is set again on every call, before the clan id picks which tab query runs.
        rankTopListHelper.setMode(RankSubTopListHelper.MODE_ZT_Z);
        if (StringUtil.isEmptyOrNull(mClanId)) {
            rankTopListHelper.queryZhuBoTop();
        } else {
            rankTopListHelper.queryJiaZuZhuBoTop();
        }
    }

    /**
     * The tab view picks its default selection from the received items, and that selection drives
     * the first list query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(ZhuBoSubTopData event) {
        rankSubTopView.setTopMode("zhubo");
        rankSubTopView.initData(getActivity(), event.items);
        mSelectedTop = rankSubTopView.getSelectedTop();
        refreshData();
    }

    /**
     * 顶部条目时间筛选点击事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ZhuBoSubItemSelectData event) {
        mSelectedTop = event.item;
        scrollToTop();
        refreshData();
    }

    private void refreshData() {
        // Every refresh restarts from the first page.
        pageNo = STARTPAGE;
        queryRankList();
    }

    private void queryRankList() {
        // initList runs first so the adapter exists before any result can arrive.
        initList();
        if (listHelper == null) {
            listHelper = new RankListHelper(getActivity().getApplication());
        }
        // The helper is created even when no tab is selected yet, but no request is sent until one
        // is.
        if (mSelectedTop == null) {
            return;
        }
        // There are eight accepted type strings; any other type sends no request. For example,
        // type "week" with a clan id calls queryZhuBoWeek(0, 100, mClanId).
        if ("day".equals(mSelectedTop.type)) {
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryZhuBoDay(pageNo, pageNum);
            } else {
                listHelper.queryZhuBoDay(pageNo, pageNum, mClanId);
            }
        } else if ("week".equals(mSelectedTop.type)) {
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryZhuBoWeek(pageNo, pageNum);
            } else {
                listHelper.queryZhuBoWeek(pageNo, pageNum, mClanId);
            }
        } else if ("month".equals(mSelectedTop.type)) {
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryZhuBoMonth(pageNo, pageNum);
            } else {
                listHelper.queryZhuBoMonth(pageNo, pageNum, mClanId);
            }
        } else if ("this_month".equals(mSelectedTop.type)) {
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryZhuBoThisMonth(pageNo, pageNum);
            } else {
                listHelper.queryZhuBoThisMonth(pageNo, pageNum, mClanId);
            }
        } else if ("last_month".equals(mSelectedTop.type)) {
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryZhuBoLastMonth(pageNo, pageNum);
            } else {
                listHelper.queryZhuBoLastMonth(pageNo, pageNum, mClanId);
            }
        } else if ("total".equals(mSelectedTop.type)) {
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryZhuBoTotal(pageNo, pageNum);
            } else {
                listHelper.queryZhuBoTotal(pageNo, pageNum, mClanId);
            }
        } else if ("last_week".equals(mSelectedTop.type)) {
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryZhuBoLastWeek(pageNo, pageNum);
            } else {
                listHelper.queryZhuBoLastWeek(pageNo, pageNum, mClanId);
            }
        } else if ("yesterday".equals(mSelectedTop.type)) {
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryZhuBoYesterday(pageNo, pageNum);
            } else {
                listHelper.queryZhuBoYesterday(pageNo, pageNum, mClanId);
            }
        }
    }

    /**
     * mList is created once per fragment, while the view helper is created once per view and
     * configured completely before initAdapter binds it to rv_list.
     */
    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (rankListViewHelper == null) {
            rankListViewHelper = new RankListViewHelper(getActivity());
            rankListViewHelper.setNowModule(AdapterConstant.MODULE_RANKUSER_TOP3);// 当前场景
            rankListViewHelper.setRankMode(RankListViewHelper.RANKMODE_ZHUBO);// 当前模式
            rankListViewHelper.setDesModule(1);// 目标场景
            rankListViewHelper.setList(mList);// 设置列表集合
            rankListViewHelper.setListView(rv_list);// 设置列表控件
            rankListViewHelper.initAdapter(); // 初始化适配器
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankListResult(ZhuBoRankData event) {
        // Results that arrive after onDestroyView find no helper and are dropped.
        if (rankListViewHelper == null) {
            return;
        }
        // 处理结果
        rankListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, 0, event.list);
        if (v_under_list != null) {
            v_under_list.setVisibility(View.VISIBLE);
        }// 防止缺失UI时程序挂掉
        if (emptyTxtRL != null) {
            // A null or empty result shows the empty panel and loads its image; otherwise the
            // panel becomes INVISIBLE, so it still takes up layout space.
            if (ListUtil.isEmptyOrNull(event.list)) {
                emptyTxtRL.setVisibility(View.VISIBLE);
                // 加载空view 背景图
                if (iv_rank_empty != null) {
                    ImageUtil.showRes(this, iv_rank_empty, R.drawable.rank_empty);
                }
            } else {
                emptyTxtRL.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void scrollToTop() {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        if (rv_list != null) {
            // Halts any fling before jumping to position 0.
            rv_list.stopScroll();
            rv_list.scrollToPosition(0);
        }
    }

    /**
     * A row may hold up to three nested items (rankItem1 to rankItem3) as well as its own
     * receiver. The first user whose id matches gets the new follow flag and the adapter is
     * refreshed. The break then ends the whole loop, so at most one user changes per event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        for (RankItem item : mList) {
            try {
                // Without a selected tab, the handler returns before changing anything.
                if (mSelectedTop == null) {
                    return;
                }
                RankItem rankItem1 = item.rankItem1;
                if (rankItem1 != null) {
                    User user = rankItem1.getReceiver();
                    if (user != null && event.userid.equals(user.id)) {
                        user.is_follow = event.isfollow;
                        rankListViewHelper.notifyAdapter();
                        break;
                    }
                }
                RankItem rankItem2 = item.rankItem2;
                if (rankItem2 != null) {
                    User user = rankItem2.getReceiver();
                    if (user != null && event.userid.equals(user.id)) {
                        user.is_follow = event.isfollow;
                        rankListViewHelper.notifyAdapter();
                        break;
                    }
                }
                RankItem rankItem3 = item.rankItem3;
                if (rankItem3 != null) {
                    User user = rankItem3.getReceiver();
                    if (user != null && event.userid.equals(user.id)) {
                        user.is_follow = event.isfollow;
                        rankListViewHelper.notifyAdapter();
                        break;
                    }
                }
                // The row's own receiver is checked only after its nested items found no match.
                User receiver = item.getReceiver();
                if (receiver != null && event.userid.equals(receiver.id)) {
                    receiver.is_follow = event.isfollow;
                    rankListViewHelper.notifyAdapter();
                    break;
                }
            } catch (Exception e) {
            }
        }
    }

}
