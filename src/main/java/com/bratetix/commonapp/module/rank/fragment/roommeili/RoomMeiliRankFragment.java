/*
 * Shows a charm ranking inside a pull-to-refresh list under a row of ranking tabs, either for a
 * room or, when isRoomRank is set, for an audio room. The flow runs on EventBus: after creation
 * RankSubTopListHelper is asked for the tabs, the MeiLiSubTopData event fills RankSubTopView and
 * picks a tab, and refreshData then asks RankListHelper for that tab's list for mUserid. The
 * MeiLiRankData event feeds RankListViewHelper and toggles the empty view. Tab clicks and user id
 * changes re-query, and follow changes patch the rows already shown. Every query reads
 * mSelectedTop, mUserid and isRoomRank.
 */
package com.bratetix.commonapp.module.rank.fragment.roommeili;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.rank.RankListHelper;
import com.bratetix.commonapp.module.rank.RankListViewHelper;
import com.bratetix.commonapp.module.rank.data.MeiLiRankData;
import com.bratetix.commonapp.module.rank.subtopview.MeiLiSubItemSelectData;
import com.bratetix.commonapp.module.rank.subtopview.MeiLiSubTopData;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopListHelper;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopView;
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

public class RoomMeiliRankFragment extends BaseFragment {

    private PullLayout pullView;

    private RankSubTopView rankSubTopView;
    private MyRecyclerView rv_list;
    private View v_under_list;
    private RelativeLayout emptyTxtRL;
    private ImageView iv_rank_empty;

    private RankListHelper listHelper;
    private RankSubTopListHelper rankTopListHelper;//用来获取topview数据

    /**
     * Tab whose type is passed to every list query; while it is null, queryRankList sends no
     * request.
     */
    private RankTopItem mSelectedTop;

    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    /**
     * pageNo is only ever set to STARTPAGE in this class, so each query asks for page 0 with up to
     * pageNum (100) entries.
     */
    private int pageNo = STARTPAGE;
    /**
     * Backing list handed to RankListViewHelper through setList; it is created only when null and
     * never reset here.
     */
    private ArrayList<RankItem> mList;
    private RankListViewHelper rankListViewHelper;

    /**
     * User whose ranking is queried; it is set by the constructor, restored from saved state and
     * replaced by RankUseridChangeEvent.
     */
    public String mUserid;

    private boolean isRoomRank;//是不是房间榜

    /**
     * Needed so the framework can recreate the fragment; the user id and room flag then come back
     * from the saved state in onCreate.
     */
    public RoomMeiliRankFragment() {
    }

    public RoomMeiliRankFragment(String userid) {
        this.mUserid = userid;
    }

