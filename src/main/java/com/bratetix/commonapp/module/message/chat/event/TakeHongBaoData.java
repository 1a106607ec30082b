/*
 * Wraps one ChatTable row as chat, set once at construction.
 */
package com.bratetix.commonapp.module.message.chat.event;

import com.bratetix.smack.db.table.ChatTable;

import java.io.Serializable;

public class TakeHongBaoData implements Serializable {

    public ChatTable chat;

    public TakeHongBaoData(ChatTable chat) {
        this.chat = chat;
    }
}
