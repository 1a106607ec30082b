/*
 * Opens AmapSearchPoiActivity through ClassRouter, which builds an intent when given null.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.search.activity.AmapSearchPoiActivity;

public class DefaultAmapSearchPoiRouter extends ClassRouter {
    public DefaultAmapSearchPoiRouter() {
        super(AmapSearchPoiActivity.class);
    }
}
