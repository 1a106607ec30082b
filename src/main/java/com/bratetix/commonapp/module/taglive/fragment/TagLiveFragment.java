/*
 * Shows a paged list of live items for one tag id, or the follow list when the tag id counts as a
 * follow tag, with an optional ad banner inside a collapsing app bar above the list. A pull at the
 * head and the adapter's load-more callback start requests through LiveListHelper. Results come
 * back as EventBus events on the main thread, are filtered by tag, and are passed to
 * LiveListViewHelper together with the shared mList and pageNo. The tag id has to be in place
 * before creation, through setTag or the saved bundle, and the instance stays registered on the
 * bus from onCreate until onDestroy.
 */
package com.bratetix.commonapp.module.taglive.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.module.adv.LiveAdvStatus;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.hot.LiveListViewHelper;
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.attention.AttentionLiveStatus;
import com.bratetix.commonapp.module.livelist.tag.TagListStatus;
import com.bratetix.commonapp.pojo.adv.AdvResponse;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TagLiveFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {
    private AppBarLayout appbar;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private LiveListHelper listHelper;
    private HotBannerView advbanner;
    private AdvHelper mAdvHelper;
    /**
     * Each result handler compares this id with the event's tag, so lists meant for other
     * instances of this fragment are dropped.
     */
    private String mTagId;//必须有tagid，因为关注列表也用的这个fragment
    private LiveListViewHelper liveListViewHelper;

    /**
     * A refresh resets pageNo to STARTPAGE, and load-more sets it from getNextPageNo, asking for
     * pageNum (100) items per request.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    private ArrayList<LiveItem> mList;
    private ListLoadMoreListener listLoadMoreListener;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_taglive);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved id is read only when setTag has not already supplied one, so a value set on a
        // recreated instance takes precedence.
        if (savedInstanceState != null && mTagId == null) {
            mTagId = savedInstanceState.getString("tagId");
        }
        // Registration lasts until onDestroy rather than onDestroyView, so events can arrive while
        // no views exist; the handlers return early when their helper has been nulled.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tagId", mTagId);
    }

    public void setTag(String tagid) {
        mTagId = tagid;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        pullView = (PullLayout) findViewById(R.id.pullView);
        advbanner = (HotBannerView) findViewById(R.id.advbanner);// 广告
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        appbar.addOnOffsetChangedListener(this);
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

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (advbanner != null) {
            DisplayMetrics dm = DisplayUtil.getDisplayMetrics(getActivity());//设置广告图片比例
            // The banner height is fixed from the screen width, so the ad scales with the device.
            advbanner.setFixedHeight(dm.widthPixels);
        }
        pullView.setDelayDist(150);
        pullView.setPullableView(rv_list);
        // Footer pulling stays off, so paging comes only from the adapter's load-more listener.
        pullView.setCanPullFoot(false);
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // A head pull is allowed only at offset 0, meaning the app bar is fully expanded, so
        // refreshing does not compete with collapsing the bar.
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        if (advbanner != null) {
            advbanner.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (advbanner != null) {
            advbanner.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the helpers makes the late result handlers do nothing, and the next query
        // rebuilds them against the new views.
        listHelper = null;
        mAdvHelper = null;
        liveListViewHelper = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Public refresh: expands the app bar and scrolls to the first item before asking for page
     * STARTPAGE again.
     */
    public void refreshDataOut() {
        appbar.setExpanded(true);//滑到最顶部
        rv_list.scrollToPosition(0);//回到最顶部
        refreshData();
    }

    private void queryAdv() {
        if (advbanner == null) {
            return;
        }
        advbanner.setActivity(getActivity());
        if (mAdvHelper == null) {
            mAdvHelper = new AdvHelper(getActivity().getApplication());
        }
        advbanner.setAdvHelper(mAdvHelper);

        // The follow list gets no ad query.
        if (!TagItem.isFollowTag(mTagId)) {
            mAdvHelper.queryTagLiveAdv(mTagId);
        }
    }

    /**
     * 刷新广告返回
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotAdvResult(LiveAdvStatus event) {
        if (advbanner == null) {
            return;
        }
        if (mTagId.equals(event.tag)) {
            AdvResponse advResponse = event.advResponse;
            advbanner.setAdv(advResponse);
        }
    }

    private void refreshData() {

        if (advbanner != null) {
            if (!advbanner.hasAdv()) {
                queryAdv();
            }

        }
        // The same pageNo is passed to operateGetList when the result arrives, so resetting it
        // here marks the result as a first page.
        pageNo = STARTPAGE;
        queryTagList();
    }

    private void queryTagList() {
        // Builds the list and the view helper before the first request, so the result handler has
        // something to fill.
        initList();
        if (listHelper == null) {
            listHelper = new LiveListHelper(getActivity().getApplication());
        }
        if (TagItem.isFollowTag(mTagId)) {
            listHelper.queryAttentionLiveList(pageNo, pageNum);
        } else {
            listHelper.queryTagLiveList(pageNo, pageNum, mTagId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagLiveResult(TagListStatus event) {
        if (liveListViewHelper == null) {
            return;
        }
        if (mTagId.equals(event.tag)) {
            liveListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.livelist);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagLiveResult(AttentionLiveStatus event) {
        if (liveListViewHelper == null) {
            return;
        }
        // Follow results carry no tag check and are accepted only when this instance shows the
        // follow tag.
        if (TagItem.isFollowTag(mTagId)) {
            liveListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.livelist);
        }
    }

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (liveListViewHelper == null) {
            liveListViewHelper = new LiveListViewHelper(getActivity());
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_TAG);
            liveListViewHelper.setList(mList);
            liveListViewHelper.setListView(rv_list);
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            liveListViewHelper.setTopView(appbar);
            liveListViewHelper.initAdapter();
        }
    }

    private void loadmoreData() {
        // A null listHelper means no query has run since the views were created, so load-more is
        // ignored.
        if (listHelper == null) {
            return;
        }
        // The next page number is derived from the current list contents and the page size.
        pageNo = LiveListHelper.getNextPageNo(mList, pageNum);
        queryTagList();
    }

    private ListLoadMoreListener newLoadMoreListener() {
        // One listener instance is cached and reused across calls.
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


}
