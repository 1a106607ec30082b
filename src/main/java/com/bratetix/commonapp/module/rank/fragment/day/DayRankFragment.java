/*
 * Shows a daily leaderboard with sub-tabs, driven almost entirely by EventBus. queryTopList asks
 * RankSubTopListHelper for the day tabs; onGetTopList builds the tab strip and loads the selected
 * tab; tab clicks arrive as DaySubItemSelectData, and list results arrive as DayRankData.
 * RankListHelper sends the "zhubo" or "tuhao" query, using the clan-scoped variant when a CLANID
 * bundle argument is present. RankListViewHelper owns the adapter and receives each result
 * together with mList and the paging values. Bus registration spans onCreate to onDestroy, while
 * the view-bound helpers are dropped in onDestroyView.
 */
package com.bratetix.commonapp.module.rank.fragment.day;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.rank.RankListHelper;
import com.bratetix.commonapp.module.rank.RankListViewHelper;
import com.bratetix.commonapp.module.rank.data.DayRankData;
import com.bratetix.commonapp.module.rank.subtopview.DaySubItemSelectData;
import com.bratetix.commonapp.module.rank.subtopview.DaySubTopData;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopListHelper;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopView;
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

public class DayRankFragment extends BaseFragment {
    /**
     * First page index, passed to operateGetList together with pageNo and pageNum.
     */
    private final int STARTPAGE = 0;
    /**
     * Page size sent both to RankListHelper and to operateGetList.
     */
    private final int pageNum = 100;
    /**
     * refreshData always resets this to 0, and nothing in this class increments it.
     */
    private int pageNo = 0;

