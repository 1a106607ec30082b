/*
 * Empty serializable marker type with no fields or behavior, so its class is its only information.
 */
package com.bratetix.commonapp.module.message.chat;

import java.io.Serializable;

public class ChatClearEvent implements Serializable {
}
