/*
 * Describes one top-bar entry by its type, display name, address and default-open flag, with the
 * known type strings kept as constants.
 */
package com.bratetix.commonapp.pojo.message.top;

import java.io.Serializable;

public class MessageTopItem implements Serializable {
    public static final String TYPE_BEFRIEND="befriend";
    public static final String TYPE_FRIEND="friend";
    public static final String TYPE_GROUP="groupChat";
    public static final String TYPE_CONVERSATION="conversation";
    public static final String TYPE_FOCUS="focus";
    public static final String TYPE_MSG_MIX="msgmix";
    public String type;//标识
    public String name;//显示名称
    public String url;//地址
    public String defaulton;//是否默认打开 1是，0否
    public int nameId;
    public boolean selected;
    /**
     * Only "1" counts as default on; null, "0" or anything else gives false.
     */
    public boolean isDefaultOn(){
        return "1".equals(defaulton);
    }

}
