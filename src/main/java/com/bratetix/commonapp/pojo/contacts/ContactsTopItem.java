/*
 * An entry with one of three type strings, a name and a selection flag. Only the exact string "1"
 * counts as default on.
 */
package com.bratetix.commonapp.pojo.contacts;

import java.io.Serializable;

public class ContactsTopItem implements Serializable {
    public static final String TYPE_TUIJIAN = "tuijian";
    public static final String TYPE_FRIEND = "friend";
    public static final String TYPE_CONTACTS = "contacts";

    public String type;
    public String name;
    public String defaulton;
    public boolean selected;

    public boolean isDefaultOn() {
        return "1".equals(defaulton);
    }
}
