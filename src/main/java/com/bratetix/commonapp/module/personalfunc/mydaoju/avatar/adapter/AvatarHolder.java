/*
 * Looks up and keeps references to the views in an avatar item layout, for use by both the grid
 * and the list adapter. The two adapters inflate different layouts, so any field may be null when
 * a layout lacks that id; the grid adapter null-checks several of them.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.avatar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.setting.help.adapter.ViewHolder;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;

public class AvatarHolder extends ViewHolder {

    public ImageView iv_image;
    public TextView tv_day;
    public TextView tv_name;
    public ImageView iv_valid;
    public TextView tv_equip;
    public TextView tv_renew;
    public TextView tv_indate;
    public LinearLayout ll_item;
    /**
     * When present, its attrs decide in the grid adapter whether fixed square sizing is skipped.
     */
    public AttrConstraintLayout attrCL;

    /**
     * The casts throw a `ClassCastException` here if a layout gives one of these ids to a
     * different view type.
     */
    public AvatarHolder(View view) {
        super(view);

        iv_image = (ImageView) view.findViewById(R.id.iv_image);
        tv_day = (TextView) view.findViewById(R.id.tv_day);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        iv_valid = (ImageView) view.findViewById(R.id.iv_valid);
        tv_equip = (TextView) view.findViewById(R.id.tv_equip);
        tv_renew = (TextView) view.findViewById(R.id.tv_renew);
        tv_indate = (TextView) view.findViewById(R.id.tv_indate);
        ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
        attrCL = (AttrConstraintLayout) view.findViewById(R.id.attrCL);
    }


}
