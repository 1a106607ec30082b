/*
 * Shows a little-video feed with an optional tag row and pull-down refresh, loading pages through
 * DynamicListHelper and receiving results and updates over EventBus. afterOnCreate starts either
 * with the tag query, whose result fills tagView and then calls refreshData, or, when the layout
 * has no tagView, with refreshData directly. Each query sends pageNo, the fixed count 100 and the
 * selected tag's id, and the LittleVideoListStatus reply is merged into mList by
 * DynamicListViewHelper. mList is shared with that helper, so delete, like/comment and follow
 * events edit it in place before notifyAdapter; the view helper is dropped in onDestroyView and
 * rebuilt by the next query.
 */
package com.bratetix.commonapp.module.dynamic.fragment;

import android.os.Bundle;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.DynamicListViewHelper;
import com.bratetix.commonapp.module.dynamic.LittleVideoListStatus;
import com.bratetix.commonapp.module.dynamic.event.AddDynamicData;
import com.bratetix.commonapp.module.dynamic.event.DeleteDynamicData;
import com.bratetix.commonapp.module.dynamic.event.NotifyDynamicData;
import com.bratetix.commonapp.module.home.topview.ItemSelectData;
import com.bratetix.commonapp.module.hot.HotBaseImp;
import com.bratetix.commonapp.module.taglist.TagListHelper;
import com.bratetix.commonapp.module.taglist.dynamictag.DynamicTagStatus;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.widget.view.dynamic.dynamictagview.TagItemClickListener;
import com.bratetix.commonapp.widget.view.dynamic.dynamictagview.TagView;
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

public class LittleVideoFragment extends BaseFragment implements HotBaseImp {

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    /**
     * Every refresh restarts from page 0; pageNo holds the page of the last query sent and is read
     * again when its result arrives.
     */
    private final int STARTPAGE = 0;
    /**
     * Fixed count of 100, sent with every query and also given to getNextPageNo and
     * operateGetList.
     */
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;

    private ArrayList<DynamicItem> mList;
    private DynamicListViewHelper dynamicListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private DynamicListHelper dynamicListHelper;
    private TagView tagView;
    private TagListHelper tagListHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_little_video);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so the subscriber methods are live before any
        // base-class creation work runs; unregistered in onDestroy to match.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // With no tag row in the layout there is no tag to wait for, so the list loads at once;
        // otherwise the first load waits for onTagListResult.
        if (tagView == null) {
            refreshData();
        } else {
            queryTags();
        }

    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tagView = findViewById(R.id.tagView);
        pullView = findViewById(R.id.pullView);
        rv_list = findViewById(R.id.rv_list);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

        pullView.setPullableView(rv_list);
        // Footer pull starts off; further pages also come through the ListLoadMoreListener set in
        // initDynamicList.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);

        if (tagView != null) {
            tagView.setTagClickListener(new TagItemClickListener() {
                @Override
                public void onClickItem(TagItem item) {
                    // The selection is stored first, because queryDynamic reads it from tagView to
                    // build the request.
                    tagView.setSelectedTag(item);
                    scrollToTop();
                    refreshData();
                }
            });
        }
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
    public void onDestroyView() {
        if (tagListHelper != null) {
            // Helpers are dropped with the view so the next query builds them against the new
            // views; mList and dynamicListHelper are kept.
            tagListHelper = null;
        }
        if (dynamicListViewHelper != null) {
            dynamicListViewHelper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

//    --------------------TAG-------------------------

    private void queryTags() {
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getActivity().getApplication());
        }
        // No mode is passed here, and onTagListResult takes any DynamicTagStatus without a mode
        // check.
        tagListHelper.queryDynamicTags();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagListResult(DynamicTagStatus event) {
        // A tag result with no tag row is ignored, and no list load follows from it.
        if (tagView == null) {
            return;
        }
        tagView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, event.tags);
        // Every tag result triggers a full reload from STARTPAGE.
        refreshData();
    }

