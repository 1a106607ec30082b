/*
 * Routes to StartShowActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.room.anchor.start.StartShowActivity;

public class DefaultStartShowRouter extends ClassRouter {
    public DefaultStartShowRouter() {
        super(StartShowActivity.class);
    }
}
