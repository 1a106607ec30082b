/*
 * Routes to MainActivity by handing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.main.MainActivity;

public class DefaultMainRouter extends ClassRouter {
    public DefaultMainRouter() {
        super(MainActivity.class);
    }
}
