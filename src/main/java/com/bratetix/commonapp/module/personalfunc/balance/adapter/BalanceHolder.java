/*
 * Looks up every row view once by id so the adapter can bind rows without searching again. The
 * same holder serves both row layouts, so a field is null when the inflated layout lacks that id,
 * and the adapter checks most of them before use.
 */
package com.bratetix.commonapp.module.personalfunc.balance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class BalanceHolder extends RecyclerView.ViewHolder {
    public TextView tv_shell;
    public TextView tv_shell_no_unit;
    public TextView tv_rmb;
    public TextView tv_balance2;
    public TextView tv_des;
    public TextView tv_des_part1;
    public ImageView iv_gou;
    public TextView tv_go_charge;
    public ImageView iv_bg;

    /**
     * The casts assume that each id, when present, belongs to a TextView or ImageView as declared.
     */
    public BalanceHolder(View itemView) {
        super(itemView);
        tv_shell = (TextView) itemView.findViewById(R.id.tv_shell);
        tv_shell_no_unit = (TextView) itemView.findViewById(R.id.tv_shell_no_unit);
        tv_rmb = (TextView) itemView.findViewById(R.id.tv_rmb);
        tv_balance2 = (TextView) itemView.findViewById(R.id.tv_balance2);
        tv_des = (TextView) itemView.findViewById(R.id.tv_des);
        tv_des_part1 = (TextView) itemView.findViewById(R.id.tv_des_part1);
        iv_gou = (ImageView) itemView.findViewById(R.id.iv_gou);
        tv_go_charge = (TextView) itemView.findViewById(R.id.tv_go_charge);
        iv_bg = (ImageView) itemView.findViewById(R.id.iv_bg);
    }
}
