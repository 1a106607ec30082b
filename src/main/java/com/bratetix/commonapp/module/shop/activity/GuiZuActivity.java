/*
 * Shows a paged, non-looping banner of GuiZu items kept in step with a top selector view, plus a
 * three-column TeQuan grid and pay texts for the selected item. afterOnCreate starts a background
 * decode of two background bitmaps, sets up the grid and requests the list. Results come back as
 * EventBus events on the main thread: BitmapData sets the background, GuiZuListData fills the
 * views, and ItemSelectData moves the banner. changeText is the single point that updates the
 * texts, the grid and payId/payPrice for a position. The buy button needs the agreement box
 * selected and PriceCache to allow payment, then buys through the helper or opens the pay chooser.
 */
package com.bratetix.commonapp.module.shop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.bratetix.commonapp.cache.user.UserCache;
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

public class GuiZuActivity extends BaseRouterActivity implements ViewPager.OnPageChangeListener {

    /**
     * Boolean intent extra. When true, the first page shown is the user's current level minus one;
     * otherwise it is the first item.
     */
    public static final String KEY_TAG = "keyTag";
    private AcGuizuOldBinding mBinding;
    private TextView tv_shouyue;
    private TextView tv_shouyue_kt;
    private TextView tv_xufei;
    private TextView tv_intr;

    private TextView tv_pointname2;
    private TextView tv_pointname1;

    private BannerAdapter mImgAdapter;
    private ExecutorService mExecutorService;
    private BitmapData bitmapData;
    private RelativeLayout bannerRL;

    private GuiZuListHelper guiZuListHelper;
    private GuiZuBuyListResponse mGuiZuInfo;
    private ArrayList<GuiZuBuyItem> mGuiZus;
    private TeQuanAdapter mTeQuanAdapter;
    private ArrayList<TeQuanItem> mTeQuans;
    private ConvenientBanner cb_img;
    private MyRecyclerView rv_tq;
    private GuiZuBuyItem mNowGuizu;
    private CommonTip mPayTip;

