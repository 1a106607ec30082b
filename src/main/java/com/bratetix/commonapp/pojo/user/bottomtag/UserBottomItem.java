/*
 * Serializable holder for one bottom tab on a user page: a type string compared against the TYPE_
 * constants, a display name and URL, integer label and icon fields, selection state and a list
 * size. Only isDefaultOn has logic.
 */
package com.bratetix.commonapp.pojo.user.bottomtag;

import java.io.Serializable;

public class UserBottomItem implements Serializable{
    public static final String TYPE_NORMAL = "normal";//普通的
    public static final String TYPE_YUXUTONG_CHUANBO = "yuxutong_chuanbo";//育叙通 传播能量
    public static final String TYPE_YUXUTONG_PEIXUN = "yuxutong_peixun";//育叙通 成长课程
    public static final String TYPE_YUXUTONG_PRODUCT = "yuxutong_product";//育叙通 典藏好物
    public static final String TYPE_PROFILE = "profile";//个人资料
    public static final String TYPE_SUB_GIFT = "subGift";//点单模块
    public static final String TYPE_SHOUHU_MITU = "shouhu_mitu";//守护礼物：守护和靓女的列表
    public static final String TYPE_VIDEODYNAMIC = "videodynamic";//有视频的动态
    public static final String TYPE_LITTLEVIDEODYNAMIC = "littlevideodynamic";//小视频的动态
    public static final String TYPE_PICDYNAMIC = "picdynamic";//图片的动态
    public static final String TYPE_FAV = "fav";//收藏
    public static final String TYPE_USER_SKILL = "userskill";//主播技能区

    /**
     * Raw default-on flag; it is read only through isDefaultOn.
     */
    public String defaulton;
    public String name;
    public String type;
    public String url;
    public int nameId;
    public int nameFormatId;
    public int resIdOn;
    public int resIdNo;
    public boolean selected;
    public int listSize;

    /**
     * True only when defaulton is exactly "1". Null, empty or any other text, such as "true",
     * counts as off.
     */
    public boolean isDefaultOn(){
        return "1".equals(defaulton);
    }
}
