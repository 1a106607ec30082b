/*
 * Shows AmapPoiItem addresses in rows, each with a radio button whose state comes from the item's
 * isChecked flag. Clicking a button writes the selection back into the item list itself. It clears
 * every item, checks the clicked one, rebinds all rows and then reports the position to the
 * optional listener. Because the flag lives in the data rather than the view, recycled rows show
 * the right state on rebind.
 */
package com.bratetix.commonapp.module.befriend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.befriend.AmapPoiItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class LocationPoiAdapter extends BaseAdapter<LocationPoiAdapter.PoiHolder, AmapPoiItem> {

    /**
     * The same list handed to the base class, so flags changed here are what later binds read.
     */
    private ArrayList<AmapPoiItem> items;
    private OnPoiItemClickListener listener;

    public LocationPoiAdapter(Context context, ArrayList<AmapPoiItem> datas) {
        super(context, datas);
        this.items = datas;
    }

    public LocationPoiAdapter(Context context, int itemLayoutId, ArrayList<AmapPoiItem> datas) {
        super(context, itemLayoutId, datas);
        this.items = datas;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_list_location_poi, parent, false);
    }

    @Override
    protected PoiHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new PoiHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Counts only the list given to the constructor, and reports zero when no
        // list was stored.
        return items != null ? items.size() : 0;
    }


    @Override
    protected void afterBindViewHolder(PoiHolder vh, int p) {
        AmapPoiItem item = getItem(p);
        vh.tv_poi_adress.setText(item.adress);
        vh.rb_poi_check.setChecked(item.isChecked);
        // Captured for the click listener, which runs long after this bind call returns.
        int position = p;
        vh.rb_poi_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the selection single-choice: clicking row 2 of 5 unchecks rows 0 to 4,
                // then checks row 2.
                for (int i = 0; i < getItemCount(); i++) {
                    items.get(i).setChecked(false);
                }
                items.get(position).setChecked(true);
                // A full rebind is needed because rows other than the clicked one may have lost
                // their check.
                LocationPoiAdapter.this.notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }


    public class PoiHolder extends RecyclerView.ViewHolder {

        public TextView tv_poi_adress;
        public RadioButton rb_poi_check;

        public PoiHolder(View itemView) {
            super(itemView);
            tv_poi_adress = itemView.findViewById(R.id.tv_poi_adress);
            rb_poi_check = itemView.findViewById(R.id.rb_poi_check);

        }
    }


    /**
     * Only one listener is kept; a later call replaces it, and passing null stops click reports.
     */
    public void setChatItemListener(OnPoiItemClickListener l) {
        this.listener = l;
    }

    public interface OnPoiItemClickListener {
        void onItemClick(int position);
    }

}
