/*
 * Caches the child views of a car cell. The grid layouts differ, so several lookups can find
 * nothing; the grid adapter checks attrCL, itemLL, iv_car, tv_price, iv_balance, tv_price_number
 * and tv_price_unit for null before use, and which of them exist decides the sizing and price text
 * it applies.
 */
package com.bratetix.commonapp.module.shop.fragment.zuojia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;

public class HorseHolder extends RecyclerView.ViewHolder {
    public TextView tv_name;
    public TextView tv_price;
    public ImageView iv_car;
    public LinearLayout itemLL;
    public ImageView iv_balance;
    public TextView tv_price_unit;
    public TextView tv_price_number;
    /**
     * When present, its attributes decide auto-size mode and give the item and outer spacing.
     */
    public AttrConstraintLayout attrCL;
    public View v_bottom_space;
    public View v_right_space;
    public View v_left_space;
    public View v_top_space;

    public HorseHolder(View itemView) {
        super(itemView);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_price = itemView.findViewById(R.id.tv_price);
        iv_car = itemView.findViewById(R.id.iv_car);
        itemLL = itemView.findViewById(R.id.itemLL);
        iv_balance = itemView.findViewById(R.id.iv_balance);
        tv_price_unit = itemView.findViewById(R.id.tv_price_unit);
        tv_price_number = itemView.findViewById(R.id.tv_price_number);
        attrCL = itemView.findViewById(R.id.attrCL);
        // These four spacer views are passed to mesureItemSpace only in auto-size mode with a
        // positive item space.
        v_bottom_space = itemView.findViewById(R.id.v_bottom_space);
        v_right_space = itemView.findViewById(R.id.v_right_space);
        v_left_space = itemView.findViewById(R.id.v_left_space);
        v_top_space = itemView.findViewById(R.id.v_top_space);

    }
}
