/*
 * Empty serializable marker type; its class is all the information it carries.
 */
package com.bratetix.commonapp.module.message.chat.event;

import java.io.Serializable;

public class ChatActivityResumeEvent implements Serializable {
}
