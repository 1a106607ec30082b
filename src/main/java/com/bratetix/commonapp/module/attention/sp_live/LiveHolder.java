/*
 * Caches the child views of one live-anchor cell. LiveAdapter uses tv_name, avatarRL and
 * avatarView, while the card adapter uses tv_name and iv_avatar. Any id that a given layout lacks
 * leaves its field null.
 */
package com.bratetix.commonapp.module.attention.sp_live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public class LiveHolder extends RecyclerView.ViewHolder {
    public TextView tv_name;
    public AvatarView avatarView;
    public ImageView iv_avatar;
    public RelativeLayout avatarRL;

    public LiveHolder(View itemview) {
        super(itemview);
        tv_name = itemview.findViewById(R.id.tv_name);
        avatarView = itemview.findViewById(R.id.avatarView);
        iv_avatar = itemview.findViewById(R.id.iv_avatar);
        avatarRL = itemview.findViewById(R.id.avatarRL);
    }
}
