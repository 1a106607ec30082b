package com.bratetix.commonapp.module.setting.help.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

/**
 * Question row holder; many list holders of the app extend it. tv_item is null in layouts
 * without that id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_item;

    public ViewHolder(View itemView) {
        super(itemView);
        tv_item = itemView.findViewById(R.id.tv_item);
    }
}
