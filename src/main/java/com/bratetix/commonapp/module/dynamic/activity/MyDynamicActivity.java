/*
 * Shows a paged list of the user's dynamic items, with the kind of list chosen by the integer MODE
 * extra, and keeps that list in step with EventBus events. refreshData resets pageNo to STARTPAGE,
 * and queryDynamic creates DynamicListHelper and DynamicListViewHelper on first use and then asks
 * the helper for one page. Results come back as MyDyanmicListStatus events, which the view helper
 * merges into the shared mList. Pulling the header refreshes the list, while the load-more
 * listener and the footer pull request the next page. Delete, add and notify events change mList
 * in place or reload it.
 */
package com.bratetix.commonapp.module.dynamic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.DynamicListViewHelper;
import com.bratetix.commonapp.module.dynamic.MyDyanmicListStatus;
import com.bratetix.commonapp.module.dynamic.event.AddDynamicData;
import com.bratetix.commonapp.module.dynamic.event.DeleteDynamicData;
import com.bratetix.commonapp.module.dynamic.event.NotifyDynamicData;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDynamicActivity extends BaseTitleActivity {

    private TextView tv_title;
    private ImageView iv_back;

    private View iv_publish;
    private RelativeLayout rightRL;


    private String mTitle;
    /**
     * Mode 4 hides the publish button, and modes 5 and 6 change both the list layout and the
     * extras sent to the publish screen. A mode with no branch in queryDynamic, such as 3, sends
     * no query at all.
     */
    private int dynamicMode = 1;//1=我的动态  2=我的小视频 4=我收藏的所有动态 5=我的图片 6=我的视频

    private PullLayout pullView;
    private MyRecyclerView rv_list;


    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    /**
     * Holds the page of the most recent request, and onDynamicListResult passes it along with the
     * result. Both refreshData and loadmoreData overwrite it before they query.
     */
    private int pageNo = 0;

    private DynamicListHelper dynamicListHelper;
    private DynamicListViewHelper dynamicListViewHelper;

    private ArrayList<DynamicItem> mList;

    private ListLoadMoreListener listLoadMoreListener;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mydynamic);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the subscriber methods below receive
        // events for the activity's whole lifetime.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mTitle = intent.getStringExtra("TITLE");
        // A missing MODE extra falls back to 1.
        dynamicMode = intent.getIntExtra("MODE", 1);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The first load always starts from page STARTPAGE.
        refreshData();
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        rightRL = (RelativeLayout) findViewById(R.id.rightRL);
        iv_publish = findViewById(R.id.iv_publish);

    }


    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        // Footer pulling starts disabled, and onDeleteDynamic turns it off again after a removal.
        // Paging is driven by the list's ListLoadMoreListener instead.
        pullView.setCanPullFoot(false);
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            tv_title.setText(mTitle);
        }
        if (iv_publish != null) {
            // INVISIBLE hides the button for collected items but keeps its space in the layout.
            if (dynamicMode == 4) {
                iv_publish.setVisibility(View.INVISIBLE);
            } else {
                iv_publish.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_title.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        if (iv_publish != null) {
            iv_publish.setOnClickListener(this);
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
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_title:
                scrollToTop();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_publish: {
                Intent intent = new Intent();
                // Modes 5 and 6 ask the publish screen to open picture or video choice straight
                // away. Every other mode opens it with an empty intent.
                if (dynamicMode == 5) {
                    intent.putExtra("CHOOSEPICNOW", true);
                } else if (dynamicMode == 6) {
                    intent.putExtra("CHOOSEVIDEONOW", true);
                }
                RouterManager.getActivityRouter("PLUSFUNCTIONACTIVITY").startActivity(this, intent);
                overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
            }
            break;
        }

    }



    @Override
    protected void onDestroy() {
        if (dynamicListViewHelper != null) {
            dynamicListViewHelper = null;
        }
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Runs its setup only once. mList is created here and the same instance is handed to the view
     * helper, so later edits to mList are what the adapter shows. dynamicListHelper must already
     * exist, because it is passed in at this point, and queryDynamic makes sure it does.
     */
    private void initDynamicList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new DynamicListViewHelper(this);
            if (dynamicMode == 5) {
                // For the picture mode, the boolean resource flav_dynamic_pic_grid chooses between
                // the grid module (true) and the plain dynamic module (false).
                boolean flag_pic_grid = MyDynamicActivity.this.getResources().getBoolean(R.bool.flav_dynamic_pic_grid);
                if (flag_pic_grid) {
                    dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_PICDYNAMIC_GRID);
                } else {
                    dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_DYNAMIC);

                }
            } else if (dynamicMode == 6) {
                dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_VIDEO);
            } else {
                dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_DYNAMIC);
            }
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            dynamicListViewHelper.setDynamicListHelper(dynamicListHelper);
            dynamicListViewHelper.initAdapter();
        }
    }


    /**
     * Builds the listener once and reuses that instance on later calls.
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

    private void queryDynamic() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(MyDynamicActivity.this.getApplication());
        }
        // Ensures the view helper exists before any request, so onDynamicListResult can use it
        // when the result arrives.
        initDynamicList();
        if (dynamicMode == 1) {
            dynamicListHelper.queryMyDynamic(pageNo, pageNum, "");
        } else if (dynamicMode == 2) {
            dynamicListHelper.queryMyLittleVideo(pageNo, pageNum, "");
        } else if (dynamicMode == 4) {
            dynamicListHelper.queryMyCollectAll(pageNo, pageNum, "");
        } else if (dynamicMode == 5) {
            dynamicListHelper.queryMyPic(pageNo, pageNum, "");
        } else if (dynamicMode == 6) {
            dynamicListHelper.queryMyVideo(pageNo, pageNum, "");
        }
    }

    private void refreshData() {
        pageNo = STARTPAGE;
        queryDynamic();
    }

    private void loadmoreData() {
        // Before the first query the helper is null, so a load-more request that arrives that
        // early is ignored.
        if (dynamicListHelper == null) {
            return;
        }
        // DynamicListHelper works out the next page number from the current mList and the page
        // size of 100.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(MyDyanmicListStatus event) {
        // Passes the requested pageNo together with STARTPAGE and pageNum, so operateGetList
        // receives the page this result belongs to.
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
    }

    private void scrollToTop() {
        // With an empty or null list there is nothing to scroll. stopScroll ends any fling first,
        // so the jump to position 0 stays in place.
        if (!ListUtil.isEmptyOrNull(mList)) {
            if (rv_list != null) {
                rv_list.stopScroll();
                rv_list.scrollToPosition(0);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData event) {
        if (!ListUtil.isEmptyOrNull(mList)) {
            // Removing an item while a for-each loop is running is only possible because the loop
            // breaks right after the removal; continuing would throw
            // ConcurrentModificationException. Any exception, for example from a null id, is
            // swallowed and that item is skipped.
            for (DynamicItem item : mList) {
                try {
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
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDynamic(AddDynamicData event) {
        // A newly added item triggers a jump to the top and a reload from the first page.
        scrollToTop();
        refreshData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(NotifyDynamicData event) {
        if (!ListUtil.isEmptyOrNull(mList)) {
            for (DynamicItem item : mList) {
                try {
                    if (item.id.equals(event.dynamicId)) {
                        // The counts are stored as strings and the event values are added to them
                        // as deltas. For example, like_num "10" with an event like_num of 1
                        // becomes "11". A non-numeric count throws before anything is assigned, so
                        // that item is left unchanged.
                        int like_num = Integer.valueOf(item.like_num);
                        int comment_num = Integer.valueOf(item.comment_num);
                        item.like_num = String.valueOf(like_num + event.like_num);
                        item.comment_num = String.valueOf(comment_num + event.comment_num);
                        // An empty or null flag in the event leaves the item's current value as it
                        // is.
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
    }


}
