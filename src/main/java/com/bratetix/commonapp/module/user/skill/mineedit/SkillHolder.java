/*
 * View holder for one skill row. It looks up the icon, name and info views once so that
 * MySkillListAdapter can fill them on every bind without repeated lookups.
 */
package com.bratetix.commonapp.module.user.skill.mineedit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class SkillHolder extends RecyclerView.ViewHolder {
    public ImageView iv_icon;
    public TextView tv_skill;
    public TextView tv_info;

    public SkillHolder(View itemView) {
        super(itemView);
        iv_icon = itemView.findViewById(R.id.iv_icon);
        tv_skill = itemView.findViewById(R.id.tv_skill);
        tv_info = itemView.findViewById(R.id.tv_info);
    }
}
