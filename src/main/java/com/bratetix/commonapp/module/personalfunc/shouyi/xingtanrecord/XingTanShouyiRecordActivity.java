/*
 * Hosts a two-page swipeable banner whose first page is XingTanUserListFragment and whose second
 * is XingTanShouyiRecordFragment, with two tab labels and an underline that track the page.
 * Tapping a label only moves the banner; label colors change in the page-change listener, and the
 * underline slides with scroll progress. afterOnCreate uses the views looked up in onFindView, so
 * those lookups must already have run.
 */
package com.bratetix.commonapp.module.personalfunc.shouyi.xingtanrecord;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.viewpager.banner.ConvenientBanner;

public class XingTanShouyiRecordActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private View underline;
    private ConvenientBanner cb_banner;
    private TextView tv_fav;
    private TextView tv_fan;

    /**
     * Text colors for the selected and unselected tab label, read once in afterOnCreate and reused
     * on every page change.
     */
    private int tColorOn;
    private int tColorNo;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_xingtanshouyirecord);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        tColorOn = getResources().getColor(R.color.xingtan_subtitle_txt_on);
        tColorNo = getResources().getColor(R.color.xingtan_subtitle_txt_no);
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new XingTanUserListFragment());
        fragments.add(new XingTanShouyiRecordFragment());
        Adapter adapter = new Adapter(this, getSupportFragmentManager(), fragments);
        cb_banner.setAdapter(adapter);
        // With only two pages, this limit keeps both fragments alive while the user swipes between
        // them.
        cb_banner.getViewPager().setOffscreenPageLimit(2);
        cb_banner.setCurrentItem(0);
        // Labels start in the page-0 state; later color changes come from onPageSelected.
        onFanSelected();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        underline = findViewById(R.id.underline);
        cb_banner = findViewById(R.id.cb_banner);
        tv_fav = findViewById(R.id.tv_fav);
        tv_fan = findViewById(R.id.tv_fan);
    }


    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_fan.setOnClickListener(this);
        tv_fav.setOnClickListener(this);

        cb_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The scroll position as a fractional page, times the distance between the two
                // labels. For example, halfway from page 0 to page 1 (position 0, offset 0.5) with
                // labels 200px apart gives a 100px shift.
                underline.setTranslationX((position + positionOffset) * DisplayUtil.getViewDistX(tv_fav, tv_fan));
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 maps to tv_fan and page 1 to tv_fav. This matches the order the fragments
                // were added and the indices used in onClick.
                switch (position) {
                    case 0:
                        onFanSelected();
                        break;
                    case 1:
                        onFavSelected();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_fan:
                cb_banner.setCurrentItem(0);
                break;
            case R.id.tv_fav:
                cb_banner.setCurrentItem(1);
                break;
        }
    }

    private void onFanSelected() {
        tv_fan.setTextColor(tColorOn);
        tv_fav.setTextColor(tColorNo);
    }

    private void onFavSelected() {
        tv_fan.setTextColor(tColorNo);
        tv_fav.setTextColor(tColorOn);
    }

    /**
     * Adds nothing to the base adapter; it only passes the fragment list through.
     */
    private class Adapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public Adapter(Context context, FragmentManager fm, ArrayList<BaseFragment> fragments) {
            super(context, fm, fragments);
        }
    }
}
