/*
 * Holds the group heading label, which the grid adapter fills with the group name and a colour
 * picked by group index.
 */
package com.bratetix.commonapp.module.shop.fragment.zuojia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class HorseGroupHeadHolder extends RecyclerView.ViewHolder {
    public TextView tv_type;

    public HorseGroupHeadHolder(View itemView) {
        super(itemView);
        tv_type = itemView.findViewById(R.id.tv_type);
    }
}
