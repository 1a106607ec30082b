/*
 * Routes to MyTuiGuangActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.tuiguang.MyTuiGuangActivity;

public class DefaultTuiGuangRouter extends ClassRouter {
    public DefaultTuiGuangRouter() {
        super(MyTuiGuangActivity.class);
    }
}
