/*
 * Holds the cover image, card and pass-status label of one cell. Any view missing from the
 * inflated layout is left null.
 */
package com.bratetix.commonapp.module.yushang.view.zhengshu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class Holder extends RecyclerView.ViewHolder {
    public ImageView iv_cover;
    public CardView coverCard;
    public TextView tv_pass_status;

    public Holder(View view) {
        super(view);
        iv_cover = view.findViewById(R.id.iv_cover);
        coverCard = view.findViewById(R.id.coverCard);
        tv_pass_status = view.findViewById(R.id.tv_pass_status);
    }
}
