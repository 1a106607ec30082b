/*
 * Shows the overall ranking as a pull-to-refresh list under ranking tabs, either across all users
 * or limited to one clan when a CLANID argument is given. The flow runs on EventBus: after
 * creation RankSubTopListHelper is asked for the tabs, the TotalSubTopData event fills
 * RankSubTopView and selects a tab, and refreshData asks RankListHelper for that tab's list. The
 * tab type, "zhubo" or "tuhao", picks both the query and the row mode. The TotalRankData event
 * fills the list and the empty view. Follow changes patch matching users in place and refresh the
 * adapter once.
 */
package com.bratetix.commonapp.module.rank.fragment.total;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.rank.RankListHelper;
import com.bratetix.commonapp.module.rank.RankListViewHelper;
import com.bratetix.commonapp.module.rank.data.TotalRankData;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopListHelper;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopView;
import com.bratetix.commonapp.module.rank.subtopview.TotalSubItemSelectData;
import com.bratetix.commonapp.module.rank.subtopview.TotalSubTopData;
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

public class TotalRankFragment extends BaseFragment {

    private PullLayout pullView;

    private RankSubTopView rankSubTopView;
    private MyRecyclerView rv_list;

    private RelativeLayout emptyTxtRL;
    private ImageView iv_rank_empty;

    private View v_under_list;//用来占位

    private RankListHelper listHelper;
    private RankSubTopListHelper rankTopListHelper;//用来获取topview数据

    /**
     * Selected tab; its type decides both the query and which side of each row is compared on
     * follow changes.
     */
    private RankTopItem mSelectedTop;

    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    /**
     * pageNo is only ever set to STARTPAGE in this class, so each query asks for page 0 with up to
     * pageNum (100) entries.
     */
    private int pageNo = STARTPAGE;
    private ArrayList<RankItem> mList;
    private RankListViewHelper rankListViewHelper;

    private String mClanId;//剖析具体公会榜单使用

