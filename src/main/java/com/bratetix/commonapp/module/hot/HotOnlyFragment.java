/*
 * Shows the hot live list under a pull-to-refresh layout, with one or both tag bars when the
 * layout has them. A refresh first asks for hot tags; depending on tagView, the list query is sent
 * at once or deferred until the tag result arrives. Tag results and list results both come back as
 * EventBus events on the main thread and are accepted only when their hashCode matches the one
 * given to the helpers. refreshPending is set by each refresh and cleared by the next own list
 * result, and load-more is ignored in between. Paging state in mHotList, pageNo and mFixSize is
 * shared by the request and result sides.
 */
package com.bratetix.commonapp.module.hot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.home.topview.ItemSelectData;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.hot.HotLiveStatus;
import com.bratetix.commonapp.module.taglist.TagListHelper;
import com.bratetix.commonapp.module.taglist.hottag.HotTagStatus;
import com.bratetix.commonapp.pojo.home.top.HomeTopItem;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.pullview.SpWhiteHeader;
import com.bratetix.commonapp.widget.view.live.noimgtagview.TagItemClickListener;
import com.bratetix.commonapp.widget.view.live.tagview.TagView;
import com.bratetix.commonapp.widget.view.live.tagview_a.TagView_A;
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
 * 热门直播列表
 */
