/*
 * Holds look-ups for every view a user grid cell may contain, and the grid adapters share it
 * across several layouts. Each field is found by id in the inflated item view once, in the
 * constructor. A field stays null when the layout lacks that id, which is why the adapters
 * null-check fields before binding them.
 */
package com.bratetix.commonapp.module.userlist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.FanSourceView;
import com.bratetix.commonapp.widget.view.user.FollowView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.SummaryView;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.BiaoQianView;

import lib.shapeview.xfer.XfermodeImageView;

public class UserGridHolder extends RecyclerView.ViewHolder {
    public RelativeLayout rl_content;
    public XfermodeImageView iv_avatar;
    public ImageView iv_online;
    public TextView tv_online;
    public ImageView iv_lan_v;
    public TextView tv_name;
    public AvatarView avatarView;
    public GenderView iv_gender;
    public FollowView iv_status;
    public LevelView levelView;
    public LevelView levelViewAnchor;
    public SummaryView tv_sumary;
    public TextView tv_distance;
    public TextView tv_time_online;
    public FanSourceView tv_source;
    public TextView tv_usernumber;
    public TextView tv_haomapre;
    public BiaoQianView biaoqianView;
    public ImageView iv_voice;



    /**
     * Runs once per created holder, and the footer layout goes through it too, so any id the
     * footer lacks leaves its field null.
     */
    public UserGridHolder(View itemView) {
        super(itemView);
        rl_content = itemView.findViewById(R.id.rl_content);
        iv_avatar = itemView.findViewById(R.id.iv_avatar);
        // The field name differs from its id: it is looked up as iv_online_point, so a layout must
        // use that id for the online badge to be found.
        iv_online = itemView.findViewById(R.id.iv_online_point);
        tv_online = itemView.findViewById(R.id.tv_online);
        iv_lan_v = itemView.findViewById(R.id.iv_lan_v);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_sumary = itemView.findViewById(R.id.tv_sumary);
        iv_status = itemView.findViewById(R.id.iv_status);
        avatarView = itemView.findViewById(R.id.avatarView);
        iv_gender = itemView.findViewById(R.id.iv_gender);
        levelView = itemView.findViewById(R.id.levelView);
        biaoqianView = itemView.findViewById(R.id.biaoqianView);
        tv_time_online = itemView.findViewById(R.id.tv_time_online);
        tv_distance = itemView.findViewById(R.id.tv_distance);
        tv_haomapre = itemView.findViewById(R.id.tv_haomapre);
        tv_usernumber = itemView.findViewById(R.id.tv_usernumber);


        levelViewAnchor = itemView.findViewById(R.id.levelViewAnchor);
        iv_voice = itemView.findViewById(R.id.iv_voice);

        tv_source = itemView.findViewById(R.id.tv_source);
    }

}
