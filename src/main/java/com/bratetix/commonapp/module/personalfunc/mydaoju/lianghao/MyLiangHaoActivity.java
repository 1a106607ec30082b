/*
 * Lists the user's items in a pull-to-refresh view and renews the active one. refreshData asks
 * MyLiangHaoListHelper to query, and the helper posts a MyLiangHaoListData event on EventBus.
 * onListDataChange copies that result into mLives and hands it to LiangHaoListViewHelper to
 * redraw. An ActiveLiangHaoData event instead marks the active item in place and refreshes the
 * adapter. queryMyHorse builds the view helper before starting the request, so the event handlers
 * can use it.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.pojo.shop.lianghao.MyLiangHaoItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLiangHaoActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private TextView tv_plus;
    private PullLayout pullView;

    private MyRecyclerView rv_horselist;
    private ArrayList<MyLiangHaoItem> mLives;

    private LiangHaoListViewHelper listViewHelper;
    private MyLiangHaoListHelper myLiangHaoListHelper;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mylianghao);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so the list events are received, and unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Only the header pull refreshes; footer pulling is off.
        pullView.setNeedFooter(false);
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_plus = (TextView) findViewById(R.id.tv_plus);
        rv_horselist = (MyRecyclerView) findViewById(R.id.rv_lianghaolist);
        pullView = (PullLayout) findViewById(R.id.pullView);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_plus.setOnClickListener(this);

        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                refreshData();
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            this.finish();
        } else if (id == R.id.tv_plus) {
            MyLiangHaoItem myLiangHaoItem = getValidHorse();
            if (myLiangHaoItem != null) {
                buy(myLiangHaoItem.id);
            }
        }
    }

    /**
     * Returns the first non-null item whose active is 1, or null if there is none, in which case
     * onClick does nothing. For active values [0, 1, 1] it picks the second item.
     */
    private MyLiangHaoItem getValidHorse() {
        MyLiangHaoItem myLiangHaoItem = null;
        for (MyLiangHaoItem item : mLives) {
            if (item != null && item.active == 1) {
                myLiangHaoItem = item;
                break;
            }
        }
        return myLiangHaoItem;
    }

    private void refreshData() {
        queryMyHorse();
    }


    /**
     * Runs its setup only once. setNowModule comes before initAdapter, so the view helper starts
     * as a three-column grid over mLives.
     */
    private void initLiveList() {
        if (mLives == null) {
            mLives = new ArrayList<>();
        }

        if (listViewHelper == null) {
            listViewHelper = new LiangHaoListViewHelper(this);
            listViewHelper.setNowModule(AdapterConstant.MODULE_LIANGHAO);
            listViewHelper.setList(mLives);
            listViewHelper.setListView(rv_horselist);
            // queryMyHorse creates myLiangHaoListHelper before calling this method, so the
            // adapters receive a non-null helper.
            listViewHelper.setMyLiangHaoListHelper(myLiangHaoListHelper);

            listViewHelper.initAdapter();
        }
    }

    private void queryMyHorse() {
        if (myLiangHaoListHelper == null) {
            myLiangHaoListHelper = new MyLiangHaoListHelper(getApplication());
        }
        initLiveList();
        myLiangHaoListHelper.queryMyLiangHao();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataChange(MyLiangHaoListData event) {
        // ThreadMode.MAIN delivers this on the main thread, so views can be touched. Both refresh
        // indicators are ended whether or not data arrived.
        pullView.headFinish();
        pullView.footFinish();
        // mLives is the same list object given to the view helper through setList, so it is
        // refilled in place; a null event.list leaves it empty.
        mLives.clear();
        if (!ListUtil.isEmptyOrNull(event.list)) {
            mLives.addAll(event.list);
        }

        listViewHelper.operateGetList(pullView, mLives, event.list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataChange(ActiveLiangHaoData event) {
        // With nothing loaded there is nothing to mark or redraw.
        if (!ListUtil.isEmptyOrNull(mLives)) {
            for (MyLiangHaoItem item : mLives) {
                // Compared with equals on the event's id, which is therefore expected to be
                // non-null. Afterwards only items with that id are active, and all others are set
                // to 0.
                if (event.lianghaoid.equals(item.id)) {
                    item.active = 1;
                } else {
                    item.active = 0;
                }
            }

            listViewHelper.notifyAdapter();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A successful renew re-queries through the helper, and the posted list event refreshes this
     * screen.
     */
    private void buy(String horseid) {
        if (myLiangHaoListHelper == null) {
            myLiangHaoListHelper = new MyLiangHaoListHelper(getApplication());
        }
        myLiangHaoListHelper.renewLiangHao(this, horseid);
    }
}
