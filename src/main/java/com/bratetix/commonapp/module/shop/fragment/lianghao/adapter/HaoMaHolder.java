/*
 * Caches the views of one number cell so the grid and list adapters can bind without searching the
 * layout again. findViewById returns null for an id absent from the inflated layout, so any of
 * these fields may be null.
 */
package com.bratetix.commonapp.module.shop.fragment.lianghao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class HaoMaHolder extends RecyclerView.ViewHolder {

    public View bottom;
    public View right;
    public TextView tv_haoma;
    public ImageView iv_balance;
    public TextView tv_price;
    public TextView tv_unit1;
    public TextView tv_unit;

    public HaoMaHolder(View itemView) {
        super(itemView);
        bottom = itemView.findViewById(R.id.bottom);
        right = itemView.findViewById(R.id.right);
        tv_haoma = itemView.findViewById(R.id.tv_haoma);
        tv_price = itemView.findViewById(R.id.tv_price);
        iv_balance = itemView.findViewById(R.id.iv_balance);
    }
}
