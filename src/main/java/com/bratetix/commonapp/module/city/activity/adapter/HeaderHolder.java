/*
 * View holder for a group header in the city list, caching the TextView that shows the letter or
 * the location label.
 */
package com.bratetix.commonapp.module.city.activity.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class HeaderHolder extends RecyclerView.ViewHolder {


    public TextView tv_head;

    public HeaderHolder(View itemView) {
        super(itemView);
        tv_head = itemView.findViewById(R.id.tv_head);
    }
}
