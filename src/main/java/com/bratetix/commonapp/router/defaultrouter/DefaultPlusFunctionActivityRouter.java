/*
 * Routes to PlusFunctionActivity, the same target as DefaultPersonalMyRoomActivityRouter, through
 * the ClassRouter constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.room.PlusFunctionActivity;

public class DefaultPlusFunctionActivityRouter extends ClassRouter {
    public DefaultPlusFunctionActivityRouter() {
        super(PlusFunctionActivity.class);
    }
}
