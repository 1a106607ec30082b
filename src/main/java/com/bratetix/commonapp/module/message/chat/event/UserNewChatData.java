package com.bratetix.commonapp.module.message.chat.event;

import com.bratetix.smack.db.table.ChatTable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 接受新消息
 */
public class UserNewChatData implements Serializable {

    public ChatTable tempMessage;

    public ArrayList<ChatTable> list;

    /**
     * There is no constructor, so chat_time stays 0 and both flags stay false until set.
     */
    public long chat_time;

    public boolean isFileUploadOk;
    
    public boolean isAddVisitorTxt; //主播发来的第一条消息如果不是文字,添加一条文字提示 
}
