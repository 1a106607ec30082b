/*
 * A RecyclerView row holder that looks up its name TextView and check ImageView once, in the
 * constructor, so binding code can reuse both without calling findViewById again.
 */
package com.bratetix.commonapp.module.room.extra.yingxiang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class TagHolder extends RecyclerView.ViewHolder {
    public TextView tv_name;
    public ImageView iv_check;

    public TagHolder(View itemView) {
        super(itemView);
        tv_name = itemView.findViewById(R.id.tv_name);
        iv_check = itemView.findViewById(R.id.iv_check);
    }
}
