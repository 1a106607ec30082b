/*
 * Serializable bundle of three Conversation lists plus an int count; serializing it also needs
 * Conversation itself to be serializable at runtime.
 */
package com.bratetix.commonapp.module.message.activity;

import com.bratetix.smack.db.table.Conversation;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 会话列表, posted by MessageHelper.queryAllConversations.
 */
public class AllConversationData implements Serializable {
    public ArrayList<Conversation> list;
    public ArrayList<Conversation> friendlist;
    public ArrayList<Conversation> nofriendlist;
    public int nofriendunread;// 非好友的未读总数
}
