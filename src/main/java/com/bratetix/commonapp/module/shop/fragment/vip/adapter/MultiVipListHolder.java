/*
 * Looks up the views of a multi-VIP row once, when the holder is built, so binding never searches
 * the view tree again. Any id missing from the inflated layout leaves its field null, and
 * MultiVipAdapter checks for that before use.
 */
package com.bratetix.commonapp.module.shop.fragment.vip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;

public class MultiVipListHolder extends RecyclerView.ViewHolder {

    public TextView tv_name;
    public TextView tv_aging;
    public TextView tv_unit;
    public TextView tv_money;
    public TextView tv_des;
    public ImageView iv_select;
    public AttrConstraintLayout itemPCL;

    public MultiVipListHolder(View itemView) {
        super(itemView);
        // Needed only for its auto-size attribute, which decides whether the adapter forces
        // half-screen width.
        itemPCL=(AttrConstraintLayout)itemView.findViewById(R.id.itemPCL);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_aging = (TextView) itemView.findViewById(R.id.tv_aging);
        tv_unit = (TextView) itemView.findViewById(R.id.tv_unit);
        tv_money = (TextView) itemView.findViewById(R.id.tv_money);
        tv_des = (TextView) itemView.findViewById(R.id.tv_des);
        iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
    }
}
