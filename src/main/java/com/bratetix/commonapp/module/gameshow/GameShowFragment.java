/*
 * Shows a paged list of game-show live items under a tag strip, refreshed by pulling down and
 * extended by scrolling to the end. Requests go out through TagListHelper and LiveListHelper, and
 * their results come back as EventBus events handled on the main thread, so the fragment registers
 * in onCreate and unregisters in onDestroy. pageNo is shared between the request methods and the
 * list-result handler, which passes it to LiveListViewHelper together with the shared
 * mGameShowList. The view helper is built lazily before the first list request and dropped in
 * onDestroyView, after which list results are ignored until the next request builds it again.
 */
package com.bratetix.commonapp.module.gameshow;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.home.topview.ItemSelectData;
import com.bratetix.commonapp.module.hot.LiveListViewHelper;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.gameshow.GameShowListStatus;
import com.bratetix.commonapp.module.taglist.TagListHelper;
import com.bratetix.commonapp.module.taglist.gametag.GameShowTagStatus;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.view.live.tagview.TagView;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.DisplayUtil;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameShowFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private LiveListViewHelper liveListViewHelper;

    /**
     * First page index, used on every refresh; pageNum is passed as the page size on every list
     * request.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    /**
     * Page of the most recent list request; it is set before each request and read again when that
     * request's result arrives.
     */
    private int pageNo = STARTPAGE;
    /**
     * A single list instance that is handed to LiveListViewHelper once in initGameShowList and is
     * never replaced afterwards.
     */
    private ArrayList<LiveItem> mGameShowList;
    private LiveListHelper listHelper;
    private TagListHelper tagListHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private AppBarLayout appbar;
    private TagView tagView;


    public GameShowFragment() {
        // Required empty public constructor
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_gameshow);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The subscription lasts from onCreate to onDestroy, so events can still arrive after the
        // view is torn down; onGameShowListResult checks for that case.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Starts the first tag and list requests as soon as the fragment is created.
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
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        tagView = (TagView) findViewById(R.id.tagView);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        // Footer pulling is off, so further pages come from the list's load-more listener, which
        // also calls loadmoreData.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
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
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports an offset of 0 only when the bar is fully expanded, so a refresh
        // can start only while the bar is fully open.
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_hot_mode) {
            if (liveListViewHelper != null) {
                liveListViewHelper.changeMode();
            }
        } else if (id == R.id.searchLL) {
            // Opens the search screen through its router key and passes no extras.
            RouterManager.getActivityRouter("SEARCHUSERACTIVITY").startActivity(getActivity(), null);
        }
    }

    @Override
    public void onResumed() {
        super.onResumed();


    }


    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onDestroyView() {
        // Clearing the helpers makes onGameShowListResult ignore late results, and the next
        // queryGameShowList builds a view helper bound to the new views.
        if (listHelper != null) {
            listHelper = null;
        }
        if (liveListViewHelper != null) {
            liveListViewHelper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void refreshData() {
        // Resets paging so the next list result is treated as the first page.
        pageNo = STARTPAGE;
        queryTags();
        queryGameShowList();
    }

    private void loadmoreData() {
        // A load-more before any list request has created the data helper does nothing.
        if (listHelper == null) {
            return;
        }
        // The next page is obtained from LiveListHelper using the current list and the page size.
        pageNo = LiveListHelper.getNextPageNo(mGameShowList, pageNum);
        queryGameShowList();
    }

    private void queryTags() {
        if (tagListHelper == null) {
            // Created lazily and reused after that; its result arrives in onGameTagsResult.
            tagListHelper = new TagListHelper(getActivity().getApplication());
        }
        tagListHelper.queryGameShowTags();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameTagsResult(GameShowTagStatus event) {
        tagView.setActivity(getActivity());
        // The tags are laid out against the full screen width in pixels.
        tagView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, event.tags);
    }

    private void queryGameShowList() {
        // Must run before the request. onGameShowListResult needs liveListViewHelper to show
        // the result.
        initGameShowList();
        if (listHelper == null) {
            // Its result comes back as a GameShowListStatus event in onGameShowListResult.
            listHelper = new LiveListHelper(getActivity().getApplication());
        }
        listHelper.queryGameShowList(pageNo, pageNum);
    }

    private void initGameShowList() {
        if (mGameShowList == null) {
            mGameShowList = new ArrayList<>();
        }
        // Built only once per view; initAdapter is called last, after the list, the list view, the
        // app bar and the load-more listener have been handed over.
        if (liveListViewHelper == null) {
            liveListViewHelper = new LiveListViewHelper(getActivity());
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_GAMESHOW);
            liveListViewHelper.setList(mGameShowList);
            liveListViewHelper.setListView(rv_list);
            liveListViewHelper.setTopView(appbar);
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            liveListViewHelper.initAdapter();
        }
    }

    private ListLoadMoreListener newLoadMoreListener() {
        // Despite the name, the listener is created once and the same instance is returned on
        // every call.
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
    public void onGameShowListResult(GameShowListStatus event) {
        if (liveListViewHelper == null) {
            return;
        }
        // Passes the received items to the view helper together with the shared list, the page of
        // the latest request and the page size.
        liveListViewHelper.operateGetList(pullView, mGameShowList, pageNo, pageNum, 0, event.livelist);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        // Reacts only to the top bar's gameshow item and only when there is something to scroll.
        // It jumps to the first row and expands the app bar, which also re-enables pull-to-refresh
        // through onOffsetChanged.
        if ("gameshow".equals(event.item.type) && !ListUtil.isEmptyOrNull(mGameShowList) && rv_list != null) {
            rv_list.stopScroll();
            rv_list.scrollToPosition(0);
            appbar.setExpanded(true);
        }
    }
}
