/*
 * Opens IdentityActivity through ClassRouter, the same target as DefaultIDVerifingRouter.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.identy.IdentityActivity;

public class DefaultIdentityRouter extends ClassRouter {
    public DefaultIdentityRouter() {
        super(IdentityActivity.class);
    }
}
