/*
 * Binds recharge options (BalanceItem) into list rows for one of two payment modes, balance
 * recharge or game-coin recharge, chosen with setPayType. createItemView inflates the layout for
 * the current mode and createViewHolder wraps it in a BalanceHolder. afterBindViewHolder then
 * fills the row from the item, using price rates from PriceCache, names from TxtCache and the
 * first-pay reward from ConfigCache. Taps are passed on as row positions to the BalanceItemClick
 * given to setItemClick, and that callback owns the selection logic.
 */
package com.bratetix.commonapp.module.personalfunc.balance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.cache.pay.PriceCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.pojo.balance.BalanceItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.StringUtil;

public class BalanceAdapter extends BaseAdapter<BalanceHolder, BalanceItem> {

    private boolean isGrid = false;
    private BalanceItemClick itemClick;


    public void setIsGrid(boolean b) {
        isGrid = b;
    }

    public static final int PAY_TYPE_BALANCE = 0;
    public static final int PAY_TYPE_GAME = 1;
    private int mPayType = 0;//0:余额方式的支付 1:游戏币方式的支付
    /**
     * Rates are loaded lazily from PriceCache on first bind and then kept for the adapter's
     * lifetime; a value of 0 counts as not loaded, so it is read again on every bind.
     */
    private float balance1bili;
    private float balance2bili;
    private float gamebili;

    public BalanceAdapter(Context context, ArrayList<BalanceItem> datas) {
        super(context, datas);
    }

    public void setItemClick(BalanceItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public View createItemView(ViewGroup viewGroup, int viewType) {
        // The layout follows mPayType at creation time, so setPayType should come before the list
        // is first shown; rows already created keep their old layout.
        if (mPayType == PAY_TYPE_GAME) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_gamecharge_list, viewGroup, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.item_balance_list, viewGroup, false);
    }

    @Override
    protected BalanceHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new BalanceHolder(view);
    }

    /**
     * 设置支付类型
     *
     * @param payType 0:余额方式的支付 1:游戏币方式的支付
     */
    public void setPayType(int payType) {
        this.mPayType = payType;
    }

    @Override
    protected void afterBindViewHolder(BalanceHolder holder, int position) {
        BalanceItem item = getItem(position);

        // Each layout may lack some views, hence the null checks; INVISIBLE keeps the checkmark's
        // space, so the row does not shift when selection changes.
        if (holder.iv_gou != null) {
            if (item.selected) {
                holder.iv_gou.setVisibility(View.VISIBLE);
            } else {
                holder.iv_gou.setVisibility(View.INVISIBLE);
            }
        }
        String balance = item.balance;
        // item.balance must be a numeric string, since Float.valueOf throws NumberFormatException
        // otherwise.
        float fbalance = Float.valueOf(balance);
        if (mPayType == PAY_TYPE_BALANCE) {//赋值余额
            if (balance1bili == 0) {
                balance1bili = PriceCache.getCache(App.getApp()).chongzhi_bili;
            }
            // Example: balance "6" with chongzhi_bili 10 gives 60.0, which is formatted with
            // pattern "0" and followed by balance_name; a non-empty balanceget is shown instead of
            // the computed amount.
            double rmbtype1 = fbalance * balance1bili;
            if (holder.tv_shell != null) {
                if (StringUtil.isEmptyOrNull(item.balanceget)) {
                    String balanceSS = TxtCache.getCache(App.getApp()).balance_name + StringUtil.formatDecimal(rmbtype1, "0");
                    holder.tv_shell.setText(StringUtil.formatDecimal(rmbtype1, "0") + TxtCache.getCache(App.getApp()).balance_name);
                } else {
                    String balanceSS = TxtCache.getCache(App.getApp()).balance_name + item.balanceget;
                    holder.tv_shell.setText(item.balanceget + TxtCache.getCache(App.getApp()).balance_name);
                }
            }
            if (holder.tv_shell_no_unit != null) {
                if (StringUtil.isEmptyOrNull(item.balanceget)) {
                    String balanceSS = TxtCache.getCache(App.getApp()).balance_name + StringUtil.formatDecimal(rmbtype1, "0");
                    holder.tv_shell_no_unit.setText(StringUtil.formatDecimal(rmbtype1, "0"));
                } else {
                    String balanceSS = TxtCache.getCache(App.getApp()).balance_name + item.balanceget;
                    holder.tv_shell_no_unit.setText(item.balanceget);
                }
            }
            if (holder.tv_balance2 != null) {
                holder.tv_balance2.setText("");
            }
        } else if (mPayType == PAY_TYPE_GAME) {//赋值游戏币
            if (gamebili == 0) {
                gamebili = PriceCache.getCache(App.getApp()).gamebi_bili;
            }

            // Game mode uses gamebi_bili. tv_shell is set here without a null check, so
            // item_gamecharge_list must contain it.
            double ssbalance = fbalance * gamebili;
            if (StringUtil.isEmptyOrNull(item.balanceget)) {
                holder.tv_shell.setText(StringUtil.formatDecimal(ssbalance, "0"));
            } else {
                holder.tv_shell.setText(item.balanceget);
            }
        }
        if (StringUtil.isEmptyOrNull(item.balancedes)) {
            if (holder.tv_des != null) {
                holder.tv_des.setText("");
            }
        } else {
            if (holder.tv_des != null) {
                holder.tv_des.setText("(" + item.balancedes + ")");
            }
        }
        ConfigCache configCache = ConfigCache.getCache();
        // The reward line appears only when a positive first-pay reward is configured and this
        // option's amount reaches it: with a reward of 50, options of 50 and 100 show it but 30
        // does not. Otherwise the text is cleared, so a recycled row keeps no stale text.
        if (configCache.getPayOneReward() > 0 && item.getBalance() >= configCache.getPayOneReward()) {//判断当前价格是否大于首次充值赠送并且首次赠送大于0
            if (holder.tv_des_part1 != null) {
                holder.tv_des_part1.setText(String.format(getContext().getResources().getString(R.string.balance_des_fromat), item.getBalanceReword(), TxtCache.getCache().balance_name + ""));
            }
        } else {
            if (holder.tv_des_part1 != null) {
                holder.tv_des_part1.setText("");
            }
        }


        if (holder.iv_bg != null) {
            holder.iv_bg.setSelected(item.selected);
        }
        // Both layouts must contain tv_rmb because it is used without a check; it shows the raw
        // balance string, not the converted amount.
        holder.tv_rmb.setText(String.format(getContext().getResources().getString(R.string.balance_rmb_fromat), balance));
        // When the layout has a charge button, only that button is clickable; otherwise the whole
        // row is.
        if (holder.tv_go_charge != null) {
            holder.tv_go_charge.setOnClickListener(new ItemClickListener(position, item));
        } else {
            holder.itemView.setOnClickListener(new ItemClickListener(position, item));
        }
    }


    /**
     * Carries the position captured at bind time and passes only that position to itemClick; a
     * click with no listener set does nothing.
     */
    private class ItemClickListener implements View.OnClickListener {
        private BalanceItem mItem;
        private int position;

        public ItemClickListener(int position, BalanceItem item) {
            mItem = item;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (itemClick != null) {
                itemClick.onClick(position);
            }
        }
    }

}
