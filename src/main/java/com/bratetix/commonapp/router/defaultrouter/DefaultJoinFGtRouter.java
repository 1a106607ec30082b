/*
 * Opens JoinFGHalfActivity through ClassRouter, which builds an intent when given null.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.shop.activity.fansgroup.JoinFGHalfActivity;

public class DefaultJoinFGtRouter extends ClassRouter {
    public DefaultJoinFGtRouter() {
        super(JoinFGHalfActivity.class);
    }
}
