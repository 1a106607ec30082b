/*
 * Routes to MyAdvListActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.lequan_adv.adv.MyAdvListActivity;

public class DefaultMyAdListRouter extends ClassRouter {
    public DefaultMyAdListRouter() {
        super(MyAdvListActivity.class);
    }
}
