/*
 * Shows the user's game-money balance and a list of charge options, and opens the payment-choice
 * screen for the option the user taps. The fragment is on EventBus from onCreate to onDestroy, and
 * its two subscribers run on the main thread: NotifyUserData redraws the balance, and
 * GameChargeListData fills the list. afterOnCreate builds both adapters before it starts the
 * query, so the lists that onBalanceResult writes to already exist. The list starts on a
 * placeholder adapter and switches to mAdapter only when a non-empty result arrives. A tap marks
 * one item, scrolls, and builds a ChargePayInfo from that item and the pay types in the last
 * result.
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
import com.bratetix.commonapp.module.personalfunc.balance.GameChargeListData;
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

public class GameChargeFragment extends BaseFragment {

    /**
     * Latest list result, null until onBalanceResult runs; genPayInfo reads its pay types, and
     * taps can only happen after mAdapter is attached, which is after this is set.
     */
    private GameChargeListData mBalanceInfo;
    /**
     * Backing list for the placeholder adapter, always kept to exactly one element.
     */
    private ArrayList<EmptyData> mEmptyData;
    private EmptyDataAdapter emptyDataAdapter;
    private BalanceListHelper balanceListHelper;
    private UserCache mUserInfo;
    /**
     * Shared with mAdapter; the selected flag on its items is the only record of which charge
     * option was chosen.
     */
    private ArrayList<BalanceItem> mBalances;
    private BalanceAdapter mAdapter;
    private BalanceItemClick balanceItemClick;
    private MyRecyclerView rv_list;
    private TextView tv_balance;
    private TextView tv_balancename;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_gameb_charge);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy so the subscribers cannot receive events after
        // the fragment is destroyed.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // showBalance needs mUserInfo, and initList must come before queryBalances so mBalances
        // and mEmptyData are non-null when a result event is handled.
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
        // The layout may lack this view, so the label is set only when it was found.
        if (tv_balancename != null) {
            tv_balancename.setText(TxtCache.getCache(getActivity().getApplication()).balance_name);
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Asks for the user again on each resume; if that result is posted as NotifyUserData,
        // onUserInfoChanged redraws the balance.
        UserHelper.starQuerySelf();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initList() {
        mEmptyData = new ArrayList<>();
        // A default EmptyData fills the placeholder until the first list result replaces it.
        mEmptyData.add(new EmptyData());
        emptyDataAdapter = new EmptyDataAdapter(getActivity(), mEmptyData);
        emptyDataAdapter.setNowModule(AdapterConstant.MODULE_BALANCELIST);
        emptyDataAdapter.setMainView(rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(emptyDataAdapter);

        mBalances = new ArrayList<>();
        mAdapter = new BalanceAdapter(getActivity(), mBalances);
        mAdapter.setPayType(1);
        mAdapter.setItemClick(newItemClick());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(NotifyUserData info) {
        mUserInfo = info.userCache;
        showBalance();
    }

    private BalanceItemClick newItemClick() {
        // Created once and reused, so repeated calls hand the adapter the same listener.
        if (balanceItemClick == null) {
            balanceItemClick = new BalanceItemClick() {
                @Override
                public void onClick(int position) {
                    // Clearing every flag first leaves exactly one item selected, which is what
                    // checkPay relies on when it takes the first selected item.
                    for (BalanceItem item : mBalances) {
                        item.selected = false;
                    }
                    mBalances.get(position).selected = true;
                    mAdapter.notifyDataSetChanged();

                    // keep two rows above the selected item visible
                    int p = position - 2;
                    // Example: a tap on position 5 scrolls to 3, while a tap on position 1 gives
                    // -1 and is clamped to 0.
                    if (p < 0) {
                        p = 0;
                    }
                    rv_list.scrollToPositionWithOffset(p, 0);
                    checkPay();
                }
            };
        }
        return balanceItemClick;
    }

    private void showBalance() {
        // gamemoney is shown as it is, and this throws if the cached user is null.
        tv_balance.setText(mUserInfo.gamemoney);
    }

    private void queryBalances() {
        if (balanceListHelper == null) {
            balanceListHelper = new BalanceListHelper(getActivity().getApplication());
        }
        balanceListHelper.queryGameChargeList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceResult(GameChargeListData data) {
        this.mBalanceInfo = data;
        // Each result replaces the previous items, so any earlier selection is dropped.
        mBalances.clear();
        if (!ListUtil.isEmptyOrNull(data.list)) {
            mBalances.addAll(data.list);
            // Swaps from the placeholder to the real adapter, and the list shows charge options
            // only from this point.
            rv_list.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            // The same list instance is refilled because emptyDataAdapter holds a reference to it,
            // and EmptyData(1) replaces the initial default entry.
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            rv_list.setAdapter(emptyDataAdapter);
            emptyDataAdapter.notifyDataSetChanged();
        }
    }

    private void checkPay() {
        BalanceItem customitem = null;
        // Takes the first selected item; if none is selected, nothing is launched.
        for (BalanceItem item : mBalances) {
            if (item.selected) {
                customitem = item;
                break;
            }
        }
        if (customitem != null) {
            Intent intent = new Intent();
            // These extras are the contract with the activity behind the PAYCHOOSEACTIVITY route.
            intent.putExtra("PAYTYPE", 2);
            intent.putExtra("CHARGEPAYINFO", genPayInfo(customitem));
            intent.putExtra("ISCANPAYNOW", false);
            intent.putExtra("CHOOSEPAYTYPE", 1);
            RouterManager.getActivityRouter("PAYCHOOSEACTIVITY").startActivity(getActivity(), intent);
        }
    }

    private ChargePayInfo genPayInfo(BalanceItem selitem) {
        ChargePayInfo chargePayInfo = new ChargePayInfo();
        // The pay-channel types come from the list result as a whole, and only the price comes
        // from the chosen item.
        chargePayInfo.alipaytype = mBalanceInfo.androidalitype;
        chargePayInfo.wxpaytype = mBalanceInfo.androidwxtype;
        // The "gamemoney" tag is what separates this charge from the "chatbalance" charge built by
        // the sibling fragment.
        chargePayInfo.paytype = "gamemoney";
        if (selitem != null) {
            chargePayInfo.price = selitem.balance;
        }
        return chargePayInfo;
    }
}
