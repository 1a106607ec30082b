/*
 * Holds the msg_id string passed to the constructor, stored unchanged.
 */
package com.bratetix.commonapp.module.message.chat.event;

import java.io.Serializable;

/**
 *收到已读回执
 */
public class MsgReceiptEvent implements Serializable {

    public String msg_id;

    public MsgReceiptEvent(String msg_id) {
        this.msg_id = msg_id;
    }
}
