/*
 * Routes to MessageMainActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.message.activity.MessageMainActivity;

public class DefaultMainDRouter extends ClassRouter {
    public DefaultMainDRouter() {
        super(MessageMainActivity.class);
    }
}
