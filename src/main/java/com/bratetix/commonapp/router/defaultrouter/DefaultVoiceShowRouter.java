/*
 * Routes to StartVoiceShowActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.room.anchor.start.StartVoiceShowActivity;

public class DefaultVoiceShowRouter extends ClassRouter {
    public DefaultVoiceShowRouter() {
        super(StartVoiceShowActivity.class);
    }
}
