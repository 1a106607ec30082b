/*
 * Shows the user's balance and a list of recharge amounts, lets the user pick an amount and a pay
 * channel, and starts payment. afterOnCreate shows the cached balance and builds the amount list,
 * starting it on a placeholder adapter, and the horizontal channel list, then asks
 * BalanceListHelper for data. A BalanceListData event handled on the main thread fills both lists,
 * marks the first channel selected and shows the first amount's price. Tapping an amount either
 * only updates the shown prices or, when the layout has no pay button, pays at once. checkPay
 * requires the agreement to be accepted when its checkbox exists, then opens the pay-choice screen
 * if no channel type is known, or else starts the H5 payment directly.
 */
package com.bratetix.commonapp.module.personalfunc.balance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.personalfunc.balance.BalanceListData;
import com.bratetix.commonapp.module.personalfunc.balance.BalanceListHelper;
import com.bratetix.commonapp.module.personalfunc.balance.adapter.BalanceAdapter;
import com.bratetix.commonapp.module.personalfunc.balance.adapter.BalanceItemClick;
import com.bratetix.commonapp.module.personalfunc.balance.view.ChargeCloseView;
import com.bratetix.commonapp.module.shop.fragment.vip.adapter.PayTypeItemClick;
import com.bratetix.commonapp.module.shop.fragment.vip.adapter.PaytypeAdapter;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.balance.BalanceItem;
import com.bratetix.commonapp.pojo.shop.PayChannel;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.PayUtil;
import com.bratetix.commonapp.widget.activity.pay.ChargePayInfo;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceNFragment extends BaseFragment {
    /**
     * Latest user cache; replaced on each NotifyUserData event and read by showBalance for the
     * balance text.
     */
    private UserCache mUserInfo;

    private MyRecyclerView rv_list;
    private MyRecyclerView rv_paytype;
    private TextView tv_balance;
    /**
     * Its presence in the layout decides whether tapping an amount only refreshes prices or pays
     * immediately.
     */
    private TextView tv_pay_txt;// 充值 或 立即支付 按钮

    private TextView tv_balancename;
    /**
     * Its attrs choose grid versus list layout and the grid span in initList; null when the layout
     * lacks it.
     */
    private AttrConstraintLayout chargelistCL;
    /**
     * Its selected state is the acceptance flag toggled in onClick; when the layout lacks it,
     * checkClauseStatus lets payment through.
     */
    private ImageView iv_clause_status;// 协议 是否已接
    private TextView tv_clause;//充值协议
    private TextView tv_price;//立即支付 旁边的 价格
    /**
     * Asked to checkShow on every resume when present.
     */
    private ChargeCloseView chargeCLoseView;

    /**
     * Backing list of emptyDataAdapter: one default EmptyData while loading, replaced by
     * EmptyData(1) when the server returns no amounts.
     */
    private ArrayList<EmptyData> mEmptyData;
    private EmptyDataAdapter emptyDataAdapter;

    private BalanceAdapter mAdapter;
    private BalanceListHelper balanceListHelper;
    /**
     * Latest server result; genPayInfo copies its Alipay and WeChat type fields into each
     * ChargePayInfo.
     */
    private BalanceListData mBalanceInfo;
    /**
     * Backing list of mAdapter; each tap clears every item's selected flag and sets one, and
     * checkPay pays for the first selected item.
     */
    private ArrayList<BalanceItem> mBalances;

    private BalanceItemClick balanceItemClick;
    private PayTypeItemClick payTypeItemClick;

    private PaytypeAdapter paytypeAdapter;
    private ArrayList<PayChannel> mPayChannels;
    /**
     * paytype of the selected channel; set to an empty string when the server sends no channels,
     * which sends checkPay to the pay-choice screen instead of h5Pay.
     */
    private String mPayType;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_balance_n);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy so balance-list and user-info events reach
        // this fragment for its whole lifetime.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Order matters: mUserInfo must be set before showBalance, and initList and
        // initPayTypeList must create mBalances and mPayChannels before queryBalances, because
        // onBalanceResult clears and refills them.
        mUserInfo = UserCache.getInstance().getCache();
        showBalance();
        initList();
        initPayTypeList();
        queryBalances();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        chargelistCL = (AttrConstraintLayout) findViewById(R.id.chargelistCL);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        rv_paytype = (MyRecyclerView) findViewById(R.id.rv_paytype);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_balancename = (TextView) findViewById(R.id.tv_balancename);
        chargeCLoseView = (ChargeCloseView) findViewById(R.id.chargeCLoseView);
        iv_clause_status = (ImageView) findViewById(R.id.iv_clause_status);
        tv_clause = (TextView) findViewById(R.id.tv_clause);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_pay_txt = (TextView) findViewById(R.id.tv_pay_txt);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Views are null-checked throughout because each layout variant may omit them.
        if (tv_balancename != null) {
            tv_balancename.setText(TxtCache.getCache(getActivity().getApplication()).balance_name);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (tv_clause != null) {
            tv_clause.setOnClickListener(this);
        }

        if (iv_clause_status != null) {
            iv_clause_status.setOnClickListener(this);
        }

        if (tv_pay_txt != null) {
            tv_pay_txt.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_clause_status) {
            // Each tap flips acceptance: selected means accepted.
            if (iv_clause_status.isSelected()) {
                iv_clause_status.setSelected(false);
            } else {
                iv_clause_status.setSelected(true);
            }
        } else if (id == R.id.tv_clause) {
            Intent agreeIntent = new Intent();
            String url = getResources().getString(R.string.flav_recharge_clause_url);
            // An empty flavor resource falls back to the default help page on NetConfig.HOST.
            if (StringUtil.isEmptyOrNull(url)) {
                url = NetConfig.HOST + "iumobile_beibei/apis/help_page.php?id=119&type=new";// 如果没有设置协议地址，则使用默认协议地址
            }
            agreeIntent.putExtra("URL", UrlHelper.checkHttp(NetConfig.HOST, url));
            agreeIntent.putExtra("TITLE", getResources().getString(R.string.balance_clause_agree_1));
            // Opens the routed web screen with the URL and TITLE extras set above.
            RouterManager.getActivityRouter("WEBACTIVITY").startActivity(getActivity(), agreeIntent);
        } else if (id == R.id.tv_pay_txt) {
            checkPay();
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Requests fresh user data on each resume; onUserInfoChanged refreshes the balance text
        // whenever a NotifyUserData event arrives.
        UserHelper.starQuerySelf();
        if (chargeCLoseView != null) {
            chargeCLoseView.checkShow();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initList() {
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
        emptyDataAdapter = new EmptyDataAdapter(getActivity(), mEmptyData);
        emptyDataAdapter.setNowModule(AdapterConstant.MODULE_BALANCELIST);
        emptyDataAdapter.setMainView(rv_list);
        boolean isShowAsGrid = false;
        int spanCount = 3; // 默认3列
        if (chargelistCL != null) {
            // Balance mode 1 means grid; without chargelistCL the list stays linear and the
            // default span of 3 goes unused.
            isShowAsGrid = (chargelistCL.getAttrs().getBalanceMode() == 1);
            spanCount = chargelistCL.getAttrs().getGridSpan();
        }
        if (isShowAsGrid) {
            rv_list.setLayoutManager(new GridLayoutManager(getActivity(), spanCount, 1, false));
        } else {
            rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // The placeholder adapter is shown first; mAdapter is attached only in onBalanceResult
        // when amounts arrive.
        rv_list.setAdapter(emptyDataAdapter);
        mBalances = new ArrayList<>();

        // mAdapter is built on mBalances, which onBalanceResult refills before notifying it.
        mAdapter = new BalanceAdapter(getActivity(), mBalances);
        mAdapter.setIsGrid(isShowAsGrid);

        mAdapter.setItemClick(newItemClick());
    }

    private void initPayTypeList() {
        mPayChannels = new ArrayList<>();

        // Without rv_paytype, paytypeAdapter stays null, so later notifications check for it.
        if (rv_paytype != null) {
            paytypeAdapter = new PaytypeAdapter(getActivity(), mPayChannels);
            paytypeAdapter.setItemClick(newPayTypeClickListener());

            // 横向排列支付方式
            rv_paytype.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
            rv_paytype.setAdapter(paytypeAdapter);
        }
    }

    private PayTypeItemClick newPayTypeClickListener() {
        // Created once and reused across calls.
        if (payTypeItemClick == null) {
            payTypeItemClick = new PayTypeItemClick() {
                @Override
                public void onClick(int position) {
                    selectPayType(position);
                }
            };
        }
        return payTypeItemClick;
    }

    /**
     * Keeps a single selection: clears all flags, marks the tapped channel and stores its paytype.
     * For channels [A, B], tapping index 1 marks B and sets mPayType to B.paytype.
     */
    private void selectPayType(int position) {
        for (PayChannel item : mPayChannels) {
            item.selected = false;
        }
        mPayChannels.get(position).selected = true;
        mPayType = mPayChannels.get(position).paytype;
        paytypeAdapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(NotifyUserData data) {
        // Replaces the cached user with the event's copy before redrawing the balance.
        mUserInfo = data.userCache;
        showBalance();
    }

    private BalanceItemClick newItemClick() {
        if (balanceItemClick == null) {
            balanceItemClick = new BalanceItemClick() {
                @Override
                public void onClick(int position) {
                    // 把所有selected 设置为false
                    for (BalanceItem item : mBalances) {
                        item.selected = false;
                    }
                    mBalances.get(position).selected = true;
                    mAdapter.notifyDataSetChanged();
                    // 滚动到选定position附近
                    int scrollToItem = position - 2;
                    // Scrolls so two items stay above the tapped one: tapping position 5 puts item
                    // 3 at the top; positions 0 and 1 clamp to 0.
                    if (scrollToItem < 0) {
                        scrollToItem = 0;
                    }
                    rv_list.scrollToPositionWithOffset(scrollToItem, 0);
                    if (tv_pay_txt != null) {//有 tv_pay_txt 时只刷新界面上显示的价格，否则直接支付
                        // Shows the tapped amount's price and gives every channel the same amount.
                        refreshPayTxt(mBalances.get(position).balance);
                        refreshPayChannels(mBalances.get(position).balance);
                    } else {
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
    }

    private void queryBalances() {
        if (balanceListHelper == null) {
            // Created lazily once with the application context and reused for later queries.
            balanceListHelper = new BalanceListHelper(getActivity().getApplication());
        }
        // The resulting list is handled in onBalanceResult.
        balanceListHelper.queryBalanceList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceResult(BalanceListData data) {
        // Kept so genPayInfo can read the pay type fields at payment time.
        mBalanceInfo = data;
        mBalances.clear();
        if (!ListUtil.isEmptyOrNull(data.list)) {
            mBalances.addAll(data.list);
            // Swaps the placeholder for the real adapter now that amounts exist.
            rv_list.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            // 默认显示第一个的价格
            refreshPayTxt(mBalances.get(0).balance);
        } else {
            // Replaces the loading placeholder with an EmptyData(1) entry.
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            rv_list.setAdapter(emptyDataAdapter);
            emptyDataAdapter.notifyDataSetChanged();
        }

        mPayChannels.clear();
        if (!ListUtil.isEmptyOrNull(data.channel)) {
            mPayChannels.addAll(data.channel);
            // The first channel is preselected so paying works without tapping a channel.
            mPayChannels.get(0).selected = true;
            mPayType = mPayChannels.get(0).paytype;
        } else {
            //如果支付渠道为空的话， 支付时，需要让用户选择一下渠道
            mPayType = "";
        }
        // Channels get the first amount's price; with no amounts the channel adapter is only
        // notified.
        if (!ListUtil.isEmptyOrNull(mBalances)) {
            refreshPayChannels(mBalances.get(0).balance);
        } else if (paytypeAdapter != null) {
            paytypeAdapter.notifyDataSetChanged();
        }
    }

    private void refreshPayTxt(String balance) {
        if (tv_price != null) {
            // Fills the pay_type_price format string with the amount text.
            tv_price.setText(String.format(getResources().getString(R.string.pay_type_price), balance));
            tv_price.setVisibility(View.VISIBLE);
        }

    }

    private void refreshPayChannels(String balance) {
        // Nothing to update when there are no channels.
        if (ListUtil.isEmptyOrNull(mPayChannels)) {
            return;
        }
        for (PayChannel item : mPayChannels) {
            // Every channel carries the chosen amount so the adapter can show it per channel.
            item.balance = balance;
        }
        if (paytypeAdapter != null) {
            paytypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 检测充值协议是否已接受
     */
    private boolean checkClauseStatus() {
        if (iv_clause_status == null) {
            return true;// 如果布局中 没有 iv_clause_status，则不用对协议是否接受做检测判断
        }
        if (iv_clause_status.isSelected()) {
            return true;
        } else {
            // Shows the tip and blocks payment until the box is ticked.
            showToastLong(getResources().getString(R.string.balance_clause_agree_tip));
            return false;
        }
    }

    private void checkPay() {
        if (!checkClauseStatus()) {
            return;
        }
        // 依次检测，哪个是选中的，然后去支付
        BalanceItem targetBalanceItem = null;
        // The first selected item wins; if none is selected, checkPay does nothing.
        for (BalanceItem item : mBalances) {
            if (item.selected) {
                targetBalanceItem = item;
                break;
            }
        }
        if (targetBalanceItem != null) {
            ChargePayInfo chargePayInfo = genPayInfo(targetBalanceItem);

            if (StringUtil.isEmptyOrNull(mPayType)) {
                Intent intent = new Intent();
                // Opens the pay-choice screen with these fixed extras when no channel type is
                // known.
                intent.putExtra("PAYTYPE", 2);
                intent.putExtra("CHARGEPAYINFO", chargePayInfo);
                intent.putExtra("ISCANPAYNOW", false);
                intent.putExtra("CHOOSEPAYTYPE", 1);
                RouterManager.getActivityRouter("PAYCHOOSEACTIVITY").startActivity(getActivity(), intent);
            } else {
                // The chosen amount's price string is passed as the amount to pay.
                h5Pay(mPayType, chargePayInfo.price);
            }
        }
    }

    private void h5Pay(String payType, String payRMB) {
        // Sent with an empty request parameter object.
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        PayUtil.h5Pay(getActivity(), param, payType, payRMB);
    }

    private ChargePayInfo genPayInfo(BalanceItem item) {
        ChargePayInfo info = new ChargePayInfo();
        // Pay types come from the latest result; price is set only for a non-null item.
        info.alipaytype = mBalanceInfo.androidalitype;
        info.wxpaytype = mBalanceInfo.androidwxtype;
        if (item != null) {
            info.price = item.balance;
        }
        return info;
    }


}
