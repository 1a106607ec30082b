/*
 * View holder shared by both system-message adapters; the constructor looks up every known child
 * view once by id.
 */
package com.bratetix.commonapp.module.message.sys.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.CoverIconsView;

public class SysListHolder extends RecyclerView.ViewHolder {
    public TextView tv_txt;
    public TextView tv_time;
    public TextView tv_location;
    public TextView tv_des;
    public TextView tv_user, tv_time_date;
    public CoverIconsView coverIconsView;
    public ImageView iv_rt_img;

    public SysListHolder(View itemView) {
        super(itemView);
        // findViewById yields null for an id the inflated layout lacks, so each field may be null.
        // The adapter checks all of them except tv_txt, which every item layout must therefore
        // provide.
        tv_txt = itemView.findViewById(R.id.tv_txt);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_location = itemView.findViewById(R.id.tv_location);
        tv_des = itemView.findViewById(R.id.tv_des);
        tv_user = itemView.findViewById(R.id.tv_user);
        tv_time_date = itemView.findViewById(R.id.tv_time_date);
        coverIconsView = itemView.findViewById(R.id.coverIconsView);
        iv_rt_img = itemView.findViewById(R.id.iv_rt_img);
    }
}
