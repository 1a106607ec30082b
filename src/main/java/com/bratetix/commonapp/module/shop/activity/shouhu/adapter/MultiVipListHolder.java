/*
 * Looks up the row's child views by id once, so adapters can set text, selection and images on
 * each bind without searching again. Any field whose id is missing from the inflated layout stays
 * null.
 */
package com.bratetix.commonapp.module.shop.activity.shouhu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class MultiVipListHolder extends RecyclerView.ViewHolder {
    public TextView tv_name;
    public TextView tv_price;
    public TextView tv_unit;
    public TextView tv_extra;
    public ImageView iv_bg;
    public RelativeLayout itemRL;

    public MultiVipListHolder(View itemView) {
        super(itemView);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_price = itemView.findViewById(R.id.tv_price);
        tv_extra = itemView.findViewById(R.id.tv_extra);
        iv_bg = itemView.findViewById(R.id.iv_bg);
        tv_unit = itemView.findViewById(R.id.tv_unit);
        itemRL = itemView.findViewById(R.id.itemRL);
    }
}
