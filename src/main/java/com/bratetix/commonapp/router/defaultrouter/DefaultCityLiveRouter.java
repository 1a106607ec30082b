/*
 * Opens CityLiveActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.citylive.CityLiveActivity;

public class DefaultCityLiveRouter extends ClassRouter {
    public DefaultCityLiveRouter() {
        super(CityLiveActivity.class);
    }
}
