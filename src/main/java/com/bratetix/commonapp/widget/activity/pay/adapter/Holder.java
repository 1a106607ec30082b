/*
 * RecyclerView item holder that looks up tv_name once, when the item view is created, so each bind
 * reuses that reference.
 */
package com.bratetix.commonapp.widget.activity.pay.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class Holder extends RecyclerView.ViewHolder {
    public TextView tv_name;

    public Holder(View view) {
        super(view);
        tv_name = view.findViewById(R.id.tv_name);
    }
}
