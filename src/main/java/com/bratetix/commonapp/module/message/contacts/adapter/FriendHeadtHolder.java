/*
 * Header row holder for the grouped contact list; its single text view shows the pinyin letter set
 * by FriendGroupAdapter.
 */
package com.bratetix.commonapp.module.message.contacts.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class FriendHeadtHolder extends RecyclerView.ViewHolder {

    public TextView tv_head;

    public FriendHeadtHolder(View itemView) {
        super(itemView);
        tv_head = (TextView) itemView.findViewById(R.id.tv_head);
    }
}
