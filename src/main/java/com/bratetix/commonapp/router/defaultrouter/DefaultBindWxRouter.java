/*
 * Opens BindWxActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.setting.bind.BindWxActivity;

public class DefaultBindWxRouter extends ClassRouter {
    public DefaultBindWxRouter() {
        super(BindWxActivity.class);
    }
}
