package com.bratetix.smack.event;

import java.io.Serializable;

/**
 * 已下单通知: the order state with remoteuserid changed and should be refreshed.
 */
public class ChatOrderRefData implements Serializable {
    public String remoteuserid;
}
