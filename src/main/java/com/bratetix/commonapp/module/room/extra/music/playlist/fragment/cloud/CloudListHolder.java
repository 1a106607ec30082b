/*
 * Holds one row's song name, singer and status icon views, looked up once when the holder is
 * created so binding does not repeat findViewById.
 */
package com.bratetix.commonapp.module.room.extra.music.playlist.fragment.cloud;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class CloudListHolder extends RecyclerView.ViewHolder {

    public TextView tv_music;
    public TextView tv_singer;
    public ImageView iv_status;


    public CloudListHolder(View itemView) {
        super(itemView);
        tv_music = itemView.findViewById(R.id.tv_music);
        tv_singer = itemView.findViewById(R.id.tv_singer);
        iv_status = itemView.findViewById(R.id.iv_status);
    }
}
