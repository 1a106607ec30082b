/*
 * Routes to MyZhengShuActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.yushang.activity.MyZhengShuActivity;

public class DefaultMyYXTZhengShuRouter extends ClassRouter {
    public DefaultMyYXTZhengShuRouter() {
        super(MyZhengShuActivity.class);
    }
}
