/*
 * Holds the nickname text view and avatar image view of one member cell, looked up once when the
 * holder is created.
 */
package com.bratetix.commonapp.module.message.activity.group.member;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public class MemberHolder extends RecyclerView.ViewHolder {
    public TextView tv_nickname;
    /**
     * An XfermodeImageView, so the adapter can switch its xfer drawing on for avatars and off for
     * icons.
     */
    public XfermodeImageView iv_avatar;

    public MemberHolder(View itemView) {
        super(itemView);
        tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
        iv_avatar = (XfermodeImageView) itemView.findViewById(R.id.iv_avatar);
    }
}
