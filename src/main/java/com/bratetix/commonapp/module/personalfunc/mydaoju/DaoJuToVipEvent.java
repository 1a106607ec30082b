package com.bratetix.commonapp.module.personalfunc.mydaoju;

/**
 * Opens a shop page from the props screen; tag is the page (0 vip, 2 pretty number, 4 title,
 * 5 avatar frame).
 */
public class DaoJuToVipEvent {
    public int tag;

    public DaoJuToVipEvent(int tag) {
        this.tag = tag;
    }
}
