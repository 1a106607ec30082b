/*
 * Serializable record of one chat entry; every field is a string except gMsg, which holds an
 * IMChatMsg.
 */
package com.bratetix.commonapp.module.message.bean;

import java.io.Serializable;

/**
 * 一条聊天记录
 */
public class IMChatData implements Serializable {
    public String id;
    public String userid;
    public String to;
    public String is_read;
    public String msg; //文本的话直接是此字段，图片的话消息encode encode的意思是userid,图片id,图片路径,图片宽，图片高
    public String addtime;
    public String send_receipt; //0：消息发送结果未回执  1：已成功发送至对方   2：发送失败
    public IMChatMsg gMsg;

}
