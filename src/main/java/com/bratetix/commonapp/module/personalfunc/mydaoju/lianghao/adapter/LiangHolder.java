/*
 * Looks up the cell views by id once per inflated view; any id absent from the layout leaves its
 * field null. The grid adapter checks for that before use, while LiangListAdapter uses tv_day,
 * tv_unit and iv_valid unchecked.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.setting.help.adapter.ViewHolder;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;

public class LiangHolder extends ViewHolder {

    public TextView tv_unit;
    public TextView tv_day;
    public TextView tv_name;
    public ImageView iv_valid;
    public TextView tv_equip;
    public TextView tv_renew;
    public TextView tv_indate;
    /**
     * A non-null ll_item, or an auto-sizing attrCL, tells LiangGridAdapter to keep the layout's
     * own cell size.
     */
    public LinearLayout ll_item;
    public AttrConstraintLayout attrCL;

    public LiangHolder(View itemView) {
        super(itemView);
        tv_unit = (TextView) itemView.findViewById(R.id.tv_unit);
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
