/*
 * Routes to RoomRankActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.user.activity.RoomRankActivity;

public class DefaultRoomRankRouter extends ClassRouter {
    public DefaultRoomRankRouter() {
        super(RoomRankActivity.class);
    }
}
