/*
 * Holds the view references for one UserGridAdapter cell, looking each one up by id once, when the
 * holder is created.
 */
package com.bratetix.commonapp.widget.view.roomshouhu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuImgView;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public class UserListHolder extends RecyclerView.ViewHolder {
    public AvatarView avatarView;
    public TextView tv_name;
    public ShouHuImgView iv_icon;
    public TextView tv_time;
    public ImageView iv_avatar;

    /**
     * findViewById returns null for ids missing from the inflated layout, so any of these fields
     * may be null and callers must check them before use.
     */
    public UserListHolder(View root) {
        super(root);
        avatarView = root.findViewById(R.id.avatarView);
        tv_name = root.findViewById(R.id.tv_name);
        iv_icon = root.findViewById(R.id.iv_icon);
        tv_time = root.findViewById(R.id.tv_time);
        iv_avatar = root.findViewById(R.id.iv_avatar);
    }
}
