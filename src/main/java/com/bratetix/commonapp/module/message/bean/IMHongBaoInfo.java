/*
 * Response model extending ResponseResult. Its data holds the sender, the send_words text, long
 * totals and the list of users who got a share, and its getters render the totals as decimal
 * strings.
 */
package com.bratetix.commonapp.module.message.bean;

import com.bratetix.commonapp.pojo.ResponseResult;

import java.io.Serializable;
import java.util.ArrayList;

public class IMHongBaoInfo extends ResponseResult {

    public class SendUser implements Serializable {
        public String avatar;
        public String userid;
        public String nickname;
    }

    public class GetHBUser implements Serializable {
        public String avatar;
        public String userid;
        public String nickname;
        public String balance;
        public String get_time;
        public int get_max;//是否是手气最佳   0：不是  1：是
    }

    public class Data implements Serializable {

        public String send_words;
        public SendUser send_user;
        public long ling;
        public long total;
        public long my_get;
        public ArrayList<GetHBUser> list;

        public String getTotal() {
            // Plain decimal text with no unit conversion, so a total of 150 returns "150".
            return String.valueOf(total);
        }

        public String myGet() {
            return String.valueOf(my_get);
        }
    }

    public Data data;
}
