/*
 * Shows a shop screen whose pages come from a top list fetched by ShopTopListHelper. The result
 * arrives as a ShopTopData event on the main thread. It fills ShopTopView and builds one fragment
 * per recognised item type inside a ConvenientBanner pager. The start page is the "SHOPINDEX"
 * extra, else the first item marked selected, else 0. Page changes set the back icon colour, the
 * filter button and the top view's selection, while taps on the top view arrive as ItemSelectData
 * events and move the pager; a LuxGiftView, when the layout has one, follows the activity
 * lifecycle and plays car previews.
 */
package com.bratetix.commonapp.module.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.personalfunc.balance.fragment.BalanceFragment;
import com.bratetix.commonapp.module.shop.fragment.avatar.AvatarListFragment;
import com.bratetix.commonapp.module.shop.fragment.chengwei.ChengWeiListFragment;
import com.bratetix.commonapp.module.shop.fragment.guizu.GuiZuFragment;
import com.bratetix.commonapp.module.shop.fragment.lianghao.LiangHaoFragment;
import com.bratetix.commonapp.module.shop.fragment.lianghao.adapter.LiangHaoFilterEvent;
import com.bratetix.commonapp.module.shop.fragment.vip.VipFragment;
import com.bratetix.commonapp.module.shop.fragment.zuojia.ZuoJiaFragment;
import com.bratetix.commonapp.module.shop.fragment.zuojia.adapter.CarPreviewListener;
import com.bratetix.commonapp.module.shop.topview.ItemSelectData;
import com.bratetix.commonapp.module.shop.topview.ShopTopData;
import com.bratetix.commonapp.module.shop.topview.ShopTopListHelper;
import com.bratetix.commonapp.module.shop.topview.ShopTopView;
import com.bratetix.commonapp.pojo.shop.top.ShopTopItem;
import com.bratetix.commonapp.widget.fragment.web.WebFragment;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import java.util.ArrayList;

