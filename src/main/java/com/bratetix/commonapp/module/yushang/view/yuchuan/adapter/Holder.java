package com.bratetix.commonapp.module.yushang.view.yuchuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

/**
 * Shared by the grid and list adapters. For the footer layout, fields whose id is missing are null.
 */
public class Holder extends RecyclerView.ViewHolder {
    public RelativeLayout coverRL;
    public ImageView iv_cover;
    public TextView tv_title;
    public TextView tv_number;
    public TextView tv_dun;

    public Holder(View view) {
        super(view);
        coverRL = view.findViewById(R.id.coverRL);
        iv_cover = view.findViewById(R.id.iv_cover);
        tv_title = view.findViewById(R.id.tv_title);
        tv_number = view.findViewById(R.id.tv_number);
        tv_dun = view.findViewById(R.id.tv_dun);
    }
}