public class HotOnlyFragment extends BaseFragment implements HotBaseImp {
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private TagView tagView;
    private TagView_A tagview_a;
    private LiveListViewHelper liveListViewHelper;
    private ArrayList<LiveItem> mHotList;
    /**
     * Filled by onHotTagsResult only when tagview_a exists, and sent as TAGLIST when a tag in that
     * bar is picked.
     */
    private ArrayList<TagItem> mHotTags;
    private int mFixSize = 0;// 置顶数目
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    /**
     * Stays true from refreshList until the next own HotLiveStatus; if queryHotList sends nothing,
     * load-more stays blocked until a later list result.
     */
    private boolean refreshPending = false;
    private LiveListHelper listHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private TagListHelper tagListHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_hotonly);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refreshData();

    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        // Either tag view may be missing from the layout, which is why every use is null-checked
        // and the query path branches on tagView.
        tagView = (TagView) findViewById(R.id.tagView);
        tagview_a = (TagView_A) findViewById(R.id.tagview_a);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        pullView.setCanPullFoot(false);
        pullView.setHeader(new SpWhiteHeader());
        pullView.setDelayDist(150);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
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
        if (tagView != null) {
            tagView.setTagClickListener(new TagItemClickListener() {
                @Override
                public void onClickItem(TagItem item) {
                    tagView.setSelectedTag(item);
                    if (rv_list != null) {
                        rv_list.scrollToPosition(0);
                    }
                    // Only the list is reloaded for the new tag; tags are not queried again as
                    // they are in refreshData.
                    refreshList();
                }
            });
        }
        if (tagview_a != null) {
            tagview_a.setListener(new TagView_A.Listener() {
                @Override
                public void onTagSelected(TagItem item) {
                    super.onTagSelected(item);
                    Intent intent = new Intent();
                    // TAG carries the picked item and TAGLIST carries the list last stored in
                    // mHotTags.
                    intent.putExtra("TAG", item);
                    intent.putExtra("TAGLIST", mHotTags);
                    RouterManager.getActivityRouter("TAGLIVEACTIVITY").startActivity(getActivity(), intent);
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_hot_mode:
                if (liveListViewHelper != null) {
                    // The mode toggle goes through the view helper, so it does nothing until the
                    // first query has built that helper.
                    liveListViewHelper.changeMode();
                }
                break;
            case R.id.searchLL:
                RouterManager.getActivityRouter("SEARCHUSERACTIVITY").startActivity(getActivity(), null);
                break;
        }
    }

    @Override
    public void onResumed() {
        super.onResumed();
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (listHelper != null) {
            listHelper = null;
        }

        if (liveListViewHelper != null) {
            // initHotList rebuilds this on the next query, bound to the current rv_list, while
            // mHotList survives and is reused.
            liveListViewHelper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Paired with registration in onCreate; tag and list results keep arriving until this
        // call.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshData() {
        queryTags();
        if (tagView != null) {
            // When tagView wants the list to follow the tag result, the refresh is left to
            // onHotTagsResult, so the list query can use the selected tag.
            boolean needRefreshListOnResult = tagView.needRefreshListOnResult();
            if (!needRefreshListOnResult) {
                refreshList();
            }
        } else {
            refreshList();
        }

    }

    /**
     * 到顶、刷新后调用
     */
    private void refreshList() {
        pageNo = STARTPAGE;
        mFixSize = 0;
        refreshPending = true;
        queryHotList();
    }

    private void loadmoreData() {
        // Without a helper no first page has been requested since the view was made, so load-more
        // is ignored. It is also ignored while a refresh result is still pending.
        if (listHelper == null || refreshPending) {
            return;
        }
        pageNo = LiveListHelper.getNextPageNo(mHotList, pageNum, mFixSize);
        queryHotList();
    }

    private void queryTags() {
        // With no tag view, no tag request is made and no TagListHelper is created.
        if (tagView == null && tagview_a == null) {
            return;
        }
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getActivity().getApplication());
            tagListHelper.setHashCode(hashCode());
        }
        // With both views present, two tag requests go out: tagView picks queryHotTagsNoPid or
        // queryHotTags, and tagview_a adds queryHotTags; each matching result then updates both
        // views.
        if (tagView != null) {
            if (tagView.queryNoPid()) {
                tagListHelper.queryHotTagsNoPid();
            } else {
                tagListHelper.queryHotTags();
            }
        }
        if (tagview_a != null) {
            tagListHelper.queryHotTags();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotTagsResult(HotTagStatus event) {
        if (event.hashCode != hashCode()) {
            return;// 不是自己的请求
        }

        if (tagView != null) {
            tagView.setActivity(getActivity());
            // tagView receives the screen width in pixels along with the tags.
            tagView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, event.tags);
            if (tagView.needRefreshListOnResult()) {
                // This completes the list refresh that refreshData deferred.
                refreshList();
            }
        }
        if (tagview_a != null) {
            mHotTags = event.tags;
            tagview_a.setData(event.tags);
        }
    }

    private void queryHotList() {
        initHotList();
        if (listHelper == null) {
            listHelper = new LiveListHelper(getActivity().getApplication());
            listHelper.setCallbackHashCode(hashCode());
        }

        if (tagView != null) {
            // When tagView exists, a list request goes out only if it needs a tag for list
            // refreshes and a tag is selected, and that tag's id is sent; otherwise nothing is
            // requested.
            if (tagView.needTagOnRefreshList()) {
                if (tagView.getSelectedTag() != null) {
                    listHelper.queryHotLiveList(pageNo, pageNum, tagView.getSelectedTag().id);
                }
            }

        } else {
            // Without tagView, the list is queried with no tag.
            listHelper.queryHotLiveList(pageNo, pageNum);
        }

    }

    private void initHotList() {
        if (mHotList == null) {
            mHotList = new ArrayList<>();
        }
        if (liveListViewHelper == null) {
            liveListViewHelper = new LiveListViewHelper(getActivity());
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_HOT);
            // The view helper holds mHotList by reference, and onHotLiveResult passes the same
            // list, so the adapter and the paging code read one shared list.
            liveListViewHelper.setList(mHotList);
            liveListViewHelper.setListView(rv_list);
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            liveListViewHelper.initAdapter();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotLiveResult(HotLiveStatus event) {
        if (event.hashCode != hashCode()) {
            return;// 不是自己的请求
        }

        // Cleared before the null check, so a result arriving after onDestroyView still unblocks
        // load-more.
        refreshPending = false;
        if (liveListViewHelper == null) {
            return;
        }
        // pageNo is whatever the last query set, so a query sent before this result lands changes
        // the page this result is handled as.
        liveListViewHelper.operateGetList(pullView, mHotList, pageNo, pageNum, STARTPAGE, event.livelist, mFixSize);
    }

    /**
     * 首页顶部分类点击时列表回到顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        HomeTopItem item = event.item;
        // Only the hot_only top-bar item scrolls this list, and only when the list holds items.
        if (item != null && "hot_only".equals(item.type)) {
            if (!ListUtil.isEmptyOrNull(mHotList)) {
                if (rv_list != null) {
                    rv_list.stopScroll();
                    rv_list.scrollToPosition(0);
                }

            }
        }
    }
}
