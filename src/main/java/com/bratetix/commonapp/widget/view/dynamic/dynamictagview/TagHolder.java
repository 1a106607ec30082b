/*
 * Caches the views of one tag item, looked up once when the holder is built. A field is null when
 * the item layout has no view with that id.
 */
package com.bratetix.commonapp.widget.view.dynamic.dynamictagview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class TagHolder extends RecyclerView.ViewHolder {

    public TextView tv_name;
    public ImageView iv_blue_point;//蓝色小圆点
    public View v_unread;//小红点

    public TagHolder(View itemView) {
        super(itemView);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        iv_blue_point = (ImageView) itemView.findViewById(R.id.iv_blue_point);
        v_unread = itemView.findViewById(R.id.v_unread);
    }
}
