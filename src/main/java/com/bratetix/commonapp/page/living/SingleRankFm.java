/*
 * Shows one ranking list, with the first three entries in fixed views above the scrolling rows.
 * The constructor stores the tag, user id, period type and request path in the arguments, and
 * onGetBundle reads them back. When the view exists, onViewCreated starts a RankListCmd request
 * for page 0. Its reply replaces or extends mList, and listToAdapter pushes the list to the rows
 * and the top three. Taps on a row follow or unfollow that entry's user through UserHelper. A
 * FollowUserData event updates the matching entry's follow flag and redraws the list.
 */
package com.bratetix.commonapp.page.living;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.databinding.FmRankSingleBinding;
import com.bratetix.commonapp.module.rank.adapter.GeneralRankAdapter;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.net.RankListCmd;
import com.bratetix.commonapp.net.RankListData;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lib.util.ListUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleRankFm extends BaseFragment {

    public String mUserId;
    public String rankTag;
    public String rankUrl;
    private FmRankSingleBinding mBinding;
    /**
     * A reply for this page number replaces mList. Replies for any other page are appended.
     */
    private final int STARTPAGE=0;
    /**
     * Sent as "num", so one request asks for up to 100 entries.
     */
    private final int pageNum = 100;
    private int pageNo = 0;
    private String rankType;
    private GeneralRankAdapter adapter;
    private GeneralRankAdapter.ViewHolder holder1;
    private GeneralRankAdapter.ViewHolder holder2;
    private GeneralRankAdapter.ViewHolder holder3;

    private UserHelper userHelper;
    private List<RankListData> mList = new ArrayList<>();
    private RecyclerView mRcyView;

    public SingleRankFm() {
    }

    public SingleRankFm(String rankTag,String userId,String type){
        this.rankTag = rankTag;
        this.mUserId = userId;
        this.rankType = type;
        // A path is set only for the "TUHAO" tag. Any other tag leaves rankUrl null, and the null
        // is passed on to RankListCmd unchanged.
        if ("TUHAO".equals(rankTag)){
            this.rankUrl= "v5/rankinglist/person";
        }
        // Kept in the arguments, so a fragment the system re-creates queries the same list.
        Bundle bundle = new Bundle();
        bundle.putString("RANKTAG", rankTag);
        bundle.putString("USERID", userId);
        bundle.putString("TYPE", type);
        bundle.putString("RANKURL", rankUrl);
        setArguments(bundle);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        rankTag = bundle.getString("RANKTAG");
        mUserId = bundle.getString("USERID");
        rankType = bundle.getString("TYPE");
        rankUrl = bundle.getString("RANKURL");
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        mBinding = FmRankSingleBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mRcyView = mBinding.rvList.recyclerView;
        mRcyView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(Objects.requireNonNull(requireContext()), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ResourcesCompat.getDrawable(getResources(), R.drawable.line_divider_rank, null)));
        mRcyView.addItemDecoration(dividerItemDecoration);
        adapter = new GeneralRankAdapter();
        mRcyView.setAdapter(adapter);
        // These wrap fixed views in the rvList layout rather than recycled rows. The second
        // argument is the rank shown, from 1 to 3. They are made here, with the layout, since the
        // list that onViewCreated asks for can arrive before onInitViews runs.
        holder1 = new GeneralRankAdapter.ViewHolder(mBinding.rvList.findViewById(R.id.ll_rank_top1), 1);
        holder2 = new GeneralRankAdapter.ViewHolder(mBinding.rvList.findViewById(R.id.ll_rank_top2), 2);
        holder3 = new GeneralRankAdapter.ViewHolder(mBinding.rvList.findViewById(R.id.ll_rank_top3), 3);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The query starts each time the view is created, and always from page 0, so a re-created
        // view reloads the whole list.
        refreshData();
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // The clicked row's current isFollow flag decides whether the tap unfollows or follows its
        // receiver.
        adapter.setItemClickListener((data, view) ->
                onFollowClick(data.isFollow(), data.getReceiver().id));
    }
    private void onFollowClick(boolean isFollow, String toUserid) {
        // Created on the first tap and reused after that, with the application context.
        if (userHelper == null) {
            userHelper = new UserHelper(App.getApp());
        }
        if (isFollow) {
            // The host activity is cast to BaseActivity, so this fragment must sit in one.
            userHelper.unfollowUser((BaseActivity) getActivity(), toUserid);
        } else {
            userHelper.followUser((BaseActivity) getActivity(), toUserid);
        }
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    private void refreshData() {
        // Resetting to page 0 makes the reply replace mList rather than append to it.
        pageNo = 0;
        queryRankList();
    }
    private void queryRankList(){
        // The page is captured when the request is sent. The callback then decides between replace
        // and append by the page actually requested, even if pageNo has changed before the reply
        // comes back.
        final int threadpage = pageNo;
        RankListCmd cmd = new RankListCmd(this.rankUrl);
        cmd.addParams("id", mUserId)
                .addParams("page", pageNo)
                .addParams("num", pageNum)
                .addParams("type", rankType);
        cmd.execute(this, list -> {
            if (threadpage == STARTPAGE) {
                mList.clear();
            }
            mList.addAll(list);
            listToAdapter();
        });
    }
    private void listToAdapter() {
        // Every change rebinds the whole of mList. The rows and the three fixed top views are
        // refreshed together, from the same list.
        adapter.setDataArr(mList);
        adapter.displayTop3(holder1, holder2, holder3);
    }
    private void scrollToTop() {
        if (!ListUtil.isEmptyOrNull(mList)) {
            mBinding.rvList.stopScroll();
            mBinding.rvList.scrollToPosition(0);
        }
    }
    @Override
    protected boolean registerEventBus() {
        // Returning true makes this fragment receive the FollowUserData events handled below.
        return true;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData data) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        // The loop finds the first entry whose receiver id equals the event's user id and copies
        // in the new follow state. break means only one entry changes even if the user appears
        // twice. An exception thrown for an entry, such as one with no receiver, is swallowed and
        // the loop goes on.
        for (RankListData item : mList) {
            try {
                RankListData.Receiver receiver=item.getReceiver();
                if (data.userid.equals(receiver.id)) {
                    receiver.isFollow = data.isfollow;
                    break;
                }
            } catch (Exception e) {
            }
        }
        // The list is redrawn even when no entry matched.
        listToAdapter();
    }
}
