/*
 * Routes to SysListActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.message.sys.SysListActivity;

public class DefaultSysListRouter extends ClassRouter {
    public DefaultSysListRouter() {
        super(SysListActivity.class);
    }
}
