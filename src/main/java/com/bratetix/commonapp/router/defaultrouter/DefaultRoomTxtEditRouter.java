/*
 * Routes to RoomTxtEditActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.room.extra.audio.edit.RoomTxtEditActivity;

public class DefaultRoomTxtEditRouter extends ClassRouter {
    public DefaultRoomTxtEditRouter() {
        super(RoomTxtEditActivity.class);
    }
}
