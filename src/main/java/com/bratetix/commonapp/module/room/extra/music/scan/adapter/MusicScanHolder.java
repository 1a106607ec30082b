/*
 * Keeps the name, singer and selection-mark views of one music scan row, found once when the row
 * is inflated so each bind reuses them.
 */
package com.bratetix.commonapp.module.room.extra.music.scan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class MusicScanHolder extends RecyclerView.ViewHolder {

    public TextView tv_name;
    public TextView tv_singer;
    public ImageView iv_select;

    public MusicScanHolder(View itemView) {
        super(itemView);
        tv_name = itemView.findViewById(R.id.tv_music);
        tv_singer = itemView.findViewById(R.id.tv_singer);
        iv_select = itemView.findViewById(R.id.iv_select);
    }
}
