/*
 * Opens LaBaMsgListActivity through ClassRouter, which builds an intent when given null.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.message.activity.labahall.LaBaMsgListActivity;

public class DefaultLaBaListRouter extends ClassRouter {
    public DefaultLaBaListRouter() {
        super(LaBaMsgListActivity.class);
    }
}
