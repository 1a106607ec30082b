/*
 * Opens ChatActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.message.chat.ChatActivity;

public class DefaultChatActivityRouter extends ClassRouter {
    public DefaultChatActivityRouter() {
        super(ChatActivity.class);
    }
}
