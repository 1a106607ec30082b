/*
 * Holds one entry of a room function menu as a serializable value: an integer code from the
 * constants below, plus display names, icon resources, an on/off flag and a role value. The
 * constructor sets only the code. Every other field is public and keeps its default until a caller
 * assigns it, so null names and zero resources are possible.
 */
package com.bratetix.commonapp.module.room.dialog.morefunction;

import java.io.Serializable;

public class RoomFunction implements Serializable {

    /**
     * Codes run from 0 to 38, each distinct, and one of them is stored in the function field to
     * identify the entry.
     */
    public static final int FUNCTION_ADMIN = 0;//管理员
    public static final int FUNCTION_CAMERA = 1;//切换摄像头
    public static final int FUNCTION_BEAUTY = 2;//美颜
    public static final int FUNCTION_LIGHT = 3;//开灯
    public static final int FUNCTION_GIFTMUSIC = 4;//礼物音乐设置
    public static final int FUNCTION_ANIMATE = 5;//进场动画

    public static final int FUNCTION_BEAUTYOP = 6;//调）美颜
    public static final int FUNCTION_MIRROR = 7;//镜像
    public static final int FUNCTION_PAYMODE = 8;//付费模式
    public static final int FUNCTION_GAME = 9;//游戏
    public static final int FUNCTION_PK = 10;//pk
    public static final int FUNCTION_ANCHORMIC = 11;//主播连麦
    public static final int FUNCTION_BEAUTYAR = 12;//AR特效
    public static final int FUNCTION_ANCHORVIDEO = 13;//视频连麦
    public static final int FUNCTION_LXGB = 14;//连续礼物爆表
    public static final int FUNCTION_SYSMSG = 15;//系统消息
    public static final int FUNCTION_REDPACK = 16;//红包
    public static final int FUNCTION_TEAMPK = 17;//组队pk
    public static final int FUNCTION_PK_LUANDOU = 18;//乱斗pk
    public static final int FUNCTION_MARRY = 19;//结婚
    public static final int FUNCTION_MUSICBACK = 20;//背景音乐
    public static final int FUNCTION_WISH = 21;//许愿池
    public static final int FUNCTION_PASTER = 22;//贴纸
    public static final int FUNCTION_ZADAN = 23;//砸蛋
    public static final int FUNCTION_GZTJ = 24;//关注推荐
    public static final int FUNCTION_MSG_HISTORY = 25;//消息记录
    public static final int FUNCTION_PASSWORD = 26;//房间密码

    public static final int FUNCTION_FLY_MSG = 27;//飞屏消息
    public static final int FUNCTION_PK_PRODUCT = 28;//PK选择产品
    public static final int FUNCTION_SETTING = 29;//前台设置
    public static final int FUNCTION_VOLUME = 30;//音量设置
    public static final int FUNCTION_SHARE = 31;//直播间分享
    public static final int FUNCTION_CHANNEL = 32;//频道

    public static final int FUNCTION_MUTE = 33;//静音
    public static final int FUNCTION_ANIMATE_CAR = 34;//豪华座驾
    public static final int FUNCTION_GIFT_MSG = 35;//礼物消息
    public static final int FUNCTION_EMOJI = 36;//表情
    public static final int FUNCTION_WDDJ = 37;//我的等级
    public static final int FUNCTION_BACKGROUND_PIC = 38;//虚拟背景设置


    public String name;
    /**
     * Alternate label, shown instead of name when ison is true and this is neither null nor empty,
     * as RoomFunctionPop's item holder does.
     */
    public String nameOn;
    public int function;
    /**
     * Drawable resource shown while ison is false; reson is shown while it is true.
     */
    public int resno;
    public int reson;
    public boolean ison;
    public int userrole;//0表示都有权限，3表示主播，4 表示正常用户，5 表示会员，6 表示贵族

    /**
     * Only the code is set here, so name and nameOn stay null and both resources stay zero until
     * the caller fills them.
     */
    public RoomFunction(int function) {
        this.function = function;
    }
}
