/*
 * Looks up every view of a shop item row once, at creation, so binding code reads fields instead
 * of searching the view tree. It extends the question row holder, so tv_item is looked up as well.
 * A field is null when the inflated layout has no view with that id, so binding code must check
 * any field that only one of the layouts has.
 */
package com.bratetix.commonapp.module.shop.fragment.avatar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.setting.help.adapter.ViewHolder;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;

/**
 * Shop item holder for the grid and list layouts; fields whose id a layout lacks are null.
 */
public class AvatarHolder extends ViewHolder {
    public AttrConstraintLayout attrCL;
    public ImageView iv_image;
    public TextView tv_name;
    public TextView tv_price;
    public TextView tv_buy;
    public View v_select;
    public View v_left_space;
    public View v_top_space;
    public View v_right_space;
    public View v_bottom_space;

    public AvatarHolder(View view) {
        super(view);
        attrCL = view.findViewById(R.id.attrCL);
        iv_image = view.findViewById(R.id.iv_image);
        tv_name = view.findViewById(R.id.tv_name);
        tv_price = view.findViewById(R.id.tv_price);
        tv_buy = view.findViewById(R.id.tv_buy);
        // v_select and the four space views are plain Views, so a view of any type with that id
        // fits.
        v_select = view.findViewById(R.id.v_select);
        v_left_space = view.findViewById(R.id.v_left_space);
        v_top_space = view.findViewById(R.id.v_top_space);
        v_right_space = view.findViewById(R.id.v_right_space);
        v_bottom_space = view.findViewById(R.id.v_bottom_space);
    }
}
