/*
 * Serializable event object that carries a single int hashCode, fixed at construction.
 */
package com.bratetix.commonapp.module.message.bean;

import java.io.Serializable;

public class IMChatHistoryEvent implements Serializable{
    public int hashCode;

    public IMChatHistoryEvent(int hashCode) {
        this.hashCode = hashCode;
    }
}
