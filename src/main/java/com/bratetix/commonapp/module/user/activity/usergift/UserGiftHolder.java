/*
 * View holder for one gift cell: it caches the gift image, name and count views once, when it is
 * built, so each bind only sets the picture and the texts.
 */
package com.bratetix.commonapp.module.user.activity.usergift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class UserGiftHolder extends RecyclerView.ViewHolder {
    public ImageView iv_gift;
    public TextView tv_name;
    public TextView tv_count;

    public UserGiftHolder(View itemView) {
        super(itemView);
        iv_gift = itemView.findViewById(R.id.iv_gift);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_count = itemView.findViewById(R.id.tv_count);
    }
}
