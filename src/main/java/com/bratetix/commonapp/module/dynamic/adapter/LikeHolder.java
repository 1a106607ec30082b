/*
 * Holds the avatar view of one liker cell for LikerAdapter, looked up once at construction.
 */
package com.bratetix.commonapp.module.dynamic.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public class LikeHolder extends RecyclerView.ViewHolder {
    public AvatarView avatarView;

    public LikeHolder(View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.avatarView);
    }
}
