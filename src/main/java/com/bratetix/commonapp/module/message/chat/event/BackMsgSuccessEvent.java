/*
 * Wraps one ChatTable row set at construction, without the position that BackMsgEvent carries.
 */
package com.bratetix.commonapp.module.message.chat.event;

import com.bratetix.smack.db.table.ChatTable;

import java.io.Serializable;

public class BackMsgSuccessEvent implements Serializable {
    public ChatTable chat;

    public BackMsgSuccessEvent(ChatTable chat) {
        this.chat = chat;
    }
}
