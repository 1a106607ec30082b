/*
 * Opens BottomMorePlusActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.main.menu.BottomMorePlusActivity;

public class DefaultBtmMoreRouter extends ClassRouter {
    public DefaultBtmMoreRouter() {
        super(BottomMorePlusActivity.class);
    }
}
