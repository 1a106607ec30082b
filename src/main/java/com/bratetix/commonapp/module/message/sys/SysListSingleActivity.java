package com.bratetix.commonapp.module.message.sys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.amap.LocationResult;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.module.city.activity.ChooseCityData;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.message.yuxun.YuXunHelpListData;
import com.bratetix.commonapp.pojo.message.SysNewItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系统消息
 */
public class SysListSingleActivity extends BaseRouterActivity {

    private ImageView iv_back;
    private TextView tv_title;

    private TextView tv_location;
    private PullLayout pullView;
    private MyRecyclerView rv_list;

    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = 0;

    private String cityCode;
    private String cityName;

    private MessageHelper listHelper;

    private ListLoadMoreListener listLoadMoreListener;

    private ArrayList<SysNewItem> mList;

    private SysListViewHelper listViewHelper;
    /**
     * This comes from the "data" intent extra and is null when that extra is absent. Whether it is
     * present decides the title, the query arguments and the module id.
     */
    private SysNewItem mItem;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_syslist_single);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subscribed before super.onCreate so results posted during base class setup are not
        // missed. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // getSerializableExtra returns null when the extra is missing, and the general help list
        // is then used throughout.
        mItem = (SysNewItem) intent.getSerializableExtra("data");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_location = (TextView) findViewById(R.id.tv_location);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);

    }


    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Without an item the fixed title is used. With one, person_no is put into the second
        // title format.
        if (mItem == null) {
            tv_title.setText(getString(R.string.yuxun_help_txt_title_1));
        } else {
            tv_title.setText(String.format(getString(R.string.yuxun_help_txt_title_2), mItem.person_no));
        }

        pullView.setPullableView(rv_list);
        // Pulling the footer is disabled. Later pages come through the adapter's
        // ListLoadMoreListener.
        pullView.setCanPullFoot(false);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_location.setOnClickListener(this);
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
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        MessageHelper.startQueryUnread();
    }

    /**
     * First load, pull-down, location and city changes all restart from STARTPAGE.
     */
    private void refreshData() {
        pageNo = STARTPAGE;
        queryTagList();

    }

    private void queryTagList() {
        initList();
        if (listHelper == null) {
            listHelper = new MessageHelper(getApplication());
        }
        // Tags the request with this instance's hashCode. Every registered instance receives the
        // same YuXunHelpListData, so the handler below drops responses carrying another code.
        listHelper.setCallBackCode(hashCode());
        // With no item, both the boat and person arguments are sent as null.
        if (mItem == null) {
            listHelper.queryYuXunHelpList(pageNo, pageNum, null, null);
        } else {
            listHelper.queryYuXunHelpList(pageNo, pageNum, mItem.boatid, mItem.person_no);
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYuXunHelpListData(YuXunHelpListData data) {
        // A response to another instance's request must not touch this list.
        if (data.hashCode != hashCode()) {
            return;
        }
        listViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, data.list);
    }


    private void initList() {
        if (mList == null) {
            mList = new ArrayList<SysNewItem>();
        }

        if (listViewHelper == null) {
            listViewHelper = new SysListViewHelper(this);
            // The module id follows the same mItem choice as the query arguments.
            if (mItem == null) {
                listViewHelper.setNowModule(AdapterConstant.MODULE_YUXUN_HELP_MSG);
            } else {
                listViewHelper.setNowModule(AdapterConstant.MODULE_SYS_YUXUNLIST);
            }

            listViewHelper.setList(mList);
            listViewHelper.setListView(rv_list);
            listViewHelper.setListLoadMoreListener(newLoadMoreListener());
            listViewHelper.initAdapter();
        }
    }


    private void loadmoreData() {
        if (listHelper == null) {
            return;
        }
        // The next page number is derived from the rows already in mList and the page size.
        pageNo = MessageHelper.getNextPageNo(mList, pageNum);
        queryTagList();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationResult(LocationResult result) {
        if (result.isSuccess) {
            cityCode = result.cityCode;
            cityName = result.cityName;
            String disName = result.disName;
            // A district name replaces the city name unless it is empty, null or ends with 区.
            if (!StringUtil.isEmptyOrNull(disName) && !disName.endsWith("区")) {
                cityName = disName;
            }
            tv_location.setText(cityName);
            // cityName is not an argument of the help-list query, so this only reloads the same
            // query from the first page.
            refreshData();

        } else {
            setCityFailure();
        }
    }

    private void setCityFailure() {
        // On failure only the fallback values are set. The shown location and the list stay as
        // they are.
        cityCode = "0";
        cityName = getResources().getString(R.string.default_location_name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChooseResult(ChooseCityData result) {
        // Only a confirmed choice updates the shown city and reloads the list.
        if (result.isChoosed) {
            cityCode = result.cityCode;
            cityName = result.cityName;
            tv_location.setText(cityName);
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData data) {

    }

}
