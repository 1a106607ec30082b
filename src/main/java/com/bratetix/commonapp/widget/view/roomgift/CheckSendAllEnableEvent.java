/*
 * Carries one boolean flag, checkHasBagGift, false unless set.
 */
package com.bratetix.commonapp.widget.view.roomgift;

public class CheckSendAllEnableEvent {
    public boolean checkHasBagGift;
}
