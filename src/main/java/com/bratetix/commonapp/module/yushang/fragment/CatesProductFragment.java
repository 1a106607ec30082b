/*
 * Shows the products of one tag in a list under a banner ad, with tabs that sort by price, by
 * sales or by the default order. Every sort change and every pull-to-refresh goes through
 * refreshData, which resets to the first page and sends the request through YuShangHelper, and
 * fetches an ad through AdvHelper if the banner has none yet. Results come back as EventBus
 * events: CatesProductListData feeds ListViewHelper, and LiveAdvStatus fills the banner. Each
 * handler keeps only events whose tag matches mTagId. The fragment registers with EventBus in
 * onCreate and unregisters in onDestroy. Later pages are requested through the list's load-more
 * listener.
 */
package com.bratetix.commonapp.module.yushang.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.module.adv.LiveAdvStatus;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;
import com.bratetix.commonapp.module.yushang.YuShangHelper;
import com.bratetix.commonapp.module.yushang.view.product.ListViewHelper;
import com.bratetix.commonapp.pojo.adv.AdvResponse;
import com.bratetix.commonapp.pojo.yushang.ProductItem;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.DisplayUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CatesProductFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {


    /**
     * STARTPAGE and pageNum set the first page index to 0 and each request's size to 100; pageNo
     * holds the page of the latest request.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    /**
     * Sort key sent with each list request: null for the default order, "sell", or the current
     * price direction.
     */
    private String orderby = null;
    private String mTagId;
    private AppBarLayout appbar;
    private PullLayout pullView;
    private HotBannerView advbanner;
    private MyRecyclerView rv_list;
    private RelativeLayout priceRL;
    private RelativeLayout sellRL;
    private RelativeLayout autoRL;
    private ImageView iv_price_arrow;

    private YuShangHelper listHelper;


    private ArrayList<ProductItem> mList;
    private AdvHelper mAdvHelper;

    private ListViewHelper listViewHelper;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * Remembers the last price direction even after switching to another tab, so coming back to
     * price flips from it; e.g. priceup, then sell, then price gives pricedown.
     */
    private String nowPriceSort;

    /**
     * Must be called before any result event arrives, because both subscribers call mTagId.equals
     * and each request is keyed by it.
     */
    public void setTag(String tagid) {
        this.mTagId = tagid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The subscription lasts until onDestroy, not onDestroyView, so results can arrive with no
        // view; onTagLiveResult drops them because listViewHelper is null by then.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_catesproduct);
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Starts the first load by selecting the default tab and calling refreshData, which needs
        // the views from onFindView to be assigned.
        sortAuto();
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        pullView = (PullLayout) findViewById(R.id.pullView);
        advbanner = (HotBannerView) findViewById(R.id.advbanner);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        iv_price_arrow = (ImageView) findViewById(R.id.iv_price_arrow);
        priceRL = (RelativeLayout) findViewById(R.id.priceRL);
        sellRL = (RelativeLayout) findViewById(R.id.sellRL);
        autoRL = (RelativeLayout) findViewById(R.id.autoRL);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        appbar.addOnOffsetChangedListener(this);
        priceRL.setOnClickListener(this);
        sellRL.setOnClickListener(this);
        autoRL.setOnClickListener(this);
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
            // The banner height is set to the screen width in pixels, e.g. 1080 on a display 1080
            // pixels wide.
            advbanner.setFixedHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels);
        }
        pullView.setDelayDist(150);
        pullView.setPullableView(rv_list);
        // Footer pulling is off, so further pages are requested through the list's
        // ListLoadMoreListener.
        pullView.setCanPullFoot(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.priceRL) {
            sortPrice();
        } else if (id == R.id.sellRL) {
            sortSell();
        } else if (id == R.id.autoRL) {
            sortAuto();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports offset 0 only when fully expanded, so a head pull can start only
        // while the header is at the top and does not compete with collapsing.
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
        // View-bound helpers are dropped and their timers stopped. mList is kept, so a recreated
        // view gets a new ListViewHelper over the same list through initList.
        listHelper = null;
        mAdvHelper = null;
        if (listViewHelper != null) {
            listViewHelper.cancelAllTimers();
        }
        listViewHelper = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

        // Cancels the timers again if the helper was not already cleared in onDestroyView.
        if (listViewHelper != null) {
            listViewHelper.cancelAllTimers();
        }
    }


    private void sortPrice() {
        priceRL.setSelected(true);
        sellRL.setSelected(false);
        autoRL.setSelected(false);
        // Toggle: no earlier direction, or "pricedown", gives "priceup", and "priceup" gives
        // "pricedown"; e.g. the first tap asks for priceup with the arrow turned 180 degrees, and
        // the second asks for pricedown at 0.
        if (StringUtil.isEmptyOrNull(nowPriceSort)) {
            nowPriceSort = "priceup";
        } else {
            if ("pricedown".equals(nowPriceSort)) {
                nowPriceSort = "priceup";
            } else {
                nowPriceSort = "pricedown";
            }
        }
        orderby = nowPriceSort;
        if ("pricedown".equals(orderby)) {
            iv_price_arrow.setRotation(0);
        } else {
            iv_price_arrow.setRotation(180);
        }
        iv_price_arrow.setVisibility(View.VISIBLE);
        refreshData();
    }

    private void sortSell() {
        priceRL.setSelected(false);
        sellRL.setSelected(true);
        autoRL.setSelected(false);
        orderby = "sell";
        // The arrow is hidden but nowPriceSort is kept for the next price tap.
        iv_price_arrow.setVisibility(View.INVISIBLE);
        refreshData();
    }

    private void sortAuto() {
        priceRL.setSelected(false);
        sellRL.setSelected(false);
        autoRL.setSelected(true);
        // A null key is passed unchanged to queryCateProductList, so no explicit sort is
        // requested.
        orderby = null;
        iv_price_arrow.setVisibility(View.INVISIBLE);
        refreshData();
    }

    private void queryAdv() {
        if (advbanner == null) {
            return;
        }
        advbanner.setActivity(getActivity());
        // Created once and reused. Its result comes back as a LiveAdvStatus event and is handled
        // by onHotAdvResult.
        if (mAdvHelper == null) {
            mAdvHelper = new AdvHelper(getActivity().getApplication());
        }
        advbanner.setAdvHelper(mAdvHelper);
        mAdvHelper.queryTagLiveAdv(mTagId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotAdvResult(LiveAdvStatus event) {
        if (advbanner == null) {
            return;
        }
        // Every registered instance receives each event, so this one ignores ads for other tags.
        if (mTagId.equals(event.tag)) {
            AdvResponse response = event.advResponse;
            advbanner.setAdv(response);
        }
    }

    private void refreshData() {
        if (advbanner != null) {
            // The ad is fetched only until the banner holds one, so later refreshes reload just
            // the list.
            if (!advbanner.hasAdv()) {
                queryAdv();
            }
        }
        // A refresh always starts again at page 0, whatever earlier load-more calls did.
        pageNo = STARTPAGE;
        queryTagList();
    }

    private void queryTagList() {
        // initList runs before the request, so listViewHelper already exists when onTagLiveResult
        // fires.
        initList();
        if (listHelper == null) {
            listHelper = new YuShangHelper(getActivity().getApplication());
        }
        listHelper.queryCateProductList(mTagId, pageNo, pageNum, orderby);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagLiveResult(CatesProductListData event) {
        if (listViewHelper == null) {
            return;
        }
        if (mTagId.equals(event.cateid)) {
            // The received items, the shared mList and the page values go to the helper, which
            // updates the list and finishes the pullView state.
            listViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
        }
    }

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (listViewHelper == null) {
            listViewHelper = new ListViewHelper(getActivity());
            listViewHelper.setNowModule(AdapterConstant.MODULE_YUSHANG_PRODUCT_GRID);
            listViewHelper.setList(mList);
            listViewHelper.setListView(rv_list);
            listViewHelper.setListLoadMoreListener(newLoadMoreListener());
            listViewHelper.setTopView(appbar);
            listViewHelper.initAdapter();
        }
    }


    private void loadmoreData() {
        // Does nothing until a first query has created listHelper.
        if (listHelper == null) {
            return;
        }
        // The next page index is worked out from the items already in mList and the page size.
        pageNo = YuShangHelper.getNextPageNo(mList, pageNum);
        queryTagList();
    }

    private ListLoadMoreListener newLoadMoreListener() {
        // One listener is created and reused, so initList always hands over the same instance.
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
