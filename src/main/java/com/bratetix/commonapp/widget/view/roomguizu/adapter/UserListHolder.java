/*
 * Holds the child views of one row, looked up once by id so binding needs no repeated searches.
 * The same holder wraps both the row layout and the loading-footer layout. Any field whose id is
 * absent from the inflated layout stays null, and callers check it before use.
 */
package com.bratetix.commonapp.widget.view.roomguizu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuImgView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;

public class UserListHolder extends RecyclerView.ViewHolder {

    public AvatarView avatarView;
    public TextView tv_name;
    public GuiZuImgView iv_icon;
    public GenderView iv_gender;
    public TextView tv_usernumber;
    public TextView tv_haomapre;


    public LevelView levelView;

    public UserListHolder(View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.avatarView);
        tv_name = itemView.findViewById(R.id.tv_name);
        iv_icon = itemView.findViewById(R.id.iv_icon);
        iv_gender = itemView.findViewById(R.id.iv_gender);
        levelView = itemView.findViewById(R.id.levelView);
        tv_usernumber = itemView.findViewById(R.id.tv_usernumber);
        tv_haomapre = itemView.findViewById(R.id.tv_haomapre);
    }
}
