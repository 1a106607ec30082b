/*
 * Shows a list of GuiZu purchase options as a swipeable banner with a tab row above it, a
 * privilege grid and price texts, and lets the user start a purchase. Creation loads two
 * background bitmaps on a worker thread and starts the list query. The bitmaps and the query
 * result both come back as EventBus events handled on the main thread. Banner swipes and tab
 * clicks both go through changeText, which sets mNowGuizu, payId and payPrice, the state the buy
 * button later reads. The buy path checks the agreement toggle and PriceCache, then buys through
 * GuiZuListHelper or opens the pay chooser.
 */
package com.bratetix.commonapp.module.shop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.pay.PriceCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.AcGuizuOldBinding;
import com.bratetix.commonapp.module.shop.fragment.guizu.BitmapData;
import com.bratetix.commonapp.module.shop.fragment.guizu.GuiZuListData;
import com.bratetix.commonapp.module.shop.fragment.guizu.GuiZuListHelper;
import com.bratetix.commonapp.module.shop.fragment.guizu.adapter.BannerAdapter;
import com.bratetix.commonapp.module.shop.fragment.guizu.adapter.TeQuanAdapter;
import com.bratetix.commonapp.module.shop.fragment.guizu.topview.ItemSelectData;
import com.bratetix.commonapp.pojo.shop.guizu.GuiZuBuyItem;
import com.bratetix.commonapp.pojo.shop.guizu.GuiZuBuyListResponse;
import com.bratetix.commonapp.pojo.shop.guizu.TeQuanItem;
import com.bratetix.commonapp.widget.activity.pay.GuiZuPayInfo;
import com.bratetix.commonapp.widget.dialog.CommonTip;
import com.bratetix.commonbase.config.UrlHelper;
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

public class GuiZuActivity2 extends BaseRouterActivity implements ViewPager.OnPageChangeListener {

    private AcGuizuOldBinding mBinding;

    private ConvenientBanner cb_img;
    private RelativeLayout bannerRL;
    private BitmapData bitmapData;
    /**
     * Becomes true once ivBg shows a bitmap, so later bitmap events are ignored; the load task
     * sets it back to false before its second post.
     */
    private boolean hasBitmap = false;

    private TextView tv_shouyue, tv_shouyue_kt, tv_xufei, tv_intr, tv_pointname1, tv_pointname2;

    /**
     * The same column count goes to both the adapter and the grid layout manager, so the two agree
     * on the grid.
     */
    private int spanSize = 3;

    //adapter
    private BannerAdapter mImgAdapter;
    private TeQuanAdapter mTeQuanAdapter;

    private MyRecyclerView rv_tq;

    private ArrayList<TeQuanItem> mTeQuans;
    private ArrayList<GuiZuBuyItem> mGuiZus;
    private GuiZuBuyItem mNowGuizu;
    private String payId; // 支付的贵族id  续费贵族时的id   和第一月的贵族id是一样的
    private String payPrice;
    private GuiZuListHelper guiZuListHelper;
    private ExecutorService mExecutorService;
    private GuiZuBuyListResponse mGuiZuInfo;
    private CommonTip mPayTip;
    public String KEY_TAG = "keyTag";

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        mBinding = AcGuizuOldBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        paddingTop(mBinding.rlParent);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means the subscriber is already in place if work
        // started during base creation posts events.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // initTeQuanList must run before queryGuiZuList, because the list result refills mTeQuans
        // and changeText uses mTeQuanAdapter.
        loadBitmap();
        initTeQuanList();
        queryGuiZuList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        cb_img = (ConvenientBanner) findViewById(R.id.cb_img);
        tv_pointname2 = (TextView) findViewById(R.id.tv_pointname2);
        tv_pointname1 = (TextView) findViewById(R.id.tv_pointname1);
        bannerRL = (RelativeLayout) findViewById(R.id.bannerRL);
        rv_tq = (MyRecyclerView) findViewById(R.id.rv_tq);
        tv_shouyue = (TextView) findViewById(R.id.tv_shouyue);
        tv_shouyue_kt = (TextView) findViewById(R.id.tv_shouyue_kt);
        tv_xufei = (TextView) findViewById(R.id.tv_xufei);
        tv_intr = (TextView) findViewById(R.id.tv_intr);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

        //调整轮播区域的高度
        ViewGroup.LayoutParams layoutParams = bannerRL.getLayoutParams();
        int screenWidth = DisplayUtil.getDisplayMetrics(this).widthPixels;
        // The banner keeps a 2.25:1 ratio; for example, a 1080px-wide screen gives a height of
        // 480px.
        layoutParams.height = (int) (screenWidth / 2.25f);
        bannerRL.setLayoutParams(layoutParams);

