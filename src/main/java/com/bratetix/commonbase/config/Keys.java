/*
 * Holds the program's shared String constants, with no methods or state. Each value is a literal,
 * so it is a compile-time constant that Java copies into every class reading it; after a value
 * changes, those classes must be recompiled or they keep the old text. Values are compared as
 * exact, case-sensitive text, so similar-looking pairs stay distinct. Of the code shown, only FROM
 * is read, by UrlHelper.
 */
package com.bratetix.commonbase.config;

public class Keys {

    /**
     * Most values here repeat the constant's name in capitals, but many keys further down use
     * lowercase text, such as CACHE_GAMES with "cache_games". A value cannot be told from the
     * name's letter case.
     */
    public static final String CITYCODE = "CITYCODE";
    public static final String CITYID = "CITYID";
    public static final String CITYNAME = "CITYNAME";
    /**
     * The name and value are both written in mixed case, letter for letter the same.
     */
    public static final String OssCache = "OssCache";
    public static final String AGORACACHE = "AGORACACHE";
    public static final String CACHE_GAMES = "cache_games";
    public static final String HOSTCACHE = "HOSTCACHE";
    public static final String OTO_WORDS = "OTO_WORDS";
    /**
     * The name is in capitals but the value is lowercase "pass3".
     */
    public static final String PASS3 = "pass3";
    public static final String CATEID = "CATEID";

    public static final String SYSTYPE = "SYSTYPE";

    public static final String TOTALPAY_TIME = "totalpay_time";
    public static final String AUTHSTATUS = "AUTHSTATUS";
    /**
     * BEAUTYCONFIG_FACEU_5_0, BEAUTYCONFIG_FACEU_5_3, BEAUTYCONFIG_BASE and BEAUTYCONFIG_SENTIME
     * are four separate strings. Something stored under one is not found under another.
     */
    public static final String BEAUTYCONFIG_FACEU_5_0 = "BEAUTYCONFIG_FACEU_5_0";
    public static final String BEAUTYCONFIG_FACEU_5_3 = "BEAUTYCONFIG_FACEU_5_3";
    public static final String IS_ONLY_PIC_VIDEO = "is_only_pic_video";
    public static final String CODE = "CODE";
    public static final String IS_SAY_HI = "is_say_hi";
    public static final String CONFIGCACHE = "CONFIGCACHE";
    public static final String CHOOSEVIDEONOW = "CHOOSEVIDEONOW";
    public static final String BEAUTYCONFIG_BASE = "BEAUTYCONFIG_BASE";
    public static final String WHO = "who";


