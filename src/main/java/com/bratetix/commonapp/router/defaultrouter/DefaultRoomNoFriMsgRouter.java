/*
 * Routes to RoomNoFriendMessageActivity; ClassRouter does all the work, given only this activity
 * class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.message.activity.RoomNoFriendMessageActivity;

public class DefaultRoomNoFriMsgRouter extends ClassRouter {
    public DefaultRoomNoFriMsgRouter() {
        super(RoomNoFriendMessageActivity.class);
    }
}
