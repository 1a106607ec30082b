/*
 * Shows a contribution ranking for one user id and follows the same EventBus chain as the online
 * ranking: tabs arrive, a tab is selected, page 0 is queried, and the reply goes to
 * RankListViewHelper. isRoomRank switches between two variants; it chooses the layout, the tab
 * mode, the adapter module and rank mode, and which RankListHelper query runs. hideTotalRank
 * removes the "total" tab before it is shown, and RankUseridChangeEvent swaps the user id and
 * reloads. The user id and both flags survive re-creation through the saved state, and an
 * empty-result panel is toggled on each reply.
 */
package com.bratetix.commonapp.module.rank.fragment.roomco;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.rank.RankListHelper;
import com.bratetix.commonapp.module.rank.RankListViewHelper;
import com.bratetix.commonapp.module.rank.data.UserContributionData;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopListHelper;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopView;
import com.bratetix.commonapp.module.rank.subtopview.RoomCoSubItemSelectData;
import com.bratetix.commonapp.module.rank.subtopview.RoomCoSubTopData;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.user.RankUseridChangeEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间贡献排名的fragment
 */
public class RoomCoRankFragment extends BaseFragment {

    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;

    private RankSubTopView rankSubTopView;
    private PullLayout pullView;
    private MyRecyclerView rv_list;

    private RankTopItem mSelectedTop;

    private RankSubTopListHelper rankTopListHelper;
    private RankListHelper listHelper;
    private ArrayList<RankItem> mList;
    private RankListViewHelper rankListViewHelper;
    /**
     * Passed unchanged to every list query. It comes from the constructor or the saved state, and
     * a RankUseridChangeEvent replaces it.
     */
    private String mUserid;
    private View v_under_list;
    private RelativeLayout emptyTxtRL;
    private ImageView iv_rank_empty;
    private boolean hideTotalRank;
    /**
     * Must be set before onSetContentView runs, because the layout is picked there and the same
     * flag later chooses the tab mode, adapter setup and query.
     */
    private boolean isRoomRank;

    /**
     * The system re-creates the fragment with this constructor; onCreate then restores the user id
     * and the flags from the saved state.
     */
    public RoomCoRankFragment() {
    }

    /**
     * Flags are not constructor arguments; callers set them through the setters before the
     * fragment is created. The id is kept through onSaveInstanceState.
     */
    public RoomCoRankFragment(String userid) {
        mUserid = userid;
    }

    public void setIsAudioNewRank(boolean isAudioNewRank) {
        this.isAudioNewRank = isAudioNewRank;
    }

    private boolean isAudioNewRank;

    /**
     * Only read when the tab list arrives in onGetTopList, so changing it later does not affect
     * tabs already shown.
     */
    public void setHideTotalRank(boolean hideTotalRank) {
        this.hideTotalRank = hideTotalRank;
    }

