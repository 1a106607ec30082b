/*
 * Runs the recharge screen in one of two layouts, chosen by whether the inflated layout contains
 * cb_charge. With the banner it builds a row of tab titles and a pager of charge fragments, one
 * per visible title. Without it, it shows a three-column grid of recharge amounts from
 * BalanceListHelper, filled in onBalanceResult, plus pay-type pickers and an agreement checkbox. A
 * tapped amount is marked selected, and checkPay gathers that item, the chosen pay type and
 * pay-type flags from the stored BalanceListData, then routes to the pay chooser. afterOnCreate
 * reads views that onFindView looks up, so it relies on those lookups having been made first.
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
import com.bratetix.commonapp.application.activity.BaseMainWithTitleActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.main.bottom.MainBottomView;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.TotalUnReadData;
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
import java.util.Iterator;

import lib.recyclerview.GridLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;
import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the pager listener for the banner, so swiping pages restyles the tab titles, and
 * as the click listener for every view wired in onSetListener.
 */
public class ChargeMainActivity extends BaseMainWithTitleActivity implements ViewPager.OnPageChangeListener {

    /**
     * Only one of the two bottom bars may exist in a given layout, so each is null-checked
     * wherever it is used.
     */
    private MainBottomView mainBottomView;
    private MainBottomView_B mainBottomView_B;
    private TextView tv_bill;
    private ImageView iv_bill;
    private MyRecyclerView rv_list;
    private TextView tv_confirm;
    private TextView tv_kefu;
    private TextView tv_balance;

    private UserCache mUserInfo;
    /**
     * Backing list for the placeholder adapter: one default EmptyData before loading, replaced by
     * EmptyData(1) when the fetched list is empty.
     */
    private ArrayList<EmptyData> mEmptyData;
    private BalanceListHelper balanceListHelper;
    /**
     * Last BalanceListData received; genPayInfo reads its pay-type flags, so it must be set before
     * genPayInfo runs.
     */
    private BalanceListData mBalanceInfo;

    /**
     * Amounts shown in the grid; at most one item has selected set, because the item click clears
     * all flags before setting one.
     */
    private ArrayList<BalanceItem> mBalances;
    private BalanceAdapter mAdapter;
    private BalanceItemClick balanceItemClick;
    private EmptyDataAdapter emptyDataAdapter;
    private TextView tv_title;
    private PaySelectView paySelectView;
    private PayTypeView payTypeView;
    private PayTypeChooseDialog payTypeChooseDialog;
    private TextView tv_hongbaobi;
    private String mTitle;
    private TextView tv_balancename;
    private TextView tv_listtitle;


    private TextView tv_clause;
    private ImageView iv_clause_status;
    //新版标题
    private TextView tv_title_balance;
    private TextView tv_title_gameb;
    private TextView tv_title_kb;

    private ConvenientBanner cb_charge;
    private TextView tv_title_diamond;
    private boolean isFromGame;

    /**
     * Pager position of each tab, or -1 when that tab is not shown. The starting values only
     * matter in list mode, where afterOnCreate leaves them unchanged and nothing pages; in banner
     * mode afterOnCreate reassigns all of them.
     */
    private int index_balance = 0;
    private int index_game = 1;
    private int index_kb = 2;
    private int index_diamond = 3;

    /**
     * Read from BALANCE_DEFAULT_INDEX: 2 opens on the kb tab and 4 on the vipx tab, provided that
     * tab exists; any other value opens on page 0.
     */
    private int defaultIndexMode;
    private ChargeCloseView chargeCLoseView;

