/*
 * Shows a weekly ranking that can switch between a receiver list ("zhubo") and a consumer list
 * ("tuhao"), either across all users or only within the clan whose id is in the bundle. After
 * creation the fragment asks RankSubTopListHelper for the week tabs and waits for a WeekSubTopData
 * event. That event fills RankSubTopView, stores the selected tab in mSelectedTop and starts a
 * first-page query. The type of the tab picks both the RankListHelper call and the display mode of
 * the shared RankListViewHelper. The WeekRankData result goes to that helper along with mList, and
 * follow events update is_follow on the matching receiver or consumer according to the tab type.
 */
package com.bratetix.commonapp.module.rank.fragment.week;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.rank.RankListHelper;
import com.bratetix.commonapp.module.rank.RankListViewHelper;
import com.bratetix.commonapp.module.rank.data.WeekRankData;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopListHelper;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopView;
import com.bratetix.commonapp.module.rank.subtopview.WeekSubItemSelectData;
import com.bratetix.commonapp.module.rank.subtopview.WeekSubTopData;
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

public class WeekRankFragment extends BaseFragment {
    private RankListHelper listHelper;
    private View v_under_list;
    private RelativeLayout emptyTxtRL;
    private ImageView iv_rank_empty;

    /**
     * Comes from the "CLANID" bundle key and only affects the list queries. The tab query below is
     * the same whether this is set or not.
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
        // The subscriber is registered before the base class runs its creation steps, because
        // afterOnCreate starts a query that is answered by an event.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // This requests only the tabs; the list query waits for onGetTopList.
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
        // With no footer pull there is no load-more path, so pageNo stays at STARTPAGE for the
        // life of the fragment.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
        if (v_under_list != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v_under_list.getLayoutParams();
            // For example, a 720 px wide screen gives a top margin of (int)(0.8 * 720) = 576 px.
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
                refreshData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Clearing the helpers means the next view gets new ones from initList and queryTopList;
        // mList survives and is handed to the new view helper.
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
        // Events delivered between onDestroyView and here reach a fragment with no view helper,
        // which onRankListResult checks for.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void queryTopList() {
        if (rankTopListHelper == null) {
            rankTopListHelper = new RankSubTopListHelper(getActivity().getApplication(), getActivity());
        }
        // Unlike the consumer-only screen, the tab query here never takes the clan id.
        rankTopListHelper.setMode(RankSubTopListHelper.MODE_DWMT);
        rankTopListHelper.queryWeekTop();
    }

    private RankSubTopView rankSubTopView;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private RankSubTopListHelper rankTopListHelper;
    /**
     * This tab's type decides both which query runs and which User, receiver or consumer, the
     * follow handler inspects.
     */
    private RankTopItem mSelectedTop;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(WeekSubTopData data) {
        rankSubTopView.setTopMode("week");
        rankSubTopView.initData(getActivity(), data.items);
        // The default tab is whatever the view reports as selected after initData.
        mSelectedTop = rankSubTopView.getSelectedTop();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(WeekSubItemSelectData data) {
        mSelectedTop = data.item;
        // scrollToTop skips an empty list, so the first selection does nothing here.
        scrollToTop();
        refreshData();
    }

    private ArrayList<RankItem> mList;

    private final int STARTPAGE = 0;
    /**
     * 100 rows are asked for per request.
     */
    private final int pageNum = 100;
    private int pageNo = 0;

    private void refreshData() {
        pageNo = STARTPAGE;
        queryRankList();

    }

    private void queryRankList() {
        // The adapter is built first, so rv_list has one even when no tab is selected yet.
        initList();
        if (listHelper == null) {
            listHelper = new RankListHelper(getActivity().getApplication());
        }
        if (mSelectedTop == null) {
            return;
        }
        if ("zhubo".equals(mSelectedTop.type)) {
            // The display mode is switched before the request goes out, so rows are already drawn
            // in the right mode when the result arrives. initList's default is RANKMODE_ZHUBO.
            rankListViewHelper.setRankMode(RankListViewHelper.RANKMODE_ZHUBO);
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryWeekZhuBo(pageNo, pageNum);
            } else {
                listHelper.queryWeekZhuBo(pageNo, pageNum, mClanId);
            }
        } else if ("tuhao".equals(mSelectedTop.type)) {
            rankListViewHelper.setRankMode(RankListViewHelper.RANKMODE_TUHAO);
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryWeekTuHao(pageNo, pageNum);
            } else {
                listHelper.queryWeekTuHao(pageNo, pageNum, mClanId);
            }
        }
    }

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // The setup runs once per view, with initAdapter called after the list and RecyclerView
        // are set.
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

    private RankListViewHelper rankListViewHelper;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankListResult(WeekRankData data) {
        // A result can arrive after onDestroyView has set the helper to null.
        if (rankListViewHelper == null) {
            return;
        }
        // The view helper gets the shared list, the page values and the new rows; pageNo is always
        // STARTPAGE here.
        rankListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, data.list);
        if (v_under_list != null) {
            v_under_list.setVisibility(View.VISIBLE);
        }
        if (emptyTxtRL != null) {
            // The empty block is shown for a null or empty response; otherwise it is hidden with
            // INVISIBLE, which keeps its layout space.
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
        // For each item, the three nested entries are checked and then the item itself, stopping
        // at the first id match: that user's flag is set, the adapter is refreshed and the method
        // returns. Any exception inside one item is caught and the loop continues.
        for (RankItem item : mList) { //更新关注
            try {
                if (mSelectedTop == null) {
                    return;
                }
                if (item.rankItem1 != null) {
                    User user = null;
                    // "zhubo" tabs compare the receiver and "tuhao" tabs the consumer. With any
                    // other type user stays null, the dereference throws into the catch, and that
                    // item is skipped.
                    if ("zhubo".equals(mSelectedTop.type)) {
                        user = item.rankItem1.getReceiver();
                    } else if ("tuhao".equals(mSelectedTop.type)) {
                        user = item.rankItem1.getConsumer();
                    }
                    if (data.userid.equals(user.id)) {
                        user.is_follow = data.isfollow;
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
                    if (data.userid.equals(user.id)) {
                        user.is_follow = data.isfollow;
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
                    if (data.userid.equals(user.id)) {
                        user.is_follow = data.isfollow;
                        rankListViewHelper.notifyAdapter();
                        return;
                    }
                }
                // The item's own user is picked by the same type rule as its nested entries.
                User user = null;
                if ("zhubo".equals(mSelectedTop.type)) {
                    user = item.getReceiver();
                } else if ("tuhao".equals(mSelectedTop.type)) {
                    user = item.getConsumer();
                }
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
