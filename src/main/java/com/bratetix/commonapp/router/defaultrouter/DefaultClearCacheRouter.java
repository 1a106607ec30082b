/*
 * Opens ClearCacheActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.setting.ClearCacheActivity;

public class DefaultClearCacheRouter extends ClassRouter {
    public DefaultClearCacheRouter() {
        super(ClearCacheActivity.class);
    }
}
