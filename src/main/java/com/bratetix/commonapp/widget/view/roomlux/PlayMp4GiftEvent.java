/*
 * Carries one LuxGift in a public field, null until assigned.
 */
package com.bratetix.commonapp.widget.view.roomlux;

public class PlayMp4GiftEvent {
    public LuxGift gift;
}
