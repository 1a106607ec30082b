/*
 * Routes to TixianRecordActivity; ClassRouter does all the work, given only this activity class,
 * nothing more.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.shouyi.tixianrecord.TixianRecordActivity;

public class DefaultTiXianRecordRouter extends ClassRouter {
    public DefaultTiXianRecordRouter() {
        super(TixianRecordActivity.class);
    }
}
