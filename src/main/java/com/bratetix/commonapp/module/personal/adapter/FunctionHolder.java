/*
 * Holds the views of one function row or cell, each looked up once by id when the holder is built.
 * The same holder backs every layout the function adapters inflate. Any id a layout lacks leaves
 * its field null, which is why the adapters check each field before using it.
 */
package com.bratetix.commonapp.module.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.kyleduo.switchbutton.SwitchButton;

public class FunctionHolder extends RecyclerView.ViewHolder {

    /**
     * The fields are public so the adapters can read them directly while binding.
     */
    public ImageView iv_icon;
    public TextView tv_name;
    public TextView tv_balance;
    public View bottomline;
    public View leftline;
    public View rightline;
    public View v_red;
    public SwitchButton sb_1v1;
    public LinearLayout otopriceLL;
    public TextView tv_otoprice;
    public LevelView levelView;

    public FunctionHolder(View itemView) {
        super(itemView);

        iv_icon = itemView.findViewById(R.id.iv_icon);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_balance = itemView.findViewById(R.id.tv_balance);
        bottomline = itemView.findViewById(R.id.bottomline);
        leftline = itemView.findViewById(R.id.leftline);
        rightline = itemView.findViewById(R.id.rightline);
        v_red = itemView.findViewById(R.id.v_red);
        sb_1v1 = itemView.findViewById(R.id.sb_1v1);
        otopriceLL = itemView.findViewById(R.id.otopriceLL);
        tv_otoprice = itemView.findViewById(R.id.tv_otoprice);
        levelView = itemView.findViewById(R.id.levelView);
    }
}