    /**
     * Not the same text as the "userid" query name that UrlHelper writes as a literal, nor as
     * USERID_SUB ("userid_sub").
     */
    public static final String USERID = "USERID";
    public static final String NICKNAME = "NICKNAME";
    public static final String ISOWNER = "ISOWNER";
    public static final String MINRMB = "MINRMB";
    public static final String BEFRIEND_MORE = "befriend_more";
    public static final String REVERROOMNUMBER = "REVERROOMNUMBER";
    public static final String VERSION = "VERSION";
    public static final String GUIZUPAYINFO = "GUIZUPAYINFO";
    public static final String KEY_GIFT_MUSIC = "gift_music";
    public static final String WXPAYTYPE = "WXPAYTYPE";
    public static final String MINE = "mine";
    public static final String MESSAGE = "MESSAGE";
    public static final String GUIDECHECK = "GUIDECHECK";
    public static final String BEAUTYCONFIG_SENTIME = "BEAUTYCONFIG_SENTIME";
    public static final String RECORDRECEIVEINDEX = "RECORDRECEIVEINDEX";
    public static final String LIST = "LIST";
    /**
     * MODE, MODE1 and MODE2 are three distinct values.
     */
    public static final String MODE = "MODE";
    public static final String CACHE_SHOW_GROUP_NICK = "cache_show_group_nick";
    public static final String CACHE_MSG_ID = "cache_msg_id";
    public static final String MODE1 = "MODE1";
    public static final String FANSCOUNT = "FANSCOUNT";
    public static final String FRIENDINDEX = "FRIENDINDEX";
    public static final String COURSEDETAIL = "COURSEDETAIL";
    /**
     * ROOMPWD, PASSWORD, PWDENTRY and ROOM_HAS_PWD all have different text.
     */
    public static final String ROOMPWD = "ROOMPWD";
    public static final String XMPPEVENT = "XMPPEVENT";
    public static final String UPDATESTATUS = "UPDATESTATUS";
    public static final String TIZHONG = "TIZHONG";
    public static final String NAME = "NAME";
    public static final String FACE_LIST = "face_list";
    public static final String PICURI = "PICURI";
    public static final String LQADVPAYINFO = "LQADVPAYINFO";
    public static final String PAGE_TAG = "pageTag";
    public static final String IS_VISITOR_MODE = "is_visitor_mode";
    public static final String LANV = "lanV";
    public static final String PARENT_NUMBER = "parent_number";
    public static final String FACE_CATE = "face_cate";
    public static final String TAG_ITEM = "tag_item";
    public static final String POSITION = "POSITION";
    public static final String PASSWORD = "PASSWORD";
    /**
     * TYPE is plain "TYPE" and shares no value with ROOMTYPE, PAYTYPE or SHARETYPE.
     */
    public static final String TYPE = "TYPE";
    public static final String GROUPID = "GROUPID";
    public static final String SKILLTYPES = "SKILLTYPES";
    public static final String SKILLINFO = "SKILLINFO";
    public static final String MODE2 = "MODE2";
    public static final String CHATMESSAGE = "CHATMESSAGE";
    public static final String SEARCHPARAMCACHE = "SEARCHPARAMCACHE";
    public static final String IS_VISITOR_MSG = "is_visitor_msg";
    public static final String JOB = "JOB";
    public static final String WELCOMIMG = "WELCOMIMG";
    public static final String HEIGHT = "HEIGHT";
    public static final String SHARECALLBACK = "SHARECALLBACK";
    public static final String CHARGEPAYINFO = "CHARGEPAYINFO";
    public static final String ISPAYMODE = "ISPAYMODE";
    public static final String VIP = "VIP";
    public static final String STARID = "STARID";
    public static final String ISLANDSCAPE = "ISLANDSCAPE";
    public static final String COUNT = "COUNT";
    public static final String HASHCODE = "HASHCODE";
    public static final String OTO_MSG_ID = "oto_msg_id";
    public static final String TITLE = "TITLE";
    public static final String SHARETITLE = "SHARETITLE";
    public static final String PRODUCTID = "PRODUCTID";
    public static final String VIEWERSOURCE = "VIEWERSOURCE";
    public static final String REVIEWCOUNT = "reviewcount";
    public static final String ISFROMCHAT = "ISFROMCHAT";
    public static final String CACHE_ACCOUNT = "cache_account";
    public static final String LOCATIONCACHE = "LOCATIONCACHE";
    public static final String ENABLELOCATION = "ENABLELOCATION";
    public static final String ROOMTYPE = "ROOMTYPE";
    public static final String CHENGWEI = "CHENGWEI";
    public static final String ROOMQUICKSKIP = "ROOMQUICKSKIP";
    public static final String PWDENTRY = "PWDENTRY";
    public static final String TIXIANRATE = "TIXIANRATE";
    public static final String LAST_MSG_ID = "last_msg_id";
    public static final String PAYMODESURE = "PAYMODESURE";
    public static final String STEPINDEX = "STEPINDEX";
    public static final String HIDETOTALRANK = "HIDETOTALRANK";
    public static final String SCREENCACHE = "SCREENCACHE";
    /**
     * Differs from TIAOKUANCHECK ("TIAOKUANCHECK") in both case and underscores, so the two are
     * separate keys.
     */
    public static final String KEY_TIAO_KUAN_OK = "tiao_kuan_ok";


    //添加房间小游戏pk 最近观众上一个人数
    public  static final String KEY_PK_LAST_USERNUMBER ="pk_usernumber" ;



    public static final String ISFROMUSERINFO = "ISFROMUSERINFO";
    public static final String KEY_GIFT_MSG = "gift_msg";

