/*
 * Routes to RoomPwdShareActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.room.pwdroom.RoomPwdShareActivity;

public class DefaultPwdShareRouter extends ClassRouter {
    public DefaultPwdShareRouter() {
        super(RoomPwdShareActivity.class);
    }
}
