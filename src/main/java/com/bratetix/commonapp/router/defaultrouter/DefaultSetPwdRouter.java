/*
 * Routes to SetPwdActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.setting.anquan.SetPwdActivity;

public class DefaultSetPwdRouter extends ClassRouter {
    public DefaultSetPwdRouter() {
        super(SetPwdActivity.class);
    }
}
