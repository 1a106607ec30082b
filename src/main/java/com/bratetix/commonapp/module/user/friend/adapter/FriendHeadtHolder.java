/*
 * Holds the header row's text view, found once by id, so FriendGroupAdapter can set the group
 * letter on each bind.
 */
package com.bratetix.commonapp.module.user.friend.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class FriendHeadtHolder extends RecyclerView.ViewHolder {
    public TextView tv_head;

    public FriendHeadtHolder(View itemView) {
        super(itemView);
        tv_head=(TextView)itemView.findViewById(R.id.tv_head);
    }
}
