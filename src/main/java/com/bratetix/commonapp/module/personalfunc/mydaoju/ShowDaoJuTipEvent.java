package com.bratetix.commonapp.module.personalfunc.mydaoju;

/**
 * Shows the expiry tip of a prop: mode 0 mount, 1 pretty number, 2 noble rank.
 */
public class ShowDaoJuTipEvent {
    public int mode;
}
