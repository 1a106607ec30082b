/*
 * Routes to MyShouYiActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.shouyi.MyShouYiActivity;

public class DefaultMyShouYiRouter extends ClassRouter {
    public DefaultMyShouYiRouter() {
        super(MyShouYiActivity.class);
    }
}
