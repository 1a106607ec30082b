/*
 * Shows the user's current balance and a list of recharge options, lets the user select one and
 * opens the payment chooser for it. Data arrives through EventBus: onBalanceResult receives the
 * option list that queryBalances requests, and onUserInfoChanged receives user updates, which are
 * requested again on each resume. Selection lives in the selected flag of each BalanceItem inside
 * mBalances, the same list object the adapter displays. checkPay reads that flag when the confirm
 * button is tapped.
 */
package com.bratetix.commonapp.module.personalfunc.balance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.personalfunc.balance.BalanceListData;
import com.bratetix.commonapp.module.personalfunc.balance.BalanceListHelper;
import com.bratetix.commonapp.module.personalfunc.balance.adapter.BalanceAdapter;
import com.bratetix.commonapp.module.personalfunc.balance.adapter.BalanceItemClick;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.balance.BalanceItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.pay.ChargePayInfo;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.util.SysUtil;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceFragment extends BaseFragment {

    private MyRecyclerView rv_list;
    private TextView tv_confirm;
    private TextView tv_kefu;
    private TextView tv_balance;

    private UserCache mUserInfo;
    private ArrayList<BalanceItem> mBalances;
    private BalanceAdapter mAdapter;
    private BalanceItemClick balanceItemClick;
    private BalanceListHelper balanceListHelper;
    private BalanceListData mBalanceInfo;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_balance);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroy limits event delivery to the fragment's
        // lifetime.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // tv_balance and rv_list must already be found by onFindView. initList must run before any
        // onBalanceResult, because that handler uses mBalances and mAdapter.
        mUserInfo = UserCache.getInstance().getCache();
        showBalance();
        initList();
        queryBalances();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_kefu = (TextView) findViewById(R.id.tv_kefu);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_confirm.setOnClickListener(this);
        tv_kefu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.tv_confirm:
                checkPay();
                break;
            case R.id.tv_kefu:
                TxtCache txtCache = TxtCache.getCache(getActivity().getApplication());
                // The call is skipped when no support number is configured.
                if (!StringUtil.isEmptyOrNull(txtCache.kefu_phone_number)) {
                    SysUtil.callPhone(getActivity(), txtCache.kefu_phone_number);
                }
                break;

        }


    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Requests fresh user data on every resume, so the shown balance can update through
        // onUserInfoChanged.
        UserHelper.starQuerySelf();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initList() {
        mBalances = new ArrayList<>();
        mAdapter = new BalanceAdapter(getActivity(), mBalances);
        mAdapter.setItemClick(newItemClick());
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(NotifyUserData event) {
        mUserInfo = event.userCache;
        showBalance();
    }


    private BalanceItemClick newItemClick() {
        if (balanceItemClick == null) {
            balanceItemClick = new BalanceItemClick() {
                @Override
                public void onClick(int position) {
                    for (BalanceItem item : mBalances) {
                        item.selected = false;
                    }
                    mBalances.get(position).selected = true;
                    mAdapter.notifyDataSetChanged();
                    int offset = position-2;
                    if (offset<0) {
                        offset=0;
                    }
                    rv_list.scrollToPositionWithOffset(offset,0);
                }
            };
        }
        return balanceItemClick;
    }

    private void showBalance() {
        // The balance string from the user cache is shown as it is, with no rate conversion.
        tv_balance.setText(mUserInfo.balance);
    }

    private void queryBalances() {
        if (balanceListHelper == null) {
            balanceListHelper = new BalanceListHelper(getActivity().getApplication());
        }
        balanceListHelper.queryBalanceList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceResult(BalanceListData event) {
        mBalanceInfo = event;
        // The list is cleared and refilled in place rather than replaced, because the adapter
        // holds this same list object; a null or empty result leaves it empty.
        mBalances.clear();
        if (!ListUtil.isEmptyOrNull(event.list)) {
            mBalances.addAll(event.list);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void checkPay() {
        BalanceItem item = null;
        // Takes the first selected item; if none is selected, the tap does nothing.
        for (BalanceItem i : mBalances) {
            if (i.selected) {
                item = i;
                break;
            }
        }
        if (item != null) {
            Intent data = new Intent();
            // mBalanceInfo is non-null here because items, and so a selection, exist only after
            // onBalanceResult has stored it. Pay type 2 and the ChargePayInfo go under the keys
            // PAYTYPE and CHARGEPAYINFO to the activity the router resolves for
            // "PAYCHOOSEACTIVITY", and the price is the option's raw balance string.
            data.putExtra("PAYTYPE", 2);
            ChargePayInfo payInfo = new ChargePayInfo();
            payInfo.alipaytype = mBalanceInfo.androidalitype;
            payInfo.wxpaytype = mBalanceInfo.androidwxtype;
            payInfo.price=item.balance;
            data.putExtra("CHARGEPAYINFO",payInfo);
            RouterManager.getActivityRouter("PAYCHOOSEACTIVITY").startActivity(getActivity(), data);
        }
    }
}
