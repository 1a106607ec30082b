/*
 * Holds the view references for one product row or grid cell and is shared by GridAdapter and
 * ListAdapter across several layouts, including the loading footer. Each field is found with
 * findViewById, so a field whose id is not in the inflated layout stays null. For that reason the
 * adapters null-check fields such as tv_last_price, ll_count_time and tv_index before using them.
 * countDownTimer is not looked up: GridAdapter stores the running timer for this row in it so the
 * timer can be cancelled when the holder is rebound.
 */
package com.bratetix.commonapp.module.yushang.view.product.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.CoverIconsView;

public class Holder extends RecyclerView.ViewHolder {
    public TextView tv_count;
    public TextView tv_unit;
    public TextView tv_price;
    public TextView tv_last_price;
    public TextView tv_title;
    public TextView tv_index;
    public CoverIconsView coverIconsView;
    public ImageView iv_cover;
    public RelativeLayout coverRL;
    public ImageView iv_hot;
    public TextView tv_topping;
    public TextView tv_xiajia;
    public TextView tv_buy;
    public LinearLayout ll_count_time;
    public TextView tv_count_time;
    public CountDownTimer countDownTimer;

    public Holder(View itemView) {
        super(itemView);
        tv_count = itemView.findViewById(R.id.tv_count);
        tv_unit = itemView.findViewById(R.id.tv_unit);
        tv_price = itemView.findViewById(R.id.tv_price);
        tv_last_price = itemView.findViewById(R.id.tv_last_price);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_index = itemView.findViewById(R.id.tv_index);
        coverIconsView = itemView.findViewById(R.id.coverIconsView);
        iv_cover = itemView.findViewById(R.id.iv_cover);
        coverRL = itemView.findViewById(R.id.coverRL);
        iv_hot = itemView.findViewById(R.id.iv_hot);
        tv_topping = itemView.findViewById(R.id.tv_topping);
        tv_xiajia = itemView.findViewById(R.id.tv_xiajia);
        tv_buy = itemView.findViewById(R.id.tv_buy);

        // Countdown views exist only in layouts that show an activity timer; in other layouts they
        // stay null.
        ll_count_time = itemView.findViewById(R.id.ll_count_time);
        tv_count_time = itemView.findViewById(R.id.tv_count_time);
    }
}
