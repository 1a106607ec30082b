package com.bratetix.commonapp.module.message.chat;

import com.bratetix.smack.db.table.ChatTable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户单聊分页消息数据
 * The constructor sets only msg; list stays null until it is assigned.
 */
public class UserChatData implements Serializable {
    public ArrayList<ChatTable> list;
    public String msg;

    public UserChatData(String message) {
        this.msg = message;
    }
}
