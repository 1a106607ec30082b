/*
 * Looks up the child views of one title item once per holder, and both the grid and list adapters
 * use it with their own layouts. findViewById yields null for ids missing from the inflated
 * layout, which is why the adapters null-check several of these fields.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.chengwei.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.setting.help.adapter.ViewHolder;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;

public class ChengWeiHolder extends ViewHolder {

    public ImageView iv_image;
    public TextView tv_day;
    public TextView tv_name;
    public ImageView iv_valid;
    public TextView tv_equip;
    public TextView tv_renew;
    public TextView tv_indate;
    public LinearLayout ll_item;
    /**
     * Supplies the auto-size flag that makes the grid adapter skip square sizing; null when the
     * layout lacks it.
     */
    public AttrConstraintLayout attrCL;
    public ChengWeiHolder(View itemView) {
        super(itemView);
        iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        tv_day = (TextView) itemView.findViewById(R.id.tv_day);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        iv_valid = (ImageView) itemView.findViewById(R.id.iv_valid);
        tv_equip = (TextView) itemView.findViewById(R.id.tv_equip);
        tv_renew = (TextView) itemView.findViewById(R.id.tv_renew);
        tv_indate = (TextView) itemView.findViewById(R.id.tv_indate);
        ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        attrCL = (AttrConstraintLayout) itemView.findViewById(R.id.attrCL);
    }
}