import lib.util.StringUtil;
import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopSingleActivity extends BaseTitleActivity implements ViewPager.OnPageChangeListener {
    private RelativeLayout rl_shop;
    private RelativeLayout leftRL;
    private ImageView iv_filter;
    private RelativeLayout rl_shop_top;
    private ImageView iv_back;
    private ShopTopView shopTopView;
    private ArrayList<BaseFragment> mFragments;
    private Adapter mAdapter;
    private ConvenientBanner cb_shop;

    /**
     * Flipped on each filter tap and copied into the posted LiangHaoFilterEvent; it starts false,
     * so the first tap posts true and the second posts false.
     */
    private boolean isFilterShow = false;
    private ArrayList<ShopTopItem> topItems;
    private ShopTopListHelper homeTopListHelper;
    private TextView tv_title;

    /**
     * -1 means no page was requested, which lets initHomeBanner pick the page from the list's
     * selected flag instead.
     */
    private int mIndex = -1;
    private int fgPaddingTop;
    private CarPreviewListener previewListener;
    private LuxGiftView luxGiftView;
    private String mTitle;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_single);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate puts the subscriber methods in place before the base
        // creation steps run, so a top-list result posted during them is not missed; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // For example, an extra of 4 becomes page 3, while 0 to 2 and the -1 default are kept as
        // they are.
        mIndex = intent.getIntExtra("SHOPINDEX", -1);
        mTitle = intent.getStringExtra("TITLE");
        if (mIndex > 2) {// indices past 2 are shifted down by one
            mIndex--;
        }
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryTopList();
        // The layout may not contain luxGiftView, so every use of it is null-checked.
        if (luxGiftView != null) {
            luxGiftView.initViews();
            luxGiftView.setLifecycleOwner(this);
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rl_shop = (RelativeLayout) findViewById(R.id.rl_shop);
        leftRL = (RelativeLayout) findViewById(R.id.leftRL);
        iv_filter = (ImageView) findViewById(R.id.iv_filter);
        rl_shop_top = (RelativeLayout) findViewById(R.id.rl_shop_top);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        shopTopView = (ShopTopView) findViewById(R.id.shopTopView);
        cb_shop = (ConvenientBanner) findViewById(R.id.cb_shop);
        tv_title = (TextView) findViewById(R.id.tv_title);
        luxGiftView = (LuxGiftView) findViewById(R.id.luxGiftView);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            tv_title.setText(mTitle);
        }
        // The white back icon is the default look, set only when the layout has rl_shop.
        if (rl_shop != null) {
            setTopViewShow(false);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // iv_filter may be absent from the layout, but iv_back and cb_shop are used without a
        // check and must exist.
        if (iv_filter != null) {
            iv_filter.setOnClickListener(this);
        }
        iv_back.setOnClickListener(this);
        cb_shop.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_filter) {
            LiangHaoFilterEvent event = new LiangHaoFilterEvent();
            // The local flag and the event always carry the same value, so subscribers are told
            // the new state rather than asked to toggle.
            if (isFilterShow) {
                isFilterShow = false;
                event.isFilterShow = false;
            } else {
                isFilterShow = true;
                event.isFilterShow = true;
            }
            EventBus.getDefault().post(event);
        }
    }

    /**
     * true selects the black back icon and false the white one; nothing else on screen is changed
     * here.
     */
    private void setTopViewShow(boolean isVBStatusShow) {
        if (isVBStatusShow) {
            iv_back.setImageResource(R.drawable.shape_top_back_black);
        } else {
            iv_back.setImageResource(R.drawable.shape_top_back_white);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Icon and filter updates happen only in layouts with rl_shop, while the top view
        // selection below is updated in every case.
        if (rl_shop != null) {
            if (topItems != null && position < topItems.size()) {
                ShopTopItem item = topItems.get(position);
                // The "guizu" page keeps the white back icon, and every other type gets the black
                // one.
                if (item.type.equals("guizu")) {
                    setTopViewShow(false);
                } else {
                    setTopViewShow(true);
                }
                // The filter button is shown only on the "lianghao" page, whose fragment receives
                // the LiangHaoFilterEvent posted by onClick.
                if (item.type.equals("lianghao")) {
                    iv_filter.setVisibility(View.VISIBLE);
                } else {
                    iv_filter.setVisibility(View.GONE);
                }
            }
        }
        shopTopView.selected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResumed() {
        super.onResumed();
        if (luxGiftView != null) {
            luxGiftView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (luxGiftView != null) {
            luxGiftView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (luxGiftView != null) {
            luxGiftView.release();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void queryTopList() {
        // The helper is created once and reused, so a second call only repeats the query.
        if (homeTopListHelper == null) {
            homeTopListHelper = new ShopTopListHelper(getApplication(), this);
            // Type 0 is the value onGetTopList checks, so results for other top types are ignored
            // here.
            homeTopListHelper.setTopType(0);
        }
        homeTopListHelper.queryList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(final ShopTopData event) {
        // Events carrying another top type belong to other screens using ShopTopListHelper and are
        // dropped.
        if (event.type != 0) {
            return;
        }
        topItems = event.items;
        shopTopView.initData(this, topItems);
        initHomeBanner(event.items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        // A tap in the top view moves the pager to that position; the pager's page listener then
        // updates the icons and selection.
        cb_shop.setCurrentItem(event.position);
    }


    private void initHomeBanner(ArrayList<ShopTopItem> items) {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        // Fragments are appended in item order, so fragment i matches top item i only as long as
        // every item type is one of the handled strings.
        for (int i = 0; i < items.size(); i++) {
            ShopTopItem item = items.get(i);
            // Once mIndex is set it is never overwritten, so the first selected item wins; with
            // items selected at 1 and 3, mIndex becomes 1.
            if (mIndex == -1) {
                if (item.selected) {
                    mIndex = i;
                }
            }
            if ("zuojia".equals(item.type)) {
                ZuoJiaFragment fragment;
                if (fgPaddingTop == 0) {
                    fragment = new ZuoJiaFragment();
                } else {
                    fragment = new ZuoJiaFragment();
                }
                // Car previews are wired only when the layout has a gift view; every
                // ZuoJiaFragment gets the same listener instance.
                if (luxGiftView != null) {
                    fragment.setPreviewListener(newPreviewListener());
                }
                mFragments.add(fragment);
            } else if ("lianghao".equals(item.type)) {
                LiangHaoFragment fragment;
                if (fgPaddingTop == 0) {
                    fragment = new LiangHaoFragment();
                } else {
                    fragment = new LiangHaoFragment(fgPaddingTop);
                }
                mFragments.add(fragment);
            } else if ("vip".equals(item.type)) {
                VipFragment fragment;
                if (fgPaddingTop == 0) {
                    fragment = new VipFragment();
                } else {
                    fragment = new VipFragment(fgPaddingTop);
                }
                mFragments.add(fragment);

            } else if ("guizu".equals(item.type)) {
                GuiZuFragment fragment = new GuiZuFragment();
                mFragments.add(fragment);
            } else if ("chegnwei".equals(item.type)) {
                ChengWeiListFragment fragment = new ChengWeiListFragment(fgPaddingTop);
                mFragments.add(fragment);
            } else if ("avatar".equals(item.type)) {
                AvatarListFragment fragment = new AvatarListFragment(fgPaddingTop);
                mFragments.add(fragment);
            } else if ("charge".equals(item.type)) {
                BalanceFragment fragment = new BalanceFragment();
                mFragments.add(fragment);
            } else if ("webview".equals(item.type)) {
                BaseFragment fragment = new WebFragment();
                Bundle bundle = new Bundle();
                // The web page receives the item URL with the current user's token added by
                // UrlHelper.paramUrlToken.
                bundle.putString("URL", UrlHelper.paramUrlToken(item.url, UserCache.getInstance().getCache().token));
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }
        }
        if (mIndex == -1) {
            mIndex = 0;
        }
        mAdapter = new Adapter(ShopSingleActivity.this, getSupportFragmentManager(), mFragments);
        cb_shop.setAdapter(mAdapter);
        // Keeps one page on each side of the visible page alive.
        cb_shop.getViewPager().setOffscreenPageLimit(1);
        cb_shop.setCurrentItem(mIndex);
        // Called directly because moving a ViewPager to the page it already shows, such as 0, does
        // not fire onPageSelected, and the icon, filter and top view must still match the start
        // page.
        onPageSelected(mIndex);
    }

    /**
     * Created on first use and cached in previewListener, so every car fragment shares one
     * instance that forwards to luxGiftView.
     */
    private CarPreviewListener newPreviewListener() {
        if (previewListener == null) {
            previewListener = new CarPreviewListener() {

                @Override
                public void onPreview(String gid) {
                    if (luxGiftView != null) {
                        luxGiftView.onGetGift(gid);
                    }
                }

                @Override
                public void onResume() {
                    if (luxGiftView != null) {
                        luxGiftView.onResume();
                    }
                }

                @Override
                public void onPause() {
                    if (luxGiftView != null) {
                        luxGiftView.onPause();
                        // Pausing also clears the shown gift, so a preview does not stay on screen
                        // when the car page goes away.
                        luxGiftView.clearLuxGift();
                    }
                }
            };
        }
        return previewListener;
    }


    /**
     * Adds nothing to BaseBannerFragmentAdapter; it only fixes the item type to BaseFragment for
     * the fragment list built above.
     */
    private class Adapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public Adapter(Context context, FragmentManager fm, ArrayList<BaseFragment> list) {
            super(context, fm, list);
        }
    }
}
