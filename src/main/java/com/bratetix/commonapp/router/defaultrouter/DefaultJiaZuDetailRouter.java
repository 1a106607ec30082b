/*
 * Opens JiaZuDetailActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.clan.detail.JiaZuDetailActivity;

public class DefaultJiaZuDetailRouter extends ClassRouter {
    public DefaultJiaZuDetailRouter() {
        super(JiaZuDetailActivity.class);
    }
}
