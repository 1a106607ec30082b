/*
 * Serializable holder for a conversation to delete, carrying a stored Conversation and a
 * JusiIMUsersResponse.Item.
 */
package com.bratetix.commonapp.module.message.activity;

import com.bratetix.commonapp.module.message.bean.JusiIMUsersResponse;
import com.bratetix.smack.db.table.Conversation;

import java.io.Serializable;

public class DeleteConversationReq implements Serializable {
    public Conversation conversation;
    public JusiIMUsersResponse.Item conversationNew;
}
