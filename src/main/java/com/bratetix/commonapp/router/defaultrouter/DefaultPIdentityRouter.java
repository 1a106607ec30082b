/*
 * Routes to PIdentityActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.identy.PIdentityActivity;

public class DefaultPIdentityRouter extends ClassRouter {
    public DefaultPIdentityRouter() {
        super(PIdentityActivity.class);
    }
}
