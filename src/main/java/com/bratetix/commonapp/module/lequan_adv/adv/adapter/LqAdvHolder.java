/*
 * Caches the child views of one ad row so binding does not repeat findViewById. One holder type
 * serves both the own-ad and room-ad layouts. It looks up every id either layout might use, and a
 * field stays null when the inflated layout lacks that id. Callers must therefore null-check each
 * field before use.
 */
package com.bratetix.commonapp.module.lequan_adv.adv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.setting.help.adapter.ViewHolder;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.FollowView;
import com.bratetix.commonapp.widget.view.user.LevelView;

public class LqAdvHolder extends ViewHolder {

    /**
     * Views showing the ad itself: cover image, title, time range, follow toggle and manage
     * button.
     */
    public ImageView iv_cover;
    public TextView tv_title;
    public TextView tv_time;
    public FollowView tv_follow;
    public TextView tv_manage;

    /**
     * Views showing the ad's receiver user.
     */
    public AvatarView avatarView;
    public LevelView levelView;
    public TextView tv_name;
    public GenderView iv_gender;
    public TextView tv_des;


    public LqAdvHolder(View itemView) {
        super(itemView);
        iv_cover =  itemView.findViewById(R.id.iv_cover);
        tv_title =  itemView.findViewById(R.id.tv_title);
        tv_time =  itemView.findViewById(R.id.tv_time);
        tv_follow =  itemView.findViewById(R.id.tv_follow);
        tv_manage =  itemView.findViewById(R.id.tv_manage);

        avatarView = itemView.findViewById(R.id.avatarView);
        levelView = itemView.findViewById(R.id.levelView);
        tv_name = itemView.findViewById(R.id.tv_name);
        iv_gender = itemView.findViewById(R.id.iv_gender);
        tv_des = itemView.findViewById(R.id.tv_des);

    }
}
