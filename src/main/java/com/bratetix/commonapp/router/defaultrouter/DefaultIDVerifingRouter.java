/*
 * Opens IdentityActivity through ClassRouter, the same target as DefaultIdentityRouter.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.identy.IdentityActivity;

public class DefaultIDVerifingRouter extends ClassRouter {
    public DefaultIDVerifingRouter() {
        super(IdentityActivity.class);
    }
}
