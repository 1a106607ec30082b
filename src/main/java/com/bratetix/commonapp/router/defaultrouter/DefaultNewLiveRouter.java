/*
 * Routes to NewLiveActvity by handing its class to the ClassRouter constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.taglive.NewLiveActvity;

public class DefaultNewLiveRouter extends ClassRouter {
    public DefaultNewLiveRouter() {
        super(NewLiveActvity.class);
    }
}
