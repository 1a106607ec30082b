/*
 * Routes to RoomChatActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.message.chat.RoomChatActivity;

public class DefaultRoomChatRouter extends ClassRouter {
    public DefaultRoomChatRouter() {
        super(RoomChatActivity.class);
    }
}
