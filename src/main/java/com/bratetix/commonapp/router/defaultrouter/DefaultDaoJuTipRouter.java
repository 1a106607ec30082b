/*
 * Opens DaoJuTipActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.mydaoju.DaoJuTipActivity;

public class DefaultDaoJuTipRouter extends ClassRouter {
    public DefaultDaoJuTipRouter() {
        super(DaoJuTipActivity.class);
    }
}
