/*
 * Hosts a set of ranking pages under a tab strip. On create it asks a helper for the list of rank
 * categories. The answer arrives as an EventBus event on the main thread and is filtered to the
 * nine known types. It then feeds both the tab strip and a banner pager that has one child
 * fragment per category. Tab clicks arrive as events and move the pager, and page swipes move the
 * tab highlight, so the two stay in step through a shared position.
 */
package com.bratetix.commonapp.module.rank.fragment.home;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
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

public class RankFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    private RankTopView rankTopView;
    private RankTopListHelper rankTopListHelper;
    private ConvenientBanner cb_rank;

    private Adapter mAdapter;
    private ArrayList<BaseFragment> mFragments;
    /**
     * Page to open first. It is set from the last item flagged selected; when no item is flagged
     * it keeps its previous value, which is 0 at first.
     */
    private int mIndex;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_homerank);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means any event posted while the base class runs its
        // create steps already reaches this fragment.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryTopList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rankTopView = (RankTopView) findViewById(R.id.rankTopView);
        cb_rank = (ConvenientBanner) findViewById(R.id.cb_rank);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        cb_rank.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the tab highlight to the swiped page. Tab and page indices match because both are
        // built from the same filtered list.
        rankTopView.selected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate so that events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void queryTopList() {
        // The helper is built once and reused on later queries.
        if (rankTopListHelper == null) {
            rankTopListHelper = new RankTopListHelper(getActivity().getApplication(), getActivity());
        }
        rankTopListHelper.queryList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(RankTopData data) {
        // For types [day, foo, week] the result is [day, week], so tab 1 and page 1 are both the
        // week ranking.
        ArrayList<RankTopItem> items = new ArrayList<>();
        for (RankTopItem item : data.items) {
            if (isKnownType(item.type)) {
                items.add(item);
            }
        }
        rankTopView.initData(getActivity(), items);
        initRankBanner(items);
    }

    /**
     * Must accept exactly the type strings that initRankBanner builds pages for. A type accepted
     * here but not built there would give a tab with no page and shift every later position by
     * one.
     */
    private static boolean isKnownType(String type) {
        return "day".equals(type) || "week".equals(type) || "month".equals(type)
                || "total".equals(type) || "zhubo".equals(type) || "tuhao".equals(type)
                || "game".equals(type) || "gift".equals(type) || "online".equals(type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData data) {
        // The event carries the tab's position in the filtered list, which is also the page index.
        cb_rank.setCurrentItem(data.position);
    }

    private void initRankBanner(ArrayList<RankTopItem> list) {
        // The list is created once and cleared here, so a second top-list event replaces the
        // earlier pages.
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        mFragments.clear();
        for (int i = 0; i < list.size(); i++) {
            RankTopItem item = list.get(i);
            BaseFragment fragment;
            // If several items are flagged, the last one wins.
            if (item.selected) {
                mIndex = i;
            }

            // An entry whose type matches none of these adds no page. Such entries are dropped
            // before this is called, so tab positions and page positions line up.
            if ("day".equals(item.type)) {
                fragment = new DayRankFragment();
                mFragments.add(fragment);
            } else if ("week".equals(item.type)) {
                fragment = new WeekRankFragment();
                mFragments.add(fragment);
            } else if ("month".equals(item.type)) {
                fragment = new MonthRankFragment();
                mFragments.add(fragment);
            } else if ("total".equals(item.type)) {
                fragment = new TotalRankFragment();
                mFragments.add(fragment);
            } else if ("zhubo".equals(item.type)) {
                fragment = new ZhuBoRankFragment();
                mFragments.add(fragment);
            } else if ("tuhao".equals(item.type)) {
                fragment = new TuHaoRankFragment();
                mFragments.add(fragment);
            } else if ("game".equals(item.type)) {
                fragment = new GameRankFragment();
                mFragments.add(fragment);
            } else if ("gift".equals(item.type)) {
                fragment = new GiftRankFragment();
                mFragments.add(fragment);
            } else if ("online".equals(item.type)) {
                fragment = new OnlineRankFragment();
                mFragments.add(fragment);
            }
        }
        // A new adapter is made for each event, wrapped around the same list instance.
        mAdapter = new Adapter(getActivity(), getChildFragmentManager(), mFragments);
        cb_rank.setAdapter(mAdapter);
        // Keeps one page on each side of the current one retained while idle.
        cb_rank.getViewPager().setOffscreenPageLimit(1);
        // Example: items [day, week (selected), month] give three pages and open on page 1.
        cb_rank.setCurrentItem(mIndex);

    }

    /**
     * Adds nothing to the base banner adapter apart from fixing the element type to BaseFragment.
     */
    private class Adapter extends BaseBannerFragmentAdapter<BaseFragment> {


        public Adapter(Context context, FragmentManager fm, ArrayList<BaseFragment> list) {
            super(context, fm, list);
        }

    }
}
