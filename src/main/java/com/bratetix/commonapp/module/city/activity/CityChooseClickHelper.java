/*
 * Turns a tapped city into a ChooseCityData event marked as chosen and posts it, so any
 * subscriber, including the city screen, can react to it.
 */
package com.bratetix.commonapp.module.city.activity;

import com.bratetix.commonapp.module.city.db.table.CityAllTable;

import org.greenrobot.eventbus.EventBus;

public class CityChooseClickHelper {

    public static void onClick(CityAllTable city) {
        ChooseCityData data = new ChooseCityData();
        data.isChoosed = true;
        data.cityId = city.cityid;
        data.cityCode = city.code;
        data.cityName = city.name;
        EventBus.getDefault().post(data);
    }
}
