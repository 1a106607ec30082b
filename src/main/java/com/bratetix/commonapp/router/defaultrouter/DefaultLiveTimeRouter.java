/*
 * Routes to MyLiveTimeActivity; the whole behaviour comes from ClassRouter, given only this
 * activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.livetime.MyLiveTimeActivity;

public class DefaultLiveTimeRouter extends ClassRouter {
    public DefaultLiveTimeRouter() {
        super(MyLiveTimeActivity.class);
    }
}
