/*
 * Opens DynamicLikersActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.dynamic.likers.DynamicLikersActivity;

public class DefaultDyLikersRouter extends ClassRouter {
    public DefaultDyLikersRouter() {
        super(DynamicLikersActivity.class);
    }
}
