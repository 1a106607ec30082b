package com.bratetix.commonapp.module.message.fragment.dynamictip.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;

/**
 * Both notice adapters use this holder across several layouts. findViewById returns null when a
 * layout lacks the id, so either field may be null.
 */
public class NoticeListHolder extends RecyclerView.ViewHolder {

    public AvatarView avatarView;
    public TextView tv_txt;

    public NoticeListHolder(View itemView) {
        super(itemView);
        tv_txt = (TextView) itemView.findViewById(R.id.tv_txt);
        avatarView = (AvatarView) itemView.findViewById(R.id.avatarView);
    }
}
