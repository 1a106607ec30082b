/*
 * Routes to PlusFunctionActivity, the same target as DefaultPlusFunctionActivityRouter, through
 * the ClassRouter constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.room.PlusFunctionActivity;

public class DefaultPersonalMyRoomActivityRouter extends ClassRouter {
    public DefaultPersonalMyRoomActivityRouter() {
        super(PlusFunctionActivity.class);
    }
}
