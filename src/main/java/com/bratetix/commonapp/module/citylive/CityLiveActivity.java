/*
 * Shows the live items of one city in a pullable list, loaded page by page. The city code and name
 * come from intent extras and can be replaced later by a ChooseCityData event. Every query goes
 * through LiveListHelper.queryCityLiveList, and its result comes back as a CityLiveStatus event on
 * the main thread, where LiveListViewHelper merges it into mList using the current pageNo. The
 * EventBus registration in onCreate is undone in onDestroy, which keeps both subscriptions tied to
 * the activity's lifetime.
 */
package com.bratetix.commonapp.module.citylive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.city.activity.ChooseCityData;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.hot.LiveListViewHelper;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.city.CityLiveStatus;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityLiveActivity extends BaseTitleActivity {


    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_changecity;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private LiveListHelper listHelper;
    private LiveListViewHelper liveListViewHelper;
    private ArrayList<LiveItem> mList;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * First page number; refreshData resets pageNo to it.
     */
    private final int STARTPAGE = 0;
    /**
     * Page size sent with every query and used again when merging results and computing the next
     * page.
     */
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    private String cityCode;
    private String cityName;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_citylive);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so the subscriptions are in place before anything that
        // super.onCreate starts.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Either extra may be missing, which leaves the field null; onInitViews then sets the
        // title from cityName.
        cityCode = intent.getStringExtra("CITYCODE");
        cityName = intent.getStringExtra("CITYNAME");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_changecity = (TextView) findViewById(R.id.tv_changecity);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_changecity.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        // Pulling the header reloads from the first page, and pulling the footer requests the next
        // page.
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
        tv_title.setText(cityName);
        pullView.setPullableView(rv_list);
        // With the footer pull turned off, further pages are requested through the load-more
        // listener handed to LiveListViewHelper.
        pullView.setCanPullFoot(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_changecity:
                // No result is read back here; a city choice arrives as a ChooseCityData event in
                // onCityChooseResult.
                RouterManager.getActivityRouter("CITYCHOOSEACTIVITY").startActivity(this, null);
                break;
            case R.id.tv_title:
                // Tapping the title returns the list to the top only when items exist; stopScroll
                // first keeps a running fling from moving it away again.
                if (!ListUtil.isEmptyOrNull(mList) && rv_list != null) {
                    rv_list.stopScroll();
                    rv_list.scrollToPosition(0);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshData() {
        pageNo = STARTPAGE;
        queryTagList();
    }

    /**
     * initList runs before each query so that mList and the view helper exist by the time the
     * result event arrives; the data helper is created once and reused.
     */
    private void queryTagList() {
        initList();
        if (listHelper == null) {
            listHelper = new LiveListHelper(getApplication());
        }
        listHelper.queryCityLiveList(pageNo, pageNum, cityCode);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityLiveResult(CityLiveStatus status) {
        // The current pageNo and STARTPAGE are passed along so the view helper can compare the
        // page received with the first page.
        liveListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, status.livelist);
    }

    /**
     * Runs its setup only once; the view helper is given the same mList instance that this
     * activity later passes to operateGetList and getNextPageNo.
     */
    private void initList() {
        if (mList == null) {
            mList = new ArrayList<LiveItem>();
        }
        if (liveListViewHelper == null) {
            liveListViewHelper = new LiveListViewHelper(this);
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_CITY);
            liveListViewHelper.setList(mList);
            liveListViewHelper.setListView(rv_list);
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            liveListViewHelper.initAdapter();
        }
    }

    private void loadmoreData() {
        if (listHelper == null) {
            return;
        }
        // The next page number is derived from the items already in mList and the page size.
        pageNo = listHelper.getNextPageNo(mList, pageNum);
        queryTagList();
    }


    /**
     * Creates the listener once and returns the same instance on later calls.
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
    public void onCityChooseResult(ChooseCityData data) {//城市切换
        // A ChooseCityData event with isChoosed false leaves the current city and list unchanged.
        if (data.isChoosed) {
            cityCode = data.cityCode;
            cityName = data.cityName;
            tv_title.setText(cityName);
            refreshData();
        }
    }
}
