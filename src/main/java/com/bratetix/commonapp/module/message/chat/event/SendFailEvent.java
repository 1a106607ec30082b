package com.bratetix.commonapp.module.message.chat.event;

import java.io.Serializable;

/**
 * 消息发送失败; tip is the server's reason, shown to the user.
 */
public class SendFailEvent implements Serializable {
    public String tip;
}
