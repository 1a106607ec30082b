/*
 * Routes to DynamicMainActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.dynamic.activity.DynamicMainActivity;

public class DefaultMainBRouter extends ClassRouter {
    public DefaultMainBRouter() {
        super(DynamicMainActivity.class);
    }
}
