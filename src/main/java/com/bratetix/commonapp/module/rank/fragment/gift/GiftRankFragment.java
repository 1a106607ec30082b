/*
 * Shows a gift ranking in a pull-to-refresh RecyclerView, filtered by a chosen gift and by one of
 * two kinds, ZHUBO or TUHAO. The fragment stays on the EventBus while it lives. afterOnCreate asks
 * TagListHelper for the gifts, and onGamesResult makes the first gift the default and calls
 * refreshData. queryRankList then sets the matching rank mode on RankListViewHelper and asks
 * RankListHelper for that gift's ranking, which arrives in onRankListResult and is passed with
 * mList to the view helper. Both dropdowns and the pull-down header reload from the first page
 * through refreshData.
 */
package com.bratetix.commonapp.module.rank.fragment.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.rank.RankListHelper;
import com.bratetix.commonapp.module.rank.RankListViewHelper;
import com.bratetix.commonapp.module.rank.data.GiftRankData;
import com.bratetix.commonapp.module.taglist.TagListHelper;
import com.bratetix.commonapp.module.taglist.rank.RankGiftsStatus;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.pojo.rank.list.RankItem;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.widget.pop.rank.GiftListPop;
import com.bratetix.commonapp.widget.pop.rank.ZTPop;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftRankFragment extends BaseFragment {


    private TextView tv_tag;
    private TextView tv_type;
    private LinearLayout typeLL;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    /**
     * Shared with RankListViewHelper through setList; it is not cleared in onDestroyView, so it
     * outlives the view while the helper using it is rebuilt.
     */
    private ArrayList<RankItem> mList;
    private RankListViewHelper rankListViewHelper;
    private LinearLayout tagLL;

    private ZTPop mSendReceivePop;
    private ArrayList<TagItem> mTags;
    private TagItem mSelectedTag;
    private GiftListPop mTagListPop;

    private RankListHelper listHelper;
    /**
     * Holds the TagListHelper that fetches the gift tags; it is created lazily in queryGifts and
     * dropped in onDestroyView.
     */
    private TagListHelper gameListHelper;

    /**
     * Kinds stored in currentTag; queryRankList switches both the rank mode and the query on them.
     */
    private final int ZHUBO = 0;
    private final int TUHAO = 1;

    private int currentTag = ZHUBO;

    /**
     * refreshData is the only writer of pageNo and always resets it, and footer pulls are
     * disabled, so requests are for page 0 with at most 100 rows.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_giftrank);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment stays subscribed until onDestroy, past onDestroyView, which is why the
        // result handlers check for a cleared helper.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryGifts();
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
        // Header pull only; each pull ends in refreshData through the listener set in
        // onSetListener.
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
        // Clearing the helpers with the view releases the RankListViewHelper that holds rv_list,
        // along with its empty background bitmap; initList rebuilds it on the next query.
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
     * The gift tags come back asynchronously as a RankGiftsStatus event, handled by onGamesResult.
     */
    private void queryGifts() {
        if (gameListHelper == null) {
            gameListHelper = new TagListHelper(getActivity().getApplication());
        }
        gameListHelper.queryRankGifts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGamesResult(RankGiftsStatus event) {
        mTags = event.tags;
        // An existing pop receives the fresh tags so that its positions still index correctly into
        // mTags.
        if (mTagListPop != null && mTags != null) {
            mTagListPop.setTags(mTags);
        }
        // The first gift becomes the selection. A null or empty list keeps the old one, which is
        // null at first, and then queryRankList shows the empty state.
        if (!ListUtil.isEmptyOrNull(mTags)) {
            mSelectedTag = mTags.get(0);
            tv_tag.setText(mSelectedTag.gift_name);
        }
        refreshData();
    }

    private void showSendReceivePop() {
        if (mSendReceivePop == null) {
            mSendReceivePop = new ZTPop(getActivity());
            mSendReceivePop.setListener(new ZTPop.Listener() {
                @Override
                public void onSelected(int selected, String name) {
                    // Position 0 maps to ZHUBO, and any other position, such as 1, maps to TUHAO.
                    if (selected == 0) {
                        currentTag = ZHUBO;
                    } else {
                        currentTag = TUHAO;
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
        // The pop is built once; its tags are updated when the gift list arrives. Selections index
        // into mTags, so its order must match the tags set on the pop.
        if (mTagListPop == null) {
            mTagListPop = new GiftListPop(getActivity());
            mTagListPop.setTags(mTags);
            mTagListPop.setListener(new GiftListPop.Listener() {
                @Override
                public void onSelected(int selected) {
                    mSelectedTag = mTags.get(selected);
                    tv_tag.setText(mSelectedTag.gift_name);
                    scrollToTop();
                    refreshData();
                }
            });
        }
        mTagListPop.showAsDropDown(tv_type);
    }

    /**
     * Each reload begins again at STARTPAGE, whether it comes from a pull, a pop or the arrival of
     * the gift list.
     */
    private void refreshData() {
        pageNo = STARTPAGE;
        queryRankList();
    }

    private void queryRankList() {
        // The view helper must exist before the null check because noData reports through it.
        initList();
        if (listHelper == null) {
            listHelper = new RankListHelper(getActivity().getApplication());
        }
        // Without a selected gift the empty result is reported with a null list instead of
        // querying.
        if (mSelectedTag == null) {
            noData();
            return;
        }
        // The rank mode is set on every query, replacing the 2 set in initList, so the rows are
        // drawn for the kind being loaded; the reply arrives as a GiftRankData event.
        if (currentTag == ZHUBO) {
            rankListViewHelper.setRankMode(RankListViewHelper.RANKMODE_ZHUBO);
            listHelper.queryGiftZhuBo(pageNo, pageNum, mSelectedTag.gift_id);
        } else if (currentTag == TUHAO) {
            rankListViewHelper.setRankMode(RankListViewHelper.RANKMODE_TUHAO);
            listHelper.queryGiftTuHao(pageNo, pageNum, mSelectedTag.gift_id);
        }
    }

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Created once per view and bound to mList and rv_list; after onDestroyView clears it, the
        // next call binds a new helper to the new list view.
        if (rankListViewHelper == null) {
            rankListViewHelper = new RankListViewHelper(getActivity());
            rankListViewHelper.setNowModule(AdapterConstant.MODULE_RANKUSER_TOP3);
            rankListViewHelper.setRankMode(2);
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
    public void onRankListResult(GiftRankData event) {
        // Replies arriving after the view is gone find a null helper and are ignored.
        if (rankListViewHelper == null) {
            return;
        }
        rankListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, 0, event.list);
    }

    private void scrollToTop() {
        // Only scrolls when rows are present, halting any fling before jumping to position 0.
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

        // Updates the first row whose consumer id matches the event's user id, then refreshes the
        // adapter and returns. Rows that throw, for example with a null consumer, are caught and
        // skipped.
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
