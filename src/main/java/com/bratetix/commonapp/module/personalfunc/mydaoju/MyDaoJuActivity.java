/*
 * Shows the user's owned items in one of two layouts, chosen by whether the inflated view contains
 * daojuTopView. With that tab view, afterOnCreate asks ShopTopListHelper for type-1 tabs, and the
 * ShopTopData reply builds one fragment page per recognised tab type inside a ConvenientBanner,
 * with tab clicks and page swipes kept in step. Without it, every resume re-queries the lianghao
 * and zuojia lists and re-reads VIP and guizu state from UserCache to fill summary rows, and the
 * list handlers ignore replies in tab mode. Results and navigation requests travel over the
 * default EventBus, which the activity joins before super.onCreate and leaves in onDestroy. The
 * go-to-shop button either routes to the shop activity with a tab index, when opened from a chat
 * message, or posts an event for another listener.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.GuiZuHelper;
import com.bratetix.commonapp.config.VipHelper;
import com.bratetix.commonapp.databinding.ActivityMydaojuBinding;
import com.bratetix.commonapp.module.personalfunc.mydaoju.avatar.MyAvatarFragment;
import com.bratetix.commonapp.module.personalfunc.mydaoju.chengwei.MyChengWeiFragment;
import com.bratetix.commonapp.module.personalfunc.mydaoju.fragment.BuyZuojiaEvent;
import com.bratetix.commonapp.module.personalfunc.mydaoju.fragment.MyGuiZuFragment;
import com.bratetix.commonapp.module.personalfunc.mydaoju.fragment.MyLiangHaoFragment;
import com.bratetix.commonapp.module.personalfunc.mydaoju.fragment.MyZuoJiaFragment;
import com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao.MyLiangHaoListData;
import com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao.MyLiangHaoListHelper;
import com.bratetix.commonapp.module.personalfunc.mydaoju.topview.DaojuTopView;
import com.bratetix.commonapp.module.personalfunc.mydaoju.topview.ItemSelectData;
import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.MyZuoJiaListData;
import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.MyZuoJiaListHelper;
import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.MyZuoJiaToZuoJiaEvent;
import com.bratetix.commonapp.module.shop.topview.ShopTopData;
import com.bratetix.commonapp.module.shop.topview.ShopTopListHelper;
import com.bratetix.commonapp.pojo.shop.lianghao.MyLiangHaoItem;
import com.bratetix.commonapp.pojo.shop.top.ShopTopItem;
import com.bratetix.commonapp.pojo.zuojia.MyHorseItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;
import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDaoJuActivity extends BaseRouterActivity implements ViewPager.OnPageChangeListener {

    /**
     * Values for the "from" extra; only FROM_INDEX_CHATMSG changes behaviour, making the
     * go-to-shop button start the shop activity through the router instead of posting an event.
     */
    public static final int FROM_INDEX_PERSONAL = 0;
    public static final int FROM_INDEX_CHATMSG = 1;
    private ActivityMydaojuBinding mBinding;
    private ImageView iv_back;
    private LinearLayout lianghaoLL;
    private TextView tv_lianghao;
    private TextView tv_unit_lianghao;
    private TextView tv_day_lianghao;
    private LinearLayout zuojiaLL;
    private TextView tv_zuojia;
    private TextView tv_day_zuojia;
    private LinearLayout guizuLL;
    private View guizuline;
    private TextView tv_guizu;
    private TextView tv_day_guizu;
    private LinearLayout vipLL;
    private View vipline;
    private TextView tv_vip;
    private TextView tv_day_vip;
    /**
     * Label for a number with no expiry, loaded in afterOnCreate and shown in place of a day
     * count.
     */
    private String yongjiu;

    /**
     * Latest non-empty lianghao list; it starts empty so getValidLianghao can scan it before any
     * reply, and an empty or null reply never replaces it.
     */
    private ArrayList<MyLiangHaoItem> mLives;
    private ArrayList<MyHorseItem> mHourses;
    private MyLiangHaoListHelper myLiangHaoListHelper;
    private MyZuoJiaListHelper myZuoJiaListHelper;
    private TextView tv_title;
    private String mTitle;
    private ShopTopListHelper homeTopListHelper;
    private ConvenientBanner cb_daoju;
    private Adapter mAdapter;
    private TextView tv_go_shop_page;
    /**
     * Page to open. It starts at -1, but onGetIntent replaces it with the SHOPINDEX extra, which
     * defaults to 0, so the selected flag in initHomeBanner only applies while it is still -1.
     */
    private int mIndex = -1;
    private int mFromIndex = FROM_INDEX_PERSONAL;
    private ArrayList<BaseFragment> mFragments;
    /**
     * Tab list from the last type-1 ShopTopData; banner page positions are used as indexes into
     * it.
     */
    private ArrayList<ShopTopItem> topItems;
    /**
     * Tab of the current page; null until onPageSelected runs, in which case the go-to-shop click
     * falls back to mIndex or the first tab.
     */
    private ShopTopItem mSelectedTop;
    private DaojuTopView daojuTopView;

    /**
     * Reuses the caller's intent when one is given, so extras such as TITLE, SHOPINDEX and from
     * reach onGetIntent; only the target class is set.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, MyDaoJuActivity.class);
        } else {
            intent.setClass(context, MyDaoJuActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        mBinding = ActivityMydaojuBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        paddingTop(mBinding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before the base onCreate so the subscriber methods are already live while the
        // base class runs its setup steps; balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mTitle = intent.getStringExtra("TITLE");
        // A missing extra yields 0, so the first page opens rather than leaving mIndex at -1.
        mIndex = intent.getIntExtra("SHOPINDEX", 0);
        mFromIndex = intent.getIntExtra("from", FROM_INDEX_PERSONAL);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        yongjiu = getResources().getString(R.string.MLiangHao_txt_4);
        // Both lists start empty so the getValid scans work before any reply has arrived.
        mLives = new ArrayList<>();
        mHourses = new ArrayList<>();
        queryTopList();
    }

    /**
     * Only runs in the tab layout: daojuTopView is set in onFindView, so a null here means no tab
     * view was found and nothing is queried.
     */
    private void queryTopList() {
        if (daojuTopView == null) {
            return;
        }
        if (homeTopListHelper == null) {
            homeTopListHelper = new ShopTopListHelper(getApplication(), this);
            // onGetTopList drops replies whose type is not 1, so this tag must match the check
            // there.
            homeTopListHelper.setTopType(1);
        }
        homeTopListHelper.queryList();
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Summary layout only; these reads repeat on every resume so the rows show changes made on
        // other screens.
        if (daojuTopView == null) {
            queryMyLiangHao();
            queryMyHorse();
            chekVip();
            chekGuiZu();
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_lianghao = findViewById(R.id.tv_lianghao);
        tv_zuojia = findViewById(R.id.tv_zuojia);
        tv_guizu = findViewById(R.id.tv_guizu);
        tv_vip = findViewById(R.id.tv_vip);
        tv_unit_lianghao = findViewById(R.id.tv_unit_lianghao);
        tv_day_lianghao = findViewById(R.id.tv_day_lianghao);
        tv_day_zuojia = findViewById(R.id.tv_day_zuojia);
        tv_day_guizu = findViewById(R.id.tv_day_guizu);
        tv_day_vip = findViewById(R.id.tv_day_vip);
        lianghaoLL = findViewById(R.id.lianghaoLL);
        zuojiaLL = findViewById(R.id.zuojiaLL);
        guizuLL = findViewById(R.id.guizuLL);
        vipLL = findViewById(R.id.vipLL);
        guizuline = findViewById(R.id.guizuline);
        vipline = findViewById(R.id.vipline);
        tv_title = findViewById(R.id.tv_title);
        tv_go_shop_page = findViewById(R.id.tv_go_shop_page);
        cb_daoju = findViewById(R.id.cb_daoju);
        // Present only in the tab layout; whether it is null selects which mode the rest of the
        // class runs in.
        daojuTopView = findViewById(R.id.daojuTopView);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Without a TITLE extra the layout's own title text stays.
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            if (tv_title != null) {
                tv_title.setText(mTitle);
            }
        }
        if (guizuline != null) {
            guizuline.setVisibility(View.VISIBLE);
        }
        if (guizuLL != null) {
            guizuLL.setVisibility(View.VISIBLE);
        }
        // The VIP row is always hidden here, though chekVip still fills its texts and its click
        // stays wired.
        if (vipline != null) {
            vipline.setVisibility(View.GONE);
        }
        if (vipLL != null) {
            vipLL.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // iv_back is the only view used without a null check, so every layout must contain it; the
        // other rows may be absent.
        iv_back.setOnClickListener(this);
        if (tv_go_shop_page != null) {
            tv_go_shop_page.setOnClickListener(this);
        }
        if (lianghaoLL != null) {
            lianghaoLL.setOnClickListener(this);
        }
        if (zuojiaLL != null) {
            zuojiaLL.setOnClickListener(this);
        }
        if (guizuLL != null) {
            guizuLL.setOnClickListener(this);
        }
        if (vipLL != null) {
            vipLL.setOnClickListener(this);
        }

        if (cb_daoju != null) {
            cb_daoju.setOnPageChangeListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.vipLL:
            case R.id.guizuLL:
                // The VIP and guizu rows both post code 0, the same code the go-to-shop click uses
                // for guizu.
                DaoJuToVipEvent event = new DaoJuToVipEvent(0);
                EventBus.getDefault().post(event);
                break;
            case R.id.lianghaoLL:
                RouterManager.getActivityRouter("MYLIANGHAOACTIVITY").startActivity(this, null);
                break;
            case R.id.tv_go_shop_page:
                // If no page has been selected yet, pick the tab at mIndex or, when mIndex is
                // negative, the first tab; mIndex must be below the tab count.
                if (mSelectedTop == null && !ListUtil.isEmptyOrNull(topItems)) {
                    if (mIndex >= 0) {
                        mSelectedTop = topItems.get(mIndex);
                    } else {
                        mSelectedTop = topItems.get(0);
                    }
                }
                // Each type maps to two different numbers: the shop tab index for the router route
                // and a separate event code otherwise, e.g. chegnwei is shop index 3 but event
                // code 4, and avatar is 4 and 5.
                if (mSelectedTop != null) {
                    if ("zuojia".equals(mSelectedTop.type)) {
                        if (mFromIndex == FROM_INDEX_CHATMSG) { //聊天消息跳转需要重走路由
                            Intent intent = new Intent();
                            intent.putExtra("SHOPINDEX", 1);
                            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(this, intent);
                        } else {
                            // zuojia uses its own event class with tag 1; onMyZuoJiaToZuoJia
                            // ignores tag 1, so this activity does not repost it.
                            MyZuoJiaToZuoJiaEvent myZuoJiaToZuoJiaEvent = new MyZuoJiaToZuoJiaEvent(1);
                            EventBus.getDefault().post(myZuoJiaToZuoJiaEvent);
                        }
                    } else if ("lianghao".equals(mSelectedTop.type)) {
                        if (mFromIndex == FROM_INDEX_CHATMSG) { //聊天消息跳转需要重走路由
                            Intent intent = new Intent();
                            intent.putExtra("SHOPINDEX", 2);
                            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(this, intent);
                        } else {
                            DaoJuToVipEvent daoJuToVipEvent = new DaoJuToVipEvent(2);
                            EventBus.getDefault().post(daoJuToVipEvent);
                        }
                    } else if ("guizu".equals(mSelectedTop.type)) {
                        if (mFromIndex == FROM_INDEX_CHATMSG) { //聊天消息跳转需要重走路由
                            Intent intent = new Intent();
                            intent.putExtra("SHOPINDEX", 0);
                            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(this, intent);
                        } else {
                            DaoJuToVipEvent daoJuToVipEvent = new DaoJuToVipEvent(0);
                            EventBus.getDefault().post(daoJuToVipEvent);
                        }
                    } else if ("chegnwei".equals(mSelectedTop.type)) {
                        if (mFromIndex == FROM_INDEX_CHATMSG) { //聊天消息跳转需要重走路由
                            Intent intent = new Intent();
                            intent.putExtra("SHOPINDEX", 3);
                            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(this, intent);
                        } else {
                            DaoJuToVipEvent daoJuToVipEvent = new DaoJuToVipEvent(4);
                            EventBus.getDefault().post(daoJuToVipEvent);
                        }
                    } else if ("avatar".equals(mSelectedTop.type)) {
                        if (mFromIndex == FROM_INDEX_CHATMSG) { //聊天消息跳转需要重走路由
                            Intent intent = new Intent();
                            intent.putExtra("SHOPINDEX", 4);
                            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(this, intent);
                        } else {
                            DaoJuToVipEvent daoJuToVipEvent = new DaoJuToVipEvent(5);
                            EventBus.getDefault().post(daoJuToVipEvent);
                        }
                    }
                }

                break;
            case R.id.zuojiaLL:
                RouterManager.getActivityRouter("MYZUOJIAACTIVITY").startActivity(this, null);
                break;
        }
    }

    /**
     * Returns the first item whose active flag is 1, in list order, skipping null entries; null
     * when there is none or the list is empty.
     */
    private MyLiangHaoItem getValidLianghao() {
        for (MyLiangHaoItem item : mLives) {
            if (item != null && item.active == 1) {
                return item;
            }
        }
        return null;
    }

    //获取靓号数据
    private void queryMyLiangHao() {
        // The helper is created once and reused; its reply comes back on the bus as
        // MyLiangHaoListData and is handled by onListDataChange.
        if (myLiangHaoListHelper == null) {
            myLiangHaoListHelper = new MyLiangHaoListHelper(getApplication());
        }
        myLiangHaoListHelper.queryMyLiangHao();
    }

    //刷新靓号显示数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataChange(MyLiangHaoListData event) {
        // The summary rows are only filled in the layout without daojuTopView, so the reply is
        // ignored in tab mode.
        if (daojuTopView != null) {
            return;
        }
        // An empty or null reply does not replace mLives; the earlier list is scanned again
        // instead.
        if (!ListUtil.isEmptyOrNull(event.list)) {
            this.mLives = event.list;
        }
        MyLiangHaoItem validItem = getValidLianghao();
        if (validItem != null) {
            tv_lianghao.setText(validItem.haoma);
            if (validItem.haoma_info.isLiangHao()) {
                String expiration = validItem.expiration;
                if (TextUtils.isEmpty(expiration)) { // 没有过期时间 就是永久
                    tv_day_lianghao.setText(yongjiu);
                    tv_unit_lianghao.setVisibility(View.GONE);
                } else {
                    long expirMs = DateUtil.formatDate(expiration, "yyyy-MM-dd HH:mm:ss");
                    long currentMS = DateUtil.getCurrentMS();
                    long dayMs = 1 * 24 * 60 * 60 * 1000L;
                    // Whole days left, truncated toward zero: an expiry 36 hours ahead gives
                    // 129,600,000 / 86,400,000 = 1, while a past expiry gives a negative count
                    // that the next check clamps to 0.
                    long num = (expirMs - currentMS) / dayMs;
                    if (num < 0) {
                        num = 0;
                    }
                    tv_day_lianghao.setText(String.valueOf(num));
                    tv_unit_lianghao.setVisibility(View.VISIBLE);
                }
            } else {
                // Items whose haoma_info is not a lianghao show the permanent label whatever their
                // expiration.
                tv_day_lianghao.setText(yongjiu);
                tv_unit_lianghao.setVisibility(View.GONE);
            }
        } else {
            // No active number: placeholder text with 0 days and the unit shown.
            tv_lianghao.setText("--");
            tv_day_lianghao.setText("0");
            tv_unit_lianghao.setVisibility(View.VISIBLE);
        }
    }

    //获取座驾数据
    private void queryMyHorse() {
        if (myZuoJiaListHelper == null) {
            myZuoJiaListHelper = new MyZuoJiaListHelper(getApplication());
        }
        myZuoJiaListHelper.queryMyZuoJia();
    }

    //刷新座驾数据显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataChange(MyZuoJiaListData event) {
        // Same tab-mode guard as the lianghao handler.
        if (daojuTopView != null) {
            return;
        }
        if (!ListUtil.isEmptyOrNull(event.list)) {
            this.mHourses = event.list;
        }

        MyHorseItem validItem = getValidHorse();
        if (validItem != null) {
            // horse must be non-null on any active item, as it is read without a check.
            tv_zuojia.setText(validItem.horse.name);
            String expiration = validItem.expiration;
            // Unlike the lianghao row, a missing expiration is not treated as permanent; it is
            // replaced by the date string for time 0 and goes through the same day count.
            if (TextUtils.isEmpty(expiration)) {
                expiration = DateUtil.formatDate(0, "yyyy-MM-dd HH:mm:ss");//获取默认值
            }
            long expirMs = DateUtil.formatDate(expiration, "yyyy-MM-dd HH:mm:ss");
            long currentMS = DateUtil.getCurrentMS();
            long dayMs = 1 * 24 * 60 * 60 * 1000L;
            // Same truncation and clamp as the lianghao row: 2.5 days left shows 2.
            long num = (expirMs - currentMS) / dayMs;
            if (num < 0) {
                num = 0;
            }
            tv_day_zuojia.setText(String.valueOf(num));
        } else {
            tv_zuojia.setText("--");
            tv_day_zuojia.setText("0");
        }
    }

    /**
     * Same first-active-item scan as getValidLianghao, over the zuojia list.
     */
    private MyHorseItem getValidHorse() {
        for (MyHorseItem item : mHourses) {
            if (item != null && item.active == 1) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Matches the register in onCreate; without it the bus would keep a reference to the
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //刷新vip 显示数据
    private void chekVip() {
        // Does nothing if the layout lacks the VIP texts.
        if (tv_vip == null || tv_day_vip == null) {
            return;
        }
        UserCache userCache = UserCache.getInstance().getCache();
        // VIP end time in milliseconds; 0 or less, or a time already passed, shows the level-0
        // label with 0 days.
        long vipMs = userCache.getVipTimeUtilMS();
        if (vipMs > 0) {
            long currentTimeUtil = vipMs - DateUtil.getCurrentMS();
            if (currentTimeUtil > 0) {//过期时间大于0
                try {
                    // viplevel is parsed with Integer.valueOf; a non-numeric or null value throws
                    // and the level-0 label is shown instead, while the day count is still
                    // written.
                    tv_vip.setText(VipHelper.getVipString(getResources(), Integer.valueOf(userCache.viplevel)));
                } catch (Exception e) {
                    tv_vip.setText(VipHelper.getVipString(getResources(), 0));
                }
                // Truncated to whole days: 2 days and 23 hours remaining shows 2.
                int currentTimeDays = (int) (currentTimeUtil / (1000 * 60 * 60 * 24L));
                tv_day_vip.setText(String.valueOf(currentTimeDays));
            } else {
                tv_vip.setText(VipHelper.getVipString(getResources(), 0));
                tv_day_vip.setText("0");
            }
        } else {
            tv_vip.setText(VipHelper.getVipString(getResources(), 0));
            tv_day_vip.setText("0");
        }
    }

    //刷新贵族显示数据
    private void chekGuiZu() {
        if (tv_guizu == null || tv_day_guizu == null) {
            return;
        }
        UserCache userCache = UserCache.getInstance().getCache();
        // A level above 0 shows the cache's own time text as is; otherwise the label for that
        // level is still looked up and the days read 0.
        int guiZhuLevel = userCache.getGuiZhuLevel();
        if (guiZhuLevel > 0) {
            tv_guizu.setText(GuiZuHelper.getGuiZhuString(getResources(), guiZhuLevel));
            tv_day_guizu.setText(userCache.getGuiZhuTime());
        } else {
            tv_guizu.setText(GuiZuHelper.getGuiZhuString(getResources(), guiZhuLevel));
            tv_day_guizu.setText("0");
        }

    }

    //前往商城
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyZuoJiaToZuoJia(MyZuoJiaToZuoJiaEvent event) {
        // Tag 0 is turned into a new event with tag 1, which this same handler then ignores, so
        // each tag-0 event is reposted once.
        if (event.tag == 0) {
            EventBus.getDefault().post(new MyZuoJiaToZuoJiaEvent(1));
        }
    }

    //刷新页面数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(ShopTopData event) {
        // Only type-1 lists, matching setTopType(1) in queryTopList, are used; daojuTopView is
        // used without a check, which holds when the request came from queryTopList.
        if (event.type != 1) {
            return;
        }
        topItems = event.items;
        // The tab strip and the banner are built from the same list, so tab positions and page
        // positions correspond.
        daojuTopView.initData(this, topItems);
        initHomeBanner(event.items);
    }

    /**
     * Builds one page per tab in list order and shows the page at mIndex. Types other than the
     * five below add no page, so page positions line up with topItems only when every type is
     * recognised.
     */
    private void initHomeBanner(ArrayList<ShopTopItem> homeData) {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        for (int i = 0; i < homeData.size(); i++) {
            ShopTopItem shopTopItem = homeData.get(i);
            // The first tab flagged selected sets the start page, but only while mIndex is still
            // -1.
            if (mIndex == -1 && shopTopItem.selected) {
                mIndex = i;
            }
            if ("zuojia".equals(shopTopItem.type)) {
                MyZuoJiaFragment hotActivityFragment = new MyZuoJiaFragment(0);
                mFragments.add(hotActivityFragment);
            } else if ("lianghao".equals(shopTopItem.type)) {
                MyLiangHaoFragment myLiangHaoFragment = new MyLiangHaoFragment(0);
                mFragments.add(myLiangHaoFragment);
            } else if ("chegnwei".equals(shopTopItem.type)) {
                MyChengWeiFragment myChengWeiFragment = new MyChengWeiFragment();
                mFragments.add(myChengWeiFragment);
            } else if ("avatar".equals(shopTopItem.type)) {
                MyAvatarFragment myAvatarFragment = new MyAvatarFragment();
                mFragments.add(myAvatarFragment);
            } else if ("guizu".equals(shopTopItem.type)) {
                MyGuiZuFragment myGuiZuFragment = new MyGuiZuFragment(0);
                // Only the guizu page is told where the screen was opened from.
                myGuiZuFragment.setFromIndex(mFromIndex);
                mFragments.add(myGuiZuFragment);
            }
        }
        mAdapter = new Adapter(this, getSupportFragmentManager(), mFragments);
        cb_daoju.setAdapter(mAdapter);
        // Keeps every page alive, so switching tabs does not recreate fragment views.
        cb_daoju.getViewPager().setOffscreenPageLimit(mFragments.size());
        // mIndex may come straight from the SHOPINDEX extra and is used as a page position here,
        // so it must be below the page count.
        cb_daoju.setCurrentItem(mIndex);
    }

    /**
     * Tab clicks from DaojuTopView move the banner and update the shop button for that position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        cb_daoju.setCurrentItem(event.position);
        checkGoShopShow(event.position);
    }

    /**
     * Hides the go-to-shop button on lianghao and avatar pages and shows it on all others; index
     * must be a valid topItems position, and nothing changes while the list is empty.
     */
    private void checkGoShopShow(int index) {
        if (!ListUtil.isEmptyOrNull(topItems)) {
            ShopTopItem shopTopItem = topItems.get(index);
            String type = shopTopItem.type;
            if ("lianghao".equals(type) || "avatar".equals(type)) {
                tv_go_shop_page.setVisibility(View.GONE);
            } else {
                tv_go_shop_page.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Swipes keep the tab strip in step and record the tab for the go-to-shop click.
     */
    @Override
    public void onPageSelected(int position) {
        daojuTopView.selected(position);
        if (!ListUtil.isEmptyOrNull(topItems)) {
            mSelectedTop = topItems.get(position);
        }
        checkGoShopShow(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Opens the shop through the router at tab 1, the same index the zuojia branch of the
     * go-to-shop click uses when opened from chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyZuojiaEvent(BuyZuojiaEvent event) {
        Intent intent = new Intent();
        intent.putExtra("SHOPINDEX", 1);
        RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(this, intent);
    }

    /**
     * Adds nothing to the base adapter; it only fixes the page type to BaseFragment for the
     * banner.
     */
    private class Adapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public Adapter(Context context, FragmentManager fm, ArrayList<BaseFragment> mFragments) {
            super(context, fm, mFragments);
        }
    }
}
