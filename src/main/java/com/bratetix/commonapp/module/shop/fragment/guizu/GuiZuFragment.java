/*
 * Shows the item list fetched by GuiZuListHelper as a non-looping banner with a synced top
 * selector and a perk grid, then starts a purchase for the shown item. It is driven by EventBus:
 * afterOnCreate starts a background decode of two background images and a list query, and
 * MAIN-thread subscribers apply the BitmapData, the GuiZuListData result and top-view clicks. The
 * banner page position is the shared index: page swipes and top clicks both call changeText, which
 * sets mNowGuizu, payId and payPrice for the buy button to read. The executor is shut down and the
 * bitmaps are recycled in onDestroy.
 */
package com.bratetix.commonapp.module.shop.fragment.guizu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.pay.PriceCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.shop.fragment.guizu.adapter.BannerAdapter;
import com.bratetix.commonapp.module.shop.fragment.guizu.adapter.TeQuanAdapter;
import com.bratetix.commonapp.module.shop.fragment.guizu.topview.GuiZuTopView;
import com.bratetix.commonapp.module.shop.fragment.guizu.topview.ItemSelectData;
import com.bratetix.commonapp.pojo.shop.guizu.GuiZuBuyItem;
import com.bratetix.commonapp.pojo.shop.guizu.GuiZuBuyListResponse;
import com.bratetix.commonapp.pojo.shop.guizu.TeQuanItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.pay.GuiZuPayInfo;
import com.bratetix.commonapp.widget.dialog.CommonTip;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.recyclerview.AutoMeasureGrideLayoutManager;
import lib.util.BitmapUtil;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;
import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuiZuFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private GuiZuTopView guizuTopView;
    private ConvenientBanner cb_img;
    private BannerAdapter mImgAdapter;

    private CommonTip mPayTip;

    private ArrayList<GuiZuBuyItem> mGuiZus;
    private GuiZuBuyListResponse mGuiZuInfo;

    private RelativeLayout rl_parent;
    private RelativeLayout bannerRL;
    private ImageView iv_bg;
    private ImageView iv_full_bg;

    private TextView tv_pointname2;
    private TextView tv_pointname1;
    private TextView tv_shouyue;
    private TextView tv_shouyue_kt;

    private TextView tv_xufei;
    private TextView tv_kaitong;
    private TextView tv_intr;

    /**
     * Item on the current banner page, set only by changeText. It stays null until the first list
     * arrives, and while it is null the buy button does nothing.
     */
    private GuiZuBuyItem mNowGuizu;

    private GuiZuListHelper guiZuListHelper;

    /**
     * Id and price handed to the pay screen: xufei when the current item is in use, otherwise
     * shouyue, both copied in changeText.
     */
    private String payId;
    private String payPrice;

    /**
     * Top padding applied to rl_parent in onInitViews; it is 0 when the no-argument constructor is
     * used.
     */
    private int paddingTop;

    private ArrayList<TeQuanItem> mTeQuans;
    private TeQuanAdapter mTeQuanAdapter;

    private ExecutorService mExecutorService;
    /**
     * Holder shared with the decode task, whose monitor guards both bitmaps. Setting this field to
     * null in onDestroy tells a late keepBitmap to recycle its bitmap instead of storing it.
     */
    private BitmapData bitmapData;

    /**
     * Whether iv_bg and iv_full_bg already show their bitmap, so repeated BitmapData posts set
     * each image only once. The decode task resets each flag before its post.
     */
    private boolean hasBitmap = false;
    private boolean hasBitmap1 = false;

    /**
     * Column count shared by the perk adapter and its grid layout manager so both agree.
     */
    private int spanSize = 3;

    private MyRecyclerView rv_tq;

    private ImageView ivClause;
    private TextView tvClause;

    public GuiZuFragment() {
    }

    public GuiZuFragment(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_guizu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; the subscribers below receive the bitmap, list and
        // top-view events.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        loadBitmap();
        // Must run before queryGuiZuList, because onGuiZuListResult fills mTeQuans and changeText
        // uses mTeQuanAdapter.
        initTeQuanList();
        queryGuiZuList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rl_parent = (RelativeLayout) findViewById(R.id.rl_parent);
        guizuTopView = (GuiZuTopView) findViewById(R.id.guizuTopView);
        cb_img = (ConvenientBanner) findViewById(R.id.cb_img);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        iv_full_bg = (ImageView) findViewById(R.id.iv_full_bg);

        tv_pointname2 = (TextView) findViewById(R.id.tv_pointname2);
        tv_pointname1 = (TextView) findViewById(R.id.tv_pointname1);
        bannerRL = (RelativeLayout) findViewById(R.id.bannerRL);
        rv_tq = (MyRecyclerView) findViewById(R.id.rv_tq);

        tv_shouyue = (TextView) findViewById(R.id.tv_shouyue);
        tv_shouyue_kt = (TextView) findViewById(R.id.tv_shouyue_kt);
        tv_xufei = (TextView) findViewById(R.id.tv_xufei);
        tv_kaitong = (TextView) findViewById(R.id.tv_kaitong);
        tv_intr = (TextView) findViewById(R.id.tv_intr);

        ivClause = (ImageView) findViewById(R.id.ivClause);
        tvClause = (TextView) findViewById(R.id.tvClause);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (rl_parent != null) {
            rl_parent.setPadding(0, paddingTop, 0, 0);
        }

        ViewGroup.LayoutParams layoutParams = bannerRL.getLayoutParams();
        DisplayMetrics outMetrics = DisplayUtil.getDisplayMetrics(getActivity());
        // Banner height keeps a 2.25:1 ratio to screen width; for example, 1080 px wide gives 480
        // px.
        int height = (int) (outMetrics.widthPixels / 2.25F);
        layoutParams.height = height;
        bannerRL.setLayoutParams(layoutParams);
        drawUnderLine();
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_kaitong.setOnClickListener(this);
        cb_img.setOnPageChangeListener(this);
        ivClause.setOnClickListener(this);
        tvClause.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.tv_kaitong) {
            kaitongClick();

        } else if (i == R.id.ivClause) {
            onIvClauseClick();

        } else if (i == R.id.tvClause) {
            goAgreeWebPage();

        }
    }

    private void onIvClauseClick() {
        // The clause checkbox state lives only in this selected flag, which kaitongClick checks
        // before any purchase.
        ivClause.setSelected(!ivClause.isSelected());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the top selector and the text in step with a swiped page; onTopItemClick handles
        // the other direction.
        guizuTopView.selected(position);
        changeText(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {


        if (mExecutorService != null) {
            mExecutorService.shutdown();
            // shutdownNow interrupts the decode task if it is still running.
            mExecutorService.shutdownNow();
        }

        if (bitmapData != null) {
            // Recycling under the same lock that keepBitmap takes, then nulling the field, means a
            // decode that finishes later sees bitmapData != data and recycles its own bitmap
            // rather than storing it.
            synchronized (bitmapData) {
                if (bitmapData.bitmap != null && !bitmapData.bitmap.isRecycled()) {
                    bitmapData.bitmap.recycle();
                }
                if (bitmapData.bitmap1 != null && !bitmapData.bitmap1.isRecycled()) {
                    bitmapData.bitmap1.recycle();
                }
                bitmapData = null;
            }
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        if (bitmapData == null) {
            bitmapData = new BitmapData();
        }
        final BitmapData data = bitmapData;
        // Decodes the full-screen background first and posts it, then decodes the other background
        // and posts again, so the first image can appear before the second is ready. A decode is
        // skipped when a live bitmap is already held.
        mExecutorService.submit(() -> {
            data.type = 0;
            // Cleared before each post so that onLoadBitmap applies the bitmap the post brings.
            hasBitmap1 = false;
            if (data.bitmap1 == null || data.bitmap1.isRecycled()) {
                Bitmap bm = BitmapUtil.resToBitmapHD(getResources(), R.drawable.shop_guizu_bg);
                keepBitmap(data, bm, true);
            }
            EventBus.getDefault().post(data);

            hasBitmap = false;
            if (data.bitmap == null || data.bitmap.isRecycled()) {
                Bitmap bm = BitmapUtil.resToBitmapHD(getResources(), R.drawable.guizu_bg);
                keepBitmap(data, bm, false);
            }
            EventBus.getDefault().post(data);
        });


    }

    /**
     * Stores bm into bitmap1 when full is true, otherwise into bitmap, but only while data is
     * still the fragment's current holder. Otherwise the fragment is gone and bm is recycled.
     */
    private void keepBitmap(BitmapData data, Bitmap bm, boolean full) {
        synchronized (data) {
            if (bitmapData != data) {
                if (bm != null && !bm.isRecycled()) {
                    bm.recycle();
                }
                return;
            }
            if (full) {
                data.bitmap1 = bm;
            } else {
                data.bitmap = bm;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData bitmapData) {
        if (bitmapData == null) {
            return;
        }
        // Only type 0 holders are applied; loadBitmap always sets type 0.
        if (bitmapData.type != 0) {
            return;
        }
        if (!hasBitmap) {
            if (bitmapData.bitmap != null && !bitmapData.bitmap.isRecycled()) {
                iv_bg.setImageBitmap(bitmapData.bitmap);
                hasBitmap = true;
            }
        }
        if (iv_full_bg != null) {
            if (!hasBitmap1) {
                if (bitmapData.bitmap1 != null && !bitmapData.bitmap1.isRecycled()) {
                    iv_full_bg.setImageBitmap(bitmapData.bitmap1);
                    hasBitmap1 = true;
                }
            }

        }

    }


    private void initTeQuanList() {
        mTeQuans = new ArrayList<>();

        mTeQuanAdapter = new TeQuanAdapter(getActivity(), mTeQuans);
        mTeQuanAdapter.setSpanSize(spanSize);
        mTeQuanAdapter.setMainView(rv_tq);
        AutoMeasureGrideLayoutManager layoutManager = new AutoMeasureGrideLayoutManager(getActivity(), spanSize);
        rv_tq.setLayoutManager(layoutManager);
        rv_tq.setAdapter(mTeQuanAdapter);
    }

    private void queryGuiZuList() {
        if (guiZuListHelper == null) {
            guiZuListHelper = new GuiZuListHelper(getActivity().getApplication());
        }
        guiZuListHelper.queryGuiZuList(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuiZuListResult(GuiZuListData guiZuListData) {
        // mGuiZuInfo is replaced before the checks, so a failed result sets it to null and returns
        // without touching the views.
        mGuiZuInfo = guiZuListData.guizuInfo;
        if (mGuiZuInfo == null) {
            return;
        }
        // Only type 0 results, which queryGuiZuList here requests, rebuild the selector, perks and
        // banner. They start at position 0, the item GuiZuListHelper marked selected.
        if (guiZuListData.type == 0) {
            mGuiZus = mGuiZuInfo.data;
            guizuTopView.initData(getActivity(), mGuiZus, 0);
            mTeQuans.clear();
            mTeQuans.addAll(mGuiZuInfo.tequan);
            initBanner(mGuiZus);
            changeText(0);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData itemSelectData) {
        // Top-view clicks of other types are ignored; position drives both the banner page and the
        // text.
        if (itemSelectData.type != 0) {
            return;
        }
        cb_img.setCurrentItem(itemSelectData.position);
        changeText(itemSelectData.position);
    }


    private void initBanner(ArrayList<GuiZuBuyItem> tequan) {
        mImgAdapter = new BannerAdapter(getActivity(), tequan);
        cb_img.setAdapter(mImgAdapter);
        // Looping is off, so a banner page position is used directly as an index into mGuiZus in
        // changeText. An offscreen limit equal to the item count keeps every page's view alive.
        cb_img.setCanLoop(false);
        cb_img.getViewPager().setOffscreenPageLimit(tequan.size());
    }

    private void changeText(int position) {
        if (ListUtil.isEmptyOrNull(mGuiZus)) {
            return;
        }
        // position must be a valid index into mGuiZus; it comes from the banner page or the top
        // selector, both built from this same list.
        mNowGuizu = mGuiZus.get(position);
        tv_shouyue.setText(mNowGuizu.shouyue);
        if (tv_shouyue_kt != null) {
            tv_shouyue_kt.setText(String.format(getResources().getString(R.string.Shop_guizu_shouyue), mNowGuizu.getGuiZuName(getResources())));
        }
        tv_xufei.setText(mNowGuizu.xufei);
        tv_intr.setText(mNowGuizu.intr);
        // tv_intr is hidden when the item has no intr text.
        boolean hasText = !StringUtil.isEmptyOrNull(tv_intr.getText().toString());
        tv_intr.setVisibility(hasText ? View.VISIBLE : View.GONE);
        // Example: isusing "1" sets the Shop_guizu_xufei label and payPrice = xufei. Any other
        // value, including null, sets the Shop_guizu_kaitong label and uses shouyue.
        if ("1".equals(mNowGuizu.isusing)) {
            tv_kaitong.setText(getResources().getString(R.string.Shop_guizu_xufei));
            payId = mNowGuizu.id;
            payPrice = mNowGuizu.xufei;
        } else {
            tv_kaitong.setText(getResources().getString(R.string.Shop_guizu_kaitong));
            payId = mNowGuizu.id;
            payPrice = mNowGuizu.shouyue;
        }
        tv_pointname1.setText(mNowGuizu.getPriceUnit());
        tv_pointname2.setText(mNowGuizu.getPriceUnit());
        // The perk grid is redrawn for the current item.
        mTeQuanAdapter.setNowGuiZu(mNowGuizu);
        mTeQuanAdapter.notifyDataSetChanged();
    }


    private void kaitongClick() {

        // The clause must be ticked first; otherwise a short toast is shown and nothing is bought.
        if (!ivClause.isSelected()) {
            showToastShort("请阅读并同意充值服务协议");
            return;
        }
        if (mNowGuizu == null) {
            return;
        }
        PriceCache priceCache = PriceCache.getCache(App.getApp());
        // When PriceCache does not allow paying, its tip is shown in a CommonTip that is created
        // once and reused.
        if (priceCache.canPay()) {
            // jinbi items are bought directly through the helper with an empty room number. money
            // and any other or null buy_type open the pay chooser.
            if ("jinbi".equals(mNowGuizu.buy_type)) {
                guiZuListHelper.buyGuiZu((BaseActivity) getActivity(), "", mNowGuizu.id);
            } else if ("money".equals(mNowGuizu.buy_type)) {
                buyGuiZu();
            } else {//默认支付方式
                buyGuiZu();
            }

        } else {
            showPayTip(priceCache.getPayTip());
        }

    }

    private void showPayTip(String tip) {
        if (mPayTip == null) {
            mPayTip = new CommonTip(getActivity());
        }
        mPayTip.setTip(tip);
        mPayTip.show();
    }


    /**
     * Passes the pay-type settings from the list response, plus payId and payPrice prepared by
     * changeText, to the PAYCHOOSEACTIVITY route.
     */
    private void buyGuiZu() {
        Intent intent = new Intent();
        intent.putExtra("PAYTYPE", 0);
        GuiZuPayInfo payInfo = new GuiZuPayInfo();
        payInfo.alipaytype = mGuiZuInfo.androidalitype;
        payInfo.wxpaytype = mGuiZuInfo.androidwxtype;
        payInfo.guizuid = payId;
        payInfo.price = payPrice;
        intent.putExtra("GUIZUPAYINFO", payInfo);
        RouterManager.getActivityRouter("PAYCHOOSEACTIVITY")
                .startActivity(getActivity(), intent);
    }

    private void drawUnderLine() {
        // Underlines the whole clause text, from index 0 to its length.
        SpannableString spannableString = new SpannableString(tvClause.getText().toString());
        spannableString.setSpan(
                new UnderlineSpan(),
                0,
                spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvClause.setText(spannableString);
    }

    private void goAgreeWebPage() {
        Intent intent = new Intent();
        String path = getResources().getString(R.string.flav_pay_gz);
        // The agreement URL is built from NetConfig.HOST and a string resource via
        // UrlHelper.checkHttp, then opened through the WEBACTIVITY route.
        intent.putExtra("URL", UrlHelper.checkHttp(NetConfig.HOST, path));
        RouterManager.getActivityRouter("WEBACTIVITY")
                .startActivity(getActivity(), intent);
    }

}
