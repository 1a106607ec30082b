/*
 * Keeps the row's avatar image view, looked up once from the item view, so binding can reach it
 * without searching again.
 */
package com.bratetix.commonapp.module.clan.detail.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public class ZuZhangHolder extends RecyclerView.ViewHolder {

    public XfermodeImageView iv_avatar;

    public ZuZhangHolder(View itemView) {
        super(itemView);
        iv_avatar=itemView.findViewById(R.id.iv_avatar);
    }
}
