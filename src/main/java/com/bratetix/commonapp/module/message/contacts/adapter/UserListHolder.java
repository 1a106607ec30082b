/*
 * Row holder shared by the contact and user-list adapters. It looks up every user view it might
 * need once, when the row is created, and the adapters bind only the views it found.
 */
package com.bratetix.commonapp.module.message.contacts.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.FollowView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.SummaryView;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.BiaoQianView;

public class UserListHolder extends RecyclerView.ViewHolder {

    public TextView tv_name;
    public SummaryView tv_sumary;
    public FollowView iv_status;
    public AvatarView avatarView;
    public GenderView iv_gender;
    public LevelView levelView;
    public TextView tv_localname;
    public TextView tv_source;
    public BiaoQianView biaoqianView;


    /**
     * findViewById returns null for ids a layout lacks, so which fields are set depends on the
     * inflated layout. For example, the contacts row is read for tv_localname while the other list
     * reads tv_source, and each adapter null-checks a field before using it.
     */
    public UserListHolder(View itemView) {
        super(itemView);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_sumary = (SummaryView) itemView.findViewById(R.id.tv_sumary);
        iv_status = (FollowView) itemView.findViewById(R.id.iv_status);
        avatarView = (AvatarView) itemView.findViewById(R.id.avatarView);
        iv_gender = (GenderView) itemView.findViewById(R.id.iv_gender);
        levelView = (LevelView) itemView.findViewById(R.id.levelView);
        tv_localname = (TextView) itemView.findViewById(R.id.tv_localname);
        tv_source = (TextView) itemView.findViewById(R.id.tv_source);
        biaoqianView = (BiaoQianView) itemView.findViewById(R.id.biaoqianView);
    }


}
