/*
 * Screen that lists live items for one tag passed in the "TAG" extra, paged and refreshed like the
 * newest-live list. afterOnCreate closes the screen when no tag was given, otherwise refreshData
 * resets pageNo and queryTagList sends queryTagLiveList with the tag id. Results come back on the
 * main thread as TagListStatus through EventBus; only those whose tag matches this screen's id go
 * to LiveListViewHelper.operateGetList. Header pulls refresh, and the load-more listener or a
 * footer pull requests the next page computed from the items already held.
 */
package com.bratetix.commonapp.module.taglive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.hot.LiveListViewHelper;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.tag.TagListStatus;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TagLiveActvity extends BaseTitleActivity {
    /**
     * Paging starts at page 0 with 100 items per request; pageNo holds the page last asked for and
     * is read again when a result is applied.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;

    private TagItem mTag;
    private LiveListHelper listHelper;

    private ArrayList<LiveItem> mList;
    private LiveListViewHelper liveListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;

    private ImageView iv_back;
    private TextView tv_title;
    private PullLayout pullView;
    private MyRecyclerView rv_list;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_taglive);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Subscribed before super.onCreate so results are received even for a query started by a
        // base-class lifecycle step.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // The tag may be absent, in which case it stays null and afterOnCreate finishes the
        // activity.
        mTag = (TagItem) intent.getSerializableExtra("TAG");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Without a tag there is no id to query or to match results against, so the screen closes
        // before any request is made.
        if (mTag == null) {
            finish();
            return;
        }
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        pullView = findViewById(R.id.pullView);
        rv_list = findViewById(R.id.rv_list);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_title.setOnClickListener(this);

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

        // The title shows the tag's name instead of a fixed string.
        tv_title.setText(mTag.name);
        pullView.setPullableView(rv_list);
        // Footer pulls are disabled, leaving paging to the load-more listener installed in
        // initList.
        pullView.setCanPullFoot(false);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_title) {
            // Tapping the title jumps to the top, but only when the list has items; the running
            // fling is stopped first.
            if (!ListUtil.isEmptyOrNull(mList) && rv_list != null) {
                rv_list.stopScroll();
                rv_list.scrollToPosition(0);
            }

        } else if (i == R.id.iv_back) {
            this.finish();

        }
    }


    @Override
    public void onDestroy() {
        // Unregistering ends delivery of tag results once the activity is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshData() {
        pageNo = STARTPAGE;
        queryTagList();
    }

    /**
     * initList runs before each request because the result handler uses liveListViewHelper without
     * checking it for null.
     */
    private void queryTagList() {
        initList();
        if (listHelper == null) {
            listHelper = new LiveListHelper(getApplication());
        }
        // The tag id sent here is what onTagLiveResult compares against status.tag to pick out
        // this screen's results.
        listHelper.queryTagLiveList(pageNo, pageNum, mTag.id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagLiveResult(TagListStatus status) {
        // Only this screen's tag is taken. pageNo is read when the result arrives, not when it was
        // requested, so a newer request changes how an older result is applied.
        if (mTag.id.equals(status.tag)) {
            liveListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, status.livelist);
        }
    }


    /**
     * Created once; the view helper keeps the same mList instance that later results are merged
     * into.
     */
    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (liveListViewHelper == null) {
            liveListViewHelper = new LiveListViewHelper(this);
            // The tag module constant sets the helper's display mode for this screen.
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_TAG);
            liveListViewHelper.setList(mList);
            liveListViewHelper.setListView(rv_list);
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            liveListViewHelper.initAdapter();
        }
    }

    /**
     * Ignored until the first query has created listHelper; the next page comes from the current
     * list size and the page size.
     */
    private void loadmoreData() {
        if (listHelper == null) {
            return;
        }
        pageNo = LiveListHelper.getNextPageNo(mList, pageNum);
        queryTagList();
    }

    /**
     * Built once and cached, so the helper and this method share one listener.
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
}
