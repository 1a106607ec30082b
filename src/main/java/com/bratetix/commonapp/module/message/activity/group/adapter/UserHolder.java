/*
 * Looks up every supported view id once in the constructor, so adapters bind rows without
 * searching again. There are two sets of fields: snake_case fields for the select layout and
 * camelCase fields for the other layouts. An adapter must read the set that matches the layout it
 * inflated and check for null when it is unsure.
 */
package com.bratetix.commonapp.module.message.activity.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

/**
 * User row holder shared by the select, @, forward and conversation adapters. Each layout has
 * only some of these ids; findViewById leaves the others null.
 */
public class UserHolder extends RecyclerView.ViewHolder {
    // item_group_userselect
    public ImageView iv_avatar;
    /**
     * Holds null unless the inflated row contains the iv_select id.
     */
    public ImageView iv_select;
    public TextView tv_nickname;
    // item_chat_at_user_list, item_chat_forward_list, it_chat_jusi_im_user_list, it_msg_sys
    public ImageView ivAvatar;
    public ImageView ivCheck;
    public ImageView ivGroup;
    public ImageView ivMute;
    public TextView tvName;
    public TextView tvTime;
    public TextView tvDes;
    public TextView tvUnread;
    /**
     * Typed as View, so a view of any class with the vUnreadMute id fits here.
     */
    public View vUnreadMute;

    public UserHolder(View itemView) {
        super(itemView);
        // findViewById searches the whole row, so an id nested anywhere inside itemView is found.
        iv_avatar = itemView.findViewById(R.id.iv_avatar);
        iv_select = itemView.findViewById(R.id.iv_select);
        tv_nickname = itemView.findViewById(R.id.tv_nickname);
        ivAvatar = itemView.findViewById(R.id.ivAvatar);
        ivCheck = itemView.findViewById(R.id.ivCheck);
        ivGroup = itemView.findViewById(R.id.ivGroup);
        ivMute = itemView.findViewById(R.id.ivMute);
        tvName = itemView.findViewById(R.id.tvName);
        tvTime = itemView.findViewById(R.id.tvTime);
        tvDes = itemView.findViewById(R.id.tvDes);
        tvUnread = itemView.findViewById(R.id.tvUnread);
        vUnreadMute = itemView.findViewById(R.id.vUnreadMute);
    }
}
