/*
 * Pages through liked videos. refreshData resets pageNo to STARTPAGE and loadmoreData computes the
 * next page from the shown list. Both go through queryDynamic, which creates the helpers when
 * needed before asking for one page of pageNum items. The answer comes back on the main thread as
 * FavVideoListStatus and is merged by DynamicListViewHelper.operateGetList into mList, which the
 * view helper also renders. DeleteDynamicData and NotifyDynamicData events patch mList in place
 * and refresh the adapter, so changes made on other screens show here without a reload.
 */
package com.bratetix.commonapp.module.dynamic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.DynamicListViewHelper;
import com.bratetix.commonapp.module.dynamic.FavVideoListStatus;
import com.bratetix.commonapp.module.dynamic.event.DeleteDynamicData;
import com.bratetix.commonapp.module.dynamic.event.NotifyDynamicData;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The videos the signed-in user liked (personal centre "video_fav"), paged by pull-to-refresh and
 * load-more, kept in step with likes and deletes made elsewhere.
 */
public class FavVideoListActivity extends BaseTitleActivity {

    private TextView tv_title;
    private ImageView iv_back;
    private PullLayout pullView;
    private MyRecyclerView rv_list;

    private String mTitle;
    /**
     * Page numbers start at 0, and each query asks for 20 items.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 20;
    /**
     * The page of the most recent request, read when its answer arrives; a query started in
     * between changes it.
     */
    private int pageNo = 0;

    private DynamicListHelper dynamicListHelper;
    private DynamicListViewHelper dynamicListViewHelper;
    /**
     * The one list that both this activity and the view helper work on; it is created once and
     * then only changed in place.
     */
    private ArrayList<DynamicItem> mList;
    /**
     * Cached, so every call hands out the same listener.
     */
    private ListLoadMoreListener listLoadMoreListener;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_favvideolist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so the subscriptions exist before the base class's
        // create work starts; onDestroy unregisters.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // May be null, in which case the layout's own title stays.
        mTitle = intent.getStringExtra("TITLE");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        pullView = findViewById(R.id.pullView);
        rv_list = findViewById(R.id.rv_list);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        // Pulling at the foot is turned off, so further pages come through the list's
        // ListLoadMoreListener.
        pullView.setCanPullFoot(false);
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            tv_title.setText(mTitle);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                // A pull at the head reloads from the first page.
                refreshData();
            }

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
                loadmoreData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initDynamicList() {
        // Created only once, so the view helper keeps the same list reference across refreshes.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new DynamicListViewHelper(this);
            // 38 is passed to the view helper unchanged.
            dynamicListViewHelper.setNowModule(38);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            // Needs dynamicListHelper to exist already, which is why queryDynamic creates that
            // helper before calling this method.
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
        // Must come before initDynamicList; otherwise the view helper would be given a null
        // DynamicListHelper on the first query.
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getApplication());
        }
        initDynamicList();
        dynamicListHelper.queryFavVideo(pageNo, pageNum);
    }

    private void refreshData() {
        pageNo = STARTPAGE;
        queryDynamic();
    }

    private void loadmoreData() {
        // Does nothing until the first query has created the helper.
        if (dynamicListHelper == null) {
            return;
        }
        // The next page is derived from the shown list and the page size rather than by adding one
        // to pageNo.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavVideoListResult(FavVideoListStatus event) {
        // The view helper gets the requested page and STARTPAGE along with the new items. The view
        // helper is always created in queryDynamic before any query is sent.
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData event) {
        // Nothing to remove from an empty or missing list.
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        for (DynamicItem item : mList) {
            if (item.id != null && item.id.equals(event.id)) {
                // Only the first match is removed. The break must stay right after remove, because
                // carrying on with the for-each after removing would throw
                // ConcurrentModificationException.
                mList.remove(item);
                dynamicListViewHelper.notifyAdapter();
                break;
            }
        }
    }

    /**
     * Counts are strings on the item and deltas on the event; flags replace the item's when set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(NotifyDynamicData event) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        for (DynamicItem item : mList) {
            // Each item is tried on its own. A null id or a count that is not a number skips that
            // item without error, and the loop goes on.
            try {
                if (item.id.equals(event.dynamicId)) {
                    // Both counts are parsed before either one is written, so a bad comment_num
                    // leaves the item unchanged. For example, like_num "12" with a delta of 1
                    // becomes "13", and a delta of -1 makes it "11".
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
                    // Only the first item with a matching id is updated.
                    dynamicListViewHelper.notifyAdapter();
                    break;
                }
            } catch (Exception e) {
            }
        }
    }
}
