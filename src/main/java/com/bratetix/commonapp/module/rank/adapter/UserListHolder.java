/*
 * Holds the child views of a rank row, each looked up once by id in the constructor. There is one
 * set for an ordinary user row (name, signature, follow state, avatar, gender, level, rank text,
 * icon, position) and three numbered sets for the first, second and third places. findViewById
 * returns null for an id the inflated layout lacks, so any field whose view isn't in the layout
 * stays null. Callers must check such fields before use.
 */
package com.bratetix.commonapp.module.rank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.FollowView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.RankDesView;
import com.bratetix.commonapp.widget.view.user.SummaryView;
import com.opensource.svgaplayer.SVGAImageView;

public class UserListHolder extends RecyclerView.ViewHolder {
    public TextView tv_name;//名字
    public SummaryView tv_sumary;//个性签名
    public FollowView iv_status;//关注状态
    public AvatarView avatarView;// 头像
    public GenderView iv_gender;//性别
    public LevelView levelView;//等级
    public RankDesView tv_rankdes;
    public ImageView iv_icon;

    public TextView tv_position;//名次
    /**
     * The top-three background can be a plain image or an SVGA animation; both are looked up, and
     * either field is null when its view is absent from the layout.
     */
    public ImageView iv_top3bg;//背景图
    public SVGAImageView iv_top3bg_svga;//背景图

    /**
     * Third-place slot; the 2 and 1 groups below repeat the same eight views, each with its own id
     * suffix.
     */
    public AvatarView avatarView3;
    public TextView tv_name3;
    public GenderView iv_gender3;
    public LevelView levelView3;
    public RankDesView tv_rankdes3;
    public View avatarView3RL;
    public LinearLayout info3LL;
    public FollowView iv_status_3;

    public AvatarView avatarView2;
    public TextView tv_name2;
    public GenderView iv_gender2;
    public LevelView levelView2;
    public RankDesView tv_rankdes2;
    public View avatarView2RL;
    public LinearLayout info2LL;
    public FollowView iv_status_2;

    public AvatarView avatarView1;
    public TextView tv_name1;
    public GenderView iv_gender1;
    public LevelView levelView1;
    public RankDesView tv_rankdes1;
    public View avatarView1RL;
    public LinearLayout info1LL;
    public FollowView iv_status_1;

    /**
     * Held as plain View, so the layout may use any view type for these ids.
     */
    public View vTopNo1;
    public View vTopNo2;
    public View vTopNo3;

    /**
     * Every lookup searches the whole itemView tree, so an id that appears twice in the row layout
     * resolves to the first match found.
     */
    public UserListHolder(View itemView) {
        super(itemView);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_sumary = itemView.findViewById(R.id.tv_sumary);
        iv_status = itemView.findViewById(R.id.iv_status);
        avatarView = itemView.findViewById(R.id.avatarView);
        iv_gender = itemView.findViewById(R.id.iv_gender);
        levelView = itemView.findViewById(R.id.levelView);
        tv_rankdes = itemView.findViewById(R.id.tv_rankdes);
        iv_icon = itemView.findViewById(R.id.iv_icon);

        tv_position = itemView.findViewById(R.id.tv_position);

        iv_top3bg = itemView.findViewById(R.id.iv_top3bg);
        iv_top3bg_svga = itemView.findViewById(R.id.iv_top3bg_svga);

        avatarView3 = itemView.findViewById(R.id.avatarView3);
        tv_name3 = itemView.findViewById(R.id.tv_name3);
        iv_gender3 = itemView.findViewById(R.id.iv_gender3);
        levelView3 = itemView.findViewById(R.id.levelView3);
        tv_rankdes3 = itemView.findViewById(R.id.tv_rankdes3);
        avatarView3RL = itemView.findViewById(R.id.avatarView3RL);
        info3LL = itemView.findViewById(R.id.info3LL);
        iv_status_3 = itemView.findViewById(R.id.iv_status_3);

        avatarView2 = itemView.findViewById(R.id.avatarView2);
        tv_name2 = itemView.findViewById(R.id.tv_name2);
        iv_gender2 = itemView.findViewById(R.id.iv_gender2);
        levelView2 = itemView.findViewById(R.id.levelView2);
        tv_rankdes2 = itemView.findViewById(R.id.tv_rankdes2);
        avatarView2RL = itemView.findViewById(R.id.avatarView2RL);
        info2LL = itemView.findViewById(R.id.info2LL);
        iv_status_2 = itemView.findViewById(R.id.iv_status_2);

        avatarView1 = itemView.findViewById(R.id.avatarView1);
        tv_name1 = itemView.findViewById(R.id.tv_name1);
        iv_gender1 = itemView.findViewById(R.id.iv_gender1);
        levelView1 = itemView.findViewById(R.id.levelView1);
        tv_rankdes1 = itemView.findViewById(R.id.tv_rankdes1);
        avatarView1RL = itemView.findViewById(R.id.avatarView1RL);
        info1LL = itemView.findViewById(R.id.info1LL);
        iv_status_1 = itemView.findViewById(R.id.iv_status_1);

        vTopNo1 = itemView.findViewById(R.id.vTopNo1);
        vTopNo2 = itemView.findViewById(R.id.vTopNo2);
        vTopNo3 = itemView.findViewById(R.id.vTopNo3);

    }
}
