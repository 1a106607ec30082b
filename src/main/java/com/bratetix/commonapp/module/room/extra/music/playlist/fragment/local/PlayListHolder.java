/*
 * Holds the four child views of a playlist row, looked up once by id, so binding code sets text,
 * the status image and the more-icon listener without searching again.
 */
package com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class PlayListHolder extends RecyclerView.ViewHolder {
    public TextView tv_music;
    public TextView tv_singer;
    public ImageView iv_more;
    public ImageView iv_status;

    public PlayListHolder(View itemView) {
        super(itemView);
        tv_music = itemView.findViewById(R.id.tv_music);
        tv_singer = itemView.findViewById(R.id.tv_singer);
        iv_more = itemView.findViewById(R.id.iv_more);
        iv_status = itemView.findViewById(R.id.iv_status);
    }
}
