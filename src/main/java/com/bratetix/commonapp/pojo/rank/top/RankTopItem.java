/*
 * Serializable description of one rank tab. The TYPE_ constants are the strings a tab's type can
 * take, name is its label, defaulton marks the default tab, and selected is a mutable flag kept on
 * the instance.
 */
package com.bratetix.commonapp.pojo.rank.top;

import java.io.Serializable;

public class RankTopItem implements Serializable {

    public static final String TYPE_DAY = "day";//日榜
    public static final String TYPE_WEEK = "week";//周榜
    public static final String TYPE_LAST_WEEK = "last_week";//上周榜
    public static final String TYPE_TOTAL = "total";//总榜
    public static final String TYPE_ONLINE = "online";//在线榜
    public static final String TYPE_TUHAO = "tuhao";//土豪榜
    /**
     * A separate string from TYPE_THIS_MONTH, so the two do not match each other.
     */
    public static final String TYPE_MONTH = "month";
    public static final String TYPE_LAST_MONTH = "last_month";//上月榜
    public static final String TYPE_THIS_MONTH = "this_month";//本月榜

    public static final String TYPE_ROOM_CONTRI = "room_co";//房间贡献榜
    public static final String TYPE_ROOM_CONTRI_NEW = "room_co_new";//房间贡献榜(新)

    public static final String TYPE_ROOM_MEILI = "room_meili";//房间魅力榜

    public static final String TYPE_YESTERDAY = "yesterday";//昨日榜
    public static final String TYPE_ZHUBO = "zhubo";//主播榜

    public static final String TYPE_GIFT = "gift";//礼物榜

    public static final String TYPE_GAME = "game";//游戏榜
    public static final String TYPE_USER = "user";

    public String type;
    public String name;
    public String defaulton;
    public boolean selected;

    /**
     * Only the exact string "1" counts as on; null or any other value gives false.
     */
    public boolean isDefaultOn() {
        return "1".equals(defaulton);
    }


}
