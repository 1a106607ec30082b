/*
 * Routes to MyDynamicActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.dynamic.activity.MyDynamicActivity;

public class DefaultMyDynamicRouter extends ClassRouter {
    public DefaultMyDynamicRouter() {
        super(MyDynamicActivity.class);
    }
}
