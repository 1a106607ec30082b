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
import com.bratetix.commonapp.application.activity.BaseMainWithTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.main.bottom.MainBottomView;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.TotalUnReadData;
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

import lib.util.DisplayUtil;
import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shop screen: a banner pager of shop pages built from the type-0 top list, kept in step with a
 * top tab strip, plus a preview view that the car page drives.
 */
public class ShopMainActivity extends BaseMainWithTitleActivity implements ViewPager.OnPageChangeListener {

    private MainBottomView mainBottomView;
    private MainBottomView_B mainBottomView_B;
    private RelativeLayout rl_shop;
    private RelativeLayout leftRL;
    private ImageView iv_filter;
    private RelativeLayout rl_shop_top;
    private ShopTopView shopTopView;

    private ArrayList<ShopTopItem> topItems;
    private ShopTopListHelper homeTopListHelper;
    private ConvenientBanner cb_shop;
    private ArrayList<BaseFragment> mFragments;
    private Adapter mAdapter;
    private int fgPaddingTop;
    private TextView tv_title;//暂时没用
    private LuxGiftView luxGiftView;
    private CarPreviewListener previewListener;
    private boolean isFilterShow = false;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_main);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // -1 means no page was requested, so the page flagged selected in the top list is used
        // instead.
        mIndex = intent.getIntExtra("SHOPINDEX", -1);
        // Requested indexes above 2 shift down by one (3 opens page 2, 4 opens page 3); 0 to 2 and
        // -1 are kept as is.
        if (mIndex > 2) {
            mIndex = mIndex - 1;
        }
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Pages are built only when the top list arrives in onGetTopList, not here.
        queryTopList();
        if (luxGiftView != null) {
            luxGiftView.initViews();
            luxGiftView.setLifecycleOwner(this);
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        mainBottomView = (MainBottomView) findViewById(R.id.mainBottom);
        mainBottomView_B = (MainBottomView_B) findViewById(R.id.mainBottom_B);
        rl_shop = (RelativeLayout) findViewById(R.id.rl_shop);
        leftRL = (RelativeLayout) findViewById(R.id.leftRL);
        iv_filter=findViewById(R.id.iv_filter);
        rl_shop_top = (RelativeLayout) findViewById(R.id.rl_shop_top);
        shopTopView = findViewById(R.id.shopTopView);
        cb_shop = findViewById(R.id.cb_shop);
        tv_title = findViewById(R.id.tv_title);
        luxGiftView = findViewById(R.id.luxGiftView);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (mainBottomView != null) {
            mainBottomView.initViews(getApplication(), this);
            mainBottomView.select(2);
        }
        if (mainBottomView_B != null) {
            mainBottomView_B.initViews(getApplication(), this);
            mainBottomView_B.select(2);
        }
        int topPadding = 0;
        // Page top padding is the top bar height plus the status bar height, e.g. a 48 px bar and
        // a 24 px status bar give 72. This assumes rl_shop_top exists whenever rl_shop does. If
        // rl_shop is absent it stays 0 and pages use their no-padding constructors.
        if (rl_shop != null) {
            topPadding = DisplayUtil.getStatusBarHeight(this);
            fgPaddingTop = rl_shop_top.getLayoutParams().height + topPadding;
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (mainBottomView != null) {
            mainBottomView.setListeners();
        }
        if (mainBottomView_B != null) {
            mainBottomView_B.setListeners();
        }
        if (iv_filter != null){
            iv_filter.setOnClickListener(this);
        }
        cb_shop.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (rl_shop != null) {
            // The filter icon shows only on the "lianghao" page; positions beyond the top list
            // leave it unchanged.
            if (topItems != null && position < topItems.size()){
                if (topItems.get(position).type.equals("lianghao")){
                    iv_filter.setVisibility(View.VISIBLE);
                }else{
                    iv_filter.setVisibility(View.GONE);
                }
            }
        }
        // Keeps the top tab strip in step with swipes; onTopItemClick syncs the other way.
        shopTopView.selected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // The unread count arrives later as a TotalUnReadData event in onTotalUnReadChanged.
        MessageHelper.startQueryUnread();
        if (luxGiftView != null) {
            luxGiftView.onResume();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData event) {
        if (mainBottomView != null) {
            mainBottomView.setMsgUnRead(event.unread);
        }
        if (mainBottomView_B != null) {
            mainBottomView_B.setMsgUnRead(event.unread);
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
        // Views are released before super.onDestroy() runs.
        if (luxGiftView != null) {
            luxGiftView.release();
        }
        if (mainBottomView_B != null) {
            mainBottomView_B.release();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_filter){
            LiangHaoFilterEvent event=new LiangHaoFilterEvent();
            // The shown state lives here and the event carries the new value, so the first click
            // posts true and the next posts false.
            if (isFilterShow){
                isFilterShow=false;
                event.isFilterShow=false;
            }else {
                isFilterShow=true;
                event.isFilterShow=true;
            }

            EventBus.getDefault().post(event);
        }
    }

    private void queryTopList() {
        if (homeTopListHelper == null) {
            homeTopListHelper = new ShopTopListHelper(getApplication(), this);
            // Type 0 ties this query to onGetTopList, which drops top lists of any other type.
            homeTopListHelper.setTopType(0);
        }
        // The helper is created once; later calls reuse it and query again.
        homeTopListHelper.queryList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(ShopTopData event) {
        // Top lists of other types share this event, so they are ignored here.
        if (event.type != 0) {
            return;
        }
        topItems = event.items;
        shopTopView.initData(this, topItems);
        initHomeBanner(event.items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        cb_shop.setCurrentItem(event.position);
    }

    private int mIndex = -1;

    private void initHomeBanner(ArrayList<ShopTopItem> topItemList) {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        for (int i = 0; i < topItemList.size(); i++) {
            ShopTopItem item = topItemList.get(i);
            // Only the first item flagged selected is taken, and only when the intent gave no
            // index.
            if (mIndex == -1) {
                if (item.selected) {
                    mIndex = i;
                }
            }
            // Each known type adds one page; items of any other type add none.
            if ("zuojia".equals(item.type)) {
                ZuoJiaFragment zuoJiaFragment = null;
                // A padding of 0 means it was never measured, so the constructor without padding
                // is used.
                if (fgPaddingTop == 0) {
                    zuoJiaFragment = new ZuoJiaFragment();
                } else {
                    zuoJiaFragment = new ZuoJiaFragment(fgPaddingTop);
                }
                // The preview listener is attached only when the layout has a preview view to
                // drive.
                if (luxGiftView != null) {
                    zuoJiaFragment.setPreviewListener(newPreviewListener());
                }
                mFragments.add(zuoJiaFragment);
            } else if ("lianghao".equals(item.type)) {
                LiangHaoFragment liangHaoFragment = null;
                if (fgPaddingTop == 0) {
                    liangHaoFragment = new LiangHaoFragment();
                } else {
                    liangHaoFragment = new LiangHaoFragment(fgPaddingTop);
                }
                mFragments.add(liangHaoFragment);
            } else if ("vip".equals(item.type)) {
                VipFragment vipFragment = null;
                if (fgPaddingTop == 0) {
                    vipFragment = new VipFragment();
                } else {
                    vipFragment = new VipFragment(fgPaddingTop);
                }
                mFragments.add(vipFragment);
            } else if ("guizu".equals(item.type)) {
                GuiZuFragment guiZuFragment = null;
                if (fgPaddingTop == 0) {
                    guiZuFragment = new GuiZuFragment();
                } else {
                    guiZuFragment = new GuiZuFragment(fgPaddingTop);
                }
                mFragments.add(guiZuFragment);
            } else if ("chegnwei".equals(item.type)) {
                ChengWeiListFragment chengWeiListFragment = null;
                chengWeiListFragment = new ChengWeiListFragment(fgPaddingTop);
                mFragments.add(chengWeiListFragment);
            } else if ("avatar".equals(item.type)) {
                AvatarListFragment avatarListFragment = null;
                avatarListFragment = new AvatarListFragment(fgPaddingTop);
                mFragments.add(avatarListFragment);
            } else if ("charge".equals(item.type)) {
                BalanceFragment chargeFragment = null;
                chargeFragment = new BalanceFragment();
                mFragments.add(chargeFragment);
            } else if ("webview".equals(item.type)) {
                WebFragment webFragment = new WebFragment();
                Bundle bundle = new Bundle();
                // The page URL is combined with the cached user's token before it is handed to the
                // web page.
                String params = UrlHelper.paramUrlToken(item.url, UserCache.getInstance().getCache().token);
                bundle.putString("URL", params);
                webFragment.setArguments(bundle);
                mFragments.add(webFragment);
            }
        }

        // With no requested index and no selected item, the first page opens.
        if (mIndex == -1) {
            mIndex = 0;
        }

        mAdapter = new Adapter(ShopMainActivity.this, getSupportFragmentManager(), mFragments);
        cb_shop.setAdapter(mAdapter);
        // Keeps one page on each side of the current page alive.
        cb_shop.getViewPager().setOffscreenPageLimit(1);
        cb_shop.setCurrentItem(mIndex);
        // Called directly so the filter icon and top tab match the first page even when the pager
        // dispatches no selection for it.
        onPageSelected(mIndex);
    }

    /**
     * One listener is built lazily and shared by every car page, so they all drive the same
     * preview view.
     */
    private CarPreviewListener newPreviewListener() {
        if (previewListener == null) {
            previewListener = new CarPreviewListener() {
                @Override
                public void onPreview(String url) {
                    if (luxGiftView != null) {
                        luxGiftView.onGetGift(url);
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
                    // Leaving the car preview pauses the preview view and clears what it was
                    // showing.
                    if (luxGiftView != null) {
                        luxGiftView.onPause();
                        luxGiftView.clearLuxGift();
                    }
                }
            };
        }
        return previewListener;
    }

    private class Adapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public Adapter(Context context, FragmentManager fm, ArrayList<BaseFragment> fragmentArrayList) {
            super(context, fm, fragmentArrayList);
        }
    }
}
