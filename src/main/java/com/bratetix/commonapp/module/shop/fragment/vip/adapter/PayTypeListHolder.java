/*
 * View holder for one pay channel row: it caches the name text, description text and selection
 * mark once, when it is built, so each bind only sets their contents.
 */
package com.bratetix.commonapp.module.shop.fragment.vip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class PayTypeListHolder extends RecyclerView.ViewHolder {
    public TextView tv_name;
    public TextView tv_des;
    public ImageView iv_select;

    public PayTypeListHolder(View itemView) {
        super(itemView);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_des = itemView.findViewById(R.id.tv_des);
        iv_select = itemView.findViewById(R.id.iv_select);
    }
}
