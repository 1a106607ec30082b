package com.bratetix.commonapp.module.message.bean;

import com.google.gson.annotations.SerializedName;
import com.bratetix.commonapp.pojo.ResponseResult;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Locale;

public class JusiIMUsersResponse extends ResponseResult {

    public static class Item implements Serializable, Comparable<Item> {
        public String player;
        public String userid;
        public String touserid;
        public String nickname;
        public String avatar;
        public int item_type;
        public int unread;
        public boolean selected;
        public boolean isNull;
        public String last_msg_id;
        Collator cmp;
        public String last_msg_time_str;
        public String gender;
        public String last_msg;

        /**
         * userid must be non-null. Any userid containing an uppercase G counts as a group.
         */
        public boolean isGroup() {
            return userid.contains("G");
        }


        /**
         * Caps the badge text: 99 gives "99", 100 or more gives "99+". Negative counts pass
         * through unchanged.
         */
        public String getUnread() {
            if (unread < 100) {
                return String.valueOf(unread);
            } else {
                return "99+";
            }
        }

        /**
         * Orders by nickname using the Chinese-locale collator, with null nicknames sorted last. A
         * new Collator is fetched and stored in cmp on every call.
         */
        @Override
        public int compareTo(Item selectUser) {
            cmp = Collator.getInstance(Locale.CHINA);
            String str1 = nickname;
            String str2 = selectUser.nickname;
            if (str1 == null && str2 == null) {
                return 0;
            }
            if (str1 == null) {
                return 1;
            }
            if (str2 == null) {
                return -1;
            }
            if (cmp.compare(str1, str2) > 0) {
                return 1;
            } else if (cmp.compare(str1, str2) < 0) {
                return -1;
            }
            return 0;
        }
    }

    public int total_unread;
    public int num;

    @SerializedName("data")
    public ArrayList<Item> data;

}
