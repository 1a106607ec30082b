/*
 * Builds a tabbed record screen from a tab list fetched at startup. afterOnCreate asks
 * RecordTopListHelper for the list, and the result comes back as a RecordTopData event on the main
 * thread. That event fills both the top tab strip and the paging banner, with one fragment per tab
 * chosen by the item's type. Tab clicks arrive as ItemSelectData events and move the pager, and
 * page changes move the tab highlight, so the two views stay in step.
 */
package com.bratetix.commonapp.module.personalfunc.balance.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.personalfunc.balance.record.topview.ItemSelectData;
import com.bratetix.commonapp.module.personalfunc.balance.record.topview.RecordTopData;
import com.bratetix.commonapp.module.personalfunc.balance.record.topview.RecordTopListHelper;
import com.bratetix.commonapp.module.personalfunc.balance.record.topview.RecordTopView;
import com.bratetix.commonapp.pojo.record.RecordTopItem;
import com.bratetix.commonapp.widget.fragment.web.WebFragment;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import java.util.ArrayList;

import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceRecordActivity extends BaseTitleActivity implements ViewPager.OnPageChangeListener {
    private RecordTopView recordTopView;
    private ConvenientBanner cb_home;
    private ImageView iv_back;
    private Adapter mAdapter;
    private int mIndex;
    private ArrayList<BaseFragment> mFragments;
    private RecordTopListHelper homeTopListHelper;
    /**
     * Position of the send-list fragment in mFragments, or -1 while no "hot" item has been added.
     */
    private int hotIndex = -1;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_balancerecord);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate runs, so the subscribers exist before any base-class
        // setup; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // A value of -1 means no starting tab was requested, and initHomeBanner then falls back to
        // the item flagged as selected.
        mIndex = intent.getIntExtra("RECORDRECEIVEINDEX", -1);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryTopList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        recordTopView = (RecordTopView) findViewById(R.id.recordTopView);
        cb_home = (ConvenientBanner) findViewById(R.id.cb_home);
        iv_back = findViewById(R.id.iv_back);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        cb_home.setOnPageChangeListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab strip highlight on the page reached by swiping.
        recordTopView.selected(position);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The helper is created once and reused; its result is delivered through onGetTopList, not
     * returned here.
     */
    private void queryTopList() {
        if (homeTopListHelper == null) {
            homeTopListHelper = new RecordTopListHelper(getApplication(), this);
        }
        homeTopListHelper.queryList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(RecordTopData recordTopData) {
        recordTopView.initData(this, recordTopData.items);
        initHomeBanner(recordTopData.items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData data) {
        cb_home.setCurrentItem(data.position);
    }

    /**
     * Items with an unrecognised type add no fragment, so pager positions can differ from item
     * positions. mFragments is created only once and is appended to. Example: items [attention,
     * hot (selected), near] with mIndex -1 set mIndex to 1 when "hot" is reached, so the pager
     * opens on the SendListFragment.
     */
    private void initHomeBanner(ArrayList<RecordTopItem> items) {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        for (int i = 0; i < items.size(); i++) {
            RecordTopItem recordTopItem = items.get(i);
            if (mIndex == -1 && recordTopItem.selected) {//如果没有设置第一个显示的，则取选中
                // The size before the add is the index this item's fragment is about to take.
                mIndex = mFragments.size();
            }
            if ("attention".equals(recordTopItem.type)) {//充值记录
                ChargeRecordFragment chargeRecordFragment = new ChargeRecordFragment();
                mFragments.add(chargeRecordFragment);
            } else if ("hot".equals(recordTopItem.type)) {//送出记录
                SendListFragment sendListFragment = new SendListFragment();
                mFragments.add(sendListFragment);
                hotIndex = mFragments.size() - 1;
            } else if ("near".equals(recordTopItem.type)) {//收货记录
                ReceiveListFragment receiveListFragment = new ReceiveListFragment();
                mFragments.add(receiveListFragment);
            } else if ("webview".equals(recordTopItem.type)) {//web
                WebFragment webFragment = new WebFragment();
                Bundle dataBundle = new Bundle();
                // The web page gets a URL built from the item's URL and the cached user token.
                dataBundle.putString("URL", UrlHelper.paramUrlToken(recordTopItem.url, UserCache.getInstance().getCache().token));
                webFragment.setArguments(dataBundle);
                mFragments.add(webFragment);
            }
        }
        mAdapter = new Adapter(this, getSupportFragmentManager(), mFragments);
        cb_home.setAdapter(mAdapter);
        // Setting the limit to the page count keeps every fragment alive, so switching tabs does
        // not rebuild them or reload their lists.
        cb_home.getViewPager().setOffscreenPageLimit(mFragments.size());
        cb_home.setCurrentItem(mIndex);
    }

    /**
     * Adds nothing to the base adapter beyond fixing its fragment type.
     */
    private class Adapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public Adapter(Context context, FragmentManager supportFragmentManager, ArrayList<BaseFragment> mFragments) {
            super(context, supportFragmentManager, mFragments);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
