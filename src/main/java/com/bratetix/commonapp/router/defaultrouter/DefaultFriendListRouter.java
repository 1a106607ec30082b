/*
 * Opens FriendListActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.user.friend.FriendListActivity;

public class DefaultFriendListRouter extends ClassRouter {
    public DefaultFriendListRouter() {
        super(FriendListActivity.class);
    }
}
