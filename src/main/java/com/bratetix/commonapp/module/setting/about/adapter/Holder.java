/*
 * Holds the row's tv_name text view, looked up once when the holder is created.
 */
package com.bratetix.commonapp.module.setting.about.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class Holder extends RecyclerView.ViewHolder {
    public TextView tv_name;

    public Holder(View itemView) {
        super(itemView);
        tv_name = itemView.findViewById(R.id.tv_name);
    }
}
