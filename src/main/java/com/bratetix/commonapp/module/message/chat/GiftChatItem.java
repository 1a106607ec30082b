/*
 * Holds a gift's id, name, picture and count as plain strings.
 */
package com.bratetix.commonapp.module.message.chat;

public class GiftChatItem {
    public String giftid;
    public String giftname;
    public String giftpic;
    public String giftcount;
}
