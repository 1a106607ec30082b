/*
 * Binds PayChannel items into item_paytype_list rows showing the channel name and its selection
 * state. Each row also has an extra-amount line computed from the channel's balance and extra
 * fields. Clicks report only the position to an optional PayTypeItemClick.
 */
package com.bratetix.commonapp.module.shop.fragment.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.shop.PayChannel;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class PaytypeAdapter extends BaseAdapter<PayTypeListHolder, PayChannel> {
    private PayTypeItemClick itemClick;

    public PaytypeAdapter(Context context, ArrayList<PayChannel> arr) {
        super(context, arr);
    }

    public void setItemClick(PayTypeItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext())
                .inflate(R.layout.item_paytype_list, parent, false);
    }

    @Override
    protected PayTypeListHolder createViewHolder(ViewGroup parent, View root, int position) {
        return new PayTypeListHolder(root);
    }

    @Override
    protected void afterBindViewHolder(PayTypeListHolder holder, int position) {

        PayChannel item = getItem(position);
        if (holder.tv_name != null) {
            holder.tv_name.setText(item.paytype);
            holder.tv_name.setSelected(item.selected);
        }
        if (holder.tv_des != null) {//平台赠送
            // Both fields are strings parsed as ints, and a non-numeric or null value throws
            // NumberFormatException during bind.
            int money = Integer.valueOf(item.balance);
            int coin = Integer.valueOf(item.extra);
            // Division runs before multiplication and truncates. Balance 32000 with extra 5 gives
            // 2 * 5 = 10, balance 20000 gives 1 * 5 = 5, and any balance under 16000 gives 0.
            int total = money / 16000 * coin;
            // The truncated total is passed as text into the pay_type_extra format string.
            holder.tv_des.setText(String.format(getContext().getResources().getString(R.string.pay_type_extra),""+total));
        }
        if (holder.iv_select != null) {
            holder.iv_select.setSelected(item.selected);
        }
        // As in the VIP adapters, the position is captured at bind time and itemClick is read on
        // each click.
        holder.itemView.setOnClickListener(new PayTypeClick(position, item));
    }

    private class PayTypeClick implements View.OnClickListener {
        private PayChannel mItem;
        private int position;

        public PayTypeClick(int position, PayChannel item) {
            this.mItem = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (itemClick != null) {
                itemClick.onClick(position);
            }

        }
    }


}
