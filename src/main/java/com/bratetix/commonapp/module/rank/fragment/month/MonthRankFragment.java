/*
 * Shows the monthly ranking: a sub-tab strip chooses the kind of ranking and a pull-to-refresh
 * list shows it. Creation asks a helper for the sub-tabs. Their arrival, or a click on one, sets
 * the selected tab and reloads the list from the first page. Requests go out through a list
 * helper, and results come back as EventBus events on the main thread, which a view helper merges
 * into the shared list and its adapter. Follow events update the matching user inside the loaded
 * list in place. An optional clan id from the arguments narrows each query to that clan.
 */
package com.bratetix.commonapp.module.rank.fragment.month;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.rank.RankListHelper;
import com.bratetix.commonapp.module.rank.RankListViewHelper;
import com.bratetix.commonapp.module.rank.data.MonthRankData;
import com.bratetix.commonapp.module.rank.subtopview.MonthSubItemSelectData;
import com.bratetix.commonapp.module.rank.subtopview.MonthSubTopData;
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

public class MonthRankFragment extends BaseFragment {

    private RankSubTopView rankSubTopView;
    private PullLayout pullView;
    private RankListHelper listHelper;
    /**
     * The chosen sub-tab. Its type decides both which query runs and whether rows are matched by
     * receiver or by consumer.
     */
    private RankTopItem mSelectedTop;
    private RankSubTopListHelper rankTopListHelper;
    private MyRecyclerView rv_list;
    private ArrayList<RankItem> mList;
    private RankListViewHelper rankListViewHelper;
    /**
     * Requests start at page 0 and ask for 100 entries. pageNo is only ever set to STARTPAGE here,
     * and foot pull is off, so only the first page is requested.
     */
    private final int STARTPAGE = 0;
    private int pageNo = 0;
    private final int pageNum = 100;
    private String mClanId;
    private RelativeLayout emptyTxtRL;
    private ImageView iv_rank_empty;
    private View v_under_list;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dwmtrank);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // When this is null or empty, the unscoped queries are used.
        mClanId = bundle.getString("CLANID");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means events posted during the base class's create
        // steps already reach this fragment.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryTopList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rankSubTopView = (RankSubTopView) findViewById(R.id.rankSubTopView);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        v_under_list = findViewById(R.id.v_under_list);
        emptyTxtRL=(RelativeLayout) findViewById(R.id.emptyTxtRL);
        iv_rank_empty=(ImageView) findViewById(R.id.iv_rank_empty);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        // Only the head pull is enabled, and it maps to refreshData.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);

        if(v_under_list!=null){
            RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) v_under_list.getLayoutParams();
            // Pushes the view below the list down by 80% of the screen width, e.g. 864 px on a
            // 1080 px wide screen. The params object is changed in place.
            llp.topMargin = (int) (DisplayUtil.getDisplayMetrics(getActivity()).widthPixels * 0.80f);
        }

        if(emptyTxtRL!=null) {
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) emptyTxtRL.getLayoutParams();
            rlp.topMargin = (int) (DisplayUtil.getDisplayMetrics(getActivity()).widthPixels * 0.80f);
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
        // Dropping the helpers makes a recreated view build new ones bound to its new
        // RecyclerView. Because onRankListResult checks rankListViewHelper for null, a result that
        // arrives after this is ignored.
        if (listHelper != null) {
            listHelper = null;
        }

        if (rankTopListHelper != null) {
            rankTopListHelper = null;
        }

        if (rankListViewHelper != null) {
            // The empty-state bitmap is cleared before the helper is let go.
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
        // The mode is set on every call, even when the helper is reused.
        rankTopListHelper.setMode(RankSubTopListHelper.MODE_DWMT);
        rankTopListHelper.queryMonthTop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(MonthSubTopData data) {
        // The mode is set before initData so the items are laid out for the month strip.
        rankSubTopView.setTopMode("month");
        rankSubTopView.initData(getActivity(), data.items);
        // Reads back whichever tab the view marks as selected after loading, then reloads the list
        // for it.
        mSelectedTop = rankSubTopView.getSelectedTop();
        refreshData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(MonthSubItemSelectData data) {
        mSelectedTop = data.item;
        // Scrolling first makes the new ranking show from its top.
        scrollToTop();
        refreshData();
    }


    private void refreshData() {
        pageNo = STARTPAGE;
        queryRankList();
    }

    private void queryRankList() {
        // Runs before the null check so the adapter is attached even when no tab is selected yet.
        initList();
        if (listHelper == null) {
            listHelper = new RankListHelper(getActivity().getApplication());
        }
        if (mSelectedTop == null) {
            return;
        }
        // Only zhubo and tuhao issue a query, and each sets the row mode before asking. Any other
        // type leaves the list as it was.
        if ("zhubo".equals(mSelectedTop.type)) {
            rankListViewHelper.setRankMode(RankListViewHelper.RANKMODE_ZHUBO);
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryMonthZhuBo(pageNo, pageNum);
            } else {
                listHelper.queryMonthZhuBo(pageNo, pageNum, mClanId);
            }
        } else if ("tuhao".equals(mSelectedTop.type)) {
            rankListViewHelper.setRankMode(RankListViewHelper.RANKMODE_TUHAO);
            if (StringUtil.isEmptyOrNull(mClanId)) {
                listHelper.queryMonthTuHao(pageNo, pageNum);
            } else {
                listHelper.queryMonthTuHao(pageNo, pageNum, mClanId);
            }
        }
    }

    private void initList() {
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
    public void onRankListResult(MonthRankData data) {
        if (rankListViewHelper == null) {
            return;
        }
        // Uses pageNo as it stands when the reply arrives, so that value must still match the
        // request that produced the data.
        rankListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, data.list);
        if(v_under_list!=null) {
            v_under_list.setVisibility(View.VISIBLE);
        }

        if(emptyTxtRL !=null) {
            // A null or empty result shows the empty panel and loads its picture. A non-empty one
            // hides the panel with INVISIBLE, which keeps its space in the layout.
            if (ListUtil.isEmptyOrNull(data.list)) {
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
            // Stopping first keeps an ongoing fling from moving the list after the jump to row 0.
            rv_list.stopScroll();
            rv_list.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData data) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        // Each row holds up to three sub-entries plus its own user. Zhubo tabs compare the
        // receiver and tuhao tabs the consumer. The first match anywhere updates is_follow,
        // refreshes the adapter and ends the whole loop through break, so a user listed twice has
        // only the first copy updated.
        for (RankItem item : mList) {
            try {
                // Although checked per row, this leaves the whole method, not just the row.
                if (mSelectedTop == null) {
                    return;
                }

                User user;

                if (item.rankItem1 != null) {
                    // With another tab type, user stays null, so reading user.id throws. The catch
                    // below then ends this row's checks, including any later sub-entries, and the
                    // loop moves on to the next row.
                    user = null;
                    if ("zhubo".equals(mSelectedTop.type)) {
                        user = item.rankItem1.getReceiver();
                    } else if ("tuhao".equals(mSelectedTop.type)) {
                        user = item.rankItem1.getConsumer();
                    }

                    if (data.userid.equals(user.id)) {
                        user.is_follow = data.isfollow;
                        rankListViewHelper.notifyAdapter();
                        break;
                    }


                }

                if (item.rankItem2 != null) {
                    user = null;
                    if ("zhubo".equals(mSelectedTop.type)) {
                        user = item.rankItem2.getReceiver();
                    } else if ("tuhao".equals(mSelectedTop.type)) {
                        user = item.rankItem2.getConsumer();
                    }

                    if (data.userid.equals(user.id)) {
                        user.is_follow = data.isfollow;
                        rankListViewHelper.notifyAdapter();
                        break;
                    }
                }


                if (item.rankItem3 != null) {
                    user = null;
                    if ("zhubo".equals(mSelectedTop.type)) {
                        user = item.rankItem3.getReceiver();
                    } else if ("tuhao".equals(mSelectedTop.type)) {
                        user = item.rankItem3.getConsumer();
                    }
                    if (data.userid.equals(user.id)) {
                        user.is_follow = data.isfollow;
                        rankListViewHelper.notifyAdapter();
                        break;
                    }
                }

                user = null;

                if ("zhubo".equals(mSelectedTop.type)) {
                    user = item.getReceiver();
                } else if ("tuhao".equals(mSelectedTop.type)) {
                    user = item.getConsumer();
                }

                if (data.userid.equals(user.id)) {
                    user.is_follow = data.isfollow;
                    rankListViewHelper.notifyAdapter();
                    break;
                }


            } catch (Exception e) {
                // items without a matching user are skipped
            }
        }

    }
}
