/*
 * Holds the section header row, caching its tv_head text view for UserGroupAdapter to write the
 * upper-cased letter key into.
 */
package com.bratetix.commonapp.module.message.activity.group.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class UserHeadHolder extends RecyclerView.ViewHolder {


    public TextView tv_head;

    public UserHeadHolder(View itemView) {
        super(itemView);
        tv_head = (TextView) itemView.findViewById(R.id.tv_head);
    }
}
