/*
 * RecyclerView holder for a tag item: the icon and name views are looked up once, when the holder
 * is created, so each bind reuses the same references.
 */
package com.bratetix.commonapp.widget.view.jingangqu.tagview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class TagHolder extends RecyclerView.ViewHolder {
    public ImageView iv_icon;
    public TextView tv_name;

    public TagHolder(View itemView) {
        super(itemView);
        iv_icon = itemView.findViewById(R.id.iv_icon);
        tv_name = itemView.findViewById(R.id.tv_name);
    }
}
