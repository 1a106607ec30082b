/*
 * Opens MyBalanceActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.balance.MyBalanceActivity;

public class DefaultBalanceRouter extends ClassRouter {
    public DefaultBalanceRouter() {
        super(MyBalanceActivity.class);
    }
}
