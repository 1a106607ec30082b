/*
 * View holder for a section header row; it only looks up tv_name, whose text MySkillListAdapter
 * sets for each section.
 */
package com.bratetix.commonapp.module.user.skill.mineedit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class SkillHeadHolder extends RecyclerView.ViewHolder {

    public TextView tv_name;

    public SkillHeadHolder(View itemView) {
        super(itemView);
        tv_name = itemView.findViewById(R.id.tv_name);
    }
}
