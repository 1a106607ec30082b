/*
 * Shows each input tip's text in a row inflated from item_search_poi_list and reports taps to one
 * optional listener. The base adapter holds the list and calls createItemView, createViewHolder
 * and afterBindViewHolder for each row.
 */
package com.bratetix.commonapp.module.search.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

/**
 * Input tips of the place search; a tap hands the tip to the listener.
 */
public class SearchPoiAdapter extends BaseAdapter<SearchPoiAdapter.PoiHolder, SearchPoiAdapter.PoiItem> {

    /**
     * May be null, and taps are then ignored; it is read at tap time, so it can be set after rows
     * are bound.
     */
    private PoiItemOnClickListener poiItemOnClickListener;

    public SearchPoiAdapter(Context context, ArrayList<PoiItem> datas) {
        super(context, datas);
    }

    public void setPoiItemOnClickListener(PoiItemOnClickListener poiItemOnClickListener) {
        this.poiItemOnClickListener = poiItemOnClickListener;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_search_poi_list, parent, false);
    }

    @Override
    protected PoiHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new PoiHolder(itemView);
    }

    @Override
    protected void afterBindViewHolder(PoiHolder holder, int position) {
        // A new click handler is set on every bind, so a recycled row reports the item it now
        // shows.
        final PoiItem item = getItem(position);
        holder.tv_text.setText(item.text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (poiItemOnClickListener != null) {
                    poiItemOnClickListener.onItemClick(item);
                }
            }
        });
    }

    /**
     * Only the shown text is carried, and it is what the listener receives.
     */
    public static class PoiItem {
        public String text;
    }

    public interface PoiItemOnClickListener {
        void onItemClick(PoiItem poiItem);
    }

    /**
     * The text view is looked up once per holder, not on every bind.
     */
    static class PoiHolder extends RecyclerView.ViewHolder {
        TextView tv_text;

        PoiHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
        }
    }
}
