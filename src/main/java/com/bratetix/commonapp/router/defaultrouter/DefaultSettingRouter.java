/*
 * Routes to SettingActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.setting.SettingActivity;

public class DefaultSettingRouter extends ClassRouter {
    public DefaultSettingRouter() {
        super(SettingActivity.class);
    }
}