    /**
     * The value "userinfo" differs from USERINFO ("USERINFO") only in letter case, and from
     * USERCACHE entirely. Because matching is case-sensitive, these are three different keys.
     */
    public static final String USERCACHE_back = "userinfo";
    public static final String AVATARITEM = "AVATARITEM";
    public static final String VIDEOPATH = "VIDEOPATH";
    public static final String ISVERIFY = "isverify";
    public static final String POINT = "POINT";
    public static final String CHANNELCAHCE = "CHANNELCAHCE";
    public static final String VIDEOCOVER = "VIDEOCOVER";
    public static final String SHAREURL = "SHAREURL";
    public static final String FOLLOWSOURCE = "FOLLOWSOURCE";
    public static final String STARNAME = "STARNAME";
    public static final String PAYTYPE = "PAYTYPE";
    public static final String GIFTCACHE = "GIFTCACHE";
    public static final String URL = "URL";
    public static final String YINGXIANGS = "YINGXIANGS";
    public static final String SHOWTITLE = "SHOWTITLE";
    public static final String LIANGHAOINFO = "LIANGHAOINFO";
    public static final String WELCOMIMGS = "WELCOMIMGS";
    public static final String PERSONALFUNCACHE = "PERSONALFUNCACHE";
    public static final String FGPAYINFO = "FGPAYINFO";
    public static final String TICKETID = "TICKETID";
    public static final String PICS = "PICS";
    public static final String KICKOUTINFO = "KICKOUTINFO";
    public static final String SHAREDES = "SHAREDES";
    public static final String SHAREPIC = "SHAREPIC";
    public static final String IS_OTO_MATCH = "is_oto_match";
    public static final String COURSEID = "COURSEID";
    public static final String NORMALPAYINFO = "NORMALPAYINFO";
    public static final String ZIMARESULT = "ZIMARESULT";
    public static final String LAUNCHCHEKC = "LAUNCHCHEKC";
    public static final String DAOJUCHECK = "DAOJUCHECK";
    public static final String LIANGHAO = "LIANGHAO";
    public static final String LQADV = "LQADV";
    public static final String LABALISTCACHE = "LABALISTCACHE";
    public static final String VIPPAYINFO = "VIPPAYINFO";
    public static final String NOTIFYCHECK = "NOTIFYCHECK";
    public static final String ROOMTXTEDIT = "ROOMTXTEDIT";
    public static final String SHOPINDEX = "SHOPINDEX";
    public static final String CONTENT = "CONTENT";
    public static final String USERNUMBER = "USERNUMBER";
    public static final String ISSELFDYNAMIC = "ISSELFDYNAMIC";
    public static final String STARTSHOWNOW = "STARTSHOWNOW";
    public static final String USERINFO = "USERINFO";
    public static final String CALL_EVENT = "call_event";
    public static final String DYNAMIC = "DYNAMIC";
    public static final String MUSICS = "MUSICS";
    public static final String RANKINDEX = "RANKINDEX";
    public static final String GIFTCATECACHE = "GIFTCATECACHE";
    /**
     * SKILLTYPE ("SKILLTYPE"), SKILL_TYPE ("skill_type") and SKILLTYPES are three distinct values.
     */
    public static final String SKILLTYPE = "SKILLTYPE";
    public static final String TAGLIST = "TAGLIST";
    public static final String SHAREKEYCACHE = "SHAREKEYCACHE";
    public static final String TIMELONG = "TIMELONG";
    /**
     * Latitude and longitude use two separate keys, LOCATION_LAT and LOCATION_LNG.
     */
    public static final String LOCATION_LAT = "LOCATION_LAT";
    public static final String LOCATION_LNG = "LOCATION_LNG";
    public static final String TUIJIANQUANZI = "TUIJIANQUANZI";
    public static final String REMOTEUSER = "REMOTEUSER";
    public static final String KAIBO_TIMELONG = "KAIBO_TIMELONG";
    public static final String ISFROMROOM = "ISFROMROOM";
    public static final String VIDEOS = "VIDEOS";
    public static final String USERID_SUB = "userid_sub";
    public static final String THISCOVER = "THISCOVER";
    public static final String TIAOKUANCHECK = "TIAOKUANCHECK";
    public static final String PUSHPARAMCACHE = "PUSHPARAMCACHE";
    public static final String TASKID = "TASKID";
    public static final String BALANCE = "BALANCE";
    public static final String IS_DYNAMIC_SHOUHU = "is_dynamic_shouhu";
    public static final String CHATGROUPTYPE = "CHATGROUPTYPE";
    public static final String ONLYVOICE = "ONLYVOICE";
    public static final String TIPCACHE = "TIPCACHE";
    public static final String USERCACHE = "USERCACHE";
    public static final String CLANID = "CLANID";
    public static final String CODETIMECACHE = "CODETIMECACHE";
    public static final String BALANCE_DEFAULT_INDEX = "BALANCE_DEFAULT_INDEX";
    public static final String XINGGE = "XINGGE";
    public static final String CACHE_UPTIME = "CACHE_UPTIME";
    public static final String ISFROMFLOAT = "ISFROMFLOAT";
    public static final String CHOOSEPICNOW = "CHOOSEPICNOW";
    public static final String SHOUHUPAYINFO = "SHOUHUPAYINFO";
    public static final String SHOWCATE = "SHOWCATE";
    public static final String ISCANPAYNOW = "ISCANPAYNOW";
    /**
     * Holds the non-empty text "NONE"; it is neither null nor an empty string.
     */
    public static final String NONE = "NONE";
    public static final String REMOTENICK = "REMOTENICK";
    public static final String MUSICPLAYLIST = "MUSICPLAYLIST";
    public static final String TIPTXT = "TIPTXT";
    public static final String PRICECACHE = "PRICECACHE";
    public static final String SIGN = "SIGN";
    public static final String STARTSHOW_AGREE = "startshow_agree";
    public static final String CHANGE_GROUP_USER_REMARK = "change_group_user_remark";
    public static final String SUMMARY = "SUMMARY";
    public static final String TOTALPOINT = "TOTALPOINT";
    public static final String CHANGE_GROUP_SELF_NICK = "change_group_self_nick";
    public static final String TUIGUANGINFO = "tuiguanginfo";
    public static final String GAMEID = "GAMEID";
    public static final String CHANGE_LIST_MODE = "change_list_mode";
    public static final String SHOWGUIDE = "SHOWGUIDE";
    /**
     * TAGID ("TAGID"), TAG_ID ("tag_id") and TAG ("TAG") are all different text.
     */
    public static final String TAGID = "TAGID";
    public static final String MUSICPLAYMODE = "MUSICPLAYMODE";
    public static final String ISRECEIVE = "ISRECEIVE";
    public static final String TXTCACHE = "TXTCACHE";
    public static final String IS_IPV6 = "is_ipv6";
    public static final String CHOOSEPAYTYPE = "CHOOSEPAYTYPE";
    public static final String SHARETYPE = "SHARETYPE";
    public static final String LEVELCACHE = "LEVELCACHE";
    public static final String LEVELCACHEANCHOR = "LEVELCACHEANCHOR";
    public static final String COMMENTSETTING = "COMMENTSETTING";
    public static final String PRICE = "PRICE";
    public static final String DYNAMICID = "DYNAMICID";
    public static final String VIEWERCOUNT = "VIEWERCOUNT";
    public static final String PROFILE = "PROFILE";
    public static final String VIDEOTOPPAYINFO = "VIDEOTOPPAYINFO";
    public static final String ROOMPROFILE = "ROOMPROFILE";
    public static final String LAST_QUERY_TIME_GUIDE = "last_query_time_guide";
    public static final String LAST_QUERY_TIME_NOTICE = "last_query_time_notice";
    public static final String ISCALL = "ISCALL";

