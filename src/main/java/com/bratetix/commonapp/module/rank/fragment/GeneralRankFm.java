/*
 * Shows a leaderboard fetched from the rankUrl given to the constructor, with a strip of sub-type
 * tabs above a list whose first three entries are also drawn into three fixed header views. The
 * base fragment hooks split the setup: onSetContentView builds the binding and adapter,
 * onInitViews wires the tab click, the follow click and the top-three holders, onSetListener
 * attaches pull-to-refresh, and onViewCreated selects the first local tab and starts the first
 * load. Each load resets pageNo and replaces mList from the RankListCmd response. Follow events
 * from the bus patch the matching entry in mList and redraw.
 */
package com.bratetix.commonapp.module.rank.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.databinding.FmDwmtrankBinding;
import com.bratetix.commonapp.flavors.RankSubTopLocalData;
import com.bratetix.commonapp.module.rank.adapter.GeneralRankAdapter;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.net.RankListCmd;
import com.bratetix.commonapp.net.RankListData;
import com.bratetix.commonapp.pojo.rank.top.RankTopItem;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GeneralRankFm extends BaseFragment {
    /**
     * Page index treated as the first page; a response for this page replaces mList instead of
     * appending to it.
     */
    private final int STARTPAGE = 0;
    /**
     * Number of entries requested per page, sent as the "num" parameter.
     */
    private final int pageNum = 100;
    /**
     * Sent as "page"; refreshData resets it to 0 and nothing in this class advances it.
     */
    private int pageNo = 0;
    private FmDwmtrankBinding mBinding;
    /**
     * Endpoint handed to RankListCmd; only the two-argument constructor sets it, so the
     * no-argument constructor leaves it null.
     */
    public String rankUrl;
    private RankTopItem mSelectedTop;
    private List<RankListData> mList = new ArrayList<>();
    private RecyclerView mRcyView;
    private GeneralRankAdapter adapter;
    private UserHelper userHelper;
    /**
     * Read in onSetContentView: "MEILI" caps the adapter at 10 and "CAIFU" at 20,
     * case-insensitively; any other value, including null, keeps the adapter's default.
     */
    private String rankType;
    /**
     * Header views for ranks 1 to 3, found inside rvList and refilled by displayTop3 on every list
     * update.
     */
    private GeneralRankAdapter.ViewHolder holder1;
    private GeneralRankAdapter.ViewHolder holder2;
    private GeneralRankAdapter.ViewHolder holder3;

    public GeneralRankFm() {
    }

    public GeneralRankFm(String rankUrl, String type) {
        this.rankUrl = rankUrl;
        rankType = type;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        mBinding = FmDwmtrankBinding.inflate(getLayoutInflater());
        View v = mBinding.getRoot();
        setContentView(v);
        mRcyView = mBinding.rvList.recyclerView;
        mRcyView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail here with a NullPointerException
        // rather than later while drawing.
        divider.setDrawable(Objects.requireNonNull(ResourcesCompat.getDrawable(getResources(), R.drawable.line_divider_rank, null)));
        mRcyView.addItemDecoration(divider);
        adapter = new GeneralRankAdapter();
        if ("MEILI".equalsIgnoreCase(rankType)) {
            adapter.setMaxCount(10);
        } else if ("CAIFU".equalsIgnoreCase(rankType)) {
            adapter.setMaxCount(20);
        }
        mRcyView.setAdapter(adapter);
    }


    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<RankTopItem> list = RankSubTopLocalData.localZTItems(getResources()).data;
        mBinding.rankSubTopView.initData(getActivity(), list);
        // The local tab list must hold at least one item, because the first one becomes the
        // initial selection.
        mSelectedTop = list.get(0);
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        //      下拉刷新
        mBinding.pullView.setPullableView(mBinding.rvList);
        // Only pull-down refresh is enabled; there is no pull-up to load further pages.
        mBinding.pullView.setCanPullFoot(false);
        mBinding.pullView.setDelayDist(150);
//        设置顶部排行样式类型监听
        mBinding.rankSubTopView.setRankTopClickListener((rankTopItem, view) -> {
            // Compared by reference. Clearing first keeps the old tab's rows from showing while
            // the new tab loads; clicking the same tab again keeps the rows and just refetches.
            if (mSelectedTop != rankTopItem) {//当选项改变了
                mList.clear();
                adapter.setDataArr(mList);//清空列表数据
            }
            mSelectedTop = rankTopItem;
            // After a tab change mList is already empty, so scrollToTop returns without scrolling.
            scrollToTop();
            refreshData();
        });
//        设置关注监听
        adapter.setItemClickListener((data, view) -> onFollowClick(data.isFollow(), data.getReceiver().id));
//        顶部三个用户
        holder1 = new GeneralRankAdapter.ViewHolder(mBinding.rvList.findViewById(R.id.ll_rank_top1), 1);
        holder2 = new GeneralRankAdapter.ViewHolder(mBinding.rvList.findViewById(R.id.ll_rank_top2), 2);
        holder3 = new GeneralRankAdapter.ViewHolder(mBinding.rvList.findViewById(R.id.ll_rank_top3), 3);
    }

    /**
     * Creates the UserHelper lazily with the application context, then unfollows when the user is
     * already followed and follows otherwise. The cast requires the host activity to be a
     * BaseActivity.
     */
    private void onFollowClick(boolean isfollow, String userid) {
        if (userHelper == null) {
            userHelper = new UserHelper(App.getApp());
        }
        if (isfollow) {
            userHelper.unfollowUser((BaseActivity) getActivity(), userid);
        } else {
            userHelper.followUser((BaseActivity) getActivity(), userid);
        }
    }


    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        mBinding.pullView.setPullListener(new PullLayout.PullListener() {//下拉刷新时候回调
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                refreshData();
            }
        });
    }

    private void refreshData() {
        pageNo = 0;
        queryRankList(mSelectedTop.type);
    }

    private void queryRankList(String type) {
        // Captures the page at request time, so the callback tests the page it asked for and not
        // whatever pageNo holds when the response arrives: page 0 replaces mList, any other page
        // would append.
        int corrPageNo = pageNo;
        new RankListCmd(rankUrl).addParams("page", pageNo)
                .addParams("num", pageNum)
                .addParams("type", type)
                .execute(this, list -> {
                    if (corrPageNo == STARTPAGE) {
                        this.mList.clear();
                    }
                    mList.addAll(list);
                    listToAdapter();
                }
        );
    }

    @Override
    public void dismissProgress() {
        super.dismissProgress();
        mBinding.pullView.headFinish();
        mBinding.pullView.footFinish();
    }


    private void listToAdapter() {
        // Hands the whole list to the adapter, then refreshes the three header holders from it.
        adapter.setDataArr(mList);
        adapter.displayTop3(holder1, holder2, holder3);
    }

    private void scrollToTop() {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        mBinding.rvList.stopScroll();
        mBinding.rvList.scrollToPosition(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }

        for (RankListData data : mList) {
            try {
                if (mSelectedTop == null) {
                    return;
                }
                RankListData.Receiver receiver = data.getReceiver();

                if (event.userid.equals(receiver.id)) {
                    receiver.isFollow = event.isfollow;
                    break;
                }
            } catch (Exception e) {

            }
        }
        listToAdapter();
    }
}
