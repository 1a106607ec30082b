/*
 * Routes to MyTuiGuangDetailActivity; ClassRouter does all the work, given only this activity
 * class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.tuiguang.MyTuiGuangDetailActivity;

public class DefaultMyTuiGuangDetailRouter extends ClassRouter {
    public DefaultMyTuiGuangDetailRouter() {
        super(MyTuiGuangDetailActivity.class);
    }
}