    public static final String PUBLISHVIDEOMODE = "PUBLISHVIDEOMODE";
    public static final String MAXRMB = "MAXRMB";
    public static final String NEED_STARTSHOW_VIEW = "NEED_STARTSHOW_VIEW";
    public static final String ROOMNUMBER = "ROOMNUMBER";
    /**
     * Lowercase "data", unlike most neighbouring values.
     */
    public static final String DATA = "data";

    public static final String TOAST = "toast";
    public static final String SHARE_ACTIVITY_NAME = "SHARE_ACTIVITY_NAME";
    public static final String IS_MPR_ROOM = "is_mpr_room";//是否是虚拟直播间 仿真人
    public static final String AUDIOMIXVOLUMN = "AUDIOMIXVOLUMN";
    public static final String INVITE_INFO_TEXT = "invite_info_text";
    public static final String AVATARFRAMECACHE = "AVATARFRAMECACHE";
    public static final String TEENAGER_MODE_TIME = "teenager_mode_time";
    public static final String CHANGE_SHOW_NICK = "change_show_nick";
    /**
     * VAL_1 and VAL_2 are two separate lowercase keys.
     */
    public static final String VAL_1 = "val_1";
    public static final String VAL_2 = "val_2";
    public static final String ALIPAYTYPE = "ALIPAYTYPE";
    public static final String IS_SINGLE_LIVE = "is_single_live";
    public static final String ROOM_HAS_PWD = "ROOM_HAS_PWD";
    public static final String KAIBO_VIEW_TAG = "KAIBO_VIEW_TAG";
    public static final String SHOW_ROOM_PERMISSION_TIP = "show_room_permission_tip";
    public static final String SHOW_ROOM_GAME_TIP = "show_room_game_tip";
    public static final String IS_FROM_SPEC_TAG_SKILL_MORE = "is_from_spec_tag_skill_more";
    public static final String SOCKET_CONNECT_DATA = "socket_connect_data";
    public static final String SKILL_TYPE = "skill_type";
    public static final String SHOW_INDICATOR = "show_indicator";
    public static final String SKILL_COVER_BG = "skill_cover_bg";
    public static final String SKILL_NAME = "skill_name";
    public static final String IS_REOPEN_ROOM = "is_reopen_room";
    public static final String SHOW_MEMBER_NICKNAME = "SHOW_MEMBER_NICKNAME";
    public static final String TAG_ID = "tag_id";
    public static final String TAG_NAME = "tag_name";
    /**
     * The value is "chat", which shares no text with FROM ("from") despite the name.
     */
    public static final String FROM_CHAT = "chat";
    public static final String KEY_HOST = "key_host";
    public static final String EMOJIHASHMAP = "emojihashmap";
    public static final String EMOJIARRAYLIST = "emojiarraylist";
    public static final String IS_GRID = "is_grid";
    public static final String PAY_FROM_GAME = "PAY_FROM_GAME";
    public static final String ISONMAI = "ISONMAI";
    public static final String IS_SELF_AVATAR = "is_self_avatar";
    public static final String IS_NO_ALIPAY ="is_no_alipay" ;
    public static final String PARENT_ID = "parent_id";
    public static final String ISREVIEWONCE = "isreviewonce";
    /**
     * FLOAT_WINDOW_X, FLOAT_WINDOW_XY and FLOAT_WINDOW_Y are three separate keys.
     */
    public static final String FLOAT_WINDOW_X = "float_window_x";
    public static final String FLOAT_WINDOW_XY = "float_window_xy";
    public static final String FLOAT_WINDOW_Y = "float_window_y";
    /**
     * UrlHelper.paramUrlFrom uses this value twice: as the text it searches for in a URL and as
     * the query name it writes, giving "from=android". Changing it changes both.
     */
    public static final String FROM = "from";
    public static final String ISAUDIOROOM = "ISAUDIOROOM";
    public static final String MUSICPLAYING = "MUSICPLAYING";
    public static final String OTO_VIDEO_ID = "oto_video_id";
    public static final String OTO_VOICE_ID = "oto_voice_id";
    public static final String PICPATH = "PICPATH";
    public static final String ROLE = "ROLE";
    public static final String ROOMINFO = "ROOMINFO";
    public static final String SEARCHKEY = "SEARCHKEY";
    public static final String TAG = "TAG";
    public static final String ZUOJIA = "ZUOJIA";
    public static final String ZUOJIACACHE = "ZUOJIACACHE";
}
