package com.bratetix.smack.socket;

import java.io.Serializable;

/**
 * 消息体: the text of a chat message.
 */
public class ChatBody implements Serializable {
    public String content;
}
