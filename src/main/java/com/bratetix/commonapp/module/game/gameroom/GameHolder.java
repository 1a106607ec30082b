/*
 * Holds the views of one game grid row, looked up once when the holder is built. Banner rows and
 * normal rows share this holder, so any view missing from the inflated layout stays null. The
 * adapter checks for that before using advbanner.
 */
package com.bratetix.commonapp.module.game.gameroom;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;

public class GameHolder extends RecyclerView.ViewHolder {
    public ImageView iv_game;
    public ImageView iv_start;
    public ImageView iv_rank;
    public HotBannerView advbanner;

    public GameHolder(View itemView) {
        super(itemView);
        this.iv_game = itemView.findViewById(R.id.iv_game);
        this.iv_start = itemView.findViewById(R.id.iv_start);
        this.iv_rank = itemView.findViewById(R.id.iv_rank);
        this.advbanner =itemView.findViewById(R.id.advbanner);
    }
}
