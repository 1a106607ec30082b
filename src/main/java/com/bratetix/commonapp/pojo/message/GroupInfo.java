/*
 * Holds one group chat's server fields as strings and turns the "1" flag strings and the member
 * count into booleans only when a getter is called.
 */
package com.bratetix.commonapp.pojo.message;

import java.io.Serializable;

public class GroupInfo implements Serializable {
    public String group_id;//群id
    public String name;//群名称
    public String is_join;// 当前用户是否在群聊中，1是，0否
    public String num;//  群聊人数
    public String group_no;
    public String nickname;
    public String announcement;// 群公告
    public String channel_user_num;
    public String isShowNick;
    public String my_nick;
    public String userid;


    /**
     * True only for the exact string "1"; null, "0" or any other value means not joined.
     */
    public boolean isSelfIn() {
        return "1".equals(is_join);
    }

    public boolean isShowNick() {
        return "1".equals(isShowNick);
    }

    // 人数无法解析时按有人数处理
    public boolean hasNum() {
        try {
            int n = Integer.valueOf(num);
            // Zero or negative counts such as "0" or "-3" return false, while "5" returns true.
            if (n <= 0) {
                return false;
            }
        } catch (NumberFormatException e) {
        }
        return true;
    }
}
