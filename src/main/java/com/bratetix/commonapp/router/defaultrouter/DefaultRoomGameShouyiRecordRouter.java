/*
 * Routes to GameShouyiRecordActivity; ClassRouter does all the work, given only this activity
 * class, nothing more.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.shouyi.gamerecord.GameShouyiRecordActivity;

public class DefaultRoomGameShouyiRecordRouter extends ClassRouter {
    public DefaultRoomGameShouyiRecordRouter() {
        super(GameShouyiRecordActivity.class);
    }
}
