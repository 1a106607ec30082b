/*
 * Serializable payload that carries one public text field, adduce_txt.
 */
package com.bratetix.commonapp.module.message.chat.chatpopupwindow;

import java.io.Serializable;

/**
 * 引用
 */

public class ChatAdduceEvent implements Serializable {
    public String adduce_txt;

}
