/*
 * Holds the views of one comment row (avatar, nickname, text, time and rating), looked up once per
 * holder so that binding does not search the view tree again.
 */
package com.bratetix.commonapp.module.dynamic.user.skill.comment;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public class CommentListHolder extends RecyclerView.ViewHolder {
    public AvatarView avatarView;
    public TextView tv_nick;
    public TextView tv_comment;
    public TextView tv_time;
    public RatingBar rb_pingfen;

    /**
     * findViewById returns null for ids that the inflated layout lacks; the adapters also wrap the
     * loading footer in this holder, so binding code checks each field before use.
     */
    public CommentListHolder(View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.avatarView);
        tv_nick = itemView.findViewById(R.id.tv_nick);
        tv_comment = itemView.findViewById(R.id.tv_comment);
        tv_time = itemView.findViewById(R.id.tv_time);
        rb_pingfen = itemView.findViewById(R.id.rb_pingfen);

    }
}
