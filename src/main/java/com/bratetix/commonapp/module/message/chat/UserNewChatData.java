package com.bratetix.commonapp.module.message.chat;

import com.bratetix.smack.db.table.ChatTable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 接受新消息
 * Until set, tempMessage is null, both flags are false and chat_time is 0.
 */
public class UserNewChatData implements Serializable{
    public ArrayList<ChatTable> list;
    public ChatTable tempMessage;
    public boolean isFileUploadOk; //文件是否已经上传成功
    public boolean isAddVisitorTxt; //游客聊天提示: 主播发来的第一条消息如果不是文字,添加一条文字提示
    public long chat_time;
}
