/*
 * Opens DuiHuanRecordActivity through ClassRouter, which builds an intent when given null.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.shouyi.duihuanrecord.DuiHuanRecordActivity;

public class DefaultDuiHuanRecordRouter extends ClassRouter {
    public DefaultDuiHuanRecordRouter() {
        super(DuiHuanRecordActivity.class);
    }
}
