/*
 * Routes to StartGameShowActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.room.anchor.start.StartGameShowActivity;

public class DefaultStartGameShowRouter extends ClassRouter {
    public DefaultStartGameShowRouter() {
        super(StartGameShowActivity.class);
    }
}
