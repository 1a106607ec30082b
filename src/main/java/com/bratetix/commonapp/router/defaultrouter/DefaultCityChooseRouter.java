/*
 * Opens CityChooseActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.city.activity.CityChooseActivity;

public class DefaultCityChooseRouter extends ClassRouter {
    public DefaultCityChooseRouter() {
        super(CityChooseActivity.class);
    }
}
