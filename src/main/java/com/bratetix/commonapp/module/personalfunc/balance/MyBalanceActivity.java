/*
 * Shows the user's balance and lets them buy recharge packages, in one of two modes picked by
 * whether the inflated layout contains the pager view cb_charge. Without it, a three-column grid
 * starts on an empty placeholder and queryBalances asks BalanceListHelper for data. A
 * BalanceListData event handled in onBalanceResult then fills the grid and the pay type widgets,
 * and picking a package and confirming runs checkPay, which routes to the pay chooser screen. With
 * cb_charge, afterOnCreate instead builds pager pages of charge fragments, gives each page an
 * index, hides titles that have no page and keeps title styling in step with the pager through
 * changeTitleStatus. User data comes from UserCache at start and from NotifyUserData events later,
 * and showBalance redraws it each time.
 */
package com.bratetix.commonapp.module.personalfunc.balance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.ActivityMybalanceBinding;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.personalfunc.balance.adapter.BalanceAdapter;
import com.bratetix.commonapp.module.personalfunc.balance.adapter.BalanceItemClick;
import com.bratetix.commonapp.module.personalfunc.balance.fragment.BalanceNFragment;
import com.bratetix.commonapp.module.personalfunc.balance.fragment.DiamondChargeFragment;
import com.bratetix.commonapp.module.personalfunc.balance.fragment.GameChargeFragment;
import com.bratetix.commonapp.module.personalfunc.balance.fragment.KBChargeFragment;
import com.bratetix.commonapp.module.personalfunc.balance.view.ChargeCloseView;
import com.bratetix.commonapp.module.shop.fragment.vip.VipFragment;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.balance.BalanceItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.pay.ChargePayInfo;
import com.bratetix.commonapp.widget.dialog.charge.PayTypeChooseDialog;
import com.bratetix.commonapp.widget.view.balance.PaySelectView;
import com.bratetix.commonapp.widget.view.balance.PayTypeView;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.util.SysUtil;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.GridLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;
import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click and page-change listener: onClick dispatches on view id, and
 * onPageSelected restyles the titles.
 */
public class MyBalanceActivity extends BaseTitleActivity implements ViewPager.OnPageChangeListener {
    /**
     * Views fetched by id in onFindView. Most may be absent from a given layout and are
     * null-checked before use. iv_back and tvTip are used without checks, and so is rv_list in
     * list mode, so those must exist.
     */
    private ImageView iv_back;
    private TextView tv_bill;
    private ImageView iv_bill;
    private MyRecyclerView rv_list;
    private TextView tv_confirm;
    private TextView tv_kefu;
    private TextView tv_balance;
    private TextView tv_title;
    private PaySelectView paySelectView;
    private TextView tv_clause;
    private ImageView iv_clause_status;
    private TextView tv_balancename;
    private TextView tv_hongbaobi;
    private TextView tv_listtitle;
    private PayTypeView payTypeView;

    private PayTypeChooseDialog payTypeChooseDialog;
    /**
     * Latest user snapshot, read by showBalance; afterOnCreate loads it before the first
     * showBalance call.
     */
    private UserCache mUserInfo;
    private BalanceAdapter mAdapter;
    /**
     * Package list shared with mAdapter. Selection lives in each item's selected flag, which
     * newItemClick sets and checkPay reads.
     */
    private ArrayList<BalanceItem> mBalances;
    /**
     * Last balance list result. It is null until onBalanceResult runs in list mode and is never
     * set in banner mode; genPayInfo dereferences it.
     */
    private BalanceListData mBalanceInfo;

    /**
     * Created once by newItemClick and reused for every bind of the adapter.
     */
    private BalanceItemClick balanceItemClick;

    private TextView tv_title_balance;
    private TextView tv_title_gameb;
    private TextView tv_title_kb;
    private TextView tv_title_diamond;
    private TextView tv_title_vipx;

    /**
     * Pager position of each page, or -1 when that page is not shown. afterOnCreate rewrites all
     * five in banner mode, and the 0 to 4 starting values are left untouched in list mode, where
     * no pager reads them.
     */
    private int index_balance = 0;
    private int index_game = 1;
    private int index_kb = 2;
    private int index_diamond = 3;
    private int index_vipx = 4;
    private ConvenientBanner cb_charge;


