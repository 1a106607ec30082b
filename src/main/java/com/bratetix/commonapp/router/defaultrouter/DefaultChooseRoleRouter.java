/*
 * Opens ChooseRoleActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.login.role.ChooseRoleActivity;

public class DefaultChooseRoleRouter extends ClassRouter {
    public DefaultChooseRoleRouter() {
        super(ChooseRoleActivity.class);
    }
}
