/*
 * Shows the user's current avatar with its frame above a grid of avatar frames that are loaded
 * page by page. The first page is requested during creation and again on every pull-down refresh.
 * Later pages come from the adapter's load-more callback or a footer pull. AvatarListHelper sends
 * each request and answers only by posting an AvatarListData event. onHotLiveResult then passes
 * the page to AvatarListViewHelper, which merges it into mHotList, the list its adapters display.
 * A preview event changes only the frame drawn on the avatar view.
 */
package com.bratetix.commonapp.module.shop.fragment.avatar;

import android.os.Bundle;
import android.view.View;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.shop.fragment.avatar.adapter.AvatarPreviewData;
import com.bratetix.commonapp.pojo.shop.avatar.AvatarItem;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AvatarListFragment extends BaseFragment {

    private View rl_parent;
    private PullLayout pullView;
    private MyRecyclerView rv_list;

    private final int STARTPAGE = 0;
    /**
     * Page size, sent as the "num" parameter; it is also the divisor used to derive the next page
     * number and whether more pages may exist.
     */
    private final int pageNum = 102;
    /**
     * Page of the most recent request, read again when its result arrives, so a result counts as a
     * first page only if pageNo is still STARTPAGE at that moment.
     */
    private int pageNo = STARTPAGE;
    private AvatarListViewHelper liveListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private AvatarListHelper listHelper;
    private ArrayList<AvatarItem> mHotList;
    private int paddingTop;
    private AvatarView avatarView;

    public AvatarListFragment() {
    }

    /**
     * The given value becomes the top padding of rl_parent in onInitViews.
     */
    public AvatarListFragment(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_avatar_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Results reach this fragment only through EventBus, so registration must be in place
        // before any request can answer; it is removed in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {

        rl_parent = findViewById(R.id.rl_parent);

        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);

        avatarView = (AvatarView) findViewById(R.id.avatarView);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (rl_parent != null) {
            rl_parent.setPadding(0, paddingTop, 0, 0);
        }

        if (pullView != null) {
            pullView.setPullableView(rv_list);
            pullView.setCanPullFoot(false);
            pullView.setDelayDist(150);
        }

        avatarView.setAvatarUrl(NetConfig.getAvatar(UserCache.getInstance().getCache().userid, UserCache.getInstance().getCache().update_avatar_time));
        avatarView.setLotId(UserCache.getInstance().getCache().avatar_frame);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);

        if (pullView != null) {
            pullView.setPullListener(new PullLayout.PullListener() {
                @Override
                public void onHeading(PullLayout pullToRefreshLayout) {
                    refreshData();
                }

                @Override
                public void onFooting(PullLayout pullToRefreshLayout) {
                    loadmoreData();
                }

            });
        }

    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the helpers here makes the next queryHotList build a new view helper bound to
        // the recreated rv_list; mHotList itself is kept.
        if (listHelper != null) {
            listHelper = null;
        }
        if (liveListViewHelper != null) {
            liveListViewHelper = null;
        }
    }

    private void refreshData() {
        pageNo = STARTPAGE;
        queryHotList();
    }

    private void loadmoreData() {
        // Nothing is loaded further until a first query has created listHelper, and after
        // onDestroyView has cleared it.
        if (listHelper == null) {
            return;
        }
        // The size can include the trailing null load-more marker, and integer division absorbs
        // it: 102 items plus the marker gives 103 / 102 = 1, so page 1 is requested.
        pageNo = AvatarListHelper.getNextPageNo(mHotList, pageNum);
        queryHotList();
    }

    private void queryHotList() {
        // The view helper must exist before the result arrives, otherwise onHotLiveResult drops
        // the page.
        initHotList();

        if (listHelper == null) {
            listHelper = new AvatarListHelper(getActivity().getApplication());
        }
        listHelper.queryList(pageNo, pageNum);
    }

    private void initHotList() {
        if (mHotList == null) {
            mHotList = new ArrayList<>();
        }
        if (liveListViewHelper == null) {
            liveListViewHelper = new AvatarListViewHelper(getActivity());
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_AVATAR_SHOP);
            liveListViewHelper.setList(mHotList);
            liveListViewHelper.setListView(rv_list);
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            liveListViewHelper.initAdapter();
        }
    }


    /**
     * Created once, so every rebuilt view helper receives the same listener instance.
     */
    private ListLoadMoreListener newLoadMoreListener() {
        if (listLoadMoreListener == null) {
            listLoadMoreListener = new ListLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadmoreData();
                }
            };
        }
        return listLoadMoreListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotLiveResult(AvatarListData event) {
        // Results that arrive after onDestroyView, when no view helper exists, are ignored.
        if (liveListViewHelper == null) {
            return;
        }
        liveListViewHelper.operateGetList(pullView, mHotList, pageNo, pageNum, STARTPAGE, event.list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAvatarPreview(AvatarPreviewData event) {
        AvatarItem avatarData = event.avatarData;
        if (avatarData != null) {
            avatarView.setLotId(avatarData.id,avatarData.images);
        }
    }



}
