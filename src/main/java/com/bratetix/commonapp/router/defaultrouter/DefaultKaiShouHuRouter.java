/*
 * Opens KaiShouHuActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.shop.activity.shouhu.KaiShouHuActivity;

public class DefaultKaiShouHuRouter extends ClassRouter {
    public DefaultKaiShouHuRouter() {
        super(KaiShouHuActivity.class);
    }
}
