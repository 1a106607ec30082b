/*
 * Shows a ranking of consumers for one period, chosen from a row of period tabs, either across all
 * users or only within the clan whose id arrives in the bundle. After creation the fragment asks
 * RankSubTopListHelper for the period tabs and waits for a TuHaoSubTopData event. That event fills
 * RankSubTopView, stores the selected tab in mSelectedTop and starts a first-page query through
 * RankListHelper. The TuHaoRankData result is handed to RankListViewHelper together with the
 * shared mList, and an empty-state block is shown or hidden. Follow events update the is_follow
 * flag on the matching consumer in mList.
 */
package com.bratetix.commonapp.module.rank.fragment.tuhao;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.rank.RankListHelper;
import com.bratetix.commonapp.module.rank.RankListViewHelper;
import com.bratetix.commonapp.module.rank.data.TuHaoRankData;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopListHelper;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopView;
import com.bratetix.commonapp.module.rank.subtopview.TuHaoSubItemSelectData;
import com.bratetix.commonapp.module.rank.subtopview.TuHaoSubTopData;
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

public class TuHaoRankFragment extends BaseFragment {
    private RankListHelper listHelper;
    private View v_under_list;
    private RelativeLayout emptyTxtRL;
    private ImageView iv_rank_empty;
    /**
     * Read from the "CLANID" bundle key. When null or empty, every query uses the global variant;
     * otherwise the clan-scoped overload that takes this id is used.
     */
    private String mClanId;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dwmtrank);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        mClanId = bundle.getString("CLANID");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate so the subscriber is in place before the base
        // creation steps run, and afterOnCreate starts a query whose answer arrives as an event.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Only the period tabs are requested here; the rank list itself waits until onGetTopList
        // has a selected tab.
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
        // The footer pull is off, so there is no load-more path, and pageNo never leaves STARTPAGE
        // in this class.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
        if (v_under_list != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v_under_list.getLayoutParams();
            // The margin is 80% of the screen width in pixels; for example, a 1080 px wide screen
            // gives (int)(0.8 * 1080) = 864 px.
            layoutParams.topMargin = (int) (0.8f * DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }
        if (emptyTxtRL != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) emptyTxtRL.getLayoutParams();
            layoutParams.topMargin = (int) (0.8f * DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        pullView.setPullListener(new PullLayout.PullListener() {

            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                // A pull at the head reloads the first page for whatever tab is currently
                // selected.
                refreshData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Dropping the helpers lets initList and queryTopList build fresh ones for the next view;
        // mList is kept, so a rebuilt RankListViewHelper is bound to the same list object.
        if (listHelper != null) {
            listHelper = null;
        }
        if (rankTopListHelper != null) {
            rankTopListHelper = null;
        }
        if (rankListViewHelper != null) {
            // The empty-state bitmap reference is released before the helper is dropped.
            rankListViewHelper.setEmptyBgBitmap(null);
            rankListViewHelper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregistering happens here, not in onDestroyView, so events can still arrive after the
        // view is gone; onRankListResult returns early in that window because rankListViewHelper
        // is null.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void queryTopList() {
        if (rankTopListHelper == null) {
            rankTopListHelper = new RankSubTopListHelper(getActivity().getApplication(), getActivity());
        }
        // The mode is set again on every call, before either query runs.
        rankTopListHelper.setMode(RankSubTopListHelper.MODE_ZT_T);
        if (StringUtil.isEmptyOrNull(mClanId)) {
            rankTopListHelper.queryTuHaoTop();
        } else {
            rankTopListHelper.queryJiaZuTuHaoTop();
        }

    }

    private RankSubTopView rankSubTopView;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private RankSubTopListHelper rankTopListHelper;
    /**
     * This is the tab whose rank list is shown. While it is null, queryRankList builds the adapter
     * but sends no request.
     */
    private RankTopItem mSelectedTop;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(TuHaoSubTopData data) {
        rankSubTopView.setTopMode("tuhao");
        // The view decides which tab starts selected; that choice is read back from the view
        // rather than taken from data.items.
        rankSubTopView.initData(getActivity(), data.items);
        mSelectedTop = rankSubTopView.getSelectedTop();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(TuHaoSubItemSelectData data) {
        mSelectedTop = data.item;
        // Scrolling happens before the reload so the new list starts at the top; scrollToTop does
        // nothing while mList is empty.
        scrollToTop();
        refreshData();
    }

    private ArrayList<RankItem> mList;

    private final int STARTPAGE = 0;
    /**
     * This is the page size sent with every list query, 100 rows per request.
     */
    private final int pageNum = 100;
    private int pageNo = 0;

    private void refreshData() {
        pageNo = STARTPAGE;
        queryRankList();

    }

    private void queryRankList() {
        // initList runs before the null check on mSelectedTop, so the adapter is attached to
        // rv_list even when no tab is chosen yet.
        initList();
        if (listHelper == null) {
            listHelper = new RankListHelper(getActivity().getApplication());
        }
        if (mSelectedTop == null) {
            return;
        }

        // The request is chosen by the tab's type string, with six recognised values. An
        // unrecognised type sends no request and leaves the current list on screen.
        if ("day".equals(mSelectedTop.type)) {
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryTuHaoDay(pageNo, pageNum);
            } else {
                listHelper.queryTuHaoDay(pageNo, pageNum, mClanId);
            }
        } else if ("week".equals(mSelectedTop.type)) {
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryTuHaoWeek(pageNo, pageNum);
            } else {
                listHelper.queryTuHaoWeek(pageNo, pageNum, mClanId);
            }
        } else if ("month".equals(mSelectedTop.type)) {
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryTuHaoMonth(pageNo, pageNum);
            } else {
                listHelper.queryTuHaoMonth(pageNo, pageNum, mClanId);
            }
        } else if ("total".equals(mSelectedTop.type)) {
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryTuHaoTotal(pageNo, pageNum);
            } else {
                listHelper.queryTuHaoTotal(pageNo, pageNum, mClanId);
            }
        } else if ("last_week".equals(mSelectedTop.type)) {
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryTuHaoLastWeek(pageNo, pageNum);
            } else {
                listHelper.queryTuHaoLastWeek(pageNo, pageNum, mClanId);
            }
        } else if ("yesterday".equals(mSelectedTop.type)) {
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryTuHaoYesterday(pageNo, pageNum);
            } else {
                listHelper.queryTuHaoYesterday(pageNo, pageNum, mClanId);
            }
        }
    }

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // The setup runs once per view. List and RecyclerView are set before initAdapter, which is
        // called last.
        if (rankListViewHelper == null) {
            rankListViewHelper = new RankListViewHelper(getActivity());
            rankListViewHelper.setNowModule(AdapterConstant.MODULE_RANKUSER_TOP3);
            rankListViewHelper.setRankMode(RankListViewHelper.RANKMODE_TUHAO);
            rankListViewHelper.setDesModule(1);
            rankListViewHelper.setList(mList);
            rankListViewHelper.setListView(rv_list);
            rankListViewHelper.initAdapter();
        }
    }

    private RankListViewHelper rankListViewHelper;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankListResult(TuHaoRankData data) {
        // The view, and with it this helper, may already be destroyed when a late result arrives.
        if (rankListViewHelper == null) {
            return;
        }
        // mList, the paging values and the new rows go to the view helper together; here pageNo
        // always equals STARTPAGE.
        rankListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, data.list);
        if (v_under_list != null) {
            v_under_list.setVisibility(View.VISIBLE);
        }

        if (emptyTxtRL != null) {
            // The empty block appears when the response list is null or has no items. INVISIBLE
            // keeps the block's layout space when it is hidden.
            if (ListUtil.isEmptyOrNull(data.list)) { //列表为空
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
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        if (rv_list != null) {
            rv_list.stopScroll();
            rv_list.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData data) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        // Each item holds up to three nested entries plus its own consumer; all four are checked
        // in that order. The first consumer whose id matches gets the new flag, the adapter is
        // refreshed and the method returns, so at most one user is updated per event. An exception
        // on one item is caught and the loop moves on to the next.
        for (RankItem item : mList) { //更新关注
            try {
                // With no selected tab this returns on the first item, so nothing is updated.
                if (mSelectedTop == null) {
                    return;
                }
                if (item.rankItem1 != null) {
                    User user = item.rankItem1.getConsumer();
                    if (data.userid.equals(user.id)) {
                        user.is_follow = data.isfollow;
                        rankListViewHelper.notifyAdapter();
                        return;
                    }
                }
                if (item.rankItem2 != null) {
                    User user = item.rankItem2.getConsumer();
                    if (data.userid.equals(user.id)) {
                        user.is_follow = data.isfollow;
                        rankListViewHelper.notifyAdapter();
                        return;
                    }
                }
                if (item.rankItem3 != null) {
                    User user = item.rankItem3.getConsumer();
                    if (data.userid.equals(user.id)) {
                        user.is_follow = data.isfollow;
                        rankListViewHelper.notifyAdapter();
                        return;
                    }
                }
                User user = item.getConsumer();
                if (data.userid.equals(user.id)) {
                    user.is_follow = data.isfollow;
                    rankListViewHelper.notifyAdapter();
                    return;
                }
            } catch (Exception e) {
            }
        }
    }


}
