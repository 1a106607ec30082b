/*
 * Holds the child views of a skill user row, looked up once by id when the holder is created, so
 * adapters can set them directly on every rebind. Both the list and grid adapters use this holder
 * for every row. For the loading footer the lookups run too, but the footer path in both adapters
 * never reads these fields.
 */
package com.bratetix.commonapp.module.skilluser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.detail.uservoice.UserVoiceView;

public class SkillUserHolder extends RecyclerView.ViewHolder {
    public ImageView iv_avatar;
    public TextView tv_nick;
    public GenderView iv_gender;
    public UserVoiceView userVoiceView;
    public TextView tv_skillname;
    public TextView tv_price;
    public TextView tv_balancename;
    public TextView tv_num;
    public TextView tv_unit;

    public SkillUserHolder(View itemView) {
        super(itemView);
        iv_avatar = itemView.findViewById(R.id.iv_avatar);
        tv_nick = itemView.findViewById(R.id.tv_nick);
        iv_gender = itemView.findViewById(R.id.iv_gender);
        userVoiceView = itemView.findViewById(R.id.userVoiceView);
        tv_skillname = itemView.findViewById(R.id.tv_skillname);
        tv_price = itemView.findViewById(R.id.tv_price);
        tv_balancename = itemView.findViewById(R.id.tv_balancename);
        tv_num = itemView.findViewById(R.id.tv_num);
        tv_unit = itemView.findViewById(R.id.tv_unit);
    }
}