        drawUnderLine();
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        mBinding.tvKaitong.setOnClickListener(v -> kaitongClick());
        cb_img.setOnPageChangeListener(this);
        // The selected state of ivClause serves as the agreement checkbox that kaitongClick
        // requires.
        mBinding.ivClause.setOnClickListener(v -> mBinding.ivClause.setSelected(!mBinding.ivClause.isSelected()));
        mBinding.tvClause.setOnClickListener(v -> goAgreeWebPage());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab row and the price texts in step with the banner page the user swiped to.
        mBinding.guizuTopView.selected(position);
        changeText(position);
    }

    @Override
    public void onDestroy() {
        // shutdown stops new tasks from being accepted; shutdownNow then interrupts a load that is
        // still running.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        if (bitmapData != null) {
            // Uses the same lock as keepBitmap. Once the field is null, a worker that finishes
            // decoding later finds bitmapData != data and recycles its bitmap instead of storing
            // it.
            synchronized (bitmapData) {
                Bitmap bitmap = bitmapData.bitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmap = bitmapData.bitmap1;
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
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
        // The task works on this captured instance, so clearing the field in onDestroy does not
        // change which object it fills.
        final BitmapData data = bitmapData;
        mExecutorService.submit(() -> {
            // Type 0 marks the event for this screen; onLoadBitmap ignores other types.
            data.type = 0;

            // The full bitmap1 is decoded and posted first, then bitmap. onLoadBitmap only
            // displays data.bitmap, so the first post shows something only if bitmap was already
            // kept from an earlier load.
            Bitmap bitmap = data.bitmap1;
            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.shop_guizu_bg);
                keepBitmap(data, bitmap, true);
            }
            EventBus.getDefault().post(data);

            bitmap = data.bitmap;
            // Reset so that the second post can set the background again.
            hasBitmap = false;
            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.guizu_bg);
                keepBitmap(data, bitmap, false);
            }
            EventBus.getDefault().post(data);
        });
    }

    private void keepBitmap(BitmapData data, Bitmap bm, boolean full) {
        synchronized (data) {
            // A changed or cleared field means this screen no longer owns the data. The fresh
            // bitmap is recycled here rather than stored, so nothing keeps a reference to it.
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
    public void onLoadBitmap(BitmapData data) {
        // Acts only on a non-null type 0 event while no background is shown yet, and only when
        // bitmap is still usable.
        if (data != null && data.type == 0 && !hasBitmap) {
            Bitmap bitmap = data.bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                mBinding.ivBg.setImageBitmap(bitmap);
                hasBitmap = true;
            }
        }
    }

    private void initTeQuanList() {
        mTeQuans = new ArrayList<>();
        mTeQuanAdapter = new TeQuanAdapter(this, mTeQuans);
        mTeQuanAdapter.setSpanSize(spanSize);
        mTeQuanAdapter.setMainView(rv_tq);
        rv_tq.setLayoutManager(new AutoMeasureGrideLayoutManager(this, spanSize));
        rv_tq.setAdapter(mTeQuanAdapter);
    }

    private void queryGuiZuList() {
        if (guiZuListHelper == null) {
            guiZuListHelper = new GuiZuListHelper(getApplication());
        }
        guiZuListHelper.queryGuiZuList(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuiZuListResult(GuiZuListData event) {
        // The response is stored before the type check. An event of another type with a non-null
        // response still replaces the pay type fields that buyGuiZu reads.
        mGuiZuInfo = event.guizuInfo;
        if (mGuiZuInfo == null) {
            return;
        }
        if (event.type != 0) {
            return;
        }
        mGuiZus = mGuiZuInfo.data;
        mBinding.guizuTopView.initData(this, mGuiZus, 0);
        // Refills the same list instance the adapter was built with; the notifyDataSetChanged in
        // changeText(0) makes the grid redraw.
        mTeQuans.clear();
        mTeQuans.addAll(mGuiZuInfo.tequan);
        initBanner(mGuiZus);
        // Selects the first item, matching the initial index 0 given to the tab row.
        changeText(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        if (event.type != 0) {
            return;
        }
        // Moves the banner to the tapped tab so the banner and the texts show the same item.
        cb_img.setCurrentItem(event.position);
        changeText(event.position);
    }

    private void initBanner(ArrayList<GuiZuBuyItem> guizus) {
        mImgAdapter = new BannerAdapter(this, guizus);

        cb_img.setAdapter(mImgAdapter);
        // With looping off, a banner position is used directly as a list index by changeText.
        cb_img.setCanLoop(false);
        // Every page stays loaded; for example, 4 items keep 4 pages alive.
        cb_img.getViewPager().setOffscreenPageLimit(guizus.size());
    }

    private void changeText(int position) {
        // An empty or null list leaves mNowGuizu and the pay values as they were.
        if (ListUtil.isEmptyOrNull(mGuiZus)) {
            return;
        }
        mNowGuizu = mGuiZus.get(position);
        tv_shouyue.setText(mNowGuizu.shouyue);
        if (tv_shouyue_kt != null) {
            tv_shouyue_kt.setText(String.format(getResources().getString(R.string.Shop_guizu_shouyue), mNowGuizu.getGuiZuName(getResources())));
        }
        tv_xufei.setText(mNowGuizu.xufei);
        tv_intr.setText(mNowGuizu.intr);
        // Despite its name, the flag is true when the intro text is non-empty, which shows the
        // view.
        boolean isEmptyOrNull = !StringUtil.isEmptyOrNull(tv_intr.getText().toString());
        tv_intr.setVisibility(isEmptyOrNull ? View.VISIBLE : View.GONE);
        // When isusing is "1", the button shows the renewal label and charges xufei; otherwise it
        // shows the opening label and charges shouyue. For example, shouyue "30" with xufei "25"
        // gives "25" only for an item already in use.
        if ("1".equals(mNowGuizu.isusing)) {
            mBinding.tvKaitong.setText(getResources().getString(R.string.Shop_guizu_xufei));
            payId = mNowGuizu.id;
            payPrice = mNowGuizu.xufei;
        } else {
            mBinding.tvKaitong.setText(getResources().getString(R.string.Shop_guizu_kaitong));
            payId = mNowGuizu.id;
            payPrice = mNowGuizu.shouyue;
        }

        tv_pointname1.setText(mNowGuizu.getPriceUnit());
        tv_pointname2.setText(mNowGuizu.getPriceUnit());

        mTeQuanAdapter.setNowGuiZu(mNowGuizu);
        mTeQuanAdapter.notifyDataSetChanged();
    }

    private void kaitongClick() {
        // Nothing happens until the agreement toggle is selected.
        if (!mBinding.ivClause.isSelected()) {
            showToastShort("请阅读并同意充值服务协议");
            return;
        }
        // Stays null until a non-empty list result has arrived.
        if (mNowGuizu == null) {
            return;
        }
        App app = App.getApp();
        PriceCache cache = PriceCache.getCache(app);
        if (cache.canPay()) {
            // "jinbi" items are bought directly through the helper with an empty first argument;
            // "money" and any other buy_type go to the pay chooser.
            if ("jinbi".equals(mNowGuizu.buy_type)) {
                guiZuListHelper.buyGuiZu(this, "", mNowGuizu.id);
            } else if("money".equals(mNowGuizu.buy_type)){
                buyGuiZu();
            }else{
                buyGuiZu();
            }
        } else {
            // When paying is not allowed, the tip text comes from the price cache.
            showPayTip(cache.getPayTip());
        }
    }

    private void showPayTip(String paytip) {
        // One dialog is created on first use and reused afterwards.
        if (mPayTip == null) {
            mPayTip = new CommonTip(this);
        }
        mPayTip.setTip(paytip);
        mPayTip.show();
    }

    private void buyGuiZu() {
        Intent intent = new Intent();
        // mGuiZuInfo is non-null here, because mNowGuizu can only be set after a list result that
        // carried a response.
        intent.putExtra("PAYTYPE", 0);

        GuiZuPayInfo info = new GuiZuPayInfo();
        info.alipaytype = mGuiZuInfo.androidalitype;
        info.wxpaytype = mGuiZuInfo.androidwxtype;
        info.guizuid = payId;
        info.price = payPrice;
        intent.putExtra("GUIZUPAYINFO", info);
        toActivity("PAYCHOOSEACTIVITY", intent);
    }

    /**
     * 下划线文字
     */
    private void drawUnderLine() {
        // Builds the span from the current text and underlines all of it, from the first to the
        // last character.
        SpannableString spannableString = new SpannableString(mBinding.tvClause.getText().toString());
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mBinding.tvClause.setText(spannableString);
    }

    /**
     * 去协议页面
     */
    private void goAgreeWebPage() {
        Intent intent = new Intent();
        String path = getResources().getString(R.string.flav_pay_gz);
        // The agreement page address is built from NetConfig.HOST and the path stored in
        // resources.
        intent.putExtra("URL", UrlHelper.checkHttp(NetConfig.HOST, path));
        toActivity("WEBACTIVITY", intent);
    }

}