    /**
     * Must be called before the view is created, because onSetContentView, the tab mode and the
     * row module all read this flag.
     */
    public void setIsRoomRank(boolean isRoomRank) {
        this.isRoomRank = isRoomRank;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        // The room variant has its own layout; both are searched for the same ids, and the views
        // that may be absent are null-checked wherever they are used.
        if (isRoomRank) {
            setContentView(R.layout.fragment_dwmtrank_room);
        } else {
            setContentView(R.layout.fragment_dwmtrank);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores what the constructor and setter supplied, which an instance rebuilt through the
        // empty constructor would lack; the current field values serve as defaults.
        if (savedInstanceState != null) {
            mUserid = savedInstanceState.getString("rank_userid", mUserid);
            isRoomRank = savedInstanceState.getBoolean("rank_is_room", isRoomRank);
        }
        // Registered here and unregistered only in onDestroy, so events can arrive after
        // onDestroyView; onRankListResult returns early once rankListViewHelper has been nulled.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("rank_userid", mUserid);
        outState.putBoolean("rank_is_room", isRoomRank);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Starts the chain: tabs are requested first, and the list is only requested once a tab is
        // selected.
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
        // Only pulling from the head is enabled, and a head pull calls refreshData; no footer
        // loading is wired.
        pullView.setPullableView(rv_list);
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
        if (v_under_list != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v_under_list.getLayoutParams();
            // Pushes the placeholder down by 0.8 of the screen width, e.g. a 1080 px wide screen
            // gives an 864 px top margin; emptyTxtRL gets the same offset.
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
        // Dropping the helpers lets the next view build fresh ones, because queryTopList, initList
        // and queryRankList only create them when null.
        if (listHelper != null) {
            listHelper = null;
        }
        if (rankTopListHelper != null) {
            rankTopListHelper = null;
        }
        if (rankListViewHelper != null) {
            // Clears the empty background bitmap before the helper is released.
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
            // Built once per view; the mode chosen below decides which charm ranking the tabs
            // belong to.
            rankTopListHelper = new RankSubTopListHelper(getActivity().getApplication(), getActivity());
        }
        if (isRoomRank) {
            rankTopListHelper.setMode(RankSubTopListHelper.MODE_ROOM_MEILI_AUDIO);
        } else {
            rankTopListHelper.setMode(RankSubTopListHelper.MODE_ROOM_MEILI);
        }
        rankTopListHelper.queryMeiliTop();
    }

    /**
     * 获取头部数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(MeiLiSubTopData event) {
        // initData must run before getSelectedTop, which returns the tab the view picked from
        // event.items; refreshData then loads that tab.
        rankSubTopView.setTopMode("room_meili");
        rankSubTopView.setIsRoomRank(isRoomRank);
        rankSubTopView.initData(getActivity(), event.items);
        mSelectedTop = rankSubTopView.getSelectedTop();
        refreshData();
    }

    /**
     * 最上方榜单选择时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(MeiLiSubItemSelectData event) {
        // Scrolls the current list back to position 0 before the reload, so the new tab's rows
        // start from the top.
        mSelectedTop = event.item;
        scrollToTop();
        refreshData();
    }

    /**
     * userid发生变化时，重新请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(RankUseridChangeEvent event) {
        // Shares its name with the tab handler; EventBus tells the two apart by the event's
        // parameter type.
        mUserid = event.userid;
        scrollToTop();
        refreshData();
    }

    /**
     * Public so a host can force a reload; every call restarts at STARTPAGE.
     */
    public void refreshData() {
        pageNo = STARTPAGE;
        queryRankList();
    }

    private void queryRankList() {
        // The adapter is set up even when no tab is selected yet, so the list view is ready before
        // any result arrives.
        initList();
        if (listHelper == null) {
            listHelper = new RankListHelper(getActivity().getApplication());
        }
        // With no tab there is no request; onGetTopList comes back here once tabs exist.
        if (mSelectedTop == null) {
            return;
        }
        if (isRoomRank) {
            // Room ranks use the audio-room query; both queries send the page, the page size, the
            // user id and the tab's type.
            listHelper.queryAudioRoomRankMeiLi(pageNo, pageNum, mUserid, mSelectedTop.type);
        } else {
            listHelper.queryRoomRankMeiLi(pageNo, pageNum, mUserid, mSelectedTop.type);
        }
    }

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (rankListViewHelper == null) {
            rankListViewHelper = new RankListViewHelper(getActivity());
            // The row module depends on the mode, while the remaining settings are the same for
            // both.
            if (isRoomRank) {
                rankListViewHelper.setNowModule(AdapterConstant.MODULE_ROOM_RANK_USER);
            } else {
                rankListViewHelper.setNowModule(AdapterConstant.MODULE_RANKUSER_TOP3);
            }
            rankListViewHelper.setTypeZs(true);
            rankListViewHelper.setRankMode(RankListViewHelper.RANKMODE_ZHUBO);
            rankListViewHelper.setDesModule(1);
            rankListViewHelper.setList(mList);
            rankListViewHelper.setListView(rv_list);
            rankListViewHelper.initAdapter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankListResult(MeiLiRankData event) {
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
            // hidden with INVISIBLE, which keeps its space in the layout.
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
        // Skipped when nothing is shown yet; stopScroll first halts any running fling so the jump
        // to position 0 holds.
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
        // Compares the rankItem1 consumer, the rankItem2 and rankItem3 receivers, then the item's
        // own receiver. Every match is updated. An exception inside one item is swallowed and
        // the loop moves on.
        for (RankItem item : mList) {//该用户可能出现在多个位置
            try {
                // A missing tab ends the whole handler, not just the current item.
                if (mSelectedTop == null) {
                    return;
                }
                if (item.rankItem1 != null) {
                    User user = item.rankItem1.getConsumer();
                    if (event.userid.equals(user.id)) {
                        user.is_follow = event.isfollow;
                        // The adapter is refreshed on each match, so a user found in three places
                        // triggers three refreshes.
                        rankListViewHelper.notifyAdapter();
                    }
                }
                if (item.rankItem2 != null) {
                    User user = item.rankItem2.getReceiver();
                    if (event.userid.equals(user.id)) {
                        user.is_follow = event.isfollow;
                        rankListViewHelper.notifyAdapter();
                    }
                }
                if (item.rankItem3 != null) {
                    User user = item.rankItem3.getReceiver();
                    if (event.userid.equals(user.id)) {
                        user.is_follow = event.isfollow;
                        rankListViewHelper.notifyAdapter();
                    }
                }
                User user = item.getReceiver();
                if (event.userid.equals(user.id)) {
                    user.is_follow = event.isfollow;
                    rankListViewHelper.notifyAdapter();
                }
            } catch (Exception e) {

            }
        }
    }

}
