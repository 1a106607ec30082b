/*
 * Shows a live list split into five tabs, where the selected tab decides which of five
 * LiveListHelper queries fills one shared recycler list. A tab handler moves the indicator bar,
 * restyles the tab labels, stores the tab in mTag and calls refreshData. refreshData scrolls to
 * the top, resets paging and calls queryOtoList, which lazily builds the list, the adapter helper
 * and the query helper before dispatching on mTag. Results come back as OtoListStatus events and
 * are merged by LiveListViewHelper. Later pages come from the adapter's load-more callback through
 * loadmoreData. The opening showNew call in afterOnCreate relies on the views found in onFindView.
 */
package com.bratetix.commonapp.module.oto.list;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseMainWithTitleActivity;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.hot.LiveListViewHelper;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.oto.OtoListStatus;
import com.bratetix.commonapp.module.main.bottom.MainBottomView;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.DisplayUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtoListMainActivity extends BaseMainWithTitleActivity {

    /**
     * Values for mTag. queryOtoList maps each value to one LiveListHelper query. Any other value,
     * such as the initial 0, sends no request.
     */
    private static final int TAG_FOCUS = 1;
    private static final int TAG_NEW = 2;
    private static final int TAG_SAN = 3;
    private static final int TAG_SI = 4;
    private static final int TAG_WU = 5;

    private PullLayout pullView;
    private MyRecyclerView rv_list;


    private LinearLayout topLine;
    private RelativeLayout focusRL;
    private RelativeLayout newRL;
    private RelativeLayout sanxingRL;
    private RelativeLayout sixingRL;
    private RelativeLayout wuxingRL;

    private TextView tv_attention;
    private TextView tv_new;
    private TextView tv_sanxing;
    private TextView tv_sixing;
    private TextView tv_wuxing;


    private MainBottomView mainBottomView;

    /**
     * Initial sizes and colours, all replaced from resources in afterOnCreate before any label is
     * styled; sizes are pixels because changeTopTextSize applies them with COMPLEX_UNIT_PX.
     */
    private float textSizeLarge = 18;
    private float textSizeNormal = 16;
    private int textColorLarge = 0;
    private int textColorNormal = 1;


    /**
     * Created lazily by queryOtoList; while it is null, loadmoreData returns early, so load-more
     * cannot run before the first query.
     */
    private LiveListHelper listHelper;
    private LiveListViewHelper liveListViewHelper;
    /**
     * One list instance, shared with liveListViewHelper through setList and passed to
     * operateGetList, so results land in the list the adapter shows.
     */
    private ArrayList<LiveItem> mList;
    private ListLoadMoreListener listLoadMoreListener;//列表上拉回调

    /**
     * pageNum is the page size sent with every query and pageNo the page being requested;
     * refreshData resets pageNo to STARTPAGE and loadmoreData derives it from mList.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;//直播列表页码
    /**
     * Currently selected tab, one of the TAG_ constants; read by queryOtoList on every refresh and
     * load-more.
     */
    private int mTag;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_otolist_main);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // getDimension returns pixel values. These must be loaded before showNew styles the labels
        // with them.
        textSizeNormal=getResources().getDimension(R.dimen.home_top_txt_no);
        textSizeLarge=getResources().getDimension(R.dimen.home_top_txt_on);
        textColorNormal= getResources().getColor(R.color.home_top_txt_no);
        textColorLarge= getResources().getColor(R.color.home_top_txt_on);

        // Opens on the new tab, which also issues the first query.
        showNew();

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        mainBottomView = (MainBottomView) findViewById(R.id.mainBottom);

        newRL = (RelativeLayout) findViewById(R.id.newRL);
        focusRL = (RelativeLayout) findViewById(R.id.focusRL);
        sanxingRL = (RelativeLayout) findViewById(R.id.sanxingRL);
        sixingRL = (RelativeLayout) findViewById(R.id.sixingRL);
        wuxingRL = (RelativeLayout) findViewById(R.id.wuxingRL);

        topLine = (LinearLayout) findViewById(R.id.topLine);

        tv_attention = (TextView) findViewById(R.id.tv_attention);
        tv_new = (TextView) findViewById(R.id.tv_new);
        tv_sanxing = (TextView) findViewById(R.id.tv_sanxing);
        tv_sixing = (TextView) findViewById(R.id.tv_sixing);
        tv_wuxing = (TextView) findViewById(R.id.tv_wuxing);

        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        pullView = (PullLayout) findViewById(R.id.pullView);
    }


    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        mainBottomView.initViews(getApplication(), this);
        mainBottomView.select(1);
        // Refresh is driven by pulling the list's head. Foot pulling is disabled, so extra pages
        // arrive through the adapter's load-more listener set in initList rather than through
        // onFooting.
        pullView.setPullableView(rv_list);
        pullView.setCanPullFoot(false);


    }


    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        mainBottomView.setListeners();

        // All five tabs route their clicks through this activity's onClick.
        focusRL.setOnClickListener(this);
        newRL.setOnClickListener(this);
        sanxingRL.setOnClickListener(this);
        sixingRL.setOnClickListener(this);
        wuxingRL.setOnClickListener(this);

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
        // The base class handles the click first; ids not listed fall through the switch with no
        // effect.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.focusRL:
                showFocus();
                break;
            case R.id.newRL:
                showNew();
                break;
            case R.id.sanxingRL:
                showSanxing();
                break;
            case R.id.sixingRL:
                showSixing();
                break;
            case R.id.wuxingRL:
                showWuxing();
                break;

        }
    }

    /**
     * The indicator's rest position, translation 0, is under the new tab, and each tab step moves
     * it by a quarter of getViewDistX(wuxingRL, focusRL). For a 400 px result: focus at -100, new
     * at 0, sanxing at 100, sixing at 200, wuxing at 300.
     */
    private void showFocus() {
        topLine.setTranslationX(DisplayUtil.getViewDistX(wuxingRL, focusRL) * -1f / 4f);
        changeTopTextSize(0);
        mTag=TAG_FOCUS;
        refreshData();
    }

    private void showNew() {
        topLine.setTranslationX(0);
        changeTopTextSize(1);
        mTag=TAG_NEW;
        refreshData();
    }

    private void showSanxing() {
        topLine.setTranslationX(DisplayUtil.getViewDistX(wuxingRL, focusRL) * 1f / 4f);
        changeTopTextSize(2);
        mTag=TAG_SAN;
        refreshData();
    }

    private void showSixing() {
        topLine.setTranslationX(DisplayUtil.getViewDistX(wuxingRL, focusRL) * 2f / 4f);
        changeTopTextSize(3);
        mTag=TAG_SI;
        refreshData();
    }

    private void showWuxing() {
        topLine.setTranslationX(DisplayUtil.getViewDistX(wuxingRL, focusRL) * 3f / 4f);
        changeTopTextSize(4);
        mTag=TAG_WU;
        refreshData();
    }


    /**
     * pos 0 to 4 follows the tab order attention, new, sanxing, sixing, wuxing. The chosen label
     * gets the large size and colour and the other four are reset to normal, so exactly one label
     * stands out. Any other pos leaves every label unchanged.
     */
    private void changeTopTextSize(int pos) {
        switch (pos) {
            case 0:
                tv_attention.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLarge);
                tv_attention.setTextColor(textColorLarge);

                tv_new.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                tv_sanxing.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                tv_sixing.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                tv_wuxing.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);

                tv_new.setTextColor(textColorNormal);
                tv_sanxing.setTextColor(textColorNormal);
                tv_sixing.setTextColor(textColorNormal);
                tv_wuxing.setTextColor(textColorNormal);

                break;
            case 1:
                tv_new.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLarge);
                tv_new.setTextColor(textColorLarge);

                tv_attention.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                tv_sanxing.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                tv_sixing.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                tv_wuxing.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);

                tv_attention.setTextColor(textColorNormal);
                tv_sanxing.setTextColor(textColorNormal);
                tv_sixing.setTextColor(textColorNormal);
                tv_wuxing.setTextColor(textColorNormal);
                break;
            case 2:
                tv_sanxing.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLarge);
                tv_sanxing.setTextColor(textColorLarge);

                tv_new.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                tv_attention.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                tv_sixing.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                tv_wuxing.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);


                tv_new.setTextColor(textColorNormal);
                tv_attention.setTextColor(textColorNormal);
                tv_sixing.setTextColor(textColorNormal);
                tv_wuxing.setTextColor(textColorNormal);
                break;
            case 3:
                tv_sixing.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLarge);
                tv_sixing.setTextColor(textColorLarge);

                tv_new.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                tv_sanxing.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                tv_attention.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                tv_wuxing.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);

                tv_new.setTextColor(textColorNormal);
                tv_sanxing.setTextColor(textColorNormal);
                tv_attention.setTextColor(textColorNormal);
                tv_wuxing.setTextColor(textColorNormal);
                break;
            case 4:
                tv_wuxing.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLarge);
                tv_wuxing.setTextColor(textColorLarge);

                tv_new.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                tv_sanxing.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                tv_sixing.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                tv_attention.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);

                tv_new.setTextColor(textColorNormal);
                tv_sanxing.setTextColor(textColorNormal);
                tv_sixing.setTextColor(textColorNormal);
                tv_attention.setTextColor(textColorNormal);
                break;
        }
    }

    /**
     * The scroll is stopped before jumping to row 0 so that a running fling does not carry the
     * list away from the top after a tab switch. Resetting pageNo makes the query ask for the
     * first page.
     */
    private void refreshData() {
        rv_list.stopScroll();
        rv_list.scrollToPositionWithOffset(0, 0);
        pageNo = STARTPAGE;
        queryOtoList();
    }


    private void queryOtoList() {
        // initList runs before the request so the shared list and adapter helper exist when the
        // result event arrives.
        initList();
        if (listHelper == null) {
            listHelper = new LiveListHelper(getApplication());
        }
        if(mTag== TAG_FOCUS){
            listHelper.queryOtoFavList(pageNo, pageNum);
        }else if(mTag== TAG_NEW){
            listHelper.queryOtoNewList(pageNo, pageNum);
        }else if(mTag== TAG_SAN){
            listHelper.queryOtoSanList(pageNo, pageNum);
        }else if(mTag== TAG_SI){
            listHelper.queryOtoSiList(pageNo, pageNum);
        }else if(mTag== TAG_WU){
            listHelper.queryOtoWuList(pageNo, pageNum);
        }
    }


    /**
     * Runs on the main thread. It hands the helper the shared list, pullView and the current
     * pageNo and pageNum so it can place event.livelist into the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagLiveResult(OtoListStatus event) {
        liveListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, 0, event.livelist);
    }


    /**
     * Each object is built only once. The helper is wired to mList, rv_list and the cached
     * load-more listener before initAdapter runs.
     */
    private void initList() {
        if (mList == null) {
            mList = new ArrayList<LiveItem>();
        }
        if (liveListViewHelper == null) {
            liveListViewHelper = new LiveListViewHelper(this);
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_OTO_LIST);
            liveListViewHelper.setList(mList);
            liveListViewHelper.setListView(rv_list);
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            liveListViewHelper.initAdapter();
        }
    }


    private void loadmoreData() {
        // No helper means no query has run yet, so there is no page to continue from.
        if (listHelper == null) {
            return;
        }
        // The next page number is computed by LiveListHelper from the rows already in mList and
        // the page size.
        pageNo = LiveListHelper.getNextPageNo(mList, pageNum);
        queryOtoList();
    }

    /**
     * Caches a single listener instance; each onLoadMore goes through loadmoreData, which uses the
     * currently selected tab.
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