    private TextView tv_title_vipx;
    private int index_vipx = 4;//必须在index_diamond的后面
    private ImageView iv_showbalance;
    private View balanceViewCL;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chargemain);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Missing extras fall back to null, false and 0, so a plain launch opens on the first page
        // and not in game mode.
        mTitle = intent.getStringExtra("TITLE");
        isFromGame = intent.getBooleanExtra("PAY_FROM_GAME", false);
        defaultIndexMode = intent.getIntExtra("BALANCE_DEFAULT_INDEX", 0);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // mUserInfo must be set before showBalance, which reads its balance fields without a null
        // check.
        mUserInfo = UserCache.getInstance().getCache();
        showBalance();

        // No banner in this layout: fall back to the single grid of amounts and start the list
        // query.
        if (cb_charge == null) {
            initList();
            queryBalances();
        } else {
            ArrayList<BaseFragment> fragments = new ArrayList<>();
            // Game mode keeps only the game tab at position 0. If the layout has no game title,
            // the else branch runs and the game tab is left out entirely.
            if (isFromGame && tv_title_gameb != null) {//金币充值只有 游戏币充值
                index_game = 0;
                index_balance = -1;
                index_kb = -1;
                index_diamond = -1;
                index_vipx = -1;
            } else {
                // Positions are handed out as a running counter in the fixed order balance, kb,
                // diamond, vipx, skipping any title the layout lacks. Example: titles for balance,
                // kb and vipx but none for diamond give balance 0, kb 1, diamond -1 and vipx 2.
                // The game tab is always -1 on this branch.
                index_game = -1;
                index_balance = -1;
                index_kb = -1;
                index_diamond = -1;

                index_vipx = -1;
                int tempIndex = 0;
                if (tv_title_balance != null) {
                    index_balance = tempIndex;
                    tempIndex++;
                }
                if (tv_title_kb != null) {
                    index_kb = tempIndex;
                    tempIndex++;
                }
                if (tv_title_diamond != null) {
                    index_diamond = tempIndex;
                    tempIndex++;
                }
                if (tv_title_vipx != null) {
                    index_vipx = tempIndex;
                }
            }

            // A title whose position is -1 is hidden, so it can never be tapped and hand -1 to
            // setCurrentItem in onClick.
            if (tv_title_balance != null && index_balance < 0) {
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

            // Walking positions 0 to 4 and adding the fragment whose index matches keeps the
            // fragment list in the same order as the titles. Positions are distinct, and -1 never
            // matches, so each position adds at most one fragment. In the example above this adds
            // BalanceNFragment, KBChargeFragment and VipFragment.
            for (int i = 0; i < 5; i++) {
                if (i == index_balance) {
                    fragments.add(new BalanceNFragment());
                } else if (i == index_game) {
                    fragments.add(new GameChargeFragment());
                } else if (i == index_kb) {
                    fragments.add(new KBChargeFragment());
                } else if (i == index_diamond) {
                    fragments.add(new DiamondChargeFragment());
                } else if (i == index_vipx) {
                    fragments.add(new VipFragment());
                }
            }
            // Continuing the example, mode 4 gives defaultIndex 2 (the vip page). Mode 2 on a
            // layout with no kb title leaves defaultIndex at 0.
            int defaultIndex = 0;
            if (defaultIndexMode == 2) {
                if (index_kb >= 0) {
                    defaultIndex = index_kb;
                }
            } else if (defaultIndexMode == 4) {
                if (index_vipx >= 0) {
                    defaultIndex = index_vipx;
                }
            }
            BannerAdapter bannerAdapter = new BannerAdapter(this, getSupportFragmentManager(), fragments);
            cb_charge.setAdapter(bannerAdapter);
            // The offscreen limit equals the page count, so every charge fragment stays created
            // while the user switches tabs.
            cb_charge.getViewPager().setOffscreenPageLimit(fragments.size());
            cb_charge.setCurrentItem(defaultIndex);
            // Styled directly because ViewPager sends no page-selected callback when the requested
            // item is already current, as with page 0.
            changeTitleStatus(defaultIndex);
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        // findViewById returns null for any id the current layout does not contain, which is why
        // nearly every view below is null-checked before use.
        mainBottomView = (MainBottomView) findViewById(R.id.mainBottom);
        mainBottomView_B = (MainBottomView_B) findViewById(R.id.mainBottom_B);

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
        tv_title_vipx = (TextView) findViewById(R.id.tv_title_vipx);
        tv_listtitle = (TextView) findViewById(R.id.tv_listtitle);

        tv_clause = (TextView) findViewById(R.id.tv_clause);
        iv_clause_status = (ImageView) findViewById(R.id.iv_clause_status);
        tv_title_balance = (TextView) findViewById(R.id.tv_title_balance);
        tv_title_gameb = (TextView) findViewById(R.id.tv_title_gameb);
        tv_title_kb = (TextView) findViewById(R.id.tv_title_kb);
        cb_charge = (ConvenientBanner) findViewById(R.id.cb_charge);
        tv_title_diamond = (TextView) findViewById(R.id.tv_title_diamond);
        chargeCLoseView = (ChargeCloseView) findViewById(R.id.chargeCLoseView);
        iv_showbalance = (ImageView) findViewById(R.id.iv_showbalance);
        balanceViewCL = findViewById(R.id.balanceViewCL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (mainBottomView != null) {
            // select(1) marks the bottom-bar entry at index 1 as current for this screen.
            mainBottomView.initViews(getApplication(), this);
            mainBottomView.select(1);
        }
        if (mainBottomView_B != null) {
            mainBottomView_B.initViews(getApplication(), this);
            mainBottomView_B.select(1);
        }
        // The display names for each currency come from TxtCache, so the titles and the list
        // heading follow that text rather than fixed strings.
        TxtCache cache = TxtCache.getCache(getApplication());
        if (tv_balancename != null) {
            tv_balancename.setText(cache.balance_name);
        }
        if (tv_listtitle != null) {
            // The format resource takes one argument, the balance name.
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

        // The underline flag is added to the existing paint flags.
        if (tv_clause != null) {
            tv_clause.getPaint().setFlags(tv_clause.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        if (iv_clause_status != null) {
            iv_clause_status.setSelected(true);//默认同意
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
        if (tv_confirm != null) {
            // Every listener is this activity; onClick tells the sources apart by view id.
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
        if(iv_showbalance!=null){
            iv_showbalance.setOnClickListener(this);
        }
        if(balanceViewCL!=null){
            balanceViewCL.setOnClickListener(this);
        }
        if (cb_charge != null) {
            cb_charge.setOnPageChangeListener(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps title styling in step with swipes as well as with title taps.
        changeTitleStatus(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; ids not listed in this switch are left to
        // it.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm:
                checkPay();
                break;
            case R.id.tv_bill:
            case R.id.iv_bill:
                // Both the text and the icon open the same record screen, with no extras passed.
                RouterManager.getActivityRouter("BALANCERECORDACTIVITY").startActivity(this, null);
                break;
            case R.id.tv_kefu:
                TxtCache txtCache = TxtCache.getCache(getApplication());
                // Dials only when a support number is configured; with an empty number the tap
                // does nothing. The return here ends onClick just as a break would.
                if (!StringUtil.isEmptyOrNull(txtCache.kefu_phone_number)) {
                    SysUtil.callPhone(this, txtCache.kefu_phone_number);
                }
                return;
            case R.id.payTypeView:
                showPayTypeChoose();
                break;
            case R.id.tv_title_balance:
                // In list mode there is no pager, so title taps are ignored.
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
            case R.id.iv_clause_status:
                // Toggles agreement; checkClauseStatus later blocks payment while it is
                // unselected.
                if (iv_clause_status.isSelected()) {
                    iv_clause_status.setSelected(false);
                } else {
                    iv_clause_status.setSelected(true);
                }
                break;
            case R.id.tv_clause:
                Intent intent = new Intent();
                String url = getResources().getString(R.string.flav_recharge_clause_url);
                // An empty clause-URL resource falls back to a help page path on NetConfig.HOST.
                if (StringUtil.isEmptyOrNull(url)) {
                    url = NetConfig.HOST + "iumobile_beibei/apis/help_page.php?id=119&type=new";
                }
                intent.putExtra("URL", UrlHelper.checkHttp(NetConfig.HOST, url));
                intent.putExtra("TITLE", getResources().getString(R.string.balance_clause_agree_1));
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
                break;
            case R.id.iv_showbalance:
                showBalanceView();
                break;
            case R.id.balanceViewCL:
                // INVISIBLE keeps the panel's space in the layout, so hiding it does not shift the
                // views around it.
                balanceViewCL.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Refresh requests run on each resume, so balances and unread counts update after
        // returning from a payment or another screen.
        UserHelper.starQuerySelf();
        if (chargeCLoseView != null) {
            chargeCLoseView.checkShow();
        }
        MessageHelper.startQueryUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData unReadData) {
        if (mainBottomView != null) {
            mainBottomView.setMsgUnRead(unReadData.unread);
        }
        if (mainBottomView_B != null) {
            mainBottomView_B.setMsgUnRead(unReadData.unread);
        }
    }


    private void showPayTypeChoose() {
        // The dialog is built once and reused; its listener copies the choice back into
        // payTypeView, which checkPay reads.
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

        // genPayInfo reads mBalanceInfo, so nothing is shown until onBalanceResult has stored a
        // result.
        if (mBalanceInfo == null) {
            return;
        }
        // With no item passed, the pay info carries only the pay-type flags and no price.
        ChargePayInfo payInfo = genPayInfo(null);
        payTypeChooseDialog.setPayType(payInfo);
        if (payTypeView != null) {
            // Seeds the dialog with the current selection so it opens showing what payTypeView
            // already has chosen.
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
     * Returns true when the layout has no agreement checkbox. Otherwise it returns whether the box
     * is checked, showing a long toast before returning false.
     */
    private boolean checkClauseStatus() {
        //检查充值条款
        if (iv_clause_status == null) {//按默认选中
            return true;
        } else {
            if (iv_clause_status.isSelected()) {
                return true;
            }
            showToastLong(getResources().getString(R.string.balance_clause_agree_tip));
            return false;
        }
    }

    /**
     * Counterpart of the balanceViewCL click, which hides the panel again.
     */
    private void showBalanceView() {
        if(balanceViewCL!=null){
            balanceViewCL.setVisibility(View.VISIBLE);
        }
    }

    private void initList() {
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());

        // The placeholder adapter is attached first and stays until onBalanceResult swaps in
        // mAdapter for a non-empty list.
        emptyDataAdapter = new EmptyDataAdapter(this, mEmptyData);
        emptyDataAdapter.setNowModule(AdapterConstant.MODULE_BALANCELIST);
        emptyDataAdapter.setMainView(rv_list);
        mBalances = new ArrayList<>();

        mAdapter = new BalanceAdapter(this, mBalances);
        // The click handler is attached before any data arrives, so it works on mBalances as later
        // filled in place.
        mAdapter.setItemClick(newItemClick());

        // Three columns; the scroll offset in the item click is chosen with this grid in mind.
        rv_list.setLayoutManager(new GridLayoutManager(this, 3));
        rv_list.setAdapter(emptyDataAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(NotifyUserData notifyUserData) {
        mUserInfo = notifyUserData.userCache;
        showBalance();
    }


    /**
     * Created once and cached, so repeated calls return the same handler.
     */
    private BalanceItemClick newItemClick() {
        if (balanceItemClick == null) {
            balanceItemClick = new BalanceItemClick() {
                @Override
                public void onClick(int position) {
                    // Clearing every flag before setting one keeps exactly one item selected,
                    // which checkPay relies on when it takes the first selected item.
                    Iterator<BalanceItem> balanceItemIterator = mBalances.iterator();
                    while (balanceItemIterator.hasNext()) {
                        BalanceItem item = balanceItemIterator.next();
                        item.selected = false;
                    }
                    BalanceItem lastItem = mBalances.get(position);
                    lastItem.selected = true;
                    mAdapter.notifyDataSetChanged();

                    // Scrolls so the tapped item sits two positions below the top. Example:
                    // tapping 7 scrolls to 5; tapping 1 gives -1, clamped to 0.
                    position -= 2;
                    if (position < 0) {
                        position = 0;
                    }
                    rv_list.scrollToPositionWithOffset(position, 0);//总让中间的定位在中间位置

                    // Layouts without a confirm button pay straight from a tap on an amount.
                    if (tv_confirm == null) {//直接点击
                        checkPay();
                    }
                }
            };
        }
        return balanceItemClick;
    }

    /**
     * Fills whichever balance texts the layout has from mUserInfo.
     */
    private void showBalance() {
        if (tv_balance != null) {
            tv_balance.setText(mUserInfo.balance);
        }
        if (tv_hongbaobi != null) {
            tv_hongbaobi.setText(mUserInfo.balance2);
        }
    }

    /**
     * The helper is created on first use and reused. onBalanceResult, the subscriber for
     * BalanceListData, is where the list is handled.
     */
    private void queryBalances() {
        if (balanceListHelper == null) {
            balanceListHelper = new BalanceListHelper(getApplication());
        }
        balanceListHelper.queryBalanceList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceResult(BalanceListData data) {
        // In banner mode the fragments show the amounts, and rv_list and the lists here were never
        // set up, so the event is ignored.
        if (cb_charge != null) {
            return;
        }
        // Stored before the genPayInfo calls below, which read it.
        mBalanceInfo = data;
        if (paySelectView != null) {
            ChargePayInfo payInfo = genPayInfo(null);
            paySelectView.setPayType(payInfo);
        }
        if (payTypeView != null) {
            ChargePayInfo payInfo = genPayInfo(null);
            payTypeView.setPayType(payInfo);
        }
        // Clearing drops any earlier selection, so after a refresh nothing is selected until the
        // user taps again.
        mBalances.clear();
        if (!ListUtil.isEmptyOrNull(data.list)) {
            mBalances.addAll(data.list);
            // The adapter is swapped on every result, since the placeholder adapter may currently
            // be attached.
            rv_list.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            mEmptyData.clear();
            // EmptyData(1) replaces the loading placeholder with the variant used when no amounts
            // came back.
            mEmptyData.add(new EmptyData(1));
            rv_list.setAdapter(emptyDataAdapter);
            emptyDataAdapter.notifyDataSetChanged();
        }
    }

    private void checkPay() {
        // Payment stops at the agreement check, then stops silently if no amount is selected.
        if (checkClauseStatus() == false) {
            return;
        }
        Iterator<BalanceItem> balanceItemIterator = mBalances.iterator();
        BalanceItem selectItem = null;
        while (balanceItemIterator.hasNext()) {
            BalanceItem next = balanceItemIterator.next();
            if (next.selected) {
                selectItem = next;
                break;
            }
        }
        if (selectItem == null) {
            return;
        }

        // Starts as Alipay, so a layout with neither picker still sends 1.
        int payType = 1;//0为微信，1为支付宝 2为华为

        boolean canPayNow = false;
        boolean hasSelect = true;
        // With paySelectView present, hasSelect stays true only if one of its three options is
        // chosen.
        if (paySelectView != null) {
            canPayNow = true;

            if (paySelectView.isAliSelected()) {
                payType = 1;//支付宝
            } else if (paySelectView.isWxSelected()) {
                payType = 0;//微信
            } else if (paySelectView.isHwSelected()) {
                payType = 2;//华为
            } else {
                hasSelect = false;
            }
        }

        // When payTypeView exists its choice decides both hasSelect and payType, overriding
        // whatever paySelectView gave.
        if (payTypeView != null) {
            canPayNow = true;
            hasSelect = false;
            if (payTypeView.isAliSelected()) {
                hasSelect = true;
                payType = 1;
            } else if (payTypeView.isWxSelected()) {
                hasSelect = true;
                payType = 0;
            } else if (payTypeView.isHwSelected()) {
                hasSelect = true;
                payType = 2;
            }
        }

        // Example: with neither picker in the layout, canPayNow stays false and hasSelect true, so
        // the pay chooser opens with CHOOSEPAYTYPE 1 and ISCANPAYNOW false. With a picker present
        // but nothing chosen, nothing opens.
        if (hasSelect) {//支付
            Intent intent = new Intent();
            // PAYTYPE is fixed at 2 for every launch from this screen, separate from the method
            // code in CHOOSEPAYTYPE.
            intent.putExtra("PAYTYPE", 2);
            intent.putExtra("CHARGEPAYINFO", genPayInfo(selectItem));
            intent.putExtra("ISCANPAYNOW", canPayNow);
            intent.putExtra("CHOOSEPAYTYPE", payType);

            RouterManager.getActivityRouter("PAYCHOOSEACTIVITY").startActivity(this, intent);
        }
    }

    /**
     * Needs mBalanceInfo to be non-null. Copies the three pay-type flags from it and sets price
     * only when an item is given, so previews for the pickers carry no price.
     */
    private ChargePayInfo genPayInfo(BalanceItem selectItem) {
        ChargePayInfo info = new ChargePayInfo();
        info.alipaytype = mBalanceInfo.androidalitype;
        info.wxpaytype = mBalanceInfo.androidwxtype;
        info.hwpaytype = mBalanceInfo.androidhwtype;
        if (selectItem != null) {
            info.price = selectItem.balance;
        }
        return info;
    }

    /**
     * The chosen title gets the "on" size and bold type, and every other title gets the "no" size
     * and normal type. Only the balance and vipx titles also toggle their selected state. A
     * position matching no tab leaves all titles as they are. The checks compare against the index
     * fields, so a -1 position can only match a selectIndex of -1, which the pager does not pass.
     */
    private void changeTitleStatus(int selectIndex) {

        if (selectIndex == index_balance) {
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
        } else if (selectIndex == index_game) {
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
        } else if (selectIndex == index_kb) {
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
        } else if (selectIndex == index_diamond) {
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
        } else if (selectIndex == index_vipx) {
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

    @Override
    protected void onDestroy() {
        if (mainBottomView_B != null) {
            // Releases the second bottom bar before the base class finishes tearing down the
            // activity.
            mainBottomView_B.release();
        }
        super.onDestroy();
    }

    /**
     * Passes the fragment list straight to BaseBannerFragmentAdapter. The pager shows pages in
     * list order, which afterOnCreate keeps the same as the title positions.
     */
    private class BannerAdapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public BannerAdapter(Context Context, FragmentManager fm, ArrayList<BaseFragment> fragments) {
            super(Context, fm, fragments);
        }
    }
}
