/*
 * Shows a paged list of numbers for sale and lets the user narrow it by length, price band, sort
 * order or a search text, while a header shows the user's own active number. Every query goes
 * through queryHotList, which sends the shared pageNo, size, price, sort and condition fields to
 * LiangHaoListHelper. Results come back as EventBus events handled on the main thread:
 * LiangHaoListData feeds the list, MyLiangHaoListData feeds the header and LiangHaoFilterEvent
 * shows or hides the filter panel. Views must be found before initListsData and the listeners run,
 * since most steps quietly do nothing while their views are null.
 */
package com.bratetix.commonapp.module.shop.fragment.lianghao;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao.MyLiangHaoListData;
import com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao.MyLiangHaoListHelper;
import com.bratetix.commonapp.module.shop.fragment.lianghao.adapter.LiangHaoFilterAdapter;
import com.bratetix.commonapp.module.shop.fragment.lianghao.adapter.LiangHaoFilterEvent;
import com.bratetix.commonapp.module.shop.fragment.lianghao.adapter.LiangHaoFilterItem;
import com.bratetix.commonapp.module.shop.fragment.lianghao.pop.PricePop;
import com.bratetix.commonapp.module.shop.fragment.lianghao.pop.SizePop;
import com.bratetix.commonapp.pojo.shop.lianghao.LianghaoItem;
import com.bratetix.commonapp.pojo.shop.lianghao.MyLiangHaoItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.AutoMeasureGrideLayoutManager;
import lib.recyclerview.GridLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiangHaoFragment extends BaseFragment implements TextView.OnEditorActionListener {

    /**
     * First page index: refreshData resets pageNo to it, and onHotLiveResult passes it to the view
     * helper together with the page that was requested.
     */
    private final int STARTPAGE = 0;
    /**
     * Page size sent with every query and used by getNextPageNo to work out the next page.
     */
    private final int pageNum = 102;
    /**
     * Page of the latest request. onHotLiveResult reads it when a result arrives, so it always
     * refers to the most recent query, not to the one that produced the result.
     */
    private int pageNo = 0;
    private LiangHaoListHelper listHelper;
    /**
     * The one list instance handed to liveListViewHelper in initHotList and again to
     * operateGetList, so both work on the same rows.
     */
    private ArrayList<LianghaoItem> mHotList;

    private PullLayout pullView;

    private MyRecyclerView rv_haoma;
    private LiangHaoListViewHelper liveListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;

    private EditText et_search;

    private TextView tv_loadmore;
    private TextView tv_change;
    private LinearLayout sizeLL;
    private LinearLayout priceLL;
    private LinearLayout sortLL;
    private ImageView iv_asc;
    private ImageView iv_des;
    private RelativeLayout rl_lh_filter;
    private LinearLayout ll_filter_bottom;
    private MyRecyclerView rv_lianghao_size;
    private MyRecyclerView rv_lianghao_price;
    private MyRecyclerView rv_lianghao_sort;

    private GridLayoutManager sizeLayoutManager;
    private GridLayoutManager priceLayoutManager;
    private GridLayoutManager sortLayoutManager;
    private ArrayList<LiangHaoFilterItem> mListSize;
    private ArrayList<LiangHaoFilterItem> mListPrice;
    private ArrayList<LiangHaoFilterItem> mListSort;
    private LiangHaoFilterAdapter mSizeAdapter;
    private LiangHaoFilterAdapter mPriceAdapter;
    private LiangHaoFilterAdapter mSortAdapter;
    private Button btn_buy_lianghao;
    private TextView tv_myliang;
    private RelativeLayout rl_parent;
    private View view_click_back;
    /**
     * Top padding for rl_parent, set only by the one-argument constructor; it stays 0 otherwise.
     */
    private int paddingTop;
    /**
     * Query filters. Null means the filter is not sent. Picking size, price or sort clears
     * condition, and a text search clears size, price and sort, so a query is either filtered or a
     * text search, never both.
     */
    private String size;
    private String price;
    private String sort;
    private String condition;//用于搜索符合条件的所有号码
    private SizePop mSizePop;
    private PricePop mPricePop;
    /**
     * The user's own numbers from the last non-empty MyLiangHaoListData; getValidLianghao searches
     * it.
     */
    private ArrayList<MyLiangHaoItem> mLives;
    private MyLiangHaoListHelper myLiangHaoListHelper;

    /**
     * Android re-creates fragments through a public no-argument constructor; paddingTop is then 0.
     */
    public LiangHaoFragment() {
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_lianghaolist);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers the three @Subscribe handlers; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Starts the first page query, then builds the filter panel lists.
        refreshData();
        initListsData();
    }

    /**
     * Keeps the padding that onInitViews later applies to rl_parent.
     */
    public LiangHaoFragment(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    /**
     * Builds the three option grids of the filter panel. It returns at once if rl_parent was not
     * found, so it needs onFindView to have run first.
     */
    private void initListsData() {
        if (rl_parent == null) {
            return;
        }
        String[] sizeTexts = {getResources().getString(R.string.shop_lianghao_all), getResources().getString(R.string.shop_lianghao_wei_1), getResources().getString(R.string.shop_lianghao_wei_2), getResources().getString(R.string.shop_lianghao_wei_3), getResources().getString(R.string.shop_lianghao_wei_4)};
        // The first value is null so that choosing "all" clears the size filter; the other values
        // are the same strings shown as text.
        String[] sizeValues = {null, getContext().getResources().getString(R.string.shop_lianghao_wei_1), getContext().getResources().getString(R.string.shop_lianghao_wei_2), getContext().getResources().getString(R.string.shop_lianghao_wei_3), getContext().getResources().getString(R.string.shop_lianghao_wei_4)};
        String[] priceTexts = {getResources().getString(R.string.shop_lianghao_all), "1-999", "1000-9999", "10000-49999", ">50000"};
        String[] sortTexts = {getResources().getString(R.string.shop_lianghao_all), getResources().getString(R.string.shop_lianghao_asc), getResources().getString(R.string.shop_lianghao_desc)};
        mListSize = new ArrayList<>();
        for (int i = 0; i < sizeTexts.length; i++) {
            LiangHaoFilterItem liangHaoFilterItem = new LiangHaoFilterItem();
            liangHaoFilterItem.text = sizeTexts[i];
            liangHaoFilterItem.size = sizeValues[i];
            mListSize.add(liangHaoFilterItem);
        }
        mListPrice = new ArrayList<>();
        for (int i = 0; i < priceTexts.length; i++) {
            LiangHaoFilterItem liangHaoFilterItem = new LiangHaoFilterItem();
            liangHaoFilterItem.text = priceTexts[i];
            // The price value is the option's index, not its range: "all" gives "0", "1-999" gives
            // "1", and so on up to ">50000" giving "4". "All" therefore sends "0", not null.
            liangHaoFilterItem.price = String.valueOf(i);
            mListPrice.add(liangHaoFilterItem);
        }
        mListSort = new ArrayList<>();
        for (int i = 0; i < sortTexts.length; i++) {
            LiangHaoFilterItem liangHaoFilterItem = new LiangHaoFilterItem();
            liangHaoFilterItem.text = sortTexts[i];
            // The sort value is found by matching the display text, so the "all" item keeps sort
            // null and clears sort order.
            if (liangHaoFilterItem.text.equals(getResources().getString(R.string.shop_lianghao_asc))) {
                liangHaoFilterItem.sort = "asc";
            } else if (liangHaoFilterItem.text.equals(getResources().getString(R.string.shop_lianghao_desc))) {
                liangHaoFilterItem.sort = "desc";
            }
            mListSort.add(liangHaoFilterItem);
        }
        // Each option grid has three columns.
        sizeLayoutManager = new AutoMeasureGrideLayoutManager(getActivity(), 3);
        priceLayoutManager = new AutoMeasureGrideLayoutManager(getActivity(), 3);
        sortLayoutManager = new AutoMeasureGrideLayoutManager(getActivity(), 3);
        mSizeAdapter = new LiangHaoFilterAdapter(getActivity(), mListSize);
        mSizeAdapter.setOnItemClickListener(new LiangHaoFilterAdapter.OnFilterClickListener() {
            @Override
            public void onClick(LiangHaoFilterItem item) {
                // Clicking a panel option only stores the value; the query runs when
                // btn_buy_lianghao is pressed.
                size = item.size;
            }
        });
        rv_lianghao_size.setLayoutManager(sizeLayoutManager);
        rv_lianghao_size.setAdapter(mSizeAdapter);
        mPriceAdapter = new LiangHaoFilterAdapter(getActivity(), mListPrice);
        mPriceAdapter.setOnItemClickListener(new LiangHaoFilterAdapter.OnFilterClickListener() {
            @Override
            public void onClick(LiangHaoFilterItem item) {
                price = item.price;
            }
        });
        rv_lianghao_price.setLayoutManager(priceLayoutManager);
        rv_lianghao_price.setAdapter(mPriceAdapter);
        mSortAdapter = new LiangHaoFilterAdapter(getActivity(), mListSort);
        mSortAdapter.setOnItemClickListener(new LiangHaoFilterAdapter.OnFilterClickListener() {
            @Override
            public void onClick(LiangHaoFilterItem item) {
                sort = item.sort;
            }
        });
        rv_lianghao_sort.setLayoutManager(sortLayoutManager);
        rv_lianghao_sort.setAdapter(mSortAdapter);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {

        rl_parent = (RelativeLayout) findViewById(R.id.rl_parent);
        sizeLL = (LinearLayout) findViewById(R.id.sizeLL);
        priceLL = (LinearLayout) findViewById(R.id.priceLL);
        sortLL = (LinearLayout) findViewById(R.id.sortLL);
        iv_asc = (ImageView) findViewById(R.id.iv_asc);
        iv_des = (ImageView) findViewById(R.id.iv_des);
        pullView = (PullLayout) findViewById(R.id.pullView);
        et_search = (EditText) findViewById(R.id.et_search);
        rv_haoma = (MyRecyclerView) findViewById(R.id.rv_haoma);
        tv_loadmore = (TextView) findViewById(R.id.tv_loadmore);
        tv_change = (TextView) findViewById(R.id.tv_change);
        tv_myliang = (TextView) findViewById(R.id.tv_myliang);
        rl_lh_filter = (RelativeLayout) findViewById(R.id.rl_lh_filter);
        view_click_back = findViewById(R.id.view_click_back);
        ll_filter_bottom = (LinearLayout) findViewById(R.id.ll_filter_bottom);
        rv_lianghao_size = (MyRecyclerView) findViewById(R.id.rv_lianghao_size);
        rv_lianghao_price = (MyRecyclerView) findViewById(R.id.rv_lianghao_price);
        rv_lianghao_sort = (MyRecyclerView) findViewById(R.id.rv_lianghao_sort);
        btn_buy_lianghao = (Button) findViewById(R.id.btn_buy_lianghao);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (rl_parent != null) {
            // Only the top edge gets padding, taken from the constructor.
            rl_parent.setPadding(0, paddingTop, 0, 0);
        }
        if (pullView != null) {
            pullView.setPullableView(rv_haoma);
            // Pulling at the bottom is off, so more pages load from tv_loadmore or the view
            // helper's load-more listener even though onFooting is wired.
            pullView.setCanPullFoot(false);
            pullView.setDelayDist(150);
        }

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (sizeLL != null) {
            sizeLL.setOnClickListener(this);
        }
        if (sortLL != null) {
            sortLL.setOnClickListener(this);
        }
        if (priceLL != null) {
            priceLL.setOnClickListener(this);
        }
        if (tv_loadmore != null) {
            tv_loadmore.setOnClickListener(this);
        }
        if (tv_change != null) {
            tv_change.setOnClickListener(this);
        }
        et_search.setOnEditorActionListener(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, but acts only when the box becomes empty: the text filter is
                // dropped and page 0 is loaded again, keeping size, price and sort.
                if (StringUtil.isEmptyOrNull(et_search.getText().toString())) {
                    condition = null;
                    refreshData();
                }
            }
        });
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
        if (view_click_back != null) {
            view_click_back.setOnClickListener(this);
        }
        if (ll_filter_bottom != null) {
            ll_filter_bottom.setOnClickListener(this);
        }
        if (btn_buy_lianghao != null) {
            btn_buy_lianghao.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.priceLL:
                priceClick();
                break;
            case R.id.sizeLL:
                sizeClick();
                break;
            case R.id.sortLL:
                sortClick();
                break;
            case R.id.tv_loadmore:
                loadmoreData();
                break;
            case R.id.tv_change:
                // Opens the screen registered under "MYLIANGHAOACTIVITY", passing no extras.
                RouterManager.getActivityRouter("MYLIANGHAOACTIVITY").startActivity(getActivity(), null);
                break;
            case R.id.btn_buy_lianghao:
                // Applies the values picked in the filter panel: closes it and reloads from page 0
                // with the current size, price and sort.
                hideFilterLayout();
                refreshData();
                break;
            case R.id.view_click_back:
                hideFilterLayout();
                break;
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search. An empty box shows a tip and sends no
        // query. Returning false in every case leaves the event unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索
            condition = et_search.getText().toString();
            if (StringUtil.isEmptyOrNull(condition)) {
                showToastShort(getResources().getString(R.string.shop_lianghao_nohaoma_tip));
                return false;
            }
            // Clears the selection state of the length and price headers, then resets sort and
            // both arrow icons, so the text search runs with condition as its only filter.
            if (sizeLL != null) {
                sizeLL.setSelected(false);
            }
            if (priceLL != null) {
                priceLL.setSelected(false);
            }
            sort = null;
            if (iv_asc != null) {
                iv_asc.setImageResource(R.drawable.up_no);
            }
            if (iv_des != null) {
                iv_des.setImageResource(R.drawable.down_no);
            }
            size = null;
            price = null;
            refreshData();
        }
        return false;
    }


    @Override
    public void onDestroyView() {
        // Drops the helpers tied to this view. After the view is re-created, initHotList builds a
        // new view helper bound to the new rv_haoma, while mHotList is kept.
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

    @Override
    protected void onResumed() {
        super.onResumed();
        // Reloads the user's numbers each time the fragment resumes, but only if the header view
        // exists.
        if (tv_myliang != null) {
            queryMyLiangHao();
        }
    }

    /**
     * Creates the helper on first use and reuses it after that; the result arrives through
     * onListDataChange.
     */
    private void queryMyLiangHao() {
        if (myLiangHaoListHelper == null) {
            myLiangHaoListHelper = new MyLiangHaoListHelper(getActivity().getApplication());
        }
        myLiangHaoListHelper.queryMyLiangHao();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataChange(MyLiangHaoListData data) {
        if (tv_myliang == null) {
            return;
        }
        // An empty or null list does not replace mLives. If the user had number A and a later
        // event carries no items, the header keeps showing A.
        if (!ListUtil.isEmptyOrNull(data.list)) {
            mLives = data.list;
        }
        MyLiangHaoItem validMyLiangHaoItem = getValidLianghao();
        if (validMyLiangHaoItem != null) {
            tv_myliang.setText(validMyLiangHaoItem.haoma);
        } else {
            tv_myliang.setText("--");
        }

    }

    /**
     * Returns the first non-null item whose active is 1, or null if mLives is null or no item
     * matches; the caller then shows "--".
     */
    private MyLiangHaoItem getValidLianghao() {
        MyLiangHaoItem myLiangHaoItem = null;
        if (mLives == null) {
            return null;
        }
        for (MyLiangHaoItem item : mLives) {
            if (item != null && item.active == 1) {
                myLiangHaoItem = item;
                break;
            }
        }
        return myLiangHaoItem;
    }

    /**
     * Clears the text search and highlights the length header while the popup is open. The popup
     * and its listener are made once and reused. Picking a value reloads at once, unlike the
     * filter panel, and closing the popup clears the highlight.
     */
    private void sizeClick() {
        if (sizeLL == null) {
            return;
        }
        condition = null;
        sizeLL.setSelected(true);
        if (mSizePop == null) {
            mSizePop = new SizePop(getActivity());
            mSizePop.setListener(new SizePop.Listener() {
                @Override
                public void onSelected(String s) {
                    size = s;
                    refreshData();
                }

                @Override
                public void onDismiss() {
                    sizeLL.setSelected(false);
                }
            });
        }
        mSizePop.showAsDropDown(sizeLL);
    }

    /**
     * Works like sizeClick for the price popup: it clears condition, highlights the header, and
     * reloads as soon as a value is picked.
     */
    private void priceClick() {
        if (priceLL == null) {
            return;
        }
        condition = null;
        priceLL.setSelected(true);
        if (mPricePop == null) {
            mPricePop = new PricePop(getActivity());
            mPricePop.setListener(new PricePop.Listener() {
                @Override
                public void onSelected(String s) {
                    price = s;
                    refreshData();
                }

                @Override
                public void onDismiss() {
                    priceLL.setSelected(false);
                }
            });
        }
        mPricePop.showAsDropDown(priceLL);
    }

    /**
     * Each tap moves the order null to asc, asc to desc and desc back to asc. Tapping never
     * returns it to null; only a text search or the panel's "all" item does. The arrow icons
     * follow the new value.
     */
    private void sortClick() {
        if (iv_asc == null || iv_des == null) {
            return;
        }
        condition = null;
        if (sort == null) {
            sort = "asc";
            iv_asc.setImageResource(R.drawable.up_on);
            iv_des.setImageResource(R.drawable.down_no);
        } else if (sort.equals("asc")) {
            sort = "desc";
            iv_asc.setImageResource(R.drawable.up_no);
            iv_des.setImageResource(R.drawable.down_on);
        } else {
            sort = "asc";
            iv_asc.setImageResource(R.drawable.up_on);
            iv_des.setImageResource(R.drawable.down_no);
        }
        // Empties the search box, which also fires the text watcher, and then reloads from page 0.
        et_search.setText("");
        refreshData();
    }


    /**
     * 刷新数据
     * pageno=0
     */
    private void refreshData() {
        // Restarting at page 0 tells the view helper, through operateGetList, that this result
        // starts a new list.
        pageNo = STARTPAGE;
        queryHotList();
    }

    /**
     * 加载更多数据
     */
    private void loadmoreData() {
        // Load-more does nothing until a first query has created listHelper, or after
        // onDestroyView has cleared it.
        if (listHelper == null) {
            return;
        }
        // The next page is computed from how many rows mHotList already holds and the page size.
        pageNo = LiangHaoListHelper.getNextPageNo(mHotList, pageNum);
        queryHotList();
    }

    private void queryHotList() {
        // Creates the shared list and view helper before the request goes out, so onHotLiveResult
        // has them when the result arrives.
        initHotList();
        if (listHelper == null) {
            listHelper = new LiangHaoListHelper(getActivity().getApplication());
        }
        // Sends every current filter; unset ones are passed as null, except price, which is "0"
        // for "all".
        listHelper.queryLiangHao(pageNo, pageNum, size, price, sort, condition);
    }

    private void initHotList() {
        if (mHotList == null) {
            mHotList = new ArrayList<>();
        }
        // Binds the view helper once to mHotList and rv_haoma and gives it the load-more listener,
        // which calls loadmoreData.
        if (liveListViewHelper == null) {
            liveListViewHelper = new LiangHaoListViewHelper(getActivity());
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_LIANGHAO);
            liveListViewHelper.setList(mHotList);
            liveListViewHelper.setListView(rv_haoma);
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            liveListViewHelper.initAdapter();
        }
    }

    /**
     * Creates one listener on first use and returns that same instance on every later call.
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotLiveResult(LiangHaoListData data) {
        // Results that arrive after onDestroyView cleared the view helper are dropped.
        if (liveListViewHelper == null) {
            return;
        }
        // Merges the new rows into mHotList according to pageNo versus STARTPAGE and updates
        // pullView. The payment types in the same result go to the helper next.
        liveListViewHelper.operateGetList(pullView, mHotList, pageNo, pageNum, STARTPAGE, data.list);
        liveListViewHelper.setPayType(data.androidalitype, data.androidwxtype);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiangHaoFilterEvent(LiangHaoFilterEvent liangHaoFilterEvent) {
        // Another part of the screen posts this event to open or close the filter panel here.
        if (liangHaoFilterEvent.isFilterShow) {
            showFilterLayout();
        } else {
            hideFilterLayout();
        }
    }

    /**
     * Shows the panel over the list and dims the background with the half-transparent top color;
     * hideFilterLayout sets the background back to white.
     */
    private void showFilterLayout() {
        rl_lh_filter.setVisibility(View.VISIBLE);
        rl_parent.setBackgroundColor(getResources().getColor(R.color.shop_half_v_top_bg));
    }

    private void hideFilterLayout() {
        rl_lh_filter.setVisibility(View.GONE);
        rl_parent.setBackgroundColor(getResources().getColor(R.color.white));
    }

}