    public void setIsRoomRank(boolean roomRank) {
        isRoomRank = roomRank;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        // Either layout can be used. The null checks on v_under_list, emptyTxtRL and iv_rank_empty
        // mean those views are only touched when the chosen layout contains them.
        if (isRoomRank) {
            setContentView(R.layout.fragment_dwmtrank_room);
        } else {
            setContentView(R.layout.fragment_dwmtrank);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each value falls back to the current field, so a missing key keeps whatever the
        // constructor or setters stored. The keys must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            mUserid = savedInstanceState.getString("rank_userid", mUserid);
            hideTotalRank = savedInstanceState.getBoolean("rank_hide_total", hideTotalRank);
            isRoomRank = savedInstanceState.getBoolean("rank_is_room", isRoomRank);
        }
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the values needed to rebuild the fragment when the system re-creates it without
        // the userid constructor.
        outState.putString("rank_userid", mUserid);
        outState.putBoolean("rank_hide_total", hideTotalRank);
        outState.putBoolean("rank_is_room", isRoomRank);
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
        emptyTxtRL = (RelativeLayout) findViewById(R.id.emptyTxtRL);
        iv_rank_empty = (ImageView) findViewById(R.id.iv_rank_empty);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
        if (v_under_list != null) {
            // Pushes the view down by 80% of the screen width, truncated to an int; on a 1080 px
            // wide screen that is 864 px. The cast assumes the parent is a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v_under_list.getLayoutParams();
            layoutParams.topMargin = (int) (DisplayUtil.getDisplayMetrics(getActivity()).widthPixels * 0.8f);
        }
        if (emptyTxtRL != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) emptyTxtRL.getLayoutParams();
            layoutParams.topMargin = (int) (DisplayUtil.getDisplayMetrics(getActivity()).widthPixels * 0.8f);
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
        // Both modes load tabs through queryRoomCoTop. Only the mode set on the helper differs
        // between the variants.
        if (isRoomRank) {
            rankTopListHelper.setMode(RankSubTopListHelper.MODE_ROOM_MEILI_AUDIO);
        } else {
            rankTopListHelper.setMode(RankSubTopListHelper.MODE_ROOM_CONTRI);
        }
        rankTopListHelper.queryRoomCoTop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(RoomCoSubTopData event) {
        // Removes only the first "total" tab from the event's own list. Breaking right after
        // remove keeps the for-each loop from reading its iterator again after the list changed.
        if (hideTotalRank) {
            if (!ListUtil.isEmptyOrNull(event.items)) {
                for (RankTopItem item : event.items) {
                    if (item.type.equals("total")) {
                        event.items.remove(item);
                        break;
                    }
                }
            }
        }
        rankSubTopView.setTopMode("room_co");
        rankSubTopView.setIsRoomRank(isRoomRank);
        rankSubTopView.initData(getActivity(), event.items);
        // The tab marked selected after initData becomes the current tab, and page 0 loads for it.
        mSelectedTop = rankSubTopView.getSelectedTop();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(RoomCoSubItemSelectData event) {
        mSelectedTop = event.item;
        scrollToTop();
        refreshData();
    }

    /**
     * Keeps the current tab and only swaps the user id, then scrolls back to the top and reloads
     * page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(RankUseridChangeEvent event) {
        mUserid = event.userid;
        scrollToTop();
        refreshData();
    }

    /**
     * Public, so callers outside the fragment can force a reload from page 0.
     */
    public void refreshData() {
        pageNo = STARTPAGE;
        queryRankList();
    }

    private void queryRankList() {
        initList();
        if (listHelper == null) {
            listHelper = new RankListHelper(getActivity().getApplication());
        }
        if (mSelectedTop == null) {
            return;
        }
        // Unlike the online ranking, the tab's type string is passed through as-is rather than
        // mapped to separate methods.
        if (isRoomRank) {
            listHelper.queryRoomContributions(pageNo, pageNum, mUserid, mSelectedTop.type);
        } else {
            listHelper.queryRoomRankTuHao(pageNo, pageNum, mUserid, mSelectedTop.type);
        }
    }

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (rankListViewHelper == null) {
            rankListViewHelper = new RankListViewHelper(getActivity());
            // The room variant uses the room rank-user module with contribution mode; otherwise
            // the top-three module with the TUHAO mode is used.
            if (isRoomRank) {
                rankListViewHelper.setNowModule(AdapterConstant.MODULE_ROOM_RANK_USER);
                rankListViewHelper.setRankMode(RankListViewHelper.RANKMODE_CONTRIBUTION);
            } else {
                rankListViewHelper.setNowModule(AdapterConstant.MODULE_RANKUSER_TOP3);
                rankListViewHelper.setRankMode(RankListViewHelper.RANKMODE_TUHAO);
            }
            rankListViewHelper.setDesModule(1);
            rankListViewHelper.setList(mList);
            rankListViewHelper.setListView(rv_list);
            rankListViewHelper.initAdapter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankListResult(UserContributionData result) {
        if (rankListViewHelper == null) {
            return;
        }
        // The empty panel depends on this reply's list, not on mList. A null or empty reply shows
        // it with the rank_empty image, and a non-empty reply hides it with INVISIBLE, which keeps
        // its space in the layout.
        rankListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, result.list);
        if (v_under_list != null) {
            v_under_list.setVisibility(View.VISIBLE);
        }
        if (emptyTxtRL != null) {
            if (ListUtil.isEmptyOrNull(result.list)) {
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
        // Only scrolls when rows exist and the RecyclerView is present, stopping any fling before
        // jumping to position 0.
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
        // Walks the same three nested entries and then the item's own consumer. The first user
        // whose id equals event.userid gets is_follow updated, the adapter is redrawn, and the
        // whole loop ends.
        for (RankItem rankItem : mList) {
            try {
                if (mSelectedTop == null) {
                    break;
                }
                if (rankItem.rankItem1 != null) {
                    User user = rankItem.rankItem1.getConsumer();
                    // A null consumer on a nested entry is skipped here, and the next entry is
                    // checked.
                    if (user != null && event.userid.equals(user.id)) {
                        user.is_follow = event.isfollow;
                        rankListViewHelper.notifyAdapter();
                        break;
                    }
                }
                if (rankItem.rankItem2 != null) {
                    User user = rankItem.rankItem2.getConsumer();
                    if (user != null && event.userid.equals(user.id)) {
                        user.is_follow = event.isfollow;
                        rankListViewHelper.notifyAdapter();
                        break;
                    }
                }
                if (rankItem.rankItem3 != null) {
                    User user = rankItem.rankItem3.getConsumer();
                    if (user != null && event.userid.equals(user.id)) {
                        user.is_follow = event.isfollow;
                        rankListViewHelper.notifyAdapter();
                        break;
                    }
                }
                // This consumer has no null check. A null value throws on user.id, and the empty
                // catch moves on to the next RankItem.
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
