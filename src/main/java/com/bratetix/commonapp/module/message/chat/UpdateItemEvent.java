/*
 * Wraps one ChatTable row as chatMessage, with no other state.
 */
package com.bratetix.commonapp.module.message.chat;

import com.bratetix.smack.db.table.ChatTable;

import java.io.Serializable;

public class UpdateItemEvent implements Serializable {
    public ChatTable chatMessage;
}
