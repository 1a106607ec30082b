/*
 * Routes to MessageSingleActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.message.activity.MessageSingleActivity;

public class DefaultSingleMsgRouter extends ClassRouter {
    public DefaultSingleMsgRouter() {
        super(MessageSingleActivity.class);
    }
}
