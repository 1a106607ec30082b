/*
 * A locally built ChatMessage marked with isWelcome "1", whose body text greets the cached user by
 * nickname. It sets no target or action.
 */
package com.bratetix.smack.socket;

import com.bratetix.commonapp.cache.user.UserCache;

public class WelcomeMessage extends ChatMessage {

    public WelcomeMessage(UserCache userCache) {
        this.isWelcome = "1";
        ChatBody body = new ChatBody();
        // A null nickname appears inside the text as "null".
        body.content = "欢迎" + userCache.nickname + "加入";
        this.body = body;
    }
}
