/*
 * Main rank screen: it fetches a rank configuration with RankCfgCmd and shows one GeneralRankFm
 * page per configuration entry in a ViewPager2. Each page's TabLayout tab is titled with its
 * entry's rankName. The bottom navigation bar is set up here, and its message badge is updated
 * from TotalUnReadData events delivered on the main thread. An unread query starts each time
 * onResumed runs.
 */
package com.bratetix.commonapp.module.rank.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseMainWithTitleActivity;
import com.bratetix.commonapp.module.main.bottom.MainBottomView2;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.rank.fragment.GeneralRankFm;
import com.bratetix.commonapp.module.rank.topview.RankTopListHelper;
import com.bratetix.commonapp.net.RankCfgCmd;
import com.bratetix.commonapp.net.RankCfgData;
import com.bratetix.commonapp.widget.ViewPageAdapter;
import com.bratetix.commonbase.fragment.abs.AbsFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankMainActivity extends BaseMainWithTitleActivity {

    private MainBottomView2 mainBottomView;
    private RankTopListHelper rankTopListHelper;
    private ArrayList<AbsFragment> mFragments;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private ViewPageAdapter vpAdapter;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {

        setContentView(R.layout.ac_rank_main);
    }

    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryTopList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        mainBottomView = findViewById(R.id.mainBottom);
        tabLayout = findViewById(R.id.rankTabLayout);
        viewPager = findViewById(R.id.view_pager);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        mainBottomView.initViews(getApplication(), this);
        mainBottomView.select(5);

        vpAdapter = new ViewPageAdapter(this);
        viewPager.setAdapter(vpAdapter);

        // The mediator asks for a title for each page position, so vpAdapter.names must hold one
        // entry per page, in page order. attach links the tabs to the pager.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(vpAdapter.names.get(position))
        ).attach();
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        mainBottomView.setListeners();
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        MessageHelper.startQueryUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData event) {
        mainBottomView.setMsgUnRead(event.unread);
    }

    private void queryTopList() {
        if (rankTopListHelper == null) {
            rankTopListHelper = new RankTopListHelper(getApplication(), this);
        }
        rankTopListHelper.queryList();
        // initRankBanner runs as the command's callback with the fetched array, so the pages are
        // built only after the configuration arrives.
        new RankCfgCmd().execute(this, this::initRankBanner);
    }

    private void initRankBanner(RankCfgData[] items) {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        List<String> list = new ArrayList<>();
        // Fragments and titles are added in one loop, so the title at index i belongs to page i.
        // For example, entries A, B give pages [A, B] and titles [A.rankName, B.rankName].
        for (RankCfgData data : items) {
            Log.e("Debug", data.toString());
            mFragments.add(new GeneralRankFm(data.route, data.type));
            list.add(data.rankName);
        }
        vpAdapter.setFragments(mFragments, list);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
    }
}
