/*
 * Holds the views of one car row or cell, looked up by id once when the holder is created, so both
 * car adapters can bind without repeated lookups. A field is null when the inflated layout has no
 * view with that id. For that reason the grid adapter checks the optional fields before use.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.setting.help.adapter.ViewHolder;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;

public class CarHolder extends ViewHolder {
    public ImageView iv_car;
    public TextView tv_day;
    public TextView tv_name;
    public ImageView iv_valid;
    public TextView tv_equip;
    public TextView tv_renew;
    public TextView tv_indate;
    public LinearLayout ll_item;
    public AttrConstraintLayout attrCL;

    public CarHolder(View itemView) {
        super(itemView);
        iv_car = itemView.findViewById(R.id.iv_car);
        tv_day = itemView.findViewById(R.id.tv_day);
        tv_name = itemView.findViewById(R.id.tv_name);
        iv_valid = itemView.findViewById(R.id.iv_valid);
        tv_equip = itemView.findViewById(R.id.tv_equip);
        tv_renew = itemView.findViewById(R.id.tv_renew);
        tv_indate = itemView.findViewById(R.id.tv_indate);
        ll_item = itemView.findViewById(R.id.ll_item);
        attrCL = itemView.findViewById(R.id.attrCL);
    }
}
