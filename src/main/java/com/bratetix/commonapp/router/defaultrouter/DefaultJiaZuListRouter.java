/*
 * Opens JiaZuListActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.clan.list.JiaZuListActivity;

public class DefaultJiaZuListRouter extends ClassRouter {
    public DefaultJiaZuListRouter() {
        super(JiaZuListActivity.class);
    }
}
