/*
 * Top entry with name, type, a string defaulton flag and a selected boolean.
 */
package com.bratetix.commonapp.pojo.user.friend;

import java.io.Serializable;

public class FriendTopItem implements Serializable {
    public String name;
    public String type;
    public String defaulton;
    public boolean selected;

    public boolean isDefaultOn() {
        // Only the exact string "1" counts as on; null or any other value is off.
        return "1".equals(defaulton);
    }
}
