/*
 * Opens GroupSettingActivity through ClassRouter, which builds an intent when given null.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.message.activity.group.GroupSettingActivity;

public class DefaultGroupSetRouter extends ClassRouter {
    public DefaultGroupSetRouter() {
        super(GroupSettingActivity.class);
    }
}
