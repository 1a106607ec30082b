/*
 * View holder for one city row, caching the TextView that shows the city name; both list adapters
 * use it.
 */
package com.bratetix.commonapp.module.city.activity.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class CityHolder extends RecyclerView.ViewHolder {

    public TextView tv_city;

    public CityHolder(View itemView) {
        super(itemView);
        tv_city = itemView.findViewById(R.id.tv_city);
    }
}
