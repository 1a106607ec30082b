/*
 * A click listener that holds one city entity and, on tap, hands it to CityChooseClickHelper,
 * which posts the choice as an event.
 */
package com.bratetix.commonapp.module.city.activity.adapter;

import android.view.View;

import com.bratetix.commonapp.module.city.activity.CityChooseClickHelper;
import com.bratetix.commonapp.module.city.db.table.CityAllTable;

public class CityClick implements View.OnClickListener {
    private CityAllTable mCity;

    public CityClick(CityAllTable city) {
        this.mCity = city;
    }

    @Override
    public void onClick(View view) {
        CityChooseClickHelper.onClick(mCity);
    }
}
