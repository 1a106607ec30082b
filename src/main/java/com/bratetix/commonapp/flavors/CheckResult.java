package com.bratetix.commonapp.flavors;

import java.io.Serializable;

/**
 * Answer of a chat check: canChat, or the reason it is refused.
 */
public class CheckResult implements Serializable {
    public boolean canChat;
    public String reason;
}
