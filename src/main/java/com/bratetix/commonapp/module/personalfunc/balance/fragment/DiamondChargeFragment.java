/*
 * Shows the user's diamond balance and a list of diamond recharge amounts, and sends a tapped
 * amount straight to the pay-choice screen. afterOnCreate shows the cached diamondmoney, attaches
 * a placeholder adapter and asks BalanceListHelper for the diamond list. A DiamondChargeListData
 * event on the main thread fills mBalances and attaches either the real adapter or an empty-state
 * entry. Each tap marks one item selected, scrolls near it and calls checkPay, which builds a
 * ChargePayInfo from the result's Alipay and WeChat types and a fixed paytype. EventBus
 * registration spans onCreate to onDestroy.
 */
package com.bratetix.commonapp.module.personalfunc.balance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.personalfunc.balance.BalanceListHelper;
import com.bratetix.commonapp.module.personalfunc.balance.DiamondChargeListData;
import com.bratetix.commonapp.module.personalfunc.balance.adapter.BalanceAdapter;
import com.bratetix.commonapp.module.personalfunc.balance.adapter.BalanceItemClick;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.balance.BalanceItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.pay.ChargePayInfo;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiamondChargeFragment extends BaseFragment {
    /**
     * Latest user cache; replaced on each NotifyUserData event and read by showBalance.
     */
    private UserCache mUserInfo;

    private MyRecyclerView rv_list;
    private TextView tv_balance;

    private TextView tv_balancename;

    private ArrayList<EmptyData> mEmptyData;
    private EmptyDataAdapter emptyDataAdapter;

    private BalanceAdapter mAdapter;
    private BalanceListHelper balanceListHelper;
    /**
     * Latest server result; genPayInfo reads its pay type fields.
     */
    private DiamondChargeListData mBalanceInfo;
    /**
     * Backing list of mAdapter; selected flags mark the amount checkPay pays for.
     */
    private ArrayList<BalanceItem> mBalances;

    private BalanceItemClick balanceItemClick;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_diamond_charge);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy so the diamond-list and user-info events
        // reach this fragment while it lives.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // mUserInfo must be set before showBalance, and initList must create mBalances before
        // queryBalances fills it.
        mUserInfo = UserCache.getInstance().getCache();
        showBalance();
        initList();
        queryBalances();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_balancename = (TextView) findViewById(R.id.tv_balancename);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (tv_balancename != null) {
            // Labels the balance with the cached diamond name.
            tv_balancename.setText(TxtCache.getCache(getActivity().getApplication()).diamond_name);
        }
    }


    @Override
    protected void onResumed() {
        super.onResumed();
        // Requests fresh user data on each resume; onUserInfoChanged redraws the diamond balance
        // when NotifyUserData arrives.
        UserHelper.starQuerySelf();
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
        // Always a vertical list here; there is no grid option.
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The placeholder stays until onBalanceResult attaches mAdapter or the empty-state entry.
        rv_list.setAdapter(emptyDataAdapter);
        mBalances = new ArrayList<>();

        mAdapter = new BalanceAdapter(getActivity(), mBalances);
        mAdapter.setPayType(1);//钻石充值
        mAdapter.setItemClick(newItemClick());
    }

    private BalanceItemClick newItemClick() {
        // Created once and reused. Each tap clears all flags, selects the tapped item, scrolls to
        // two items above it (position 4 scrolls to 2; positions 0 and 1 clamp to 0), then pays at
        // once, since this screen has no separate pay button.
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
                    if (scrollToItem < 0) {
                        scrollToItem = 0;
                    }
                    rv_list.scrollToPositionWithOffset(scrollToItem, 0);
                    checkPay();
                }
            };
        }
        return balanceItemClick;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(NotifyUserData data) {
        mUserInfo = data.userCache;
        showBalance();
    }


    private void showBalance() {
        // Shows diamondmoney rather than the cash balance.
        tv_balance.setText(mUserInfo.diamondmoney);
    }

    private void queryBalances() {
        if (balanceListHelper == null) {
            balanceListHelper = new BalanceListHelper(getActivity().getApplication());
        }
        // The resulting list is handled in onBalanceResult.
        balanceListHelper.queryDiamondChargeList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceResult(DiamondChargeListData data) {
        // Kept so genPayInfo can read the pay type fields.
        mBalanceInfo = data;
        mBalances.clear();
        if (!ListUtil.isEmptyOrNull(data.list)) {
            mBalances.addAll(data.list);
            // Swaps the placeholder for the real adapter.
            rv_list.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            // Replaces the loading placeholder with an EmptyData(1) entry.
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            rv_list.setAdapter(emptyDataAdapter);
            emptyDataAdapter.notifyDataSetChanged();
        }
    }

    private void checkPay() {
        // 依次检测，哪个是选中的，然后去支付
        BalanceItem targetBalanceItem = null;
        // The first selected item wins; with none selected, nothing happens.
        for (BalanceItem item : mBalances) {
            if (item.selected) {
                targetBalanceItem = item;
                break;
            }
        }
        if (targetBalanceItem != null) {
            ChargePayInfo chargePayInfo = genPayInfo(targetBalanceItem);

            // Always goes through the pay-choice screen, because this fragment keeps no channel
            // list.
            Intent intent = new Intent();
            intent.putExtra("PAYTYPE", 2);
            intent.putExtra("CHARGEPAYINFO", chargePayInfo);
            intent.putExtra("ISCANPAYNOW", false);
            intent.putExtra("CHOOSEPAYTYPE", 1);
            RouterManager.getActivityRouter("PAYCHOOSEACTIVITY").startActivity(getActivity(), intent);
        }
    }

    private ChargePayInfo genPayInfo(BalanceItem item) {
        ChargePayInfo info = new ChargePayInfo();
        info.alipaytype = mBalanceInfo.androidalitype;
        info.wxpaytype = mBalanceInfo.androidwxtype;
        // Fixed paytype string; BalanceNFragment's genPayInfo leaves this field unset.
        info.paytype = "chatbalance";
        if (item != null) {
            info.price = item.balance;
        }
        return info;
    }

}
