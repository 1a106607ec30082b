/*
 * Serializable holder of a single int, which is zero until set.
 */
package com.bratetix.commonapp.module.message;

import java.io.Serializable;

/**
 * 所有会话的未读总数
 */
public class UnReadChatTotalData implements Serializable {
    public int unread;
}
