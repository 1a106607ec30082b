/*
 * Drives a shop home screen. It shows a banner, a category strip and a hot-recommendation header
 * inside a collapsing AppBarLayout, above a paged product grid in a PullLayout. Each load is
 * started through AdvHelper or YuShangHelper, and its result is applied in the @Subscribe handler
 * for the matching event type, which EventBus runs on the main thread. refreshData runs once after
 * creation and again on every head pull. The paging fields pageNo and mFixSize are shared between
 * the request path and the result handler.
 */
package com.bratetix.commonapp.module.yushang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseMainNoTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.module.adv.ShopAdvStatus;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;
import com.bratetix.commonapp.module.main.bottom.MainBottomView;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.yushang.activity.YXTH5Activity;
import com.bratetix.commonapp.module.yushang.view.cateview.CateListData;
import com.bratetix.commonapp.module.yushang.view.cateview.ProductCatesView;
import com.bratetix.commonapp.module.yushang.view.extraview.YSHotData;
import com.bratetix.commonapp.module.yushang.view.extraview.YuShangHotView;
import com.bratetix.commonapp.module.yushang.view.product.ListViewHelper;
import com.bratetix.commonapp.pojo.adv.AdvResponse;
import com.bratetix.commonapp.pojo.dynamic.YxtNewDynamicEvent;
import com.bratetix.commonapp.pojo.yushang.ProductItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.DisplayUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YuShangMainActivity extends BaseMainNoTitleActivity implements AppBarLayout.OnOffsetChangedListener {

    private MainBottomView mainBottomView;
    private MainBottomView_B mainBottomView_B;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private HotBannerView advbanner;
    private AdvHelper mAdvHelper;
    private YuShangHelper listHelper;
    private ProductCatesView productCatesView;

    private final int STARTPAGE = 0;
    /**
     * Page size sent with every product-list request, so page 0 asks for items 0 to 9.
     */
    private final int pageNum = 10;// 每页加载的数量
    /**
     * Page of the most recent product-list request; onHotLiveResult reads this field rather than a
     * value carried by the event, so it must still name the requested page when the result
     * arrives.
     */
    private int pageNo = STARTPAGE;// 当前加载到的页数
    /**
     * The one list instance handed to ListViewHelper in initHotList and later passed to
     * operateGetList, so it is filled in place and never replaced.
     */
    private ArrayList<ProductItem> mHotList;
    private DynamicListHelper dynamicListHelper;
    /**
     * Passed to the next-page calculation and to operateGetList, and reset to 0 on every full
     * refresh.
     */
    private int mFixSize = 0;
    private ListViewHelper listViewHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private AppBarLayout appbar;
    private YuShangHotView yushangHotView;
    private ImageView iv_search;
    private ImageView iv_shopcar;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yushang_main);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Starts the first load of banner, categories, hot header and page 0 of the list.
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        mainBottomView = (MainBottomView) findViewById(R.id.mainBottom);
        mainBottomView_B = (MainBottomView_B) findViewById(R.id.mainBottom_B);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        advbanner = (HotBannerView) findViewById(R.id.advbanner);
        productCatesView = (ProductCatesView) findViewById(R.id.productCatesView);
        yushangHotView = (YuShangHotView) findViewById(R.id.yushangHotView);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_shopcar = (ImageView) findViewById(R.id.iv_shopcar);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

        // Each bottom bar is null-checked so the layout may contain either variant; both select
        // tab index 2.
        if (mainBottomView != null) {
            mainBottomView.initViews(getApplication(), this);
            mainBottomView.select(2);
        }

        if (mainBottomView_B != null) {
            mainBottomView_B.initViews(getApplication(), this);
            mainBottomView_B.select(2);
        }

        if (advbanner != null) {
            // Sets the banner height to the screen width, e.g. 1080 px wide gives a 1080 px tall,
            // square banner.
            advbanner.setFixedHeight(DisplayUtil.getDisplayMetrics(this).widthPixels);
        }

        pullView.setPullableView(rv_list);
        // Footer pulling is disabled, so further pages are requested through the
        // ListLoadMoreListener set in initHotList rather than onFooting.
        pullView.setCanPullFoot(false);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (mainBottomView != null) {
            mainBottomView.setListeners();
        }

        if (mainBottomView_B != null) {
            mainBottomView_B.setListeners();
        }

        iv_search.setOnClickListener(this);
        iv_shopcar.setOnClickListener(this);

        if (appbar != null) {
            // Registers the offset callback that gates pull-to-refresh on the app bar's collapse
            // state.
            appbar.addOnOffsetChangedListener(this);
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
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Head pulling is allowed only while the offset is 0, meaning the app bar is fully
        // expanded; any collapse, e.g. an offset of -120, turns it off.
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Unread counts are queried on every resume; the total arrives in onTotalUnReadChanged.
        MessageHelper.startQueryUnread();
        queryDyNewestTime();

        if (advbanner != null) {
            // The banner is resumed here and paused in onPause, matching the activity's
            // visibility.
            advbanner.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (advbanner != null) {
            advbanner.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mainBottomView_B != null) {
            // Bottom bar B is released before super.onDestroy; the list helper's timers are
            // cancelled afterwards and only if the list was ever set up.
            mainBottomView_B.release();
        }
        super.onDestroy();

        if (listViewHelper != null) {
            listViewHelper.cancelAllTimers();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData event) {
        if (mainBottomView != null) {
            // The same unread count is pushed to whichever bottom bars exist.
            mainBottomView.setMsgUnRead(event.unread);
        }
        if (mainBottomView_B != null) {
            mainBottomView_B.setMsgUnRead(event.unread);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_search: {
                // Opens the product search screen through its router key, with no extras.
                RouterManager.getActivityRouter("PRODUCTSEARCHACTIVITY").startActivity(this, null);
                break;
            }
            case R.id.iv_shopcar: {
                Intent intent = new Intent();
                // The cart page URL is built from the cached user's token and passed under the
                // "URL" extra to the H5 screen.
                intent.putExtra("URL", YuShangHelper.getShopCarUrl(UserCache.getInstance().getCache().token));
                YXTH5Activity.startFrom(this, intent);
                break;
            }
        }
    }

    private void queryDyNewestTime() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYxtNewDynamicEvent(YxtNewDynamicEvent event) {
        if (mainBottomView_B != null) {
            // The dynamic badge is shown when either the notice flag or the guide flag reports
            // something new.
            mainBottomView_B.setDynamicUnRead(event.noticeHasNew || event.guideHasNew);
        }
    }

    /**
     * 请求广告
     */
    private void queryAdv() {
        if (advbanner == null) {
            return;
        }
        // The banner is given the activity and the shared AdvHelper before the query runs, so it
        // is ready when the result event arrives.
        advbanner.setActivity(this);
        // AdvHelper is created once and reused on later refreshes.
        if (mAdvHelper == null) {
            mAdvHelper = new AdvHelper(getApplication());
        }
        advbanner.setAdvHelper(mAdvHelper);
        mAdvHelper.queryShopAdv();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotAdvResult(ShopAdvStatus event) {
        if (advbanner == null) {
            return;
        }
        AdvResponse advResponse = event.advResponse;
        // The banner takes the response straight from the ShopAdvStatus event.
        advbanner.setAdv(advResponse);
    }

    /**
     * 请求分类
     */
    private void queryCates() {
        // The same YuShangHelper instance is shared by the category, hot-data and product-list
        // queries, whichever of them creates it first.
        if (listHelper == null) {
            listHelper = new YuShangHelper(getApplication());
        }
        listHelper.queryShopCates();
        productCatesView.setActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYSCateListResult(CateListData event) {
        // Applies the category list that answers queryShopCates.
        productCatesView.setData(event.list);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        if (advbanner != null) {
            // The banner and the category strip are queried only while they hold no data, so a
            // head pull does not reload them once loaded.
            if (!advbanner.hasAdv()) {
                queryAdv();
            }
        }
        if (productCatesView != null) {
            if (!productCatesView.hasCates()) {
                queryCates();
            }
        }

        // The hot header and the product list are reloaded on every call.
        refreshHotData();
        refreshList();
    }

    /**
     * 刷新头部热门推荐
     */
    private void refreshHotData() {
        if (yushangHotView == null) {
            return;
        }
        // The view gets the activity before the query, so onHotDataResult can fill it.
        yushangHotView.setActivity(this);
        if (listHelper == null) {
            listHelper = new YuShangHelper(getApplication());
        }
        listHelper.queryHotData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotDataResult(YSHotData event) {
        // Fills the header with both the product and the mall lists from one YSHotData event.
        yushangHotView.setData(event.products, event.malls);
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // A full refresh restarts paging at page 0 and clears mFixSize before requesting.
        pageNo = STARTPAGE;
        mFixSize = 0;
        queryHotList();
    }

    private void queryHotList() {
        // Makes sure the list and its adapter exist before the first result can arrive.
        initHotList();

        if (listHelper == null) {
            listHelper = new YuShangHelper(getApplication());
        }
        listHelper.queryProductList(pageNo, pageNum);
    }

    private void initHotList() {
        if (mHotList == null) {
            mHotList = new ArrayList<>();
        }
        // ListViewHelper is built and wired only once; later calls reuse it with the same
        // mHotList, RecyclerView, app bar and load-more listener.
        if (listViewHelper == null) {
            listViewHelper = new ListViewHelper(this);
            listViewHelper.setNowModule(AdapterConstant.MODULE_YUSHANG_PRODUCT_GRID);
            listViewHelper.setList(mHotList);
            listViewHelper.setListView(rv_list);
            listViewHelper.setTopView(appbar);
            listViewHelper.setListLoadMoreListener(newLoadMoreListener());
            listViewHelper.initAdapter();
        }
    }

    private ListLoadMoreListener newLoadMoreListener() {
        // Caches one listener instance so repeated calls return the same object.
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
     * 加载更多
     */
    private void loadmoreData() {
        // Without a helper no first page was ever requested, so there is nothing to continue from.
        if (listHelper == null) {
            return;
        }

        // The next page number is derived by YuShangHelper from the current list size, the page
        // size and mFixSize.
        pageNo = YuShangHelper.getNextPageNo(mHotList, pageNum, mFixSize);
        queryHotList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotLiveResult(ProductListData event) {
        // Merges the received items into mHotList for the current pageNo, and receives pullView so
        // it can be updated along with the list.
        listViewHelper.operateGetList(pullView, mHotList, pageNo, pageNum, 0, event.list, mFixSize);
    }
}
