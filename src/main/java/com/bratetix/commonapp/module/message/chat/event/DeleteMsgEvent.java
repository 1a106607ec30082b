/*
 * Pairs a ChatTable row with an int position, both set at construction and left public.
 */
package com.bratetix.commonapp.module.message.chat.event;

import com.bratetix.smack.db.table.ChatTable;

import java.io.Serializable;

public class DeleteMsgEvent implements Serializable {
    public ChatTable chat;
    public int position;

    public DeleteMsgEvent(ChatTable chat, int position) {
        this.chat = chat;
        this.position = position;
    }
}
