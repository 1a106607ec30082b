/*
 * Shows the post list for one tag with pull-to-refresh, paging 10 items at a time. refreshData or
 * loadmoreData sets pageNo and calls queryAllDynamic with the tag as a string; the answer comes
 * back as an AllDyanmicListStatus event, taken only when its queryMode is 0 and its tagid equals
 * that string, so instances for different tags can listen on the same bus side by side. The other
 * handlers patch mList in place after deletes, likes and follows, then refresh the adapter.
 */
package com.bratetix.commonapp.module.dynamic.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.AllDyanmicListStatus;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.DynamicListViewHelper;
import com.bratetix.commonapp.module.dynamic.activity.event.DyListScrollStatusData;
import com.bratetix.commonapp.module.dynamic.event.AddDynamicData;
import com.bratetix.commonapp.module.dynamic.event.DeleteDynamicData;
import com.bratetix.commonapp.module.dynamic.event.NotifyDynamicData;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicTagListFragment extends BaseFragment {

    private PullLayout pullView;
    private MyRecyclerView rv_list;


    private ArrayList<DynamicItem> mList;

    private final int STARTPAGE = 0;
    /**
     * Page size of 10, sent with each request and given to getNextPageNo when paging.
     */
    private final int pageNum = 10;
    private int pageNo = 0;


    private DynamicListHelper dynamicListHelper;
    /**
     * Tag that filters both requests and results; the no-argument constructor leaves it at 0, so
     * queries then go out with "0".
     */
    private int dynamicTag;


    private DynamicListViewHelper dynamicListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private DyListScrollStatusData dyListScrollStatusData;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_taglist);
    }

    public DynamicTagListFragment() {
    }

    /**
     * Only results whose tagid equals String.valueOf(dynamicTag) are shown, e.g. tag 7 matches
     * tagid "7".
     */
    public DynamicTagListFragment(int dynamicTag) {
        this.dynamicTag = dynamicTag;
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The first page is requested at once, with no tag lookup beforehand.
        refreshData();
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (pullView != null) {
            pullView.setPullableView(rv_list);
            // Footer pulling starts off; further pages come through the load-more listener handed
            // to the view helper.
            pullView.setCanPullFoot(false);
            pullView.setDelayDist(150);
        }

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

        if (rv_list != null) {
            rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // One event object is reused; only idle and dragging are posted, so settling
                    // after a fling posts nothing.
                    if (dyListScrollStatusData == null) {
                        dyListScrollStatusData = new DyListScrollStatusData();
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        dyListScrollStatusData.status = RecyclerView.SCROLL_STATE_IDLE;
                        EventBus.getDefault().post(dyListScrollStatusData);
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        dyListScrollStatusData.status = RecyclerView.SCROLL_STATE_DRAGGING;
                        EventBus.getDefault().post(dyListScrollStatusData);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling the helper makes the next initDynamicList build one bound to the current
        // rv_list; mList and pageNo are kept.
        if (dynamicListViewHelper != null) {
            dynamicListViewHelper = null;
        }
        super.onDestroyView();
    }


    /**
     * 初始化动态列表
     */
    private void initDynamicList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Built once per view; dynamicListHelper must already exist, which queryDynamic ensures
        // before calling this method.
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new DynamicListViewHelper(getActivity());
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_DYNAMIC);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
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

    /**
     * 查询动态
     */
    private void queryDynamic() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getActivity().getApplication());
        }
        initDynamicList();
        // The tag is sent as a decimal string, the same form onDynamicListResult compares tagid
        // against.
        dynamicListHelper.queryAllDynamic(pageNo, pageNum, String.valueOf(dynamicTag));
    }

    private void refreshData() {
        // Resetting to page 0 makes both the request and the later result handling use the first
        // page.
        pageNo = STARTPAGE;
        queryDynamic();
    }

    private void loadmoreData() {
        if (dynamicListHelper == null) {
            return;
        }
        // Next page index comes from getNextPageNo using the items in mList and the page size of
        // 10; nothing is sent before the first query has created the helper.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(AllDyanmicListStatus event) {
        if (event.queryMode != 0) {
            return;
        }
        // Both filters must match, so a result for another tag is dropped even when its mode is 0.
        if (String.valueOf(dynamicTag).equals(event.tagid)) {
            dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
        }
    }

    /**
     * 删除动态后，刷新列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData event) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        for (DynamicItem item : mList) {
            try {
                // Removes only the first match and breaks at once, so the iterator never advances
                // over the changed list; items that throw are skipped.
                if (item.id.equals(event.id)) {
                    mList.remove(item);
                    dynamicListViewHelper.notifyAdapter();
                    pullView.setCanPullFoot(false);

                    break;
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * 列表滚动到顶部
     */
    private void scrollToTop() {
        if (!ListUtil.isEmptyOrNull(mList) && rv_list != null) {
            rv_list.stopScroll();
            rv_list.scrollToPosition(0);
        }
    }


    /**
     * 发布动态后，刷新列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDynamic(AddDynamicData event) {
        scrollToTop();
        refreshData();
    }

    /**
     * 通知动态变化
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(NotifyDynamicData event) {

        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        for (DynamicItem item : mList) {
            try {
                if (item.id.equals(event.dynamicId)) {
                    // Counts are strings plus event deltas, e.g. comment_num "4" with event
                    // comment_num 2 becomes "6"; a non-numeric count throws before any write,
                    // leaving that item as it was. Flags change only for non-empty event values.
                    int like_num = Integer.valueOf(item.like_num);
                    int comment_num = Integer.valueOf(item.comment_num);
                    item.like_num = String.valueOf(like_num + event.like_num);
                    item.comment_num = String.valueOf(comment_num + event.comment_num);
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
                    break;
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
        boolean hasChanged = false;
        // Every post by that user gets the new follow state, not just the first, and the adapter
        // is refreshed once if anything matched.
        for (DynamicItem item : mList) {
            try {
                if (item.user.id.equals(event.userid)) {
                    item.user.is_follow = event.isfollow;
                    hasChanged = true;
                }
            } catch (Exception e) {
            }
        }
        if (hasChanged) {
            dynamicListViewHelper.notifyAdapter();
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