    private RankSubTopView rankSubTopView;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private RankTopItem mSelectedTop;
    private RankListViewHelper rankListViewHelper;
    /**
     * Created lazily in initList and shared by reference with RankListViewHelper, so the helper's
     * adapter and onFollowUser work on the same items.
     */
    private ArrayList<RankItem> mList;
    private View v_under_list;
    private RankListHelper listHelper;
    private RankSubTopListHelper rankTopListHelper;
    /**
     * From the "CLANID" bundle argument; when it is null or empty, the unscoped query variants are
     * used.
     */
    private String mClanId;
    private RelativeLayout emptyTxtRL;
    private ImageView iv_rank_empty;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dwmtrank);
    }

    @Override
    protected void onGetBundle(Bundle arg) {
        super.onGetBundle(arg);
        mClanId = arg.getString("CLANID");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration lives in onCreate and onDestroy rather than in the view callbacks, so this
        // instance keeps receiving events while its view is torn down and recreated.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Starts the chain; the day tabs come back later as a DaySubTopData event.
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
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);

        // Moves the under-list view and the empty-state panel down by 80% of the screen width, for
        // example 864 px on a 1080 px wide screen. Either view may be missing from the layout, so
        // each is null-checked.
        if (v_under_list != null) {
            RelativeLayout.LayoutParams underParams = (RelativeLayout.LayoutParams) v_under_list.getLayoutParams();
            underParams.topMargin = (int) (DisplayUtil.getDisplayMetrics(getActivity()).widthPixels * 0.8f);
        }

        if (emptyTxtRL != null) {
            RelativeLayout.LayoutParams emptyParams = (RelativeLayout.LayoutParams) emptyTxtRL.getLayoutParams();
            emptyParams.topMargin = (int) (DisplayUtil.getDisplayMetrics(getActivity()).widthPixels * 0.8f);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        pullView.setPullListener(new PullLayout.PullListener() {//下拉刷新时候回调
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                refreshData();
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Dropping the helpers lets initList and queryRankList build fresh ones bound to the new
        // views after the view is recreated; the empty-state bitmap is released before the view
        // helper is discarded.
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
            // Created once and reused; the mode is set again before every day query.
            rankTopListHelper = new RankSubTopListHelper(getActivity().getApplication(), getActivity());
        }
        rankTopListHelper.setMode(RankSubTopListHelper.MODE_DWMT);
        rankTopListHelper.queryDayTop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(DaySubTopData event) {
        rankSubTopView.setTopMode("day");
        rankSubTopView.initData(getActivity(), event.items);
        // Takes the selection from the tab view after initData, rather than assuming the first
        // item is selected.
        mSelectedTop = rankSubTopView.getSelectedTop();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(DaySubItemSelectData event) {
        // The selection is stored before refreshData so the query uses the clicked tab's type.
        mSelectedTop = event.item;
        scrollToTop();
        refreshData();
    }

    private void refreshData() {
        pageNo = 0;
        queryRankList();
    }

    private void queryRankList() {
        // initList runs before the null check, so the adapter exists even before any tab is
        // selected. With no selection nothing is queried, and a type other than "zhubo" or "tuhao"
        // also sends no query.
        initList();
        if (listHelper == null) {
            listHelper = new RankListHelper(getActivity().getApplication());
        }
        if (mSelectedTop == null) {
            return;
        }
        if ("zhubo".equals(mSelectedTop.type)) {
            // The view helper's rank mode is set to match the query type before the request is
            // sent.
            rankListViewHelper.setRankMode(RankListViewHelper.RANKMODE_ZHUBO);
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryDayZhuBo(pageNo, pageNum);
            } else {
                listHelper.queryDayZhuBo(pageNo, pageNum, mClanId);
            }
        } else if ("tuhao".equals(mSelectedTop.type)) {
            rankListViewHelper.setRankMode(RankListViewHelper.RANKMODE_TUHAO);
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryDayTuHao(pageNo, pageNum);
            } else {
                listHelper.queryDayTuHao(pageNo, pageNum, mClanId);
            }
        }
    }

    private void initList() {
        // Builds mList and the view helper at most once per view. The helper starts in
        // RANKMODE_ZHUBO, and queryRankList resets the mode for each tab.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (rankListViewHelper == null) {
            rankListViewHelper = new RankListViewHelper(getActivity());
            rankListViewHelper.setNowModule(AdapterConstant.MODULE_RANKUSER_TOP3);
            rankListViewHelper.setRankMode(RankListViewHelper.RANKMODE_ZHUBO);
            rankListViewHelper.setDesModule(1);
            rankListViewHelper.setList(mList);
            rankListViewHelper.setListView(rv_list);

            rankListViewHelper.initAdapter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankListResult(DayRankData event) {
        // Results that arrive while there is no view helper, between onDestroyView and the next
        // initList, are dropped.
        if (rankListViewHelper == null) {
            return;
        }
        // The paging values passed are the current fields, not captured from the request that
        // produced this event.
        rankListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
        if (v_under_list != null) {
            v_under_list.setVisibility(View.VISIBLE);
        }

        if (emptyTxtRL != null) {
            // A null or empty result shows the empty panel and loads its image; otherwise the
            // panel is INVISIBLE, so it keeps its layout space.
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
        // Skips scrolling when there are no rows.
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        if (rv_list != null) {
            rv_list.stopScroll();
            rv_list.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }

        for (RankItem item : mList) {
            try {
                // Returns without any update when no tab is selected.
                if (mSelectedTop == null) {
                    return;
                }
                if (item.rankItem1 != null) {
                    User user = null;
                    if ("zhubo".equals(mSelectedTop.type)) {
                        user = item.rankItem1.getReceiver();
                    } else if ("tuhao".equals(mSelectedTop.type)) {
                        user = item.rankItem1.getConsumer();
                    }
                    if (user != null && event.userid.equals(user.id)) {
                        user.is_follow = event.isfollow;
                        rankListViewHelper.notifyAdapter();
                        return;
                    }
                }

                if (item.rankItem2 != null) {
                    User user = null;
                    if ("zhubo".equals(mSelectedTop.type)) {
                        user = item.rankItem2.getReceiver();
                    } else if ("tuhao".equals(mSelectedTop.type)) {
                        user = item.rankItem2.getConsumer();
                    }
                    if (user != null && event.userid.equals(user.id)) {
                        user.is_follow = event.isfollow;
                        rankListViewHelper.notifyAdapter();
                        return;
                    }
                }

                if (item.rankItem3 != null) {
                    User user = null;
                    if ("zhubo".equals(mSelectedTop.type)) {
                        user = item.rankItem3.getReceiver();
                    } else if ("tuhao".equals(mSelectedTop.type)) {
                        user = item.rankItem3.getConsumer();
                    }
                    if (user != null && event.userid.equals(user.id)) {
                        user.is_follow = event.isfollow;
                        rankListViewHelper.notifyAdapter();
                        return;
                    }
                }

                User user = null;
                if ("zhubo".equals(mSelectedTop.type)) {
                    user = item.getReceiver();
                } else if ("tuhao".equals(mSelectedTop.type)) {
                    user = item.getConsumer();
                }
                // Unlike the slot checks, there is no null test here; a null user throws, and the
                // catch moves on to the next item.
                if (event.userid.equals(user.id)) {
                    user.is_follow = event.isfollow;
                    rankListViewHelper.notifyAdapter();
                    return;
                }
            } catch (Exception e) {

            }
        }
    }

}
