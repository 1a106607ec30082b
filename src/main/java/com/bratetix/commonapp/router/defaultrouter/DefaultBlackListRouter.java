/*
 * Opens BlackListActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.userlist.black.BlackListActivity;

public class DefaultBlackListRouter extends ClassRouter {
    public DefaultBlackListRouter() {
        super(BlackListActivity.class);
    }
}
