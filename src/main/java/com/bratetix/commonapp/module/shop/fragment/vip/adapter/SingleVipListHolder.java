/*
 * Caches the price and name views of a single-VIP row when the holder is built; a missing id
 * leaves its field null.
 */
package com.bratetix.commonapp.module.shop.fragment.vip.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class SingleVipListHolder extends RecyclerView.ViewHolder {

    public TextView tv_price;
    public TextView tv_vip;

    public SingleVipListHolder(View itemView) {
        super(itemView);
        tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        tv_vip = (TextView) itemView.findViewById(R.id.tv_vip);
    }
}
