/*
 * Opens BalanceRecordActivity through ClassRouter, keeping any extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.balance.record.BalanceRecordActivity;

public class DefaultBalanceRecordRouter extends ClassRouter {
    public DefaultBalanceRecordRouter() {
        super(BalanceRecordActivity.class);
    }
}
