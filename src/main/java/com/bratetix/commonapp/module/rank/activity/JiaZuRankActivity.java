/*
 * Shows the clan rankings as swipeable pages under a row of top tabs, and hands each page the clan
 * id from the launching intent. After creation it asks RankTopListHelper for the clan top list.
 * The result comes back as a RankTopData event, which is filtered to six types; that one list then
 * drives both the RankTopView tabs and the ConvenientBanner pages. Swiping a page highlights the
 * matching tab through onPageSelected, and a tab tap arrives as an ItemSelectData event that moves
 * the banner, so both sides rely on tab index and page index being equal. The activity is on the
 * EventBus from onCreate until onDestroy.
 */
package com.bratetix.commonapp.module.rank.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.rank.fragment.day.DayRankFragment;
import com.bratetix.commonapp.module.rank.fragment.month.MonthRankFragment;
import com.bratetix.commonapp.module.rank.fragment.total.TotalRankFragment;
import com.bratetix.commonapp.module.rank.fragment.tuhao.TuHaoRankFragment;
import com.bratetix.commonapp.module.rank.fragment.week.WeekRankFragment;
import com.bratetix.commonapp.module.rank.fragment.zhubo.ZhuBoRankFragment;
import com.bratetix.commonapp.module.rank.topview.ItemSelectData;
import com.bratetix.commonapp.module.rank.topview.RankTopData;
import com.bratetix.commonapp.module.rank.topview.RankTopListHelper;
import com.bratetix.commonapp.module.rank.topview.RankTopView;
import com.bratetix.commonapp.pojo.rank.top.RankTopItem;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import java.util.ArrayList;

import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 家族的排行
 */
public class JiaZuRankActivity extends BaseTitleActivity implements ViewPager.OnPageChangeListener {

    private ImageView iv_back;

    private ConvenientBanner cb_rank;
    private ArrayList<BaseFragment> mFragments;
    private RankTopView rankTopView;
    private RankTopListHelper rankTopListHelper;
    private Adapter mAdapter;
    /**
     * Page to show after the pages are built, set from the last item marked selected. It is never
     * reset, so it stays at 0, or at an earlier list's value, when no item is selected.
     */
    private int mIndex;
    /**
     * Clan id read from the intent extra "CLANID". It is null if the extra is absent, and it is
     * put into every page's arguments.
     */
    private String mClanId;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rank_single);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mClanId = intent.getStringExtra("CLANID");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so the activity can already receive events
        // while the base class does its creation work. onDestroy undoes it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Starts the clan top-list query. The pages are only built once its RankTopData event
        // arrives.
        queryTopList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        rankTopView = findViewById(R.id.rankTopView);
        cb_rank = findViewById(R.id.cb_rank);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        cb_rank.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the highlighted tab in step with a swipe. The page position is used directly as
        // the tab index.
        rankTopView.selected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void queryTopList() {
        if (rankTopListHelper == null) {
            rankTopListHelper = new RankTopListHelper(getApplication(), this);
        }
        rankTopListHelper.queryJiaZuTop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(RankTopData event) {
        // Filtering before both calls gives the tabs and the pages the same list, so position n in
        // one is position n in the other. For example, items day, foo, week give tabs and pages
        // day, week, and week sits at 1 in both.
        ArrayList<RankTopItem> items = new ArrayList<>();
        for (RankTopItem item : event.items) {
            if (isHandledType(item.type)) {
                items.add(item);
            }
        }
        rankTopView.initData(this, items);
        initRankBanner(items);
    }

    private static boolean isHandledType(String type) {
        return "day".equals(type) || "week".equals(type) || "month".equals(type)
                || "total".equals(type) || "zhubo".equals(type) || "tuhao".equals(type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        // event.position is a tab index. It is also the page index, because both were built from
        // the same filtered list.
        cb_rank.setCurrentItem(event.position);
    }

    /**
     * Adds one page for each item whose type is one of the six below. Items of any other type add
     * no page. The fragment list is cleared here, so a second list replaces the pages.
     */
    private void initRankBanner(ArrayList<RankTopItem> items) {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        mFragments.clear();

        for (int i = 0; i < items.size(); i++) {
            RankTopItem item = items.get(i);
            // Every item that reaches here is of a handled type and adds exactly one page, so the
            // item index i is also its page index.
            if (item.selected) {
                mIndex = i;
            }

            // A fresh Bundle per page, so each fragment has its own arguments.
            Bundle bundle = new Bundle();
            bundle.putString("CLANID", mClanId);
            if ("day".equals(item.type)) {
                DayRankFragment fragment = new DayRankFragment();
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            } else if ("week".equals(item.type)) {
                WeekRankFragment fragment = new WeekRankFragment();
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            } else if ("month".equals(item.type)) {
                MonthRankFragment fragment = new MonthRankFragment();
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            } else if ("total".equals(item.type)) {
                TotalRankFragment fragment = new TotalRankFragment();
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            } else if ("zhubo".equals(item.type)) {
                ZhuBoRankFragment fragment = new ZhuBoRankFragment();
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            } else if ("tuhao".equals(item.type)) {
                TuHaoRankFragment fragment = new TuHaoRankFragment();
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }
        }
        // A new adapter is made on each call so the banner picks up the rebuilt fragment list.
        mAdapter = new Adapter(this, getSupportFragmentManager(), mFragments);
        cb_rank.setAdapter(mAdapter);
        // Keeps one page on each side of the current one alive.
        cb_rank.getViewPager().setOffscreenPageLimit(1);
        cb_rank.setCurrentItem(mIndex);
    }

    private class Adapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public Adapter(Context context, FragmentManager fm, ArrayList<BaseFragment> mList) {
            super(context, fm, mList);
        }
    }

}
