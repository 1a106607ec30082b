/*
 * Runs a keyword product search with selectable sort orders and paging, shown as a grid. The
 * search button and each sort tab reset to the first page and send a request through
 * YuShangHelper, but only when the keyword box is not empty. Results arrive later as an EventBus
 * event on the main thread. ListViewHelper merges them into mList using the pageNo stored when the
 * request went out. Further pages are requested from the list's load-more callback, since footer
 * pulling is turned off. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.bratetix.commonapp.module.yushang.activity.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.yushang.YuShangHelper;
import com.bratetix.commonapp.module.yushang.view.product.ListViewHelper;
import com.bratetix.commonapp.pojo.yushang.ProductItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductSearchActivity extends BaseRouterActivity implements TextWatcher {

    private ImageView iv_back;
    private TextView tv_cancel;
    private TextView tv_search;
    private EditText et_search;

    /**
     * Paging constants: pages count from 0, and each request asks for up to 100 items.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    /**
     * Page of the most recent request; onTagLiveResult reads it when a result arrives to decide
     * how to merge into mList.
     */
    private int pageNo = 0;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private ArrayList<ProductItem> mList;

    private YuShangHelper listHelper;

    /**
     * Sort key sent with each request: null for default order, "sell", or the current price
     * direction.
     */
    private String orderby = null;
    private ImageView iv_price_arrow;
    private RelativeLayout priceRL;
    private RelativeLayout sellRL;
    private RelativeLayout autoRL;
    /**
     * Kept when another sort tab is chosen, so the next price tap flips from the last direction:
     * priceup, then sell, then price gives pricedown.
     */
    private String nowPriceSort;//当前的价格排序


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_search);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; while registered, SearchProductListData events
        // reach onTagLiveResult.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_search = (TextView) findViewById(R.id.tv_search);
        et_search = (EditText) findViewById(R.id.et_search);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        iv_price_arrow = (ImageView) findViewById(R.id.iv_price_arrow);
        priceRL = (RelativeLayout) findViewById(R.id.priceRL);
        sellRL = (RelativeLayout) findViewById(R.id.sellRL);
        autoRL = (RelativeLayout) findViewById(R.id.autoRL);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(ProductSearchActivity.this);
        tv_cancel.setOnClickListener(ProductSearchActivity.this);
        tv_search.setOnClickListener(ProductSearchActivity.this);
        et_search.addTextChangedListener(ProductSearchActivity.this);
        priceRL.setOnClickListener(ProductSearchActivity.this);
        sellRL.setOnClickListener(ProductSearchActivity.this);
        autoRL.setOnClickListener(ProductSearchActivity.this);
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
        pullView.setPullableView(rv_list);
        // Footer pulling is off; further pages come from the list's load-more listener instead,
        // which calls loadmoreData.
        pullView.setCanPullFoot(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty box shows Cancel and hides Search; any text swaps them, so the Search button is
        // only visible once a keyword is typed.
        if (StringUtil.isEmptyOrNull(et_search.getText().toString())) {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_search.setVisibility(View.INVISIBLE);
        } else {
            tv_search.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            // The back arrow and Cancel both close the screen.
            case R.id.iv_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.autoRL:
                sortAuto();
                break;
            case R.id.priceRL:
                sortPrice();
                break;
            case R.id.sellRL:
                sortSell();
                break;
            case R.id.tv_search:
                refreshData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (listViewHelper != null) {
            // Stops timers owned by the list helper; the helper is null if no search or sort was
            // ever started.
            listViewHelper.cancelAllTimers();
        }
    }

    private void sortPrice() {
        priceRL.setSelected(true);
        sellRL.setSelected(false);
        autoRL.setSelected(false);
        // First tap gives priceup; each later tap flips between priceup and pricedown.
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
        // Rotation 0 marks descending order; ascending order turns the arrow 180 degrees.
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
        iv_price_arrow.setVisibility(View.INVISIBLE);
        refreshData();
    }

    private void sortAuto() {
        priceRL.setSelected(false);
        sellRL.setSelected(false);
        autoRL.setSelected(true);
        orderby = null;
        iv_price_arrow.setVisibility(View.INVISIBLE);
        refreshData();
    }

    private void refreshData() {
        // Every refresh, sort changes included, restarts at page 0, so results are requested from
        // the first page in the new order.
        pageNo = STARTPAGE;
        queryTagList();
    }

    private void queryTagList() {
        // The list and its helper are created lazily on the first query, before any request is
        // sent, so they exist when the result event arrives.
        initList();
        if (listHelper == null) {
            listHelper = new YuShangHelper(getApplication());
        }
        String keyword = et_search.getText().toString();
        // With an empty keyword nothing is sent, though the caller has already reset pageNo.
        if (!StringUtil.isEmptyOrNull(keyword)) {
            listHelper.searchProductList(keyword,pageNo, pageNum, orderby);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagLiveResult(SearchProductListData data) {
        // Hands the new items to the list helper together with the paging state of the request
        // that produced them.
        listViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, data.list);
    }

    private ListViewHelper listViewHelper;

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (listViewHelper == null) {
            listViewHelper = new ListViewHelper(ProductSearchActivity.this);
            listViewHelper.setNowModule(AdapterConstant.MODULE_YUSHANG_PRODUCT_GRID);
            listViewHelper.setList(mList);
            listViewHelper.setListView(rv_list);
            listViewHelper.setListLoadMoreListener(newLoadMoreListener());
            listViewHelper.initAdapter();
        }
    }

    private ListLoadMoreListener listLoadMoreListener;

    private void loadmoreData() {
        // No helper means no search has run yet, so there is nothing to page through.
        if (listHelper == null) {
            return;
        }
        // The next page number is derived from the items already held in mList and the page size.
        pageNo = YuShangHelper.getNextPageNo(mList, pageNum);
        queryTagList();
    }

    private ListLoadMoreListener newLoadMoreListener() {
        // One listener instance is cached and reused for every call.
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
