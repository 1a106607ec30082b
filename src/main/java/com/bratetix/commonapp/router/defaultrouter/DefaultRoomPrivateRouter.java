/*
 * Routes to RoomMessageActivity, despite the private name, through the ClassRouter base
 * constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.message.activity.RoomMessageActivity;

public class DefaultRoomPrivateRouter extends ClassRouter {
    public DefaultRoomPrivateRouter() {
        super(RoomMessageActivity.class);
    }
}
