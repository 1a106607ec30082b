/*
 * Callback base whose methods are all empty, covering chat row events: long-pressing an avatar or
 * content, resending, opening a user page and entering multi-select forward mode. Subclasses
 * override only what they need.
 */
package com.bratetix.commonapp.module.message.chat.adapter;

import com.bratetix.smack.db.table.ChatTable;

public class ChatItemListener {
    public void onLongClickAvatar(ChatTable chat) {
    }

    public void onLongClickContent() {
    }

    public void onResend(ChatTable item) {
    }

    public void onGoFlutterUserPage(ChatTable item) {
    }

    // 多选转发模式
    public void onMultiForwardMode(){

    }

}
