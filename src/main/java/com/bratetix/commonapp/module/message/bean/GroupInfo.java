/*
 * Serializable group model whose fields are all strings, with helpers that turn the string flags
 * and the count into booleans.
 */
package com.bratetix.commonapp.module.message.bean;

import java.io.Serializable;

public class GroupInfo implements Serializable{
    public String userid;
    public String group_id;
    public String group_no;
    public String name;
    public String announcement;
    public String nickname;
    public String num;
    /**
     * 我是否在群里
     * 0未入群
     * 1已入群
     */
    public String is_join;
    public String my_nick;
    public String channel_user_num;
    public String isShowNick;

    public boolean isSelfIn() {
        // True only for exactly "1"; null or any other value reads as not joined.
        if ("1".equals(is_join)) {
            return true;
        }
        return false;
    }
    public boolean isShowNick() {
        if ("1".equals(isShowNick)) {
            return true;
        }
        return false;
    }

    public boolean hasNum() {
        try {
            // A num that parses to 0 or less gives false, while a null or non-numeric num falls
            // through to true: "0" gives false, but "abc" gives true.
            int i=Integer.valueOf(num);
            return i>0;
        } catch (NumberFormatException e) {

        }
        return true;
    }
}
