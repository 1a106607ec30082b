package com.bratetix.commonapp.module.message.chat.event;

import com.bratetix.smack.db.table.ChatTable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户单聊分页消息数据
 */
public class UserChatData implements Serializable {

    /**
     * Stays null until a page of messages is assigned.
     */
    public ArrayList<ChatTable> list;

}
