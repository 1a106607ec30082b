/*
 * Routes to UserGiftListActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.user.activity.usergift.UserGiftListActivity;

public class DefaultUserGiftsRouter extends ClassRouter {
    public DefaultUserGiftsRouter() {
        super(UserGiftListActivity.class);
    }
}
