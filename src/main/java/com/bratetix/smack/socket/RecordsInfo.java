/*
 * Describes a chat-record attachment by its title, its backing file name and its file-name text.
 * ChatMessage and ChatReceiveJson each carry one.
 */
package com.bratetix.smack.socket;

import java.io.Serializable;

/**
 * 聊天记录
 */

public class RecordsInfo implements Serializable{
    public String title;// 外围文字
    public String filename;//外围文字对应文件
    public String content_str; // 文件名
}