    private String payId;//需要支付的贵族id
    private String payPrice;//需要支付的价格
    /**
     * Makes sure the background image is set only once. The worker thread resets it just before
     * the second post.
     */
    private boolean hasBitmap = false;
    /**
     * The adapter and the grid layout manager both read this value, so their column counts match.
     */
    private int spanSize = 3;//一行展示多少个

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        mBinding= AcGuizuOldBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        paddingTop(mBinding.rlParent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means results posted by work started in the base
        // onCreate hooks are delivered. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // initTeQuanList must run before any list result arrives, because onGuiZuListResult fills
        // mTeQuans and changeText calls mTeQuanAdapter.
        loadBitmap();
        initTeQuanList();
        queryGuiZuList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        cb_img = findViewById(R.id.cb_img);
        tv_pointname2 = findViewById(R.id.tv_pointname2);
        tv_pointname1 = findViewById(R.id.tv_pointname1);
        bannerRL = findViewById(R.id.bannerRL);
        rv_tq = findViewById(R.id.rv_tq);
        tv_shouyue = findViewById(R.id.tv_shouyue);
        tv_shouyue_kt = findViewById(R.id.tv_shouyue_kt);
        tv_xufei = findViewById(R.id.tv_xufei);
        tv_intr = findViewById(R.id.tv_intr);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

        //适配banner高度
        ViewGroup.LayoutParams layoutParams = bannerRL.getLayoutParams();
        // Banner height is screen width divided by 2.25. For example, 1080 px wide gives 480 px.
        layoutParams.height = (int) (DisplayUtil.getDisplayMetrics(this).widthPixels / 2.25f);
        bannerRL.setLayoutParams(layoutParams);

        //设置协议下划线
        drawUnderLine();
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        mBinding.tvKaitong.setOnClickListener((v) -> {
            kaitongClick();
        });
        // Swiping the banner goes to onPageSelected, which syncs the top view and the texts.
        cb_img.setOnPageChangeListener(this);

        //勾选按钮
        mBinding.ivClause.setOnClickListener((v) -> {
            // The selected state itself is the agreement flag that kaitongClick checks before
            // paying.
            v.setSelected(!v.isSelected());
        });

        //站内跳转:充值协议
        mBinding.tvClause.setOnClickListener((v) -> {
            goAgreeWebPage();
        });

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mBinding.guizuTopView.selected(position);
        changeText(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            // shutdownNow interrupts a decode that may still be running. Any bitmap it finishes
            // later is recycled by keepBitmap, because bitmapData is cleared below.
            mExecutorService.shutdownNow();
        }
        if (bitmapData != null) {
            // Locks on the same object as keepBitmap, so the worker cannot store a bitmap while
            // these are being recycled. Nulling the field makes later stores recycle their bitmap
            // instead.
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
        // The task keeps its own reference, so it still works on this instance after the field is
        // cleared in onDestroy.
        final BitmapData data = bitmapData;
        mExecutorService.submit(() -> {
            data.type = 0;
            if (data.bitmap1 == null || data.bitmap1.isRecycled()) {
                keepBitmap(data, BitmapUtil.resToBitmapHD(getResources(), R.drawable.shop_guizu_bg), true);
            }
            // onLoadBitmap only uses data.bitmap. This first post therefore sets nothing unless
            // bitmap was already decoded earlier.
            EventBus.getDefault().post(data);

            // Written from the worker thread, so the post that follows the second decode can set
            // the background again.
            hasBitmap = false;
            if (data.bitmap == null || data.bitmap.isRecycled()) {
                keepBitmap(data, BitmapUtil.resToBitmapHD(getResources(), R.drawable.guizu_bg), false);
            }
            EventBus.getDefault().post(data);
        });
    }

    /**
     * Stores the decoded bitmap in bitmap1 when full is true, otherwise in bitmap. If the activity
     * no longer holds this data (after onDestroy), the bitmap is recycled and dropped.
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
    public void onLoadBitmap(BitmapData data) {
        // Only type 0 is handled, the value loadBitmap sets.
        if (data != null && data.type == 0) {
            if (!hasBitmap && data.bitmap != null && !data.bitmap.isRecycled()) {
                mBinding.ivBg.setImageBitmap(data.bitmap);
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
        // Requests with type 0; onGuiZuListResult handles only events of that type.
        guiZuListHelper.queryGuiZuList(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuiZuListResult(GuiZuListData event) {
        // The field is assigned before the null check. buyGuiZu later reads its pay types.
        mGuiZuInfo = event.guizuInfo;
        if (mGuiZuInfo == null) {
            return;
        }
        if (event.type == 0) {
            //贵族列表
            mGuiZus = mGuiZuInfo.data;

            mBinding.guizuTopView.initData(this, mGuiZus, 0);

            mTeQuans.clear();
            // The grid sees the new items once changeText calls notifyDataSetChanged.
            mTeQuans.addAll(mGuiZuInfo.tequan);

            //banner
            initBanner(mGuiZus);

            Intent intent = getIntent();

            if(intent.getBooleanExtra(KEY_TAG,false)){
                //默认显示用户当前的贵族等级
                int level = UserCache.getInstance().getCache().getGuiZhuLevel() - 1;
                if (level < 0) {
                    level = 0;
                }
                // Called directly so the top view and texts update even when setCurrentItem does
                // not change the page, for example index 0.
                onPageSelected(level);
                cb_img.setCurrentItem(level);
            }else{
                //默认显示第一个
                changeText(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        // Events of other types are ignored, since this screen only uses type 0.
        if (event.type != 0) {
            return;
        }
        cb_img.setCurrentItem(event.position);
        changeText(event.position);
    }

    private void initBanner(ArrayList<GuiZuBuyItem> data) {
        mImgAdapter = new BannerAdapter(this, data);
        cb_img.setAdapter(mImgAdapter);
        cb_img.setCanLoop(false);
        // Keeps every banner page alive. With 5 items the limit is 5.
        cb_img.getViewPager().setOffscreenPageLimit(data.size());
    }

    /**
     * Does nothing before the list arrives. Positions past the end are clamped: with 5 items,
     * position 7 shows item 4.
     */
    private void changeText(int position) {
        if (ListUtil.isEmptyOrNull(mGuiZus)) {
            return;
        }
        if (position >= mGuiZus.size()) {
            position = mGuiZus.size() - 1;
        }
        mNowGuizu = mGuiZus.get(position);
        tv_shouyue.setText(mNowGuizu.shouyue);
        if (tv_shouyue_kt != null) {
            tv_shouyue_kt.setText(String.format("开通%s首月:", mNowGuizu.getGuiZuName(getResources())));
        }
        tv_xufei.setText(mNowGuizu.xufei);
        tv_intr.setText(mNowGuizu.intr);
        // The intro text is hidden when the item has no intro.
        tv_intr.setVisibility(StringUtil.isEmptyOrNull(tv_intr.getText().toString())?View.GONE:View.VISIBLE);

        // An item with isusing "1" shows the renewal label and charges xufei. Any other value
        // shows the open label and charges shouyue.
        if ("1".equals(mNowGuizu.isusing)) {
            mBinding.tvKaitong.setText(getResources().getString(R.string.Shop_guizu_xufei));
            payId = mNowGuizu.id;
            payPrice = mNowGuizu.xufei;
        }else {
            mBinding.tvKaitong.setText(getResources().getString(R.string.Shop_guizu_kaitong));
            payId = mNowGuizu.id;
            payPrice = mNowGuizu.shouyue;
        }
        tv_pointname1.setText(mNowGuizu.getPriceUnit());
        tv_pointname2.setText(mNowGuizu.getPriceUnit());
        // The grid is redrawn against the newly selected item.
        mTeQuanAdapter.setNowGuiZu(mNowGuizu);
        mTeQuanAdapter.notifyDataSetChanged();

    }

    private void kaitongClick() {
        //开通
        if (!mBinding.ivClause.isSelected()) {
            showToastShort("请阅读并同意充值服务协议");
            return;
        }
        if (mNowGuizu==null){
            return;
        }
        PriceCache cache = PriceCache.getCache(App.getApp());
        if (cache.canPay())//可以支付
        {
            // Only "jinbi" goes through the helper. "money" and every other buy_type open the pay
            // chooser.
            if ("jinbi".equals(mNowGuizu.buy_type)) {
                guiZuListHelper.buyGuiZu(this, "", mNowGuizu.id);
            } else if ("money".equals(mNowGuizu.buy_type)) {
                buyGuiZu();
            } else {
                buyGuiZu();
            }
        } else {
            showPayTip(cache.getPayTip());
        }
    }

    private void showPayTip(String paytip) {
        if (mPayTip == null) {
            // Created on first use and reused afterwards, only its text changes.
            mPayTip = new CommonTip(this);
        }
        mPayTip.setTip(paytip);
        mPayTip.show();
    }

    /**
     * 通过支付宝或微信购买贵族
     */
    private void buyGuiZu() {
        Intent intent = new Intent();
        // The pay chooser gets PAYTYPE 0 and a GuiZuPayInfo built from the latest response's pay
        // types and the id and price chosen in changeText.
        intent.putExtra("PAYTYPE", 0);

        GuiZuPayInfo info = new GuiZuPayInfo();
        info.alipaytype = mGuiZuInfo.androidalitype;
        info.wxpaytype = mGuiZuInfo.androidwxtype;
        info.guizuid = payId;
        info.price = payPrice;

        intent.putExtra("GUIZUPAYINFO", info);
        toActivity("PAYCHOOSEACTIVITY", intent);
    }


    private void drawUnderLine(){
        //设置下划线
        String content = mBinding.tvClause.getText().toString();
        SpannableString spannableString = new SpannableString(content);
        UnderlineSpan span = new UnderlineSpan();

        int start = 0;
        int end = content.length();
        // The underline spans the whole clause text.
        spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mBinding.tvClause.setText(spannableString);
    }

    /**
     * 站内跳转:充值协议
     */
    private void goAgreeWebPage() {
        Intent intent = new Intent();
        String path = getResources().getString(R.string.flav_pay_gz);
        // The page URL combines NetConfig.HOST with the path from a string resource through
        // UrlHelper.checkHttp.
        intent.putExtra("URL", UrlHelper.checkHttp(NetConfig.HOST, path));
        toActivity("WEBACTIVITY", intent);
    }


}
