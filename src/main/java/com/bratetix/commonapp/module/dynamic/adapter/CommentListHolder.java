/*
 * Holds the views of one comment row, found once from the item view so the adapters can bind
 * without repeated lookups. An id that is missing from the inflated layout leaves its field null,
 * which is why the binding code checks most fields first. Both comment adapters create this holder
 * for every view type, including the loading footer, where they set only the width and the paging
 * trigger.
 */
package com.bratetix.commonapp.module.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;

public class CommentListHolder extends RecyclerView.ViewHolder {
    public AvatarView avatarView;
    public LevelView levelView;
    public LevelView levelViewAnchor;
    public TextView tv_name;
    public GenderView iv_gender;
    public RelativeLayout userRL;
    public TextView tv_comment;
    public TextView tv_time;
    public ImageView iv_more;

    public CommentListHolder(View itemView) {
        super(itemView);
        avatarView = (AvatarView) itemView.findViewById(R.id.avatarView);
        levelView = (LevelView) itemView.findViewById(R.id.levelView);
        levelViewAnchor = (LevelView) itemView.findViewById(R.id.levelViewAnchor);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        iv_gender = (GenderView) itemView.findViewById(R.id.iv_gender);
        userRL = (RelativeLayout) itemView.findViewById(R.id.userRL);
        tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        iv_more = (ImageView) itemView.findViewById(R.id.iv_more);
    }

}
