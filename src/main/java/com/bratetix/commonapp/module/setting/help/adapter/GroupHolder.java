/*
 * Holds the header row's tv_head, looked up once here so each bind can set its text and
 * visibility.
 */
package com.bratetix.commonapp.module.setting.help.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class GroupHolder extends RecyclerView.ViewHolder {
    public TextView tv_head;

    public GroupHolder(View itemView) {
        super(itemView);
        tv_head = itemView.findViewById(R.id.tv_head);
    }
}
