/*
 * Same shape as DeleteMsgEvent: a ChatTable row and an int position set at construction.
 */
package com.bratetix.commonapp.module.message.chat.event;

import com.bratetix.smack.db.table.ChatTable;

import java.io.Serializable;

public class DeleteMsgSuccessEvent implements Serializable {
    public ChatTable chat;
    public int position;

    public DeleteMsgSuccessEvent(ChatTable chat, int position) {
        this.chat = chat;
        this.position = position;
    }
}
