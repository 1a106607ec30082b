/*
 * Routes to NoFriendMessageActivity; ClassRouter does all the work, given only this activity
 * class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.message.activity.NoFriendMessageActivity;

public class DefaultNoFriMsgRouter extends ClassRouter {
    public DefaultNoFriMsgRouter() {
        super(NoFriendMessageActivity.class);
    }
}