//    --------------------动态列表-------------------------

    private void initDynamicList() {
        // mList is created once and handed to the view helper, so the event handlers below edit
        // the same list it shows.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new DynamicListViewHelper(getActivity());
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_VIDEO);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.setTopView(tagView);
            // One listener is made and reused, so every rebuilt view helper calls the same
            // loadmoreData.
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            dynamicListViewHelper.setDynamicListHelper(dynamicListHelper);
            dynamicListViewHelper.initAdapter();
        }
    }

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

    private void queryDynamic() {
        if (dynamicListHelper == null) {
            // Created before initDynamicList so the view helper is handed a non-null list helper.
            dynamicListHelper = new DynamicListHelper(getActivity().getApplication());
        }
        initDynamicList();
        // The selected tag's id narrows the query; with no tag row or no selection, an empty id is
        // sent.
        if (tagView != null && tagView.getSelectedTag() != null) {
            dynamicListHelper.queryLittleVideoOnly(pageNo, pageNum, tagView.getSelectedTag().id);
        } else {
            dynamicListHelper.queryLittleVideoOnly(pageNo, pageNum, "");
        }

    }

    private void refreshData() {
        // pageNo goes back to STARTPAGE before the query, so the page sent and the pageNo passed
        // to operateGetList agree.
        pageNo = STARTPAGE;
        queryDynamic();
    }

    private void loadmoreData() {
        // No list query has been made yet, so there is no page to continue from.
        if (dynamicListHelper == null) {
            return;
        }
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(LittleVideoListStatus event) {
        // Results that arrive before the first query, or after onDestroyView cleared the helper,
        // are dropped.
        if (dynamicListViewHelper == null) {
            return;
        }
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
    }

    private void scrollToTop() {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        if (rv_list != null) {
            // Stopping any fling first keeps it from carrying the list away from position 0.
            rv_list.stopScroll();
            rv_list.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        // Only a top-bar selection whose type is dynamic scrolls this list.
        if ("dynamic".equals(event.item.type)) {
            scrollToTop();
        }
    }


    //    --------------------删除动态--------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData event) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        for (DynamicItem item : mList) {
            try {
                if (item.id.equals(event.id)) {
                    // Removing inside the for-each works only because the method returns straight
                    // after; continuing would make the iterator throw
                    // ConcurrentModificationException. Only the first match is removed, and an
                    // item with a null id is skipped by the catch.
                    mList.remove(item);
                    if (dynamicListViewHelper != null) {
                        dynamicListViewHelper.notifyAdapter();
                    }
                    pullView.setCanPullFoot(false);
                    return;
                }
            } catch (Exception e) {

            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDynamic(AddDynamicData event) {
        // A new post is not inserted locally; the list jumps to the top and reloads from
        // STARTPAGE.
        scrollToTop();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(NotifyDynamicData event) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        for (DynamicItem item : mList) {
            try {
                if (item.id.equals(event.dynamicId)) {
                    // Both counts are parsed before either is written, so a non-numeric value
                    // throws into the catch with the item unchanged. Example: like_num "7" with
                    // event.like_num 1 becomes "8".
                    int like_num = Integer.valueOf(item.like_num);
                    int comment_num = Integer.valueOf(item.comment_num);
                    item.like_num = String.valueOf(like_num + event.like_num);
                    item.comment_num = String.valueOf(comment_num + event.comment_num);
                    // Flags change only when the event carries a non-empty value.
                    if (!StringUtil.isEmptyOrNull(event.islike)) {
                        item.iszan = event.islike;
                    }
                    if (!StringUtil.isEmptyOrNull(event.iscollect)) {
                        item.is_collect = event.iscollect;
                    }
                    if (!StringUtil.isEmptyOrNull(event.isbuy)) {
                        item.is_buy = event.isbuy;
                    }
                    dynamicListViewHelper.notifyAdapter();
                    return;
                }
            } catch (Exception e) {

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        boolean hasfound = false;
        // Every post by that user is updated, not just the first, and the adapter is notified
        // once, only if at least one post matched; items with a null user are skipped by the
        // catch.
        for (DynamicItem item : mList) {
            try {
                if (item.user.id.equals(event.userid)) {
                    item.user.is_follow = event.isfollow;
                    hasfound = true;
                }
            } catch (Exception e) {

            }
        }
        if (hasfound && dynamicListViewHelper != null) {
            dynamicListViewHelper.notifyAdapter();
        }
    }
}
