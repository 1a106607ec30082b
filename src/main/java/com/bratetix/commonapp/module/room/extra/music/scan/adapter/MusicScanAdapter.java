/*
 * Shows scanned music items as a selectable list. Each row is inflated from item_music_scanlist
 * and filled from its MusicScanItem by afterBindViewHolder. Tapping a row flips that item's
 * selected flag and rebinds the row. The selection state lives on the item objects in the list
 * given to the constructor, so code holding that list reads the choices from there.
 */
package com.bratetix.commonapp.module.room.extra.music.scan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.music.scan.MusicScanItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.StringUtil;

public class MusicScanAdapter extends BaseAdapter<MusicScanHolder, MusicScanItem> {

    public MusicScanAdapter(Context context, ArrayList<MusicScanItem> list) {
        super(context, list);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_music_scanlist, parent, false);
    }

    @Override
    protected MusicScanHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new MusicScanHolder(itemView);
    }

    @Override
    protected void afterBindViewHolder(MusicScanHolder holder, int position) {
        MusicScanItem item = getItem(position);
        holder.tv_name.setText(item.musicname);
        // An empty or null singer shows the unknown-singer text. The item keeps its empty singer,
        // so the playlist it is added to does not store the placeholder.
        String singer = item.singer;
        if (StringUtil.isEmptyOrNull(singer)) {
            singer = getContext().getResources().getString(R.string.music_share_singer_unknown);
        }
        holder.tv_singer.setText(singer);
        holder.iv_select.setSelected(item.selected);
        // A new listener is made on every bind, so mIndex holds the position the row had at its
        // latest bind.
        holder.itemView.setOnClickListener(new ClickListener(item, position));
    }

    private class ClickListener implements View.OnClickListener {

        private MusicScanItem mItem;
        private int mIndex;

        public ClickListener(MusicScanItem item, int index) {
            this.mItem = item;
            this.mIndex = index;
        }

        @Override
        public void onClick(View v) {
            // The mark stays right after recycling because the model is toggled, not the view.
            // notifyItemChanged rebinds the row, so setSelected then shows the new state.
            mItem.selected = !mItem.selected;
            notifyItemChanged(mIndex);
        }
    }
}
