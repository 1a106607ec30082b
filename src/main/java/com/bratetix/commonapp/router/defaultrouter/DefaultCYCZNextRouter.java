/*
 * Opens RoleCYCZNextActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.login.role.RoleCYCZNextActivity;

public class DefaultCYCZNextRouter extends ClassRouter {
    public DefaultCYCZNextRouter() {
        super(RoleCYCZNextActivity.class);
    }
}
