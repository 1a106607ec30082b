/*
 * Callback for row taps that carries the row position; onClick does nothing unless overridden.
 */
package com.bratetix.commonapp.module.personalfunc.balance.adapter;

public class BalanceItemClick {

    public void onClick(int position) {
    }
}
