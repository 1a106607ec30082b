package com.bratetix.commonapp.module.lequan_adv.videotop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

/**
 * Row of a video-top list; a field stays null when the inflated layout has no such view.
 */
public class Holder extends RecyclerView.ViewHolder {

    public ImageView iv_cover;
    public TextView tv_title;
    public TextView tv_des;
    public TextView tv_buy;

    public Holder(View itemView) {
        super(itemView);
        iv_cover = itemView.findViewById(R.id.iv_cover);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_des = itemView.findViewById(R.id.tv_des);
        tv_buy = itemView.findViewById(R.id.tv_buy);
    }
}
