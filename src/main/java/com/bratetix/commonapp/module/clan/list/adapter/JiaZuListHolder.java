/*
 * Holds the views of one clan cell, looked up once by id when the holder is created, so binds need
 * no further searches.
 */
package com.bratetix.commonapp.module.clan.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.clan.ClanTypeView;

public class JiaZuListHolder extends RecyclerView.ViewHolder {
    public RelativeLayout coverRL;
    public ImageView iv_cover;
    public TextView tv_zhuzhang;
    public TextView tv_zhubonum;
    public TextView tv_membernum;
    public TextView tv_name;
    public ClanTypeView tv_type;

    public JiaZuListHolder(View view) {
        super(view);
        // findViewById returns null for ids missing from the inflated layout, and JiaZuGridAdapter
        // null-checks every one of these fields before use.
        coverRL = (RelativeLayout) view.findViewById(R.id.coverRL);
        iv_cover = (ImageView) view.findViewById(R.id.iv_cover);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_zhuzhang = (TextView) view.findViewById(R.id.tv_zhuzhang);
        tv_zhubonum = (TextView) view.findViewById(R.id.tv_zhubonum);
        tv_membernum = (TextView) view.findViewById(R.id.tv_membernum);
        tv_type = (ClanTypeView) view.findViewById(R.id.tv_type);
    }
}
