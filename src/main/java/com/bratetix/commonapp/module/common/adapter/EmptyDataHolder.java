/*
 * Caches the optional views of an empty-state layout, looked up once by id when the holder is
 * created.
 */
package com.bratetix.commonapp.module.common.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class EmptyDataHolder extends RecyclerView.ViewHolder {
    public View v_top;
    public View v_bottom;
    public View v_realbottom;
    public ImageView iv_bg;
    public Button btn_buy_zuojia;

    public EmptyDataHolder(View view) {
        super(view);
        // Any id missing from the inflated layout leaves its field null; EmptyDataAdapter
        // null-checks v_realbottom, iv_bg and btn_buy_zuojia before use.
        v_top = view.findViewById(R.id.v_top);
        v_bottom = view.findViewById(R.id.v_bottom);
        v_realbottom = view.findViewById(R.id.v_realbottom);
        iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
        btn_buy_zuojia = (Button) view.findViewById(R.id.btn_buy_zuojia);
    }
}
