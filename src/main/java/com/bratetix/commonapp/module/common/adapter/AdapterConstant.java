/*
 * Integer codes naming the screen or list a shared adapter is serving. Adapters store one in
 * nowModule and compare it with == to choose layouts and behaviour. All 79 values are distinct,
 * covering 0 to 80 with 62 and 63 unused. A new code must take an unused number to stay
 * distinguishable.
 */
package com.bratetix.commonapp.module.common.adapter;

public class AdapterConstant {

    public static final int MODULE_AUDIO_ONLINE = 75;
    public static final int MODULE_AVATAR_SHOP = 72; //头像-商城
    public static final int MODULE_CHENGWEI_SHOP = 71; //称谓-商城
    public static final int MODULE_HOT_VOICE = 69;
    public static final int MODULE_OTO_RECORD = 70;
    public static final int MODULE_CITY = 4;//同城
    public static final int MODULE_FAN = 14;//粉丝
    public static final int MODULE_ZUOJIA = 11;//座驾
    public static final int MODULE_TAG = 1;//标签
    public static final int MODULE_PERSONALFUNC = 15;
    /**
     * Default nowModule of EmptyDataAdapter, which therefore shows the common empty layout unless
     * another code is set.
     */
    public static final int MODULE_HOT = 0;
    public static final int MODULE_NEW = 2;
    public static final int MODULE_LIANGHAO = 12;//靓号
    /**
     * EmptyDataAdapter gives this code its own empty layout. It is also the only code for which
     * that adapter applies the background bitmap while binding.
     */
    public static final int MODULE_ATTENTION = 3;//关注
    public static final int MODULE_ATTENTIONUSER_REST = 40;
    public static final int MODULE_SEARCHUSER = 5;//搜索
    public static final int MODULE_RANKUSER = 6;//排行
    public static final int MODULE_LIVE_SEARCH = 39;//直播间搜索
    public static final int MODULE_RANKUSER_TOP3 = 17;
    public static final int MODULE_VIDEOTOP_MY = 33;//我的关注的直播间记录
    public static final int MODULE_DYNAMIC = 7;//圈子
    public static final int MODULE_VIDEO = 8;//视频主播发布
    public static final int MODULE_DYNAMICCOMMENTS = 9;//动态评价
    public static final int MODULE_DYNAMIC_USER = 64;
    public static final int MODULE_DY_LIKER = 60;//点赞用户
    public static final int MODULE_GAMESHOW = 10;//游戏秀场
    public static final int MODULE_BLACKLIST = 16;//黑名单
    public static final int MODULE_NEAR_STAGGER = 29;//附近瀑布流
    public static final int MODULE_OTO_LIST = 26;//陪伴师列表
    public static final int MODULE_OTO_RECOMMEND = 66;//陪伴师推荐
    public static final int MODULE_BEFRIEND_LIST = 44;//约陪
    public static final int MODULE_BEFRIEND_RECENT_LIST = 45;//陪伴师最新
    public static final int MODULE_OTOHOT = 61;
    public static final int MODULE_OTONEW = 65;//陪伴师最新
    public static final int MODULE_CONTACTS = 27;//通讯录
    public static final int MODULE_TUIJIAN = 28;//推荐
    public static final int MODULE_SYSLIST = 13;//系统消息列表
    public static final int MODULE_LABAHALL = 18;//喇叭大厅
    /**
     * Selects a dedicated empty layout in EmptyDataAdapter.
     */
    public static final int MODULE_ROOM_ONLINE = 20;//房间在线成员
    public static final int MODULE_ROOM_FRIEND = 19;//房间守护时的添加好友
    public static final int MODULE_MUSIC_PLAYLIST = 52;//音乐播放列表
    public static final int MODULE_MUSIC_CLOUDLIST = 53;//云音乐
    public static final int MODULE_YUCHUAN_LIST = 57;//遇传号仓库
    public static final int MODULE_MSG_FRIEND = 21;
    public static final int MODULE_FAV = 30;//视频收藏
    public static final int MODULE_LQADV_USER = 31;//偷窥
    /**
     * Selects a dedicated empty layout in EmptyDataAdapter; MODULE_LQADV_USER has none and falls
     * back to the common one.
     */
    public static final int MODULE_LQADV_ROOM = 32;//偷窥
    public static final int MODULE_MSG_FOCUS = 22;
    public static final int MODULE_ROOM_FOCUS = 23;
    /**
     * This code and MODULE_ROOM_SHOUHULIST each select their own empty layout in EmptyDataAdapter.
     */
    public static final int MODULE_ROOM_GUIZULIST = 24;
    public static final int MODULE_ROOM_SHOUHULIST = 25;
    public static final int MODULE_PICDYNAMIC_GRID = 67;//图片动态
    public static final int MODULE_PICDYNAMIC_USER_GRID = 68;//图片动态
    /**
     * Default nowModule of JiaZuGridAdapter and JiaZuListAdapter.
     */
    public static final int MODULE_CLANLIST = 35;//家族列表
    public static final int MODULE_CLANLIVELIST = 36;//家族直播间列表
    public static final int MODULE_USER_VIDEO = 38;//用户视频
    public static final int MODULE_FRIEND = 34;
    public static final int MODULE_BALANCELIST = 37;
    public static final int MODULE_SYS_YUXUNLIST = 55;//消息列表
    public static final int MODULE_YUXUN_HELP_MSG = 76;//帮助消息
    /**
     * Highest value in use; 81 is the next number never taken.
     */
    public static final int MODULE_ROOM_RANK_USER = 80;//直播间排行
    public static final int MODULE_YXT_ZHENGSHU_GRID = 58;//遇讯通证书
    public static final int MODULE_GOODS_ROOM_LIST = 77;//直播间商品列表
    public static final int MODULE_GOODS_ROOM_LIST_VIEWER = 78;//直播间商品列表--观众
    public static final int MODULE_YUSHANG_PRODUCT_LIST = 56;//遇赏商品列表
    public static final int MODULE_YUSHANG_PRODUCT_LIST_ROOM = 59;//遇赏商品列表
    public static final int MODULE_YUSHANG_PRODUCT_GRID = 54;//遇赏商品GRID
    /**
     * This code, MODULE_AVATAR_My, MODULE_MY_ZUOJIA and MODULE_MY_LIANGHAO select dedicated empty
     * layouts in EmptyDataAdapter, while MODULE_MY_GUIZU falls back to the common one.
     */
    public static final int MODULE_CHENGWEI_My = 73; //称谓-我的
    public static final int MODULE_AVATAR_My = 74; //头像-我的
    public static final int MODULE_MY_ZUOJIA = 46; //坐驾-我的
    public static final int MODULE_MY_LIANGHAO = 47; //靓号-我的
    public static final int MODULE_MY_GUIZU = 48; //贵族-我的
    public static final int MODULE_USER_SKILL = 49;//技能
    public static final int MODULE_SKILL_CCOMMENTS = 50;//评论
    public static final int MODULE_SKILL_USER = 51;
    public static final int MODULE_NOTICE_LIST = 41;
    public static final int MODULE_NOTICE_FAV = 42;//关注的通知
    public static final int MODULE_NOTICE_POST = 43;//我的通告
    public static final int MODULE_MPR = 79;//直播间礼物播放器
}
