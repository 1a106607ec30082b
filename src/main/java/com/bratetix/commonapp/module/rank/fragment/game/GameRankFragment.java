/*
 * Shows a game ranking in a pull-to-refresh RecyclerView, filtered by a chosen game and by a
 * period: day, week, month or total. The fragment listens on the EventBus for its whole life.
 * afterOnCreate asks GameListHelper for the games, and onGamesResult takes the first one and calls
 * refreshData. queryRankList then asks RankListHelper for that game and period, and the reply
 * reaches onRankListResult, which hands it with mList to RankListViewHelper. Both dropdowns and
 * the pull-down header lead back to refreshData, and follow events update matching rows in place.
 */
package com.bratetix.commonapp.module.rank.fragment.game;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.game.GameListHelper;
import com.bratetix.commonapp.module.game.RankGameListData;
import com.bratetix.commonapp.module.rank.RankListHelper;
import com.bratetix.commonapp.module.rank.RankListViewHelper;
import com.bratetix.commonapp.module.rank.data.GameRankData;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonapp.pojo.rank.list.RankItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.widget.pop.rank.DAWTPop;
import com.bratetix.commonapp.widget.pop.rank.GameListPop;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameRankFragment extends BaseFragment {


    private TextView tv_tag;
    private TextView tv_type;
    private LinearLayout typeLL;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    /**
     * Backing list given to RankListViewHelper through setList; onDestroyView leaves it alone, so
     * it survives a view rebuild while the helper bound to it is recreated.
     */
    private ArrayList<RankItem> mList;
    private RankListViewHelper rankListViewHelper;
    private LinearLayout tagLL;

    private DAWTPop mSendReceivePop;
    private ArrayList<GameItem> mTags;
    private GameItem mSelectedTag;
    private GameListPop mTagListPop;

    private RankListHelper listHelper;
    private GameListHelper gameListHelper;

    /**
     * Period codes stored in currentTag; queryRankList uses them to choose which RankListHelper
     * query to send.
     */
    private final int DAY = 0;
    private final int WEEK = 1;
    private final int MONTH = 2;
    private final int TOTAL = 3;

    private int currentTag = DAY;

    /**
     * Only refreshData assigns pageNo, always back to STARTPAGE, and the footer pull is off, so
     * every request asks for page 0 with up to pageNum (100) rows.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_gamerank);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration lasts until onDestroy, longer than the view, so subscribers must cope with
        // the view helpers already being cleared.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryGames();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_type = findViewById(R.id.tv_type);
        tv_tag = findViewById(R.id.tv_tag);
        tagLL = findViewById(R.id.tagLL);
        typeLL = findViewById(R.id.typeLL);
        pullView = findViewById(R.id.pullView);
        rv_list = findViewById(R.id.rv_list);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        // Only the header pull is active; the listener set in onSetListener turns it into a full
        // refresh.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        typeLL.setOnClickListener(this);
        tagLL.setOnClickListener(this);
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                refreshData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.typeLL) {
            showSendReceivePop();
        } else if (id == R.id.tagLL) {
            showTagListPop();
        }
    }

    @Override
    public void onDestroyView() {
        // The helpers are dropped with the view because RankListViewHelper holds rv_list. The next
        // initList call builds a new one for the new views, after its empty background bitmap has
        // been released.
        if (gameListHelper != null) {
            gameListHelper = null;
        }
        if (listHelper != null) {
            listHelper = null;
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
     * The helper is created lazily, and its answer comes back later as a RankGameListData event
     * handled by onGamesResult.
     */
    private void queryGames() {
        if (gameListHelper == null) {
            gameListHelper = new GameListHelper(getActivity().getApplication());
        }
        gameListHelper.queryRankGames();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGamesResult(RankGameListData event) {
        mTags = event.list;
        // The pop may already exist from an earlier click, so it gets the new tags to keep its
        // positions in line with mTags.
        if (mTagListPop != null && mTags != null) {
            mTagListPop.setTags(mTags);
        }
        // The first game becomes the default. With a null or empty list the previous selection
        // stays, and on the first result that is null, so queryRankList reports the empty state.
        if (!ListUtil.isEmptyOrNull(mTags)) {
            mSelectedTag = mTags.get(0);
            tv_tag.setText(mSelectedTag.name);
        }
        refreshData();
    }

    private void showSendReceivePop() {
        if (mSendReceivePop == null) {
            mSendReceivePop = new DAWTPop(getActivity());
            mSendReceivePop.setListener(new DAWTPop.Listener() {
                @Override
                public void onSelected(int selected, String name) {
                    // Maps the pop position to a period: 0 day, 1 week, 2 month, and any other
                    // value, for example 3, falls through to TOTAL.
                    if (selected == 0) {
                        currentTag = DAY;
                    } else if (selected == 1) {
                        currentTag = WEEK;
                    } else if (selected == 2) {
                        currentTag = MONTH;
                    } else {
                        currentTag = TOTAL;
                    }
                    tv_type.setText(name);
                    scrollToTop();
                    refreshData();
                }
            });
        }
        mSendReceivePop.showAsDropDown(tv_type);
    }

    private void showTagListPop() {
        // The pop is built once; its tags are updated when the game list arrives. Clicks index
        // back into mTags, so its order must match the tags set on the pop.
        if (mTagListPop == null) {
            mTagListPop = new GameListPop(getActivity());
            mTagListPop.setTags(mTags);
            mTagListPop.setListener(new GameListPop.Listener() {
                @Override
                public void onSelected(int selected) {
                    mSelectedTag = mTags.get(selected);
                    tv_tag.setText(mSelectedTag.name);
                    scrollToTop();
                    refreshData();
                }
            });
        }
        mTagListPop.showAsDropDown(tv_type);
    }

    /**
     * Every reload starts again at STARTPAGE; the header pull, both pops and the game result all
     * pass through here.
     */
    private void refreshData() {
        pageNo = STARTPAGE;
        queryRankList();
    }

    private void queryRankList() {
        // initList runs before the null check so that noData has a RankListViewHelper to report
        // to.
        initList();
        if (listHelper == null) {
            listHelper = new RankListHelper(getActivity().getApplication());
        }
        // With no game selected there is nothing to query, so the empty result is reported
        // directly with a null list.
        if (mSelectedTag == null) {
            noData();
            return;
        }
        // currentTag holds one of the four period codes, so exactly one query goes out; its reply
        // returns as a GameRankData event.
        if (currentTag == DAY) {
            listHelper.queryGameDay(pageNo, pageNum, mSelectedTag.gameid);
        } else if (currentTag == WEEK) {
            listHelper.queryGameWeek(pageNo, pageNum, mSelectedTag.gameid);
        } else if (currentTag == MONTH) {
            listHelper.queryGameMonth(pageNo, pageNum, mSelectedTag.gameid);
        } else if (currentTag == TOTAL) {
            listHelper.queryGameTotal(pageNo, pageNum, mSelectedTag.gameid);
        }
    }

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Built once per view and bound to mList and rv_list; onDestroyView clears it, so a
        // rebuilt view gets a helper tied to the new list view.
        if (rankListViewHelper == null) {
            rankListViewHelper = new RankListViewHelper(getActivity());
            rankListViewHelper.setNowModule(AdapterConstant.MODULE_RANKUSER_TOP3);
            rankListViewHelper.setRankMode(RankListViewHelper.RANKMODE_GAME);
            rankListViewHelper.setDesModule(1);
            rankListViewHelper.setList(mList);
            rankListViewHelper.setListView(rv_list);
            rankListViewHelper.initAdapter();
        }
    }

    private void noData() {
        rankListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, 0, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankListResult(GameRankData event) {
        // Because the subscription outlives the view, a reply arriving after onDestroyView finds
        // the helper null and is dropped.
        if (rankListViewHelper == null) {
            return;
        }
        rankListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, 0, event.list);
    }

    private void scrollToTop() {
        // Scrolls only when rows exist, and stops any running fling first so it does not carry on
        // past scrollToPosition(0).
        if (!ListUtil.isEmptyOrNull(mList)) {
            if (rv_list != null) {
                rv_list.stopScroll();
                rv_list.scrollToPosition(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }

        // Looks for the first row whose consumer id equals the event's user id, sets its follow
        // flag, refreshes the adapter and stops. A row that throws, such as one with a null
        // consumer, is skipped by the catch and the search goes on.
        Iterator<RankItem> it = mList.iterator();
        while (it.hasNext()) {
            try {
                RankItem rankItem = it.next();
                if (mSelectedTag == null) {
                    return;
                }
                User host = rankItem.getConsumer();
                if (event.userid.equals(host.id)) {
                    host.is_follow = event.isfollow;
                    rankListViewHelper.notifyAdapter();
                    return;
                }
            } catch (Exception e) {
                // skip items that cannot be matched
            }
        }
    }
}
