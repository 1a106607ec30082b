/*
 * Caches the child views of one user-list row, looked up by id once when the holder is made so
 * each bind can reuse them. UserGridAdapter and UserListAdapter build it for both user rows and
 * loading-footer rows.
 */
package com.bratetix.commonapp.module.user.friend.fragment.shouhu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.FollowView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.SummaryView;

public class ShouHuHolder extends RecyclerView.ViewHolder {

    public AvatarView avatarView;
    public TextView tv_name;
    public GenderView iv_gender;
    public LevelView levelView;
    public SummaryView tv_sumary;
    public FollowView iv_status;
    public TextView tv_time;

    /**
     * findViewById gives null for an id the inflated layout lacks, as in the footer layout, so any
     * of these fields may be null and binders must check them.
     */
    public ShouHuHolder(View itemView) {
        super(itemView);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_sumary = (SummaryView) itemView.findViewById(R.id.tv_sumary);
        iv_status = (FollowView) itemView.findViewById(R.id.iv_status);
        avatarView = (AvatarView) itemView.findViewById(R.id.avatarView);
        iv_gender = (GenderView) itemView.findViewById(R.id.iv_gender);
        levelView = (LevelView) itemView.findViewById(R.id.levelView);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
    }
}
