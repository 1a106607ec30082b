/*
 * Routes to RoomSettingActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.room.extra.audio.RoomSettingActivity;

public class DefaultRoomSettingRouter extends ClassRouter {
    public DefaultRoomSettingRouter() {
        super(RoomSettingActivity.class);
    }
}
