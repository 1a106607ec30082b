package com.bratetix.commonapp.module.personalfunc.mydaoju;

/**
 * Opens a shop tab from the props screens; the profile screens map tag 0, 2, 4, 5 to shop tabs
 * 0, 2, 3, 4.
 */
public class DaoJuToVipEvent {
    public int tag;

    public DaoJuToVipEvent(int tag) {
        this.tag = tag;
    }
}
