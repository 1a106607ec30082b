/*
 * A flat adapter for search hits that reuses the city row layout and holder. It reads the list the
 * activity refills in place, so calling notify after each refill is enough to refresh it.
 */
package com.bratetix.commonapp.module.city.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.city.db.table.CityAllTable;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class SearchAdapter extends BaseAdapter<CityHolder, CityAllTable> {

    public SearchAdapter(Context mContext, ArrayList<CityAllTable> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public View createItemView(ViewGroup parent, int itemType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_city_choose, parent, false);
    }

    @Override
    protected CityHolder createViewHolder(ViewGroup parent, View childView, int itemType) {
        return new CityHolder(childView);
    }

    @Override
    protected void afterBindViewHolder(CityHolder holder, int position) {
        // Tapping a hit posts the same chosen-city event as a tap in the main list.
        CityAllTable cityTable = getItem(position);
        holder.tv_city.setText(cityTable.name);
        holder.itemView.setOnClickListener(new CityClick(cityTable));
    }
}
