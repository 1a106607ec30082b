/*
 * Holds the views of one row, found by id once when the holder is created, so binding does not
 * search the view tree again. Both the grid and list adapters use this holder, including for
 * footer views. Any field is null when the inflated layout lacks that id, which is why
 * LabaListAdapter checks each one before use.
 */
package com.bratetix.commonapp.module.message.activity.labahall.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;

public class LabaListHolder extends RecyclerView.ViewHolder {
    public AvatarView avatarView;
    public TextView tv_name;
    public TextView tv_content;
    public GenderView iv_gender;
    public LevelView levelView;
    public TextView tv_time;
    public LabaListHolder(View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.avatarView);
        tv_name =  itemView.findViewById(R.id.tv_name);
        tv_content =  itemView.findViewById(R.id.tv_content);
        avatarView =  itemView.findViewById(R.id.avatarView);
        iv_gender = itemView.findViewById(R.id.iv_gender);
        levelView = itemView.findViewById(R.id.levelView);
        tv_time =  itemView.findViewById(R.id.tv_time);
    }
}
