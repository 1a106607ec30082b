/*
 * Opens BindMobileActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.setting.bind.BindMobileActivity;

public class DefaultBindMobileRouter extends ClassRouter {
    public DefaultBindMobileRouter() {
        super(BindMobileActivity.class);
    }
}
