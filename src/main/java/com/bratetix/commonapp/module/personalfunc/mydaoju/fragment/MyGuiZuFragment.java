/*
 * Fragment showing the user's GuiZu status, a banner of GuiZu items and a grid of TeQuan entries,
 * and starting a purchase for the selected item. Status comes from UserCache in chekGuiZu; the
 * item list is requested through GuiZuListHelper and arrives as a GuiZuListData event. Item
 * selection and the hide switch's server state also arrive through EventBus, which is registered
 * in onCreate and unregistered in onDestroy. changeText turns a selected index into mNowGuizu,
 * payId and payPrice, which kaitongClick and buyGuiZu read when buying.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.pay.PriceCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.personalfunc.mydaoju.DaoJuToVipEvent;
import com.bratetix.commonapp.module.setting.switchhelper.SwitchStatusHelper;
import com.bratetix.commonapp.module.setting.switchhelper.WelcomeHideData;
import com.bratetix.commonapp.module.shop.fragment.guizu.BitmapData;
import com.bratetix.commonapp.module.shop.fragment.guizu.GuiZuListData;
import com.bratetix.commonapp.module.shop.fragment.guizu.GuiZuListHelper;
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
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.recyclerview.AutoMeasureGrideLayoutManager;
import lib.util.BitmapUtil;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGuiZuFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private RelativeLayout rl_parent;
    private RelativeLayout rl_my_guizu, rl_my_guizu_no;
    private Button btn_be_guizu, btn_guizu_renew;
    private TextView tv_guizu_indate;
    private SwitchButton sb_hide;
    /**
     * Set when a programmatic setChecked is about to fire the switch listener, so that one
     * callback is swallowed instead of sending another toggle request.
     */
    private boolean isCheckOn = false;
    private ConvenientBanner cb_img;
    private GuiZuTopView guizuTopView;
    private RelativeLayout bannerRL;
    private ImageView iv_bg;
    private MyRecyclerView rv_tq;

    private TeQuanAdapter mTeQuanAdapter;
    private ArrayList<TeQuanItem> mTeQuans;
    /**
     * Passed to both the TeQuan adapter and the grid layout manager so their column counts agree.
     */
    private int spanSize = 3;
    /**
     * Read from UserCache in chekGuiZu; a value above 0 means a GuiZu is held, and level minus one
     * is used as the banner and list index.
     */
    private int mLevel;
    private BannerAdapter mImgAdapter;
    private GuiZuListHelper guiZuListHelper;
    private ArrayList<GuiZuBuyItem> mGuiZus;
    private GuiZuBuyItem mNowGuizu;
    /**
     * payId and payPrice are written only by changeText and read by buyGuiZu.
     */
    private String payId;
    private String payPrice;
    private UserCache mUserInfo;
    private CommonTip mPayTip;
    private GuiZuBuyListResponse mGuiZuInfo;

    private SwitchStatusHelper switchStatusHelper;
    /**
     * A value of 1 makes the "be GuiZu" button open the shop activity; any other value posts a
     * DaoJuToVipEvent instead.
     */
    private int mFromIndex;

    private String mRoomNumber;

    public MyGuiZuFragment() {

    }

    /**
     * Applied as top padding of the root layout in onFindView.
     */
    public MyGuiZuFragment(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public MyGuiZuFragment(String puid) {
        this.mRoomNumber = puid;
    }

    public void setFromIndex(int index) {
        this.mFromIndex = index;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_my_guizu);
    }

    private int paddingTop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration lasts until onDestroy, so the subscriber methods below also run while the
        // fragment is not resumed.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        mUserInfo = UserCache.getInstance().getCache();
        // Uses the no-event setter so restoring the cached state does not call toggleHideOn.
        sb_hide.setCheckedNoEvent(mUserInfo.isyinshen);
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Order matters: chekGuiZu sets mLevel and initTeQuanList creates mTeQuans and
        // mTeQuanAdapter, both of which onGuiZuListResult uses once the query answers.
        chekGuiZu();
        initTeQuanList();
        queryGuiZuList();
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rl_parent = (RelativeLayout) findViewById(R.id.rl_parent);
        rl_parent.setPadding(0, paddingTop, 0, 0);
        rl_my_guizu = (RelativeLayout) findViewById(R.id.rl_my_guizu);
        rl_my_guizu_no = (RelativeLayout) findViewById(R.id.rl_my_guizu_no);

        btn_be_guizu = (Button) findViewById(R.id.btn_be_guizu);
        tv_guizu_indate = (TextView) findViewById(R.id.tv_guizu_indate);
        btn_guizu_renew = (Button) findViewById(R.id.btn_guizu_renew);
        sb_hide = (SwitchButton) findViewById(R.id.sb_hide);


        guizuTopView = findViewById(R.id.guizuTopView);
        cb_img = findViewById(R.id.cb_img);
        iv_bg = findViewById(R.id.iv_bg);
        bannerRL = findViewById(R.id.bannerRL);
        rv_tq = findViewById(R.id.rv_tq);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        ViewGroup.LayoutParams lp = bannerRL.getLayoutParams();
        // Banner height is width / 2.25, e.g. a 1080 px wide screen gives 480 px.
        lp.height = (int) (DisplayUtil.getDisplayMetrics(getActivity()).widthPixels / 2.25f);
        bannerRL.setLayoutParams(lp);

        btn_be_guizu.setOnClickListener(this);
        btn_guizu_renew.setOnClickListener(this);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        sb_hide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Swallows the callback caused by onWelcomeHideData's own setChecked and clears
                // the flag for the next user toggle.
                if (isCheckOn) {
                    isCheckOn = false;
                    return;
                }
                toggleHideOn(isChecked);
            }
        });
    }

    private void toggleHideOn(boolean checked) {
        if (switchStatusHelper == null) {
            switchStatusHelper = new SwitchStatusHelper(getActivity().getApplication());
        }
        switchStatusHelper.toggleWelcomeHideOn((BaseActivity) getActivity(), checked);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWelcomeHideData(WelcomeHideData event) {
        // The flag is true only when setChecked will really change state and so fire the listener.
        // Example: switch off, event isOn true sets the flag, setChecked(true) fires the listener,
        // which clears it and returns. If the state already matches, no callback fires and the
        // flag stays false.
        isCheckOn = sb_hide.isChecked() != event.isOn;
        sb_hide.setChecked(event.isOn);
    }

    /**
     * Returns the view's drawing cache after enabling and building it, or null for a null view.
     */
    public static Bitmap loadBitmapFromViewBySystem(View v) {
        if (v == null) {
            return null;
        }
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_guizu_renew:
                kaitongClick();
                break;
            case R.id.btn_be_guizu:
                // From index 1 the shop activity is opened at tab 0; otherwise the request is
                // posted as an event for another subscriber to handle.
                if (mFromIndex == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("SHOPINDEX", 0);
                    RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(getActivity(), intent);
                } else {
                    EventBus.getDefault().post(new DaoJuToVipEvent(0));
                }
                break;

        }
    }

    private void chekGuiZu() {
        UserCache userCache = UserCache.getInstance().getCache();
        mLevel = userCache.getGuiZhuLevel();
        String date = userCache.getGuiZhuDate();
        // A positive level shows the owned panel with the expiry string appended to its label;
        // otherwise only the "no GuiZu" panel is shown.
        if (mLevel > 0) {
            rl_my_guizu.setVisibility(View.VISIBLE);
            rl_my_guizu_no.setVisibility(View.GONE);
            tv_guizu_indate.setText(getResources().getString(R.string.my_daoju_indate) + date);
        } else {
            rl_my_guizu.setVisibility(View.GONE);
            rl_my_guizu_no.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // shutdownNow also interrupts a running decode task; the task in loadBitmap checks
        // isShutdown and recycles its bitmap instead of posting it.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        if (bitmapData != null) {
            Bitmap bm = bitmapData.bitmap;
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            bitmapData = null;
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private ExecutorService mExecutorService;
    private BitmapData bitmapData;

    /**
     * Lazily creates the pool, then in the background reuses or creates bitmapData with type 1,
     * decodes the resource if the bitmap is missing or recycled, and posts the data for
     * onLoadBitmap to show on the main thread.
     */
    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                BitmapData data = bitmapData;
                if (data == null) {
                    data = new BitmapData();
                    data.type = 1;
                    bitmapData = data;
                }
                Bitmap bitmap = data.bitmap;
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.my_daoju_guizu);
                    data.bitmap = bitmap;
                }
                // If the fragment was destroyed during decoding, the bitmap is recycled here
                // rather than delivered.
                if (mExecutorService.isShutdown()) {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    return;
                }

                EventBus.getDefault().post(data);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData event) {
        if (event == null) {
            return;
        }
        // Only type 1 events, the type loadBitmap sets, are shown here; other BitmapData events
        // and recycled bitmaps are ignored.
        if (event.type != 1) {
            return;
        }
        if (event.bitmap == null || event.bitmap.isRecycled()) {
            return;
        }
        iv_bg.setImageBitmap(event.bitmap);
    }

    private void initTeQuanList() {
        // A new list and adapter are built on every resume; the adapter holds this list, so
        // onGuiZuListResult refills it in place.
        mTeQuans = new ArrayList<>();
        mTeQuanAdapter = new TeQuanAdapter(getActivity(), mTeQuans);
        mTeQuanAdapter.setSpanSize(spanSize);
        mTeQuanAdapter.setMainView(rv_tq);
        rv_tq.setLayoutManager(new AutoMeasureGrideLayoutManager(getActivity(), spanSize));
        rv_tq.setAdapter(mTeQuanAdapter);
    }

    /**
     * 查询贵族列表
     */
    private void queryGuiZuList() {
        if (guiZuListHelper == null) {
            guiZuListHelper = new GuiZuListHelper(getActivity().getApplication());
        }
        // The result handler below accepts only GuiZuListData events whose type is 1 and which
        // carry guizuInfo.
        guiZuListHelper.queryGuiZuList(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuiZuListResult(GuiZuListData event) {
        if (event.guizuInfo == null) {
            return;
        }
        if (event.type != 1) {
            return;
        }
        mGuiZuInfo = event.guizuInfo;
        mGuiZus = mGuiZuInfo.data;
        // Replaces the TeQuan entries in place; the adapter is redrawn by changeText at the end of
        // this handler.
        mTeQuans.clear();
        mTeQuans.addAll(mGuiZuInfo.tequan);

        initBanner(mGuiZus);

        // The banner is shown at the held level's index (level 3 shows index 2), and swiping is
        // disabled so the selection only moves through ItemSelectData events.
        cb_img.setCurrentItem(mLevel - 1);
        cb_img.setCanScroll(false);

        // Selects the held item's index, or index 0 when no GuiZu is held.
        if (mLevel > 0) {
            changeText(mLevel - 1);
        } else {
            changeText(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        if (event.type != 1) {
            return;
        }
        // A top-view click moves the banner and recomputes price and TeQuan highlighting for that
        // position.
        cb_img.setCurrentItem(event.position);
        changeText(event.position);
    }

    /**
     * 初始化banner
     */
    private void initBanner(ArrayList<GuiZuBuyItem> guizus) {
        mImgAdapter = new BannerAdapter(getActivity(), guizus, AdapterConstant.MODULE_MY_GUIZU);

        cb_img.setAdapter(mImgAdapter);
        cb_img.setCanLoop(false);
        // Keeps every banner page alive by setting the offscreen limit to the list size.
        cb_img.getViewPager().setOffscreenPageLimit(guizus.size());
    }

    private void changeText(int id) {
        if (ListUtil.isEmptyOrNull(mGuiZus)) {
            return;
        }
        // id is a position in mGuiZus, not an item id.
        mNowGuizu = mGuiZus.get(id);
        String isusing = mNowGuizu.isusing;
        // The pay id is the item id in both branches; only the price differs, xufei when isusing
        // is "1" and shouyue otherwise.
        if ("1".equals(isusing)) { //已开通，使用续费价格
            payId = mNowGuizu.id;
            payPrice = mNowGuizu.xufei;
        } else { //未开通，使用首月价格
            payId = mNowGuizu.id;
            payPrice = mNowGuizu.shouyue;
        }
        mTeQuanAdapter.setNowGuiZu(mNowGuizu);
        mTeQuanAdapter.notifyDataSetChanged();
    }

    private void kaitongClick() {
        // Before the first list result mNowGuizu is null, so the renew button does nothing.
        if (mNowGuizu == null) {
            return;
        }
        App mApp = App.getApp();
        PriceCache cache = PriceCache.getCache(mApp);
        if (cache.canPay()) {
            // "jinbi" items are bought directly through the helper with an empty first string;
            // "money" and any other buy type go to the pay chooser.
            if ("jinbi".equals(mNowGuizu.buy_type)) {
                guiZuListHelper.buyGuiZu((BaseActivity) getActivity(), "", mNowGuizu.id);
            } else if ("money".equals(mNowGuizu.buy_type)) {
                buyGuiZu();
            } else {
                buyGuiZu();
            }

        } else {
            // When payment is unavailable, the cache supplies the tip text shown instead.
            String tip = cache.getPayTip();
            showPayTip(tip);
        }
    }

    private void showPayTip(String payTip) {
        // The tip dialog is created once and reused on later clicks.
        if (mPayTip == null) {
            mPayTip = new CommonTip(getActivity());
        }
        mPayTip.setTip(payTip);
        mPayTip.show();
    }


    private void buyGuiZu() {
        // Reads mGuiZuInfo, which is non-null whenever this runs because kaitongClick requires
        // mNowGuizu, and both are set in onGuiZuListResult. payId and payPrice are those chosen by
        // the last changeText call.
        Intent intent = new Intent();
        intent.putExtra("PAYTYPE", 0);
        GuiZuPayInfo info = new GuiZuPayInfo();
        info.alipaytype = mGuiZuInfo.androidalitype;
        info.wxpaytype = mGuiZuInfo.androidwxtype;
        info.guizuid = payId;
        info.price = payPrice;
        intent.putExtra("GUIZUPAYINFO", info);
        RouterManager.getActivityRouter("PAYCHOOSEACTIVITY").startActivity(getActivity(), intent);
    }
}
