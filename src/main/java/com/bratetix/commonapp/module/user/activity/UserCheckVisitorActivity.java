/*
 * Shows two visitor lists in a swipeable banner under two title labels: a RecentVisitorFragment
 * page and a MineVisitedFragment page. A page is created only for each title view present in the
 * layout, once, after creation. Tapping a title restyles both titles and moves the pager. Swiping
 * calls onPageSelected, which restyles by the type of the page now shown, so both paths end in the
 * same pair of styling methods.
 */
package com.bratetix.commonapp.module.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.befriend.fragment.recent.MineVisitedFragment;
import com.bratetix.commonapp.module.befriend.fragment.recent.RecentVisitorFragment;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import java.util.ArrayList;

import lib.util.ListUtil;
import lib.viewpager.banner.ConvenientBanner;

public class UserCheckVisitorActivity extends BaseTitleActivity implements
        View.OnClickListener, ViewPager.OnPageChangeListener {

    private ImageView iv_back;
    private ConvenientBanner cb_home;
    private Adapter mAdapter;
    private ArrayList<BaseFragment> mFragments;
    private TextView tv_check_visitor, tv_check;
    private View view_visitor,view_check;
    private int mIndex;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_check_visitor_visitor);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        initRecentVistorBanner();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_check_visitor = (TextView) findViewById(R.id.tv_check_visitor);
        tv_check = (TextView) findViewById(R.id.tv_check);
        view_visitor = findViewById(R.id.view_visitor);
        view_check = findViewById(R.id.view_check);
        cb_home = (ConvenientBanner) findViewById(R.id.cb_home);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        // The null checks let a layout leave out either title; the pages built in
        // initRecentVistorBanner follow the same checks.
        if (tv_check != null) {
            tv_check.setOnClickListener(this);
        }
        if (tv_check_visitor != null) {
            tv_check_visitor.setOnClickListener(this);
        }
        cb_home.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_check_visitor:
                initTitleLeftShow();
                // Positions 0 and 1 match the order in which pages are added when both title views
                // exist.
                cb_home.setCurrentItem(0);
                break;
            case R.id.tv_check:
                initTitleRightShow();
                cb_home.setCurrentItem(1);
                break;
        }
    }

    /**
     * The selected title grows to 20sp and the other drops to 16sp; INVISIBLE rather than GONE
     * keeps the hidden indicator's space in the layout.
     */
    private void initTitleLeftShow() {
        if (tv_check_visitor != null) {
            tv_check_visitor.setSelected(true);
            tv_check_visitor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        if (tv_check != null) {
            tv_check.setSelected(false);
            tv_check.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        if (view_check != null) {
            view_check.setVisibility(View.INVISIBLE);
        }
        if (view_visitor != null) {
            view_visitor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror image of initTitleLeftShow, marking the second title as selected.
     */
    private void initTitleRightShow() {
        if (tv_check_visitor != null) {
            tv_check_visitor.setSelected(false);
            tv_check_visitor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        if (tv_check != null) {
            tv_check.setSelected(true);
            tv_check.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        if (view_visitor != null) {
            view_visitor.setVisibility(View.INVISIBLE);
        }
        if (view_check != null) {
            view_check.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Guards the case where no title view existed and so no page was built.
        if (!ListUtil.isEmptyOrNull(mFragments)) {
            BaseFragment baseFragment = mFragments.get(position);
            // The choice goes by the page's type, not its position: if only a MineVisitedFragment
            // page exists, position 0 still gets the right-hand styling.
            if (baseFragment instanceof RecentVisitorFragment) {
                initTitleLeftShow();
            } else {
                initTitleRightShow();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void initRecentVistorBanner() {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        // The screen always opens on the first page; mFragments is filled only here, once after
        // creation.
        mIndex = 0;
        if (tv_check_visitor != null) {
            RecentVisitorFragment recentVisitorFragment = new RecentVisitorFragment();
            mFragments.add(recentVisitorFragment);
        }
        if (tv_check != null) {
            MineVisitedFragment recentVisitorFragment = new MineVisitedFragment();
            mFragments.add(recentVisitorFragment);
        }
        mAdapter = new Adapter(this, getSupportFragmentManager(), mFragments);
        cb_home.setAdapter(mAdapter);
        // The limit equals the page count, so every page stays alive once created.
        cb_home.getViewPager().setOffscreenPageLimit(mFragments.size());
        cb_home.setCurrentItem(mIndex);
        // Called directly so the titles get their first styling without waiting for a page-change
        // callback.
        onPageSelected(mIndex);
    }

    private class Adapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public Adapter(Context context, FragmentManager fm, ArrayList<BaseFragment> list) {
            super(context, fm, list);
        }
    }
}
