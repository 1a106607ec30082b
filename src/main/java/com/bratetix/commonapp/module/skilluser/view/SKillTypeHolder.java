/*
 * View holder for one skill type cell: it caches the icon and name views once, when it is built,
 * so each bind only sets the image and the text.
 */
package com.bratetix.commonapp.module.skilluser.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class SKillTypeHolder extends RecyclerView.ViewHolder {
    public ImageView iv_icon;
    public TextView tv_name;

    public SKillTypeHolder(View itemView) {
        super(itemView);
        iv_icon = itemView.findViewById(R.id.iv_icon);
        tv_name = itemView.findViewById(R.id.tv_name);
    }
}
