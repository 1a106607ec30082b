/*
 * Holds references to every view that any user-list row layout might contain, looked up once per
 * inflated row. findViewById returns null for ids missing from the layout, so each row type fills
 * only its own subset and leaves the rest null. UserListAdapter checks each field before use, and
 * any new field must be handled the same way.
 */
package com.bratetix.commonapp.module.userlist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.live.StatusView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.FanSourceView;
import com.bratetix.commonapp.widget.view.user.FollowView;
import com.bratetix.commonapp.widget.view.user.GenderAgeView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.SummaryView;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.BiaoQianView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

/**
 * The fields are public and set only in the constructor; the adapter reads them directly while
 * binding.
 */
public class UserListHolder extends RecyclerView.ViewHolder {
    public TextView tv_name;
    public TextView tv_user_data;
    public SummaryView tv_sumary;
    /**
     * Its id, iv_status, is what the adapter's click listener compares against to detect a follow
     * tap.
     */
    public FollowView iv_status;
    public AvatarView avatarView;
    public GenderView iv_gender;
    public FanSourceView tv_source;
    public LevelView levelView;
    public LevelView levelViewAnchor;
    public BiaoQianView biaoqianView;
    public TextView tv_time_online;
    public TextView tv_distance;
    public TextView tv_haomapre;
    public TextView tv_usernumber;
    public ImageView iv_role;
    /**
     * Hosts the nested impression list, which the adapter fills with a YinXiangListAdapter on each
     * bind.
     */
    public MyRecyclerView rv_yinxiang;
    public ImageView iv_voice;
    public TextView tv_location;
    public GenderAgeView genderAgeView;
    public StatusView statusView;

    public ImageView iv_avatar;

    public ImageView ivAdmin;

    public ImageView ivOfficial;


    /**
     * The casts assume that each id, when present, belongs to a widget of the matching type; a
     * mismatch throws ClassCastException here.
     */
    public UserListHolder(View itemView) {
        super(itemView);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_user_data = (TextView) itemView.findViewById(R.id.tv_user_data);
        tv_sumary = (SummaryView) itemView.findViewById(R.id.tv_sumary);
        iv_status = (FollowView) itemView.findViewById(R.id.iv_status);
        avatarView = (AvatarView) itemView.findViewById(R.id.avatarView);
        iv_avatar = itemView.findViewById(R.id.iv_avatar);
        iv_gender = (GenderView) itemView.findViewById(R.id.iv_gender);
        tv_source = (FanSourceView) itemView.findViewById(R.id.tv_source);
        levelView = (LevelView) itemView.findViewById(R.id.levelView);
        biaoqianView = (BiaoQianView) itemView.findViewById(R.id.biaoqianView);
        tv_time_online = (TextView) itemView.findViewById(R.id.tv_time_online);
        tv_distance = itemView.findViewById(R.id.tv_distance);
        tv_haomapre = itemView.findViewById(R.id.tv_haomapre);
        tv_usernumber = itemView.findViewById(R.id.tv_usernumber);
        levelViewAnchor = itemView.findViewById(R.id.levelViewAnchor);
        iv_role = itemView.findViewById(R.id.iv_role);
        rv_yinxiang = itemView.findViewById(R.id.rv_yinxiang);
        iv_voice = itemView.findViewById(R.id.iv_voice);
        tv_location = itemView.findViewById(R.id.tv_location);
        statusView = itemView.findViewById(R.id.statusView);
        genderAgeView = itemView.findViewById(R.id.genderAgeView);
        ivAdmin = itemView.findViewById(R.id.ivAdmin);
        ivOfficial = itemView.findViewById(R.id.ivOfficial);
    }


}
