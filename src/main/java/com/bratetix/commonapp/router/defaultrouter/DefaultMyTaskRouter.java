/*
 * Routes to MyTaskActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.mytask.MyTaskActivity;

public class DefaultMyTaskRouter extends ClassRouter {
    public DefaultMyTaskRouter() {
        super(MyTaskActivity.class);
    }
}
