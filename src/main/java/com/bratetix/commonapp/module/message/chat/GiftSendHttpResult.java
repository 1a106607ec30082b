package com.bratetix.commonapp.module.message.chat;

import java.io.Serializable;

/**
 * Result of RoomHelper.sendGiftHttp; giftid is set only on success.
 */
public class GiftSendHttpResult implements Serializable {
    public boolean success;
    public String giftid;
}
