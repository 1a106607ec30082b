/*
 * Routes to MyLevelActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.level.MyLevelActivity;

public class DefaultMyLevelRouter extends ClassRouter {
    public DefaultMyLevelRouter() {
        super(MyLevelActivity.class);
    }
}
