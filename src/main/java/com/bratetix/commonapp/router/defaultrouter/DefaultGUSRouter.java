/*
 * Opens GroupUserSelectActivity through ClassRouter, which builds an intent when given null.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.message.activity.group.GroupUserSelectActivity;

public class DefaultGUSRouter extends ClassRouter {
    public DefaultGUSRouter() {
        super(GroupUserSelectActivity.class);
    }
}
