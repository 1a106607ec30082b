/*
 * RecyclerView row holder that looks up six child views of one row by id, once, at construction.
 * Binding code can then set the avatar, name, time, duration icon, duration text and status
 * directly.
 */
package com.bratetix.commonapp.module.record.oto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class RecordHolder extends RecyclerView.ViewHolder {
    public ImageView iv_avatar;
    public TextView tv_name;
    public TextView tv_time;
    public ImageView iv_timelong;
    public TextView tv_timelong;
    public TextView tv_status;

    /**
     * findViewById returns null for any id that is not in itemView, and the matching field is then
     * left null.
     */
    public RecordHolder(View itemView) {
        super(itemView);
        iv_avatar = itemView.findViewById(R.id.iv_avatar);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_time = itemView.findViewById(R.id.tv_time);
        iv_timelong = itemView.findViewById(R.id.iv_timelong);
        tv_timelong = itemView.findViewById(R.id.tv_timelong);
        tv_status = itemView.findViewById(R.id.tv_status);
    }
}
