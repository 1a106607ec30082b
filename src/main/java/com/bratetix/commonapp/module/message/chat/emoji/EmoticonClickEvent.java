/*
 * Event posted on the EventBus with the relative path of the sticker a user tapped.
 */
package com.bratetix.commonapp.module.message.chat.emoji;

import java.io.Serializable;

public class EmoticonClickEvent implements Serializable {
    public String path;
}