    /**
     * Backing list of emptyDataAdapter. It holds one default EmptyData while loading and is
     * replaced by EmptyData(1) when a result has no packages.
     */
    private ArrayList<EmptyData> mEmptyData;
    private EmptyDataAdapter emptyDataAdapter;
    /**
     * Created on first use in queryBalances and kept for later queries.
     */
    private BalanceListHelper balanceListHelper;

    private ActivityMybalanceBinding mBinding;
    private String mTitle;
    /**
     * When set and the layout has the game title, the pager shows only the game page.
     */
    private boolean isFromGame;
    private ImageView iv_showbalance;
    private TextView tvTip;

    /**
     * Panel shown by iv_showbalance. Tapping the panel itself hides it as INVISIBLE, so it keeps
     * its layout space.
     */
    private View balanceViewCL;

    private int defaultIndexMode;//打开页面默认选中项，2表示K呗页，4表示vipx页

    private ChargeCloseView chargeCLoseView;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        // The binding supplies tvAgreement and cbAgreement, used in onSetListener and
        // checkClauseStatus; all other views are fetched by id in onFindView.
        mBinding = ActivityMybalanceBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means any event posted while the base class runs its
        // creation steps already reaches onUserInfoChanged or onBalanceResult. onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mTitle = intent.getStringExtra("TITLE");
        isFromGame = intent.getBooleanExtra("PAY_FROM_GAME", false);
        // Defaults to 0, which leaves the pager on its first page; afterOnCreate acts only on 2
        // and 4.
        defaultIndexMode = intent.getIntExtra("BALANCE_DEFAULT_INDEX", 0);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Loaded before showBalance, which dereferences mUserInfo.
        mUserInfo = UserCache.getInstance().getCache();
        showBalance();
        // Whether cb_charge exists picks the mode. Without it, the list is set up and packages are
        // requested. With it, pager pages are built, and onBalanceResult ignores list results.
        if (cb_charge == null) {
            initList();
            queryBalances();
        } else {

            ArrayList<BaseFragment> mBannerList = new ArrayList<>();
            int curIndex = 0;
            // Every other index is set to -1, so the game page is the only page and sits at
            // position 0. If the layout lacks the game title, the else branch runs even for a game
            // entry.
            if (isFromGame && tv_title_gameb != null) {//进入时指定打开游戏余额界面
                index_game = 0;
                index_balance = -1;
                index_kb = -1;
                index_diamond = -1;
                index_vipx = -1;
            } else {//不从游戏进入时不显示游戏余额
                index_balance = -1;
                index_game = -1;
                index_kb = -1;
                index_diamond = -1;
                index_vipx = -1;

                // Positions are handed out in the fixed order balance, kb, diamond, vipx, skipping
                // any page whose title view is absent. Example: titles for balance, kb and vipx
                // but none for diamond give index_balance 0, index_kb 1, index_diamond -1 and
                // index_vipx 2, while index_game stays -1.
                int getIndex = 0;
                if (tv_title_balance != null) {
                    index_balance = getIndex;
                    getIndex++;
                }
                if (tv_title_kb != null) {
                    index_kb = getIndex;
                    getIndex++;
                }
                if (tv_title_diamond != null) {
                    index_diamond = getIndex;
                    getIndex++;
                }
                if (tv_title_vipx != null) {
                    index_vipx = getIndex;
                }
            }

            // Hiding a title that has index -1 (such as the game title outside the game path)
            // leaves only titles whose index is a real page to be tapped.
            if (tv_title_balance != null && index_balance < 0) {//没有对应页面的标题隐藏掉
                tv_title_balance.setVisibility(View.GONE);
            }
            if (tv_title_gameb != null && index_game < 0) {
                tv_title_gameb.setVisibility(View.GONE);
            }
            if (tv_title_kb != null && index_kb < 0) {
                tv_title_kb.setVisibility(View.GONE);
            }
            if (tv_title_diamond != null && index_diamond < 0) {
                tv_title_diamond.setVisibility(View.GONE);
            }
            if (tv_title_vipx != null && index_vipx < 0) {
                tv_title_vipx.setVisibility(View.GONE);
            }

            // Walks positions 0 to 4 and adds the fragment whose index matches each one. Assigned
            // indices are consecutive from 0, so list order equals index, and positions with no
            // match add nothing. In the example above the pages are BalanceNFragment,
            // KBChargeFragment and VipFragment.
            for (int i = 0; i < 5; i++) {
                if (i == index_balance) {
                    mBannerList.add(new BalanceNFragment());
                } else if (i == index_game) {
                    mBannerList.add(new GameChargeFragment());
                } else if (i == index_kb) {
                    mBannerList.add(new KBChargeFragment());
                } else if (i == index_diamond) {
                    mBannerList.add(new DiamondChargeFragment());
                } else if (i == index_vipx) {
                    mBannerList.add(new VipFragment());
                }
            }

            // The requested page is used only if it was assigned; otherwise curIndex stays 0.
            // Example: mode 4 with index_vipx 2 opens the third page, while mode 2 in a layout
            // without a kb title opens page 0.
            if (defaultIndexMode == 2 && index_kb >= 0) {//需要打开K呗界面
                curIndex = index_kb;
            } else if (defaultIndexMode == 4 && index_vipx >= 0) {//需要打开vipx界面
                curIndex = index_vipx;
            }

            BannerAdapter bannerAdapter = new BannerAdapter(this, getSupportFragmentManager(), mBannerList);
            cb_charge.setAdapter(bannerAdapter);
            // A limit equal to the page count keeps every page's fragment alive while swiping, so
            // pages are not rebuilt.
            cb_charge.getViewPager().setOffscreenPageLimit(mBannerList.size());
            cb_charge.setCurrentItem(curIndex);
            // Styles the titles for the start page directly, so they are right even if no page
            // change is reported for it.
            changeTitleStatus(curIndex);
        }

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        // A view missing from the current layout comes back null here; later code checks most of
        // these before use so one activity serves several layouts.
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_bill = (TextView) findViewById(R.id.tv_bill);
        iv_bill = (ImageView) findViewById(R.id.iv_bill);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_kefu = (TextView) findViewById(R.id.tv_kefu);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_title = (TextView) findViewById(R.id.tv_title);
        paySelectView = (PaySelectView) findViewById(R.id.paySelectView);
        payTypeView = (PayTypeView) findViewById(R.id.payTypeView);
        tv_hongbaobi = (TextView) findViewById(R.id.tv_hongbaobi);
        tv_balancename = (TextView) findViewById(R.id.tv_balancename);
        tv_title_vipx = findViewById(R.id.tv_title_vipx);
        tv_listtitle = (TextView) findViewById(R.id.tv_listtitle);
        tv_clause = (TextView) findViewById(R.id.tv_clause);
        iv_clause_status = (ImageView) findViewById(R.id.iv_clause_status);
        tv_title_balance = findViewById(R.id.tv_title_balance);
        tv_title_gameb = findViewById(R.id.tv_title_gameb);
        tv_title_kb = findViewById(R.id.tv_title_kb);
        cb_charge = findViewById(R.id.cb_charge);
        tv_title_diamond = findViewById(R.id.tv_title_diamond);
        chargeCLoseView = findViewById(R.id.chargeCLoseView);
        iv_showbalance = findViewById(R.id.iv_showbalance);
        balanceViewCL = findViewById(R.id.balanceViewCL);
        tvTip = findViewById(R.id.tvTip);
    }


    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Display names come from TxtCache. balance_name fills the screen title, the balance
        // label, the list heading and the balance pager title.
        TxtCache cache = TxtCache.getCache(getApplication());
        if (tv_title != null) {
            // The intent title is set first but is overwritten whenever the format resource is
            // non-empty, so it shows only when that resource is empty.
            if (!StringUtil.isEmptyOrNull(mTitle)) {
                tv_title.setText(mTitle);
            }
            String title = getResources().getString(R.string.balance_activity_my_title);
            if (!StringUtil.isEmptyOrNull(title)) {
                title = String.format(title, cache.balance_name);
                tv_title.setText(title);
            }
        }
        if (tv_balancename != null) {
            tv_balancename.setText(cache.balance_name);
        }
        if (tv_listtitle != null) {
            tv_listtitle.setText(String.format(getResources().getString(R.string.balance_recharge_listtitle_fromat), cache.balance_name));
        }

        if (tv_title_balance != null) {
            tv_title_balance.setText(cache.balance_name);
        }
        if (tv_title_kb != null) {
            tv_title_kb.setText(cache.k_balance_name);
        }
        if (tv_title_diamond != null) {
            tv_title_diamond.setText(cache.diamond_name);
        }
        if (tv_clause != null) {
            // ORs in the underline flag so the paint's other flags are kept.
            tv_clause.getPaint().setFlags(tv_clause.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        if (iv_clause_status != null) {
            // The clause icon starts selected, and onClick flips it on each tap.
            iv_clause_status.setSelected(true);
        }


    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        mBinding.tvAgreement.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The page title is the link text with its 《 and 》 brackets removed, and the content
            // is a text file from the app's assets.
            intent.putExtra("title", mBinding.tvAgreement.getText().toString().replaceAll("《", "").replaceAll("》", ""));
            intent.putExtra("content", "file:///android_asset/txt/charge_agreement.txt");
            toActivity("LagerContentActivity", intent);
        });
        // iv_back is wired with no null check, so every layout must contain it; the views below
        // are optional.
        iv_back.setOnClickListener(this);
        if (tv_confirm != null) {
            tv_confirm.setOnClickListener(this);
        }
        if (tv_bill != null) {
            tv_bill.setOnClickListener(this);
        }
        if (iv_bill != null) {
            iv_bill.setOnClickListener(this);
        }
        if (tv_kefu != null) {
            tv_kefu.setOnClickListener(this);
        }
        if (tv_clause != null) {
            tv_clause.setOnClickListener(this);
        }
        if (iv_clause_status != null) {
            iv_clause_status.setOnClickListener(this);
        }
        if (payTypeView != null) {
            payTypeView.setOnClickListener(this);
        }
        if (tv_title_balance != null) {
            tv_title_balance.setOnClickListener(this);
        }
        if (tv_title_gameb != null) {
            tv_title_gameb.setOnClickListener(this);
        }
        if (tv_title_kb != null) {
            tv_title_kb.setOnClickListener(this);
        }
        if (tv_title_diamond != null) {
            tv_title_diamond.setOnClickListener(this);
        }
        if (tv_title_vipx != null) {
            tv_title_vipx.setOnClickListener(this);
        }
        if (iv_showbalance != null) {
            iv_showbalance.setOnClickListener(this);
        }
        if (balanceViewCL != null) {
            balanceViewCL.setOnClickListener(this);
        }
        if (cb_charge != null) {
            // Both swipes and title taps that move the pager reach onPageSelected.
            cb_charge.setOnPageChangeListener(this);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        changeTitleStatus(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_bill:
            case R.id.tv_bill:
                // Opens the record screen through the router with no extras.
                RouterManager.getActivityRouter("BALANCERECORDACTIVITY").startActivity(this, null);
                break;
            case R.id.tv_confirm:
                checkPay();
                break;
            case R.id.payTypeView:
                showPayTypeChoose();
                break;
            case R.id.tv_clause:
                Intent intent = new Intent();
                String url = getResources().getString(R.string.flav_recharge_clause_url);
                // When the resource string is empty, the clause link falls back to a help page
                // under NetConfig.HOST.
                if (StringUtil.isEmptyOrNull(url)) {

                    url = NetConfig.HOST + "iumobile_beibei/apis/help_page.php?id=119&type=new";
                }
                url = UrlHelper.checkHttp(NetConfig.HOST, url);
                intent.putExtra("URL", url);
                intent.putExtra("TITLE", getResources().getString(R.string.balance_clause_agree_1));
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(MyBalanceActivity.this, intent);
                break;
            case R.id.iv_clause_status:
                // Only flips the icon's selected state; nothing else on this screen changes here.
                if (iv_clause_status.isSelected()) {
                    iv_clause_status.setSelected(false);
                } else {
                    iv_clause_status.setSelected(true);
                }
                break;
            case R.id.tv_title_balance:
                // Moves the pager to this title's page; the resulting onPageSelected restyles the
                // titles.
                if (cb_charge != null) {
                    cb_charge.setCurrentItem(index_balance);
                }
                break;
            case R.id.tv_title_gameb:
                if (cb_charge != null) {
                    cb_charge.setCurrentItem(index_game);
                }
                break;
            case R.id.tv_title_kb:
                if (cb_charge != null) {
                    cb_charge.setCurrentItem(index_kb);
                }
                break;
            case R.id.tv_title_diamond:
                if (cb_charge != null) {
                    cb_charge.setCurrentItem(index_diamond);
                }
                break;
            case R.id.tv_title_vipx:
                if (cb_charge != null) {
                    cb_charge.setCurrentItem(index_vipx);
                }
                break;
            case R.id.iv_showbalance:
                showBalanceView();
                break;
            case R.id.balanceViewCL:
                balanceViewCL.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_kefu:
                TxtCache txtCache = TxtCache.getCache(getApplication());
                // Dials only when a customer service number is configured, so an empty value makes
                // the tap do nothing.
                if (!StringUtil.isEmptyOrNull(txtCache.kefu_phone_number)) {
                    SysUtil.callPhone(this, txtCache.kefu_phone_number);
                }
                break;
        }
    }

    /**
     * Builds the dialog and its listener once. Each choice in the dialog is mirrored into
     * payTypeView, which checkPay later reads to pick the pay type.
     */
    private void showPayTypeChoose() {
        if (payTypeChooseDialog == null) {
            payTypeChooseDialog = new PayTypeChooseDialog(this);
            payTypeChooseDialog.setListener(new PayTypeChooseDialog.Listener() {
                @Override
                public void onSelecteAli() {
                    if (payTypeView != null) {
                        payTypeView.selectAli();
                    }
                }

                @Override
                public void onSelecteWx() {
                    if (payTypeView != null) {
                        payTypeView.selectWx();
                    }
                }

                @Override
                public void onSelecteHw() {
                    if (payTypeView != null) {
                        payTypeView.selectHw();
                    }
                }
            });
        }
        // genPayInfo reads mBalanceInfo, so the chooser is not shown until a balance list result
        // has arrived.
        if (mBalanceInfo == null) {
            return;
        }
        // No package is passed, so price stays unset; the dialog gets only the three pay-type
        // fields from the balance result.
        ChargePayInfo chargePayInfo = genPayInfo(null);
        payTypeChooseDialog.setPayType(chargePayInfo);

        // Preselects the dialog from payTypeView's current Ali or Wx state before showing it.
        if (payTypeView != null) {
            if (payTypeView.isAliSelected()) {
                payTypeChooseDialog.setSelectAli();
            }
            if (payTypeView.isWxSelected()) {
                payTypeChooseDialog.setSelectWx();
            }
        }
        payTypeChooseDialog.show();
    }

    /**
     * Gate for checkPay. It passes only when the binding's cbAgreement is checked; otherwise it
     * shows a long toast and returns false, so no payment starts.
     */
    private boolean checkClauseStatus() {
        if (mBinding.cbAgreement.isChecked()) {
            return true;
        }
        showToastLong(getResources().getString(R.string.balance_clause_agree_tip));
        return false;
    }

    private void showBalanceView() {
        if (balanceViewCL != null){
            balanceViewCL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Starts a fresh query of the user's own data on every resume and lets chargeCLoseView
        // decide whether to show itself.
        UserHelper.starQuerySelf();
        if (chargeCLoseView != null) {
            chargeCLoseView.checkShow();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the activity during
        // teardown; this pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs only in list mode, so mBalances, mAdapter and mEmptyData stay null in banner mode. The
     * grid starts on emptyDataAdapter with one default EmptyData as a placeholder. mAdapter is
     * built now but is only attached by onBalanceResult once packages arrive.
     */
    private void initList() {
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
        emptyDataAdapter = new EmptyDataAdapter(this, mEmptyData);
        emptyDataAdapter.setNowModule(AdapterConstant.MODULE_BALANCELIST);
        emptyDataAdapter.setMainView(rv_list);

        mBalances = new ArrayList<>();
        mAdapter = new BalanceAdapter(this, mBalances);
        mAdapter.setItemClick(newItemClick());
        // Three packages per row.
        rv_list.setLayoutManager(new GridLayoutManager(this, 3));
        rv_list.setAdapter(emptyDataAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(NotifyUserData userData) {
        mUserInfo = userData.userCache;
        showBalance();
    }

    private BalanceItemClick newItemClick() {
        if (balanceItemClick == null) {
            balanceItemClick = new BalanceItemClick() {
                @Override
                public void onClick(int position) {
                    // Single selection: every flag is cleared before the tapped item is marked, so
                    // checkPay finds at most one.
                    for (BalanceItem item : mBalances) {
                        item.selected = false;
                    }
                    mBalances.get(position).selected = true;
                    mAdapter.notifyDataSetChanged();
                    // Scrolls so the item two before the tapped one comes to the top, clamped at
                    // 0. Example: tapping position 5 scrolls to 3; tapping 1 gives -1, which
                    // becomes 0.
                    int move = position - 2;
                    if (move < 0) {
                        move = 0;
                    }
                    rv_list.scrollToPositionWithOffset(move, 0);
                    // Without a confirm button, tapping a package goes straight to checkPay.
                    if (tv_confirm == null) {
                        checkPay();
                    }
                }
            };
        }
        return balanceItemClick;
    }

    private void showBalance() {
        if (tv_balance != null) {
            tv_balance.setText(mUserInfo.balance);
        }
        if (tv_hongbaobi != null) {
            tv_hongbaobi.setText(mUserInfo.balance2);
        }

        ConfigCache configCache = ConfigCache.getCache();
        // The tip shows only when both the daily reward and the reward ratio are above zero.
        tvTip.setVisibility(configCache.getPayDayReward() > 0 && configCache.getPayRewardRatio() > 0 ? View.VISIBLE : View.GONE);
        // The second argument is reward times ratio truncated to a whole number by the long cast.
        // Example: reward 10 and ratio 0.55 give 5.5, shown as 5.
        String tip = String.format(getResources().getString(R.string.balance_tip_fromat),
                configCache.pay_day_reward_threshold,
                (long) (configCache.getPayDayReward() * configCache.getPayRewardRatio()));
        tvTip.setText(tip);
    }

    /**
     * Creates the helper on first use and reuses it for later queries.
     */
    private void queryBalances() {
        if (balanceListHelper == null) {
            balanceListHelper = new BalanceListHelper(getApplication());
        }
        balanceListHelper.queryBalanceList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceResult(BalanceListData data) {
        // List-mode fields are set up only by initList, which banner mode skips, so results are
        // dropped there.
        if (cb_charge != null) {//有banner时不处理
            return;
        }
        // Stored first because genPayInfo reads it just below, and checkPay and showPayTypeChoose
        // read it later.
        this.mBalanceInfo = data;
        if (paySelectView != null) {
            ChargePayInfo info = genPayInfo(null);
            paySelectView.setPayType(info);
        }
        if (payTypeView != null) {
            ChargePayInfo info = genPayInfo(null);
            payTypeView.setPayType(info);
        }
        // Clearing before refilling drops earlier items and their selected flags, so each new
        // result starts with no earlier selection.
        mBalances.clear();
        // No packages: the placeholder becomes EmptyData(1) and the empty adapter is attached
        // again in case mAdapter was showing.
        if (ListUtil.isEmptyOrNull(data.list)) {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            rv_list.setAdapter(emptyDataAdapter);
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            mBalances.addAll(data.list);
            // The package adapter replaces the placeholder only once there is something to show.
            rv_list.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void checkPay() {
        if (!checkClauseStatus()) {
            return;
        }
        // Uses the first selected item. If nothing is selected, the method ends without doing
        // anything.
        BalanceItem selected = null;
        for (BalanceItem item : mBalances) {
            if (item.selected) {
                selected = item;
                break;
            }
        }
        if (selected != null) {
            // Resolution with paySelectView present: its Ali, Wx or Hw choice sets the code, and
            // no choice cancels the launch. Without it, canPayNow becomes false, while
            // selectCheckToPay stays true and the code stays 1 (Ali).
            boolean canPayNow = true;
            boolean selectCheckToPay = true;
            int choosePayType = 1;//0微信，1支付宝，2华为；默认支付宝
            if (paySelectView != null) {
                if (paySelectView.isAliSelected()) {//选择了支付宝
                    choosePayType = 1;
                } else if (paySelectView.isWxSelected()) {//选择了微信
                    choosePayType = 0;
                } else if (paySelectView.isHwSelected()) {//选择了华为
                    choosePayType = 2;
                } else {
                    selectCheckToPay = false;
                }
            } else {//没有支付方式选择控件
                canPayNow = false;
            }
            // payTypeView, when present, overrides the above. canPayNow becomes true, and the
            // launch goes ahead only if one of its three options is selected. Example: both views
            // present, paySelectView on Wx and payTypeView on none, so nothing is launched.
            if (payTypeView != null) {
                canPayNow = true;
                selectCheckToPay = false;
                if (payTypeView.isAliSelected()) {//选择了支付宝
                    selectCheckToPay = true;
                    choosePayType = 1;
                } else if (payTypeView.isWxSelected()) {//选择了微信
                    selectCheckToPay = true;
                    choosePayType = 0;
                } else if (payTypeView.isHwSelected()) {//选择了华为
                    selectCheckToPay = true;
                    choosePayType = 2;
                }
            }
            // Passes PAYTYPE 2, the pay info with the chosen package's price, whether the payment
            // can start directly, and the type code to the pay chooser screen.
            if (selectCheckToPay) {
                Intent intent = new Intent();
                intent.putExtra("PAYTYPE", 2);
                intent.putExtra("CHARGEPAYINFO", genPayInfo(selected));
                intent.putExtra("ISCANPAYNOW", canPayNow);
                intent.putExtra("CHOOSEPAYTYPE", choosePayType);
                RouterManager.getActivityRouter("PAYCHOOSEACTIVITY").startActivity(this, intent);
            }
        }

    }

    /**
     * Requires mBalanceInfo to be set and copies its three pay-type fields. price is filled only
     * when a package is given, which happens only in checkPay.
     */
    private ChargePayInfo genPayInfo(BalanceItem selected) {
        ChargePayInfo info = new ChargePayInfo();
        info.alipaytype = mBalanceInfo.androidalitype;
        info.wxpaytype = mBalanceInfo.androidwxtype;
        info.hwpaytype = mBalanceInfo.androidhwtype;
        if (selected != null) {
            info.price = selected.balance;
        }
        return info;
    }

    /**
     * Compares position against the indices in the order balance, game, kb, diamond, vipx. Pages
     * that are not shown hold -1, which is never a real position, so only the shown page's branch
     * runs. The matching title gets the on size and bold, and all others get the no size and
     * normal weight. Selected state is set only on the balance and vipx titles.
     */
    private void changeTitleStatus(int position) {
        if (position == index_balance) {
            if (tv_title_balance != null) {
                tv_title_balance.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_on));
                tv_title_balance.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_title_balance.setSelected(true);
            }
            if (tv_title_gameb != null) {
                tv_title_gameb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_gameb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (tv_title_kb != null) {
                tv_title_kb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_kb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (tv_title_diamond != null) {
                tv_title_diamond.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_diamond.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (tv_title_vipx != null) {
                tv_title_vipx.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_vipx.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title_vipx.setSelected(false);
            }

        } else if (position == index_game) {
            if (tv_title_balance != null) {
                tv_title_balance.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_balance.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title_balance.setSelected(false);
            }

            if (tv_title_gameb != null) {
                tv_title_gameb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_on));
                tv_title_gameb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            if (tv_title_kb != null) {
                tv_title_kb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_kb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (tv_title_diamond != null) {
                tv_title_diamond.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_diamond.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (tv_title_vipx != null) {
                tv_title_vipx.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_vipx.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title_vipx.setSelected(false);
            }
        } else if (position == index_kb) {
            if (tv_title_balance != null) {
                tv_title_balance.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_balance.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title_balance.setSelected(false);
            }

            if (tv_title_gameb != null) {
                tv_title_gameb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_gameb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (tv_title_kb != null) {
                tv_title_kb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_on));
                tv_title_kb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            if (tv_title_diamond != null) {
                tv_title_diamond.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_diamond.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (tv_title_vipx != null) {
                tv_title_vipx.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_vipx.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title_vipx.setSelected(false);
            }
        } else if (position == index_diamond) {
            if (tv_title_balance != null) {
                tv_title_balance.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_balance.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title_balance.setSelected(false);
            }

            if (tv_title_gameb != null) {
                tv_title_gameb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_gameb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (tv_title_kb != null) {
                tv_title_kb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_kb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (tv_title_diamond != null) {
                tv_title_diamond.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_on));
                tv_title_diamond.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            if (tv_title_vipx != null) {
                tv_title_vipx.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_vipx.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title_vipx.setSelected(false);
            }
        } else if (position == index_vipx) {
            if (tv_title_balance != null) {
                tv_title_balance.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_balance.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title_balance.setSelected(false);
            }

            if (tv_title_gameb != null) {
                tv_title_gameb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_gameb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (tv_title_kb != null) {
                tv_title_kb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_kb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (tv_title_diamond != null) {
                tv_title_diamond.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_no));
                tv_title_diamond.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (tv_title_vipx != null) {
                tv_title_vipx.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_balance_title_on));
                tv_title_vipx.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_title_vipx.setSelected(true);
            }
        }
    }


    /**
     * Passes the page fragments straight to BaseBannerFragmentAdapter in the order afterOnCreate
     * built them; the page set is fixed once created.
     */
    private class BannerAdapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public BannerAdapter(Context context, FragmentManager fm, ArrayList<BaseFragment> mList) {
            super(context, fm, mList);
        }

    }
}
