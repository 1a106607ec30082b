package com.bratetix.commonapp.module.message.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

/**
 * Row holder of the conversation list (item_messge_*). Each row layout has only some of these
 * ids; findViewById leaves the others null.
 */
public class ListHolder extends RecyclerView.ViewHolder {
    public ImageView iv_avatar;
    public TextView tv_nick;
    public TextView tv_title;
    public TextView tv_content;
    public TextView tv_time;
    public TextView tv_unread;

    public ListHolder(View itemView) {
        super(itemView);
        iv_avatar = itemView.findViewById(R.id.iv_avatar);
        tv_nick = itemView.findViewById(R.id.tv_nick);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_content = itemView.findViewById(R.id.tv_content);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_unread = itemView.findViewById(R.id.tv_unread);
    }
}
