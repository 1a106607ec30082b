/*
 * Opens FavVideoListActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.dynamic.activity.FavVideoListActivity;

public class DefaultFavVideoRouter extends ClassRouter {
    public DefaultFavVideoRouter() {
        super(FavVideoListActivity.class);
    }
}
