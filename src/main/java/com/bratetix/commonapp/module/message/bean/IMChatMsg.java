/*
 * Serializable chat message model made of top-level routing fields plus optional nested objects
 * for user, extras, file, HongBaoInfo, location, invite and records data, and a text body. The
 * nested classes are non-static inner classes, so each instance belongs to an enclosing IMChatMsg
 * and is serialized together with it. Small helpers read string fields: back_msg and action become
 * booleans, and numeric strings in the nested classes become ints.
 */
package com.bratetix.commonapp.module.message.bean;

import com.bratetix.smack.socket.RecordsInfo;

import java.io.Serializable;

public class IMChatMsg implements Serializable {
    public String action;
    public String msgid;
    public String from;
    public String from_clinet;
    public String to;
    public long ts;
    public String userid;
    public UserInfo userinfo;
    public ExtraInfo extrainfo;
    public FileInfo fileinfo;
    public HongBaoInfo hongbaoinfo;
    public RecordsInfo recordsInfo;
    public String back_msg;
    public LocationInfo locationinfo;
    public InviteInfo inviteinfo;
    public Body body;

    public boolean isBackMsg() {
        // True only when back_msg is exactly "1"; null reads as false.
        if ("1".equals(back_msg)) {
            return true;
        }
        return false;
    }

    public boolean isSysInfo() {
        // The constant is on the left, so a null action gives false rather than an exception.
        return "sys_info".equals(action);
    }

    public class Body implements Serializable {
        public String content;
    }

    public class FileInfo implements Serializable {
        public String type;//1音频 2图片  3用户发的语音  4用户发的图片  5位置  6邀请码  8专属邀请
        public String filename;

        public int reviewcount = 0; //审核次数
        public String picid;
        public long time;
        public int videoW;
        public int videoH;

        public int getType() {
            // Unlike HongBaoInfo.getStatus, this has no fallback: a null or non-numeric type
            // throws NumberFormatException.
            return Integer.valueOf(type);
        }
    }

    public class HongBaoInfo implements Serializable {
        public String sid;
        public String status;
        public String words;
        public String balance;
/*
        红包的状态   0未开   1已开，金额大于0     2已开，但是金额等于0
*/

        public int getStatus() {
            try {
                return Integer.valueOf(status);
            } catch (Exception e) {

            }
            // Integer.MIN_VALUE marks a missing or unparsable status and lies outside the 0 to 2
            // codes listed above.
            return Integer.MIN_VALUE;
        }
    }

    public class ExtraInfo implements Serializable {
        /**
         * A compile-time constant, which Java allows even inside this inner class.
         */
        public static final String TYPE_PRODUCT = "toproduct"; //跳转商品购买
        public String action; //toproduct  当action为toproduct 时，表示这是跳转商品购买
        public String img;
        public String name;
        public String intro;
        public String price;
        public String productid;
        public String flutter_url;

        public boolean isProduct() {
            return TYPE_PRODUCT.equals(action);
        }
    }

    public class UserInfo implements Serializable {
        public String userid;
        public String name;
        public String avatar;
        public long time;

    }

    public class LocationInfo implements Serializable {
        public String lat;
        public String lng;
        public String address;
        public String picpath;

    }

    public class InviteInfo implements Serializable {
        public String invite_type;
        public String ticketid;
        public String valied;
    }
}
