/*
 * Serializable conversation summary whose getter turns the stored last-message time in seconds
 * into a millisecond string.
 */
package com.bratetix.commonapp.module.message.bean;

import java.io.Serializable;

import lib.util.DateUtil;

/**
 * 一条会话
 */
public class IMConversationData implements Serializable{
    public String userid;
    public String usernumber;
    public String nickname;
    public String avatar;
    public String last_msg_time; //时间戳（秒）
    public String last_msg_time_str; //1小时等转换过后
    public String is_top;
    public String unread;//未读次数
    public String last_msg;
    public IMChatMsg gLast_msg; //封装图片语音 红包 位置类消息

    public String getLast_msg_time() {
        // Fallback used when last_msg_time is null or not a number.
        String time = "" + DateUtil.getCurrentMS();
        try {
            long lastTime = Long.valueOf(last_msg_time);
            // Converts seconds to milliseconds, so "1700000000" becomes "1700000000000".
            time = "" + lastTime * 1000;
        } catch (Exception e) {

        }
        return time;
    }
}
