/*
 * Event posted on the EventBus carrying the emoji entry a user tapped.
 */
package com.bratetix.commonapp.module.message.chat.emoji;

import java.io.Serializable;

public class EmojiClickEvent implements Serializable {
    public PlistQqEmojiInfo plistQqEmojiInfo;
}
