/*
 * View holder for one TeQuan cell: it finds its container, icon and two text views once, when it
 * is built, so each bind only has to fill them.
 */
package com.bratetix.commonapp.module.shop.fragment.guizu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;

public class TeQuanHolder extends RecyclerView.ViewHolder {
    public AttrConstraintLayout attrCL;
    public ImageView iv_icon;
    public TextView tv_name;
    public TextView tv_txt;

    public TeQuanHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id missing from the inflated layout, and the field then
        // stays null.
        attrCL = itemView.findViewById(R.id.attrCL);
        iv_icon = itemView.findViewById(R.id.iv_icon);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_txt = itemView.findViewById(R.id.tv_txt);
    }
}
