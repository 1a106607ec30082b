/*
 * Collects shared codes for notify kinds, inform actions, chat kinds, message types, HONGBAO
 * statuses and record types, all as static constants, plus two predicates that group message type
 * codes. Callers compare stored or received type values against these constants, and the class
 * keeps no instance state of its own.
 */
package com.bratetix.smack.config;

import java.io.Serializable;

public class ChatConstant implements Serializable {
    public static final String NOTIFY_TYPE_LIVE = "1";
    public static final String NOTIFY_TYPE_NOTICE = "2";
    public static final String INFORM_REFRESH_ORDER = "1";
    public static final String INFORM_PICSHOT = "0";
    public static final String DBNAME = "chat_db";

    /**
     * Single chat is 0 and group chat is 1, so any other value fits neither kind.
     */
    public static final int CHAT_TYPE_SINGLE = 0;
    public static final int CHAT_TYPE_GROUP = 1;

    /**
     * Message type codes run from 0 to 23 with no gaps and no repeats, so a new code must not
     * reuse any of them.
     */
    public static final int MESSAGE_TYPE_TXT = 0;
    public static final int MESSAGE_TYPE_PIC = 1;
    public static final int MESSAGE_TYPE_AUDIO = 2;
    /**
     * Both this code (3) and MESSAGE_TYPE_VIDEO (18) count as video in isChatVideo.
     */
    public static final int MESSAGE_TYPE_VIDEO_2 = 3;
    public static final int MESSAGE_TYPE_LOCATION = 4;
    public static final int MESSAGE_TYPE_INFORM = 5;
    public static final int MESSAGE_TYPE_1V1 = 6;
    public static final int MESSAGE_TYPE_PAIDAN = 7;
    public static final int MESSAGE_TYPE_TIP = 8;
    public static final int MESSAGE_TYPE_VOICECALL = 9;
    public static final int MESSAGE_TYPE_PRODUCT = 10;
    public static final int MESSAGE_TYPE_HORSE = 11;
    public static final int MESSAGE_TYPE_GUIZU = 12;
    public static final int MESSAGE_TYPE_LIANGHAO = 13;
    public static final int MESSAGE_TYPE_GIFT = 14;
    public static final int MESSAGE_TYPE_GIF = 15;
    public static final int MESSAGE_TYPE_HONGBAO = 16;
    public static final int MESSAGE_TYPE_XUAN_JUE = 17;
    public static final int MESSAGE_TYPE_VIDEO = 18;
    public static final int MESSAGE_TYPE_MULTI_FORWARD = 19;
    public static final int TYPE_GROUP_MSG = 20;
    public static final int TYPE_SYS = 21;
    public static final int MESSAGE_TYPE_IPV6 = 22;
    public static final int MESSAGE_TYPE_DIAN_PING = 23;

    // 红包状态
    public static final int HONGBAO_STATUS_WATING = -1;
    /**
     * Status codes span -1 to 4, each used once, but they are not declared in numeric order: OVER
     * is 3 and HAS_GET is 4.
     */
    public static final int HONGBAO_STATUS_VALID = 0;
    public static final int HONGBAO_STATUS_INVALID = 2;
    public static final int HONGBAO_STATUS_HAS_GET = 4;
    public static final int HONGBAO_STATUS_OVER = 3;
    public static final int HONGBAO_STATUS_GET = 1;

    public static final int MESSAGE_RECORDTYPE_TIME = 0;// 消息时间线
    public static final int MESSAGE_RECORDTYPE_OTHER = 1;// 非时间线消息


    /**
     * Matches either video code, so isChatVideo(3) and isChatVideo(18) are true while
     * isChatVideo(1) is false.
     */
    public static boolean isChatVideo(int type) {
        return MESSAGE_TYPE_VIDEO == type || MESSAGE_TYPE_VIDEO_2 == type;
    }

    /**
     * Only code 19 matches.
     */
    public static boolean isMultiForward(int type) {
        return MESSAGE_TYPE_MULTI_FORWARD == type;
    }
}
