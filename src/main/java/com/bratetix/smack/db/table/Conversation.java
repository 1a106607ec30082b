/*
 * Serializable record of one conversation list entry, either single or group. Its natural ordering
 * puts entries with is_top set first and then sorts by is_top_time, newest first. The list field
 * can hold nested sub-conversations of the same type.
 */
package com.bratetix.smack.db.table;

import com.bratetix.smack.config.ChatConstant;

import java.io.Serializable;
import java.util.ArrayList;

public class Conversation implements Serializable,Comparable<Conversation> {

    public long id;
    public String userid;
    public String nickname;
    public String remoteid;
    public String text;
    public String remotename;
    public String remoteavatar;
    public int type;
    public long time;
    public boolean isFriend;//是否是好友
    public String address;
    public String groupname;
    public String grouppic;
    public int conver_type;//1，则为群
    public int unreadcount;//未读数量
    public boolean isTop;//是否是置顶会话
    public boolean is_todo;//是否是待办会话
    public String groupid;
    public ArrayList<Conversation> list;//大会话下面分组小会话集合
    public int unread;//组专用
    public boolean issend;//是否是自己发的消息
    public String avatar;
    public String title;
    public String content;
    public String file;
    public String lat;
    public String lng;
    public String latlng;
    public int item_type;//type左 v1  右 v2
    public String giftname;
    public String giftpic;
    public String giftcount;
    public String giftid;
    public String announcement; // 用来记录群公告
    public long announcement_time;
    public boolean is_ignore = false;



    public boolean is_top;
    public long is_top_time;//置顶时间戳
    public boolean is_forbidden_words;


    public boolean isGroup(){
        // Group membership is decided only by comparing conver_type with
        // ChatConstant.CHAT_TYPE_GROUP.
        return conver_type == ChatConstant.CHAT_TYPE_GROUP;
    }

    public Conversation() {
    }

    private int getIsTop() {
        return is_top ? 0 : 1; //置顶的返回0，否则返回1，即置顶的排在前面
    }

    @Override
    public int compareTo(Conversation o) {
        // 首先根据 是否是置顶项判断，然后如果 是同一类，在根据置顶 时间
        int result = getIsTop() - o.getIsTop();
        if (result == 0) {
            // Equal pin state falls back to is_top_time, larger first: if A has 200 and B has 100,
            // the difference is 100 and A sorts before B. Unpinned entries are ordered the same
            // way. The ordering reads is_top, not the separate isTop field.
            long is_top_time2 = is_top_time - o.is_top_time;
            if (is_top_time2 > 0) {
                return -1;
            } else if (is_top_time2 == 0) {
                return 0;
            } else {
                return 1;
            }
        }
        return result;
    }
}
