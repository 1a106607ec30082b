/*
 * Opens DynamicSearchActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.dynamic.search.DynamicSearchActivity;

public class DefaultDySearchRouter extends ClassRouter {
    public DefaultDySearchRouter() {
        super(DynamicSearchActivity.class);
    }
}
