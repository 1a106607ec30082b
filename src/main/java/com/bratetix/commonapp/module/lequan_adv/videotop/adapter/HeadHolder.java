package com.bratetix.commonapp.module.lequan_adv.videotop.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Section header of VideoTopListAdapter; the header layouts are static.
 */
public class HeadHolder extends RecyclerView.ViewHolder {

    public HeadHolder(View itemView) {
        super(itemView);
    }
}
