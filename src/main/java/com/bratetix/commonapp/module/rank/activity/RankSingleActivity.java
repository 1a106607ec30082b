/*
 * Shows the general rank lists as swipeable banner pages under a RankTopView tab row. The caller
 * may choose the opening page through the "RANKINDEX" intent extra. After creation the helper's
 * list query starts; its RankTopData event is filtered to nine known types, and that one list
 * feeds both the tabs and the pages. Swipes highlight the matching tab and ItemSelectData tab
 * clicks move the banner, so tab and page indexes must line up. The activity is on the EventBus
 * from onCreate until onDestroy.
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
import com.bratetix.commonapp.module.rank.fragment.game.GameRankFragment;
import com.bratetix.commonapp.module.rank.fragment.gift.GiftRankFragment;
import com.bratetix.commonapp.module.rank.fragment.month.MonthRankFragment;
import com.bratetix.commonapp.module.rank.fragment.online.OnlineRankFragment;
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

public class RankSingleActivity extends BaseTitleActivity implements ViewPager.OnPageChangeListener {

    private ImageView iv_back;

    private ConvenientBanner cb_rank;
    private ArrayList<BaseFragment> mFragments;
    private RankTopView rankTopView;
    private RankTopListHelper rankTopListHelper;
    private Adapter mAdapter;
    /**
     * Page opened after the pages are built. It is not reset between lists, so it keeps 0, or an
     * earlier value, when nothing picks a page.
     */
    private int mIndex;
    /**
     * Start-page choice from the intent. DEFAULT_INDEX_NONE, which is also the value when the
     * extra is missing, follows the item marked selected. DEFAULT_INDEX_MEILI opens the zhubo page
     * and DEFAULT_INDEX_CONTRI the tuhao page. Any other value leaves mIndex untouched.
     */
    private int mDefaultIndex;
    public static final int DEFAULT_INDEX_NONE = -1;
    public static final int DEFAULT_INDEX_MEILI = 1;
    public static final int DEFAULT_INDEX_CONTRI = 2;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rank_single);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mDefaultIndex = intent.getIntExtra("RANKINDEX", DEFAULT_INDEX_NONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so events can already arrive during the base
        // class's creation work. onDestroy undoes it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryTopList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rankTopView = (RankTopView) findViewById(R.id.rankTopView);
        cb_rank = (ConvenientBanner) findViewById(R.id.cb_rank);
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
        // The page position is used directly as the tab index. This holds because the tabs and
        // pages come from the same filtered list.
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
        rankTopListHelper.queryList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(RankTopData event) {
        ArrayList<RankTopItem> items = new ArrayList<>();
        // Filtering before both calls keeps tabs and pages the same length and order. An item of
        // any other type is left out of both, not just given no page.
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
                || "total".equals(type) || "zhubo".equals(type) || "tuhao".equals(type)
                || "game".equals(type) || "gift".equals(type) || "online".equals(type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        // event.position is a tab index and, through the shared list, also the page index.
        cb_rank.setCurrentItem(event.position);
    }

    /**
     * Adds one page for each item of a known type. Items of any other type add no page. Unlike the
     * clan screen, pages get no arguments. The fragment list is cleared here, so a second list
     * replaces the pages.
     */
    private void initRankBanner(ArrayList<RankTopItem> items) {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        mFragments.clear();

        for (int i = 0; i < items.size(); i++) {
            RankTopItem item = items.get(i);
            // The size before the add is the index that the page about to be added will get; for
            // example, items day, week (selected), zhubo give mIndex 1. The selected flag is
            // ignored once the caller has asked for a page.
            if (mDefaultIndex == DEFAULT_INDEX_NONE && item.selected) {
                mIndex = mFragments.size();
            }

            if ("day".equals(item.type)) {
                DayRankFragment fragment = new DayRankFragment();
                mFragments.add(fragment);
            } else if ("week".equals(item.type)) {
                WeekRankFragment fragment = new WeekRankFragment();
                mFragments.add(fragment);
            } else if ("month".equals(item.type)) {
                MonthRankFragment fragment = new MonthRankFragment();
                mFragments.add(fragment);
            } else if ("total".equals(item.type)) {
                TotalRankFragment fragment = new TotalRankFragment();
                mFragments.add(fragment);
            } else if ("zhubo".equals(item.type)) {
                ZhuBoRankFragment fragment = new ZhuBoRankFragment();
                mFragments.add(fragment);

                // The start index is the page position of this page, taken from the same loop that
                // adds it.
                if (mDefaultIndex == DEFAULT_INDEX_MEILI) {
                    // Example: items day (selected), week, zhubo with "RANKINDEX" 1 give pages
                    // [day, week, zhubo]. mIndex is then 2, so the zhubo page opens instead of
                    // day.
                    mIndex = mFragments.size() - 1;
                }
            } else if ("tuhao".equals(item.type)) {
                TuHaoRankFragment fragment = new TuHaoRankFragment();
                mFragments.add(fragment);

                // Same rule for the tuhao page. If several tuhao or zhubo items arrive, the last
                // one sets mIndex.
                if (mDefaultIndex == DEFAULT_INDEX_CONTRI) {
                    mIndex = mFragments.size() - 1;
                }

            } else if ("game".equals(item.type)) {
                GameRankFragment fragment = new GameRankFragment();
                mFragments.add(fragment);
            } else if ("gift".equals(item.type)) {
                GiftRankFragment fragment = new GiftRankFragment();
                mFragments.add(fragment);
            } else if ("online".equals(item.type)) {
                OnlineRankFragment fragment = new OnlineRankFragment();
                mFragments.add(fragment);
            }
        }
        // A new adapter per call lets the banner take the rebuilt list.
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
