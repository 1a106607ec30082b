/*
 * Routes to XingTanShouyiRecordActivity; ClassRouter does all the work, given only this activity
 * class, nothing more.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.shouyi.xingtanrecord.XingTanShouyiRecordActivity;

public class DefaultXingTanRecordRouter extends ClassRouter {
    public DefaultXingTanRecordRouter() {
        super(XingTanShouyiRecordActivity.class);
    }
}
