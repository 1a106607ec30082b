/*
 * Holds the child views of a user list row, each looked up once by id in the constructor so
 * binding code can reach them as public fields. Any id the inflated layout lacks leaves its field
 * null, which is why callers check each field before use.
 */
package com.bratetix.commonapp.module.userlist.black.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.BlackStatusView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.SummaryView;

public class UserListHolder extends RecyclerView.ViewHolder
{

    public TextView tv_name;
    public SummaryView tv_sumary;
    public BlackStatusView iv_status;
    public AvatarView avatarView;
    public GenderView iv_gender;
    public LevelView levelView;

    public UserListHolder(View itemView)
    {
        super(itemView);
        // Each cast assumes the view with that id, where present, is of the matching custom type.
        // A different type throws ClassCastException when the holder is constructed.
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_sumary =(SummaryView) itemView.findViewById(R.id.tv_sumary);
        iv_status = (BlackStatusView) itemView.findViewById(R.id.iv_status);
        avatarView = (AvatarView) itemView.findViewById(R.id.avatarView);
        iv_gender = (GenderView) itemView.findViewById(R.id.iv_gender);
        levelView = (LevelView)itemView.findViewById(R.id.levelView);
    }


}