    public TotalRankFragment() {
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dwmtrank);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // A null or empty CLANID leaves the ranking unscoped; queryRankList checks it with
        // StringUtil before choosing the query overload.
        mClanId = bundle.getString("CLANID");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered here and held until onDestroy, so results can still arrive after the view is
        // gone; onRankListResult checks the helper for that case.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Requests the tabs; the list follows only after a tab has been selected.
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
        // Only head pulls are enabled, and each head pull calls refreshData.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
        if (v_under_list != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v_under_list.getLayoutParams();
            // The offset is 80% of the screen width, e.g. a 720 px screen gives a 576 px margin,
            // and emptyTxtRL below gets the same value.
            params.topMargin = (int) (DisplayUtil.getDisplayMetrics(getActivity()).widthPixels * 0.8F);
        }
        if (emptyTxtRL != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyTxtRL.getLayoutParams();
            params.topMargin = (int) (DisplayUtil.getDisplayMetrics(getActivity()).widthPixels * 0.8F);
        }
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
        // Dropping the helpers lets the next view build new ones, because they are only created
        // when null.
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
            rankTopListHelper = new RankSubTopListHelper(getActivity().getApplication(), getActivity());
        }
        // Total rankings always use MODE_DWMT; there is no room flag here.
        rankTopListHelper.setMode(RankSubTopListHelper.MODE_DWMT);
        rankTopListHelper.queryTotalTop();
    }

    /**
     * 获取头部数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(TotalSubTopData event) {
        // initData must run before getSelectedTop, which returns the tab the view picked from
        // event.items; refreshData then loads that tab.
        rankSubTopView.setTopMode("total");
        rankSubTopView.initData(getActivity(), event.items);
        mSelectedTop = rankSubTopView.getSelectedTop();
        refreshData();
    }

    /**
     * 最上方榜单选择时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(TotalSubItemSelectData event) {
        // Scrolls the current list back to position 0 before the reload, so the new tab's rows
        // start from the top.
        mSelectedTop = event.item;
        scrollToTop();
        refreshData();
    }

    /**
     * Reloads from STARTPAGE after a head pull, a new tab set or a tab click.
     */
    private void refreshData() {
        pageNo = STARTPAGE;
        queryRankList();
    }

    private void queryRankList() {
        // initList has to run first, because the branches below call setRankMode on
        // rankListViewHelper, which would otherwise still be null.
        initList();
        if (listHelper == null) {
            listHelper = new RankListHelper(getActivity().getApplication());
        }
        // With no tab there is no request; onGetTopList comes back here once tabs exist.
        if (mSelectedTop == null) {
            return;
        }
        // Only "zhubo" and "tuhao" tabs send a request; any other type leaves the list as it is.
        if ("zhubo".equals(mSelectedTop.type)) {//主播榜
            // The row mode is set to match the tab before the request; the RANKMODE_ZHUBO set in
            // initList is only the starting value.
            rankListViewHelper.setRankMode(RankListViewHelper.RANKMODE_ZHUBO);
            // With no clan id the unscoped query is used; otherwise the overload that takes
            // mClanId is used.
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryTotalZhuBo(pageNo, pageNum);
            } else {
                listHelper.queryTotalZhuBo(pageNo, pageNum, mClanId);
            }
        } else if ("tuhao".equals(mSelectedTop.type)) {//点出来的是土豪榜
            rankListViewHelper.setRankMode(RankListViewHelper.RANKMODE_TUHAO);
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryTotalTuHao(pageNo, pageNum);
            } else {
                listHelper.queryTotalTuHao(pageNo, pageNum, mClanId);
            }
        }
    }

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (rankListViewHelper == null) {
            rankListViewHelper = new RankListViewHelper(getActivity());
            // One row module and starting mode serve every tab here; the tab-specific mode is
            // applied later in queryRankList.
            rankListViewHelper.setNowModule(AdapterConstant.MODULE_RANKUSER_TOP3);
            rankListViewHelper.setRankMode(RankListViewHelper.RANKMODE_ZHUBO);
            rankListViewHelper.setDesModule(1);
            rankListViewHelper.setList(mList);
            rankListViewHelper.setListView(rv_list);
            rankListViewHelper.initAdapter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankListResult(TotalRankData event) {
        // Drops results that arrive after onDestroyView nulled the helper or before any query
        // built it.
        if (rankListViewHelper == null) {
            return;
        }
        rankListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
        if (v_under_list != null) {
            v_under_list.setVisibility(View.VISIBLE);
        }
        if (emptyTxtRL != null) {
            // An empty or null page shows the empty layout and its image; otherwise the layout is
            // hidden with INVISIBLE, which keeps its space.
            if (ListUtil.isEmptyOrNull(event.list)) {
                emptyTxtRL.setVisibility(View.VISIBLE);
                if (iv_rank_empty != null) {
                    ImageUtil.showRes(this, iv_rank_empty, R.drawable.rank_empty);
                }
            } else {
                emptyTxtRL.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void scrollToTop() {
        // Skipped when nothing is shown yet; stopScroll halts any fling so the jump to position 0
        // holds.
        if (!ListUtil.isEmptyOrNull(mList) && rv_list != null) {
            rv_list.stopScroll();
            rv_list.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        // Nothing to patch before the first result has filled the list.
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        // Updates every match and refreshes the adapter once. Exceptions inside an item are
        // swallowed and the next item is checked.
        boolean changed = false;
        for (RankItem item : mList) {//该用户可能出现在多个位置
            try {
                // A missing tab ends the whole handler, not just the current item.
                if (mSelectedTop == null) {
                    return;
                }
                if (item.rankItem1 != null) {
                    User user = null;
                    // On a "zhubo" tab the receiver is compared and on a "tuhao" tab the consumer,
                    // at all four positions; e.g. on a "tuhao" tab, a user who is both rankItem1's
                    // consumer and the item's own consumer gets both flags set.
                    if ("zhubo".equals(mSelectedTop.type)) {
                        user = item.rankItem1.getReceiver();
                    } else if ("tuhao".equals(mSelectedTop.type)) {
                        user = item.rankItem1.getConsumer();
                    }
                    if (event.userid.equals(user.id)) {
                        user.is_follow = event.isfollow;
                        changed = true;
                    }
                }
                if (item.rankItem2 != null) {
                    User user = null;
                    if ("zhubo".equals(mSelectedTop.type)) {
                        user = item.rankItem2.getReceiver();
                    } else if ("tuhao".equals(mSelectedTop.type)) {
                        user = item.rankItem2.getConsumer();
                    }
                    if (event.userid.equals(user.id)) {
                        user.is_follow = event.isfollow;
                        changed = true;
                    }
                }
                if (item.rankItem3 != null) {
                    User user = null;
                    if ("zhubo".equals(mSelectedTop.type)) {
                        user = item.rankItem3.getReceiver();
                    } else if ("tuhao".equals(mSelectedTop.type)) {
                        user = item.rankItem3.getConsumer();
                    }
                    if (event.userid.equals(user.id)) {
                        user.is_follow = event.isfollow;
                        changed = true;
                    }
                }
                User user = null;
                if ("zhubo".equals(mSelectedTop.type)) {
                    user = item.getReceiver();
                } else if ("tuhao".equals(mSelectedTop.type)) {
                    user = item.getConsumer();
                }
                if (event.userid.equals(user.id)) {
                    user.is_follow = event.isfollow;
                    changed = true;
                }
            } catch (Exception e) {

            }
        }
        // A single refresh after the loop covers every match; the helper check covers a view
        // destroyed while events are still being delivered.
        if (changed && rankListViewHelper != null) {
            rankListViewHelper.notifyAdapter();
        }
    }

}
