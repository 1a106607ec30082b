/*
 * Opens HistoryLiveTimeActivity through ClassRouter, which builds an intent when given null.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.livetime.HistoryLiveTimeActivity;

public class DefaultHistoryLiveRouter extends ClassRouter {
    public DefaultHistoryLiveRouter() {
        super(HistoryLiveTimeActivity.class);
    }
}
