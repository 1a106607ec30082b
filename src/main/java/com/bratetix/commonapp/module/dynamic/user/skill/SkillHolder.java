/*
 * Caches the child views of one skill row by id when the holder is built, so adapters can fill
 * them without repeated lookups.
 */
package com.bratetix.commonapp.module.dynamic.user.skill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.layout.AttrRelativeLayout;

import lib.shapeview.ImageRatingBar;

public class SkillHolder extends RecyclerView.ViewHolder {

    public ImageView iv_icon;
    public TextView tv_skillname;
    public TextView tv_price;
    public TextView tv_balancename;
    public TextView tv_num;
    public TextView tv_unit;
    public TextView tv_jie_num;
    public TextView tv_pingfen;
    public TextView tv_xiadan;

    public AttrRelativeLayout attrRL;
    public ImageRatingBar irb_pingfen;

    /**
     * Each lookup yields null when the inflated layout has no view with that id, which is why the
     * list adapter null-checks tv_jie_num, attrRL and irb_pingfen. Since footer rows are wrapped
     * in this holder too, the fields may be null there.
     */
    public SkillHolder(View itemView) {
        super(itemView);
        iv_icon = itemView.findViewById(R.id.iv_icon);
        tv_skillname = itemView.findViewById(R.id.tv_skillname);
        tv_price = itemView.findViewById(R.id.tv_price);
        tv_balancename = itemView.findViewById(R.id.tv_balancename);
        tv_num = itemView.findViewById(R.id.tv_num);
        tv_unit = itemView.findViewById(R.id.tv_unit);
        tv_jie_num = itemView.findViewById(R.id.tv_jie_num);
        tv_pingfen = itemView.findViewById(R.id.tv_pingfen);
        tv_xiadan = itemView.findViewById(R.id.tv_xiadan);
        attrRL = itemView.findViewById(R.id.attrRL);
        irb_pingfen = itemView.findViewById(R.id.irb_pingfen);
    }

}
