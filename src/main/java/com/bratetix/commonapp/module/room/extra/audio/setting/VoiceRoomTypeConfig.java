/*
 * Serializable holder pairing a room's type code with its display name. It also carries the string
 * constants for type codes and room categories, and a lookup from type code to a localized label.
 */
package com.bratetix.commonapp.module.room.extra.audio.setting;

import android.content.res.Resources;

import com.bratetix.commonapp.R;

import java.io.Serializable;

/**
 * 直播间类型
 */
public class VoiceRoomTypeConfig implements Serializable {
    public final static String NORMAL = "normal"; //普通
    public final static String DIANTAI = "FM"; //电台
    public final static String JIAOYOU = "friend"; //交友
    public final static String TUANZHAN = "teampk"; //团战
    public final static String PAIDAN = "order"; //派单
    public final static String SECRET_1V1 = "secretchat"; //隐私1V1
    public final static String INVALIED = ""; //无效类型

    public final static String ROOM_CATE_DIANTAI = "1060"; //电台 分类
    public final static String ROOM_CATE_NORMAL = "1061"; //普通  分类
    public final static String ROOM_CATE_VIDEO = "1062"; //视频  分类
    public final static String ROOM_CATE_PAIDAN = "1059"; //派单  分类


    /**
     * Holds one of the type code constants above; it is compared with equals, so exact spelling
     * and case matter.
     */
    public String voice_type;
    public String typename;//类型对应的名字 修改类型可直接填入


    /**
     * 类型对应的显示名称，未知类型按普通处理
     */
    public static String filtterTypeName(Resources resources, String voiceType) {
        if (NORMAL.equals(voiceType)) {
            return resources.getString(R.string.roomtype_txt_normal);
        }
        if (DIANTAI.equals(voiceType)) {
            return resources.getString(R.string.roomtype_txt_diantai);
        }
        if (JIAOYOU.equals(voiceType)) {
            return resources.getString(R.string.roomtype_txt_jiaoyou);
        }
        if (TUANZHAN.equals(voiceType)) {
            return resources.getString(R.string.roomtype_txt_tuanzhan);
        }
        if (PAIDAN.equals(voiceType)) {
            return resources.getString(R.string.roomtype_txt_paidan);
        }
        return resources.getString(R.string.roomtype_txt_normal);
    }
}
