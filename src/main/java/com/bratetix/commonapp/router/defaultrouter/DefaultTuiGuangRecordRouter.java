/*
 * Routes to TuiGuangShouyiRecordActivity; ClassRouter does all the work, given only this activity
 * class, nothing more.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.shouyi.tuiguangrecord.TuiGuangShouyiRecordActivity;

public class DefaultTuiGuangRecordRouter extends ClassRouter {
    public DefaultTuiGuangRecordRouter() {
        super(TuiGuangShouyiRecordActivity.class);
    }
}
