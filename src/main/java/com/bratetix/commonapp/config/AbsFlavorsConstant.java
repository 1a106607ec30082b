/*
 * Holds one build flavor's settings as public static final fields: service keys, feature switches,
 * layout ratios, grid column counts, tab and page indexes, timing values and stream defaults.
 * Other classes read them by name, and the class has no methods or changing state. Every field
 * except BEAUTY_CAN_USE is set from a constant expression, so javac copies its value into each
 * class that reads it, and editing one means recompiling those readers too. BEAUTY_CAN_USE is
 * computed once, when the class is first initialized.
 */
package com.bratetix.commonapp.config;

import com.faceunity.nama.authpack;

/**
 * Description: 根据下面的替换成新的内容即可。
 */
public class AbsFlavorsConstant {

    /*------------------------第三方账户区-------------------------------*/
    public static final String APP_USE_TIME = "";//app使用时间（传到后台统计）
    /**
     * Kept as the text "1" rather than an int, so readers must treat it as a string.
     */
    public static final String UMEN_CHANNEL = "1";//友盟统计渠道
    public static final String UMEN_APP_KEY = "YOUR_UMENG_APP_KEY";//友盟统计appkey
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String BUGLY_APP_sec = "YOUR_BUGLY_APP_SECRET";
    public static final String BEAUTY_USE_TIME = "";//美颜包到期时间
    /**
     * Not a compile-time constant. authpack.A() runs once during this class's static
     * initialization, which starts on the first access that needs it, such as reading this field.
     * Reads of the literal fields are inlined and don't start it. A null result leaves the flag
     * false for the rest of the process.
     */
    public static final boolean BEAUTY_CAN_USE = authpack.A() != null;//美颜授权包可用
    public static final String JUSI_U_APP_ID = "";

    public static final String AGORA_APP_ID = "";//声网appid

    public static final String HW_PAY_PUB_KEY = "";//华为支付key

    public static final String ALIPUSH_APPKEY = "";//阿里推送Appkey
    public static final String ALIPUSH_APPSEC = "";//阿里推送AppSecret
    /**
     * 5222 is the standard XMPP client-to-server port. CONNECT_XMPP_SOCKET further down is a
     * separate switch, and it is currently false.
     */
    public static final int XMPP_SERVICE_PORT = 5222;
    public static final boolean XMPP_NEED_ROOM = false;//xmpp需要房间

    public static final String QQ_APP_ID = "";
    public static final String QQ_APP_sec = "";

    public static final String WEIXIN_APP_ID = "";
    public static final String WEIXIN_APP_sec = "";
    public static final String ZIMA_APP_ID = "YOUR_ZIMA_APP_ID";
    public static final boolean USER_INFO_BOTTOM_SCROLLABLE = false;//用户信息页面底部可滑动
    public static final String SINA_REDICT_URL = "";//微博分享的回调地址
    public static final String SINA_APP_ID = "";
    public static final String SINA_APP_sec = "";
    public static final boolean LIVE_NEED_PVERIFY = false;//开始直播是否需要认证
    public static final float HOME_REC_SCALE = 0.5f;//默认首页推荐列表封面比例
    /**
     * The four small-window values are taken as fractions of the containing size. On a 1080-pixel
     * width, left 0.6 places the window at 648, and width 0.35 makes it 378 wide, so its right
     * edge lands at 1026. A left value plus a width value above 1 would push the window past the
     * edge.
     */
    public static final float SMALL_DEFAULT_TOP = 0.6f;//小窗口默认上边距
    public static final float SMALL_DEFAULT_LEFT = 0.6f;//小窗口默认左边距
    public static final float SMALL_DEFAULT_W = 0.35f;//小窗口默认宽比例
    public static final float SMALL_DEFAULT_H = 0.35f;//小窗口默认高比例
    public static final float SMALL_H_W = 1.458f;//小窗口默认宽高比例

    public static final float ATTENTION_LIVEUSER_W_B_W = 0.75f;
    public static final float ATTENTION_LIVEUSER_H_B_W = 1.15f;
    public static final float ATTENTION_LIVEUSER_SIZE = 4.3f;
    public static final float ATTENTION_LIVEUSER_SCALE = 0.2857143f;
    public static final boolean ATTENTION_DEFAULT_GRID = false;//关注默认网格布局
    /**
     * Picks a list item style by number. The home and user dynamic lists also use 7, while the
     * main dynamic list uses 8.
     */
    public static final int ATTENTION_DYNAMIC_ADAPTER_MODE = 7;//关注页动态列表样式
    public static final boolean BALANCE_LIST_GRID = false;//统计列表是否显示grid

    /**
     * Each of the three vertical offsets belongs to one of the top three places, and they shrink
     * from 0.6 to 0.48 to 0.43. RANK_TOP3_TRANSX_2_3 is a single horizontal value.
     */
    public static final float RANK_TOP3_TRANSY1 = 0.6f;//top3位置偏移
    public static final float RANK_TOP3_TRANSY2 = 0.48f;//top3位置偏移
    public static final float RANK_TOP3_TRANSY3 = 0.43f;//top3位置偏移
    public static final float RANK_TOP3_TRANSX_2_3 = 0.27f;//top3位置偏移

    /**
     * The f on 4 forces float division, so the value is 2.25. Written as 9 / 4, integer division
     * would give 2 before widening to float.
     */
    public static final float GUIZU_IMG_H_B_W = 9 / 4f;
    public static final float HOT_TAG_W_B_W = 0.55f;//item视频封面宽比
    public static final float HOT_TAG_H_B_W = 1.25f;//item视频封面高比


    /**
     * Folded at compile time to about 0.2667. Read as height over width, a 1080-pixel-wide banner
     * comes out 288 tall. Without the f suffixes, integer division would yield 0.
     */
    public static final float HOME_BANNER_SCALE = 4.0f / 15f;//高比宽的比例

    public static final boolean USE_QQ_WX_SINA_FROM_API = false;//用API获取key
    public static final boolean IGNORE_QQ_WX_SINA_API = false;//忽略调用api不能获取sinakey 走原来的登录方式
    public static final boolean VIEWER_KNOW_SELFCHAT_STATUS = true;//观众知道自己的聊天状态
    public static final boolean USE_TWO_STEP_REQUEST_PERMISSION = false;//是否使用2次确认权限
    public static final boolean UNREAD_NEED_NOTICENUM = false;//底部未读需要添加通知数
    public static final boolean MSGUNREAD_NEED_NEWORDER = false;//消息页面未读需要添加新的订单
    public static final boolean DYANMIC_LIST_NAME_NEED_BLOD = false;//动态页的用户名字是否需要加粗
    public static final int PERSONAL_PHOTO_USE_MODE = 1;//用户主页用户相册模式   0-不显示
    public static final int USERINFO_PHOTO_USE_MODE = 1;//独立用户信息相册模式 同上

    public static final boolean LEVEL_USE_TXT = false;//显示等级用文字
    public static final boolean LEVEL_USE_PROGRESS = false;//显示等级用进度条
    public static final float LEVEL_TXT_LEFT = 0.4545f;//等级文字左边距比例
    public static final int LEVEL_UI_MODE = 1;//等级UI模式
    /**
     * Column count for a grid. With 2 columns, a 1080-pixel-wide list splits into 540-pixel
     * columns before any spacing.
     */
    public static final int USERINFO_VIDEO_GRID_SIZE = 2;//用户信息页面图片视频网格列数
    public static final boolean PERSONAL_PHOTO_BLUR = false;//个人主页相册模糊
    public static final boolean USERINFO_PHOTO_BLUR = true;//用户信息主页相册模糊
    public static final boolean FAVLIST_SHOW_BIAOQIAN = false;//关注上是否显示标签
    public static final boolean FAVLIST_SHOW_SOURCE = false;//关注上是否显示来源
    public static final boolean FANLIST_SHOW_SOURCE = false;//粉丝上是否显示来源

    public static final int LIANMAI_MODE_USE = 1;//连麦使用模式
    public static final boolean LIANMAI_USE_AGORA = false;//连麦使用声网模式
    public static final float LIANMAI_W_B_H = 0.64285713f;//连麦使用宽高比例
    public static final float LIANMAI_W_B_H_3PK = 0.45126355f;//连麦使用宽高比例(3pk)

    public static final boolean IDENTITY_NEED_PHOTO = false;//身份信息需要添加照片
    public static final boolean IDENTITY_NEED_NAME = false;//身份信息需要添加姓名
    public static final boolean IDENTITY_NEED_IDCARD = false;//身份信息需要添加身份证信息
    public static final boolean IDENTITY_NEED_MOBILE = false;//身份信息需要添加手机号码
    public static final boolean IDENTITY_NEED_MOBILECODE = false;//身份信息需要添加手机验证码
    public static final boolean IDENTITY_NEED_AGENT = false;//用户转为主播时，需要添加经纪人信息
    public static final boolean IDENTITY_NEED_SHOUKUAN = false;//用户转为主播时，提交收款方式
    public static final boolean IDENTITY_BANK_ONLY_ALI = false;//用户选择支付宝提现，不用需要填写银行卡信息

    public static final boolean DIALOG_GRAVITY_TYPE_BOTTOM = false;//添加收款方式，选择收款方式菜单位置
    public static final boolean DIALOG_AGE_TYPE_BOTTOM = false;//修改生日，选择日期菜单位置
    /**
     * At 0.8, a dialog on a 1080-pixel width is 864 wide. The _A variant at 1 fills the full
     * width.
     */
    public static final float DIALOG_COMMON_W = 0.8f;//转账 打赏
    public static final float DIALOG_COMMON_W_A = 1f;//转账 打赏

    public static final boolean PERSONAL_FUNC_GRID = true;//是否需要列表显示个人中心菜单
    /**
     * With 3 columns, nine menu entries fill exactly three rows. A tenth entry starts a fourth
     * row.
     */
    public static final int PERSONAL_FUNC_SPANSIZE = 3;//个人中心菜单需要grid 后的宽列数
    public static final boolean VIDEO_PHOTO_NEED_VERIFY = false;//注册时照片视频需要审核
    public static final int VIDEO_GRID_SIZE = 2;//使用grid展示视频封面，后的列数

    public static final boolean NEED_ZHUBO_YINGXIANG = true;//注册完成时，需要填写（是否为主播，是否已拍摄过影像）
    public static final boolean IS_FIRST_CHECK_TIAOKUAN = true;//必须勾选（已阅读服务条款（与协议））
    public static final boolean USE_RADIO_INTRO_VOICE = false;//添加主播简介为语音类型
    public static final boolean UPLOAD_VIDEO_WITHOUT_VERIFY = false;//是否上传查看他人视频和私照仅需要上传和查看视频
    public static final boolean UPLOAD_PIC_WITHOUT_VERIFY = false;//是否上传查看他人视频和私照仅需要上传和查看私照


    public static final int SHOUYI_TXT_COUNT = 4;//收益提现规则显示几条
    public static final boolean SHOUYI_SHOU_EXTRA_TIP = true;//收益提现是否显示额外提示
    public static final boolean MUST_BIND_MOBILE = false;//是否需要强制绑定手机号
    public static final boolean IS_EDIT_INFO_NEED_AUTH = true;//修改信息是否需要验证真实性
    public static final boolean CHANGE_PWD_THEN_LOGINOUT = false;//改完密码后退出登录 只对注册改密码
    public static final boolean NEED_ALI_VC_EDIT = false;//完善资料中是否需要及时语音 功能
    public static final boolean REGIST_NEED_EDITINFO = false;//注册是否需要完善资料
    public static final boolean LARGE_PICS_CAN_LOOP = true;//相册轮播
    public static final boolean HOME_SHOW_BINDMOBILE = false;//首页是否显示绑定手机号提醒
    public static final boolean LOGIN_SHOW_BINDMOBILE = false;//登录页面是否显示绑定手机号提醒
    public static final int LOGIN_UI_MODE = 1;//登录页面UI模式
    public static final boolean OWT_USE_VALID = true;//是否检查ot使用权限
    public static final boolean NEED_LOGIN_ADV = true;//登录页是否需要广告
    public static final boolean SINGLESHOUHU = true;//每个主播只允许收1个首页守护
    public static final boolean SINGLEVIP = false;//每个主播只允许收1个VIP

    public static final boolean ONLY_SHOW_USER_AGE = false;//用户资料不需要显示星座，显示 根据生日计算年龄 功能
    public static final boolean NEED_UPLOAD_VIDEO = true;//完善资料是否需要上传视频
    public static final boolean SKILL_EDIT_NEED_VIDEO = true;//添加技能页面需要拍摄视频
    /**
     * The int literal 1 widens to 1.0f, so in both lists the cover height equals its width and
     * covers are square.
     */
    public static final float LIVE_COVER_HOT_HBW = 1;//封面图热门列表固定比例
    public static final float LIVE_COVER_HBW = 1;//封面图模块固定比例

    public static final int RANK_SUBTOP_STYLE = 0;//榜单次级top样式
    public static final boolean HOT_DEFAULT_GRID = false;  //热门默认网格布局
    public static final boolean HOT_RECITEM_WAIT_TRANS = false;//热门主播项动画渐变方式

    public static final boolean DYNAMIC_CAN_COMMENT = true;//动态可以评论
    public static final boolean DYNAMIC_NEED_RANDOMLIST = false;//动态显示随机列表
    public static final int DYNAMIC_MAIN_ADAPTER_MODE = 8;//动态主页动态列表样式
    public static final int DYNAMIC_HOME_ADAPTER_MODE = 7;//首页动态列表样式
    public static final int USER_DYNAMIC_ADAPTER_MODE = 7;//用户信息页  用户动态模式
    public static final boolean ANCHOR_NEED_SENDGIFT = true;//主播需要 平台赠送，用户转送礼物的页面
    public static final boolean CHECK_NOTICE_GUIDE_TIME = false;//检查公告引导时间
    public static final int NEAR_DEFAULT_GRID_SPAN = 2;  //附近默认网格数量
    public static final boolean NEAR_DEFAULT_GRID = true;  //附近默认网格

    public static final int HOT_DEFAULT_GRID_SPAN = 2;  //热门默认网格数量
    public static final boolean ROOM_USERLIST_REFRESH_WHEN_WELCOME = false;//当有人进入是否刷新用户列表
    public static final boolean NEAR_MODE_CHANGE_TWOGRID = false;//附近模块切换模式

    public static final boolean XINGTAN_SHOW_TUANDUI = true;//星探列表页面右上角显示团队按钮
    public static final boolean AUDIOROOM_NEED_VIDEO = false;//音频房间需要显示录像

    public static final boolean NEED_GIFT_DES = true;//是否需要显示礼物描述
    public static final boolean CONNECT_XMPP_SOCKET = false;//是否需要连接 xmpp
    /**
     * These three module styles are separate fields that all hold 6. The rank, room rank and user
     * rank modules can therefore be set apart by changing just one of them.
     */
    public static final int RANK_MODULE_TYPE = 6; //排行榜模块样式
    public static final int RANKROOM_MODULE_TYPE = 6; //房间排行榜模块样式
    public static final int RANUSER_MODULE_TYPE = 6; //用户排行榜模块样式
    public static final boolean RANK_LIST_DES_USE_COLOR = true; //排行榜列表item描述 区别颜色
    public static final boolean REGIST_GIVE_BALANCE = false; //是否注册赠送余额
    public static final boolean CHARGE_USE_BALANCE2 = false; //是否可用余额支付--另一版本
    public static final boolean HOME_TOP_SPLIT_WEIGHT = true; //首页顶部按权重分割
    public static final boolean USERCARD_CAN_SENDGIFT = true; //用户卡片 能打赏
    public static final boolean PLUSFUNC_NEED_GAME = false; //开播 游戏 是否需要

    public static final boolean PLUSFUNC_NEED_LIVE = true; //开播  直播 是否需要
    public static final boolean PLUSFUNC_NEED_VIDEO = true; //开播  视频 是否需要
    public static final boolean PLUSFUNC_NEED_CAMERA = true; //开播 拍相册 是否需要
    public static final boolean PLUSFUNC_NEED_VOICE = false; //开播 语音 是否需要
    public static final boolean PLUSFUNC_NEED_LITTLEVIDEO = false; //开播 小视频 是否需要
    public static final boolean MYDYNAMIC_ONLY_VERIFIED = false; //动态仅仅上传认证的
    public static final boolean USERCACHE_USE_OLDKEY = false; //userinfo 缓存 的 key  是userid 老用户 用 false
    public static final boolean DEFAULT_NEED_GIFT_CATE = true; //礼物需要分类
    public static final boolean DEFAULT_NEED_GIFT_BAG = false; //需要开放礼物包id 不走api获取

    public static final boolean PK_CAN_DUANKAI = true; //pk可断开
    /**
     * 120 * 1000 is evaluated as int and then widened to long, giving 120000, which is two minutes
     * if read as milliseconds. This product stays far below Integer.MAX_VALUE, but larger factors
     * would need an L suffix to keep the multiplication from overflowing.
     */
    public static final long PK_END_OVER_TIME = 120 * 1000; //pk显示超出多少时间了
    /**
     * 60000 is half of PK_END_OVER_TIME, so this threshold is reached first when both are counted
     * from the same start.
     */
    public static final long PK_SHOWDUANKAI_TIME = 60 * 1000; //pk显示断开按钮的时间
    /**
     * PK_END_TIME and PK_ING_TIME have no * 1000 factor, so they are not on the same scale as the
     * two values above. Check the unit where each one is read before combining them.
     */
    public static final long PK_END_TIME = 2; //pk结束时显示多少时间
    public static final long PK_ING_TIME = 5; //pk ing时显示多少时间
    public static final boolean PK_VALUE_VIEW_ALGIN_VIDEO_BOTTOM = false; //pk值view对齐视频底部
    public static final boolean LUXGIFT_NEED_MUSIC = true; //豪华礼物需要音乐
    public static final boolean PUBLISH_NEED_LOCATION_ALLTYPE = false; //其他的不需要checkbox时是否需要发送位置 如文字 语音
    /**
     * Both bounds are 0, so the minimum and maximum custom PK times are the same.
     */
    public static final int PRODUCT_PK_MIN_TIME = 0; //产品自定义pk时间开始
    public static final int PRODUCT_PK_MAX_TIME = 0; //pk 产品自定义pk时间结束
    public static final boolean PK_NEED_SKIPTO_REMOTE = true; //pk端互相跳转开关 true=开
    public static final boolean PK_LAYOUT_G_SHOW_NOWIN = true; // false=gameroom 显示胜利标志
    public static final boolean PK_LAYOUT_F_SHOW_NOWIN = true; // false=remote 显示胜利标志
    public static final boolean SHOW_PK_MODE_CHOOSE = false; // pk 侧边显示模式选择按钮

    public static final boolean VIDEOROOM_COMMENT_ET_WITH_COMMENTLIST = false; //视频房间评论框位置
    public static final boolean VIDEOROOM_CONNECT_SOCKET = false; //视频房间连接socket
    public static final boolean QIANGHB_NEED_SHARE = false; //抢红包需要分享
    public static final int REDPACK_DJS_VERSION = 1; //红包倒计时版本
    public static final int REDPACK_FA_MIN = 10; //发红包最小值
    /**
     * The red packet floating window is 180 by 210, so it is slightly taller than it is wide.
     */
    public static final int REDPACK_SERVICE_W = 180; //红包悬浮窗宽
    public static final int REDPACK_SERVICE_H = 210; //红包悬浮窗高
    public static final boolean REDPACK_SERVICE_SHOW_DJS = false; //红包悬浮窗显示倒计时
    public static final float SHOUHU_TOP_SINGLE_WBH = 0.346f; // 守护top单项宽高比
    public static final boolean VIDEOROOM_SHOW_GIFT = true; //视频房间礼物
    public static final boolean VIDEOROOM_SHOW_FLYMSG = true; //视频房间是否需要显示礼物飞屏
    public static final boolean ROOM_BOTTOM_USE_DIFFERENT = false; //房间底部UI不同
    public static final boolean GIFT_USE_ZHUAZI = false; //礼物用瓜子兑换币
    public static final boolean GIFT_SMALL_NEED_LUX = false; //小礼物也豪华屏
    public static final boolean SHOW_VOICE_INSTEAD_SUMMERY = false; //显示语音按钮
    public static final boolean DYNAMIC_SHOW_VIDEO_PLAY_COUNT = false; //动态显示视频播放次数
    public static final boolean CHAT_CAN_SENDVOICE = true; //可发送语音
    public static final boolean CHAT_USE_READ_ONCE_FIRE = false; //每次只发一个阅读阅焚

    public static final boolean CHAT_BTN_AMI = false; // 使用胶囊按钮
    public static final boolean MUSTTUIJIANREN = false; // 每个用户必须绑定推荐人
    public static final String ALIYUNOOSID = "";
    public static final String ALIYUNOOSSEC = "";
    public static final boolean SHOWFINISH_WHEN_ANCHORLEAVE = true; //当主播离开后显示下播界面
    public static final boolean LITTLE_VIDEO_NEED_LOCATION = false; //小视频需要获取位置
    public static final boolean MYDAOJU_NEED_GUIZU = true; //个人中心的座驾需要贵族等级
    public static final boolean MYDAOJU_NEED_VIP = false; //个人中心的座驾需要vip
    /**
     * A delay of 0 means dynamic videos start playing with no wait.
     */
    public static final long DYNAMIC_POST_VIDEO_PLAY_DELAY = 0; //动态视频播放延迟
    public static final boolean PK_H_WITH_WINDOW = false; // 标准模式pk _H = get_w
    public static final boolean USE_TEENAGER_MODE = true; // 青少年模式
    public static final boolean STARTSHOW_NEED_LOCATION = true; // 开播前需要获取坐标
    public static final boolean ROOMCHAT_SHOW_ADMIN_MSG = true; // 房间聊天内容需要显示管理员标识
    public static final boolean ROOMCHAT_SHOW_ANCHOR_ICON = false; // 房间聊天内容需要显示房主标识
    public static final boolean ROOMCHAT_SHOW_ANCHORLEVLE = true; // 房间聊天内容需要显示主播等级
    public static final boolean ROOMMSG_GIFT_NUM_SPLIT = true; // 房间信息礼物需要显示 送出若干
    public static final boolean CHECK_AUDIOROOM_EMPTY = false; // 语音房间需要显示空位置
    public static final boolean AUDIOROOM_NEED_ANCHOR = false; // 语音房间需要显示主播
    public static final boolean AUDIOROOM_NEED_FLOAT = true; // 语音房间需要显示悬浮
    public static final boolean GAMEROOM_NEED_LUX_ZUOJIA = true; // 游戏房间坐骑需要显示豪华
    public static final boolean GAMEROOM_NEED_FLYMSG = true; // 游戏房间需要显示礼物飞屏
    public static final boolean GAMEROOM_NEED_LUX_GIFT = true; // 游戏房间需要显示豪华(屏)礼物
    public static final String DYNAMIC_PUBLISH_TAG_TYPE = ""; // 动态发布需要的标签类型

    public static final int SEARCHMODULE = 1; //使用新搜索
    /**
     * Several tab indexes share a value. MESSAGEMAIN_TAG, SHOPMAIN_TAG and CHARGEMAIN_TAG are all
     * 1, and DYNAMICMAIN_TAG, DYNAMICEXMAIN_TAG and ATTENTIONMAIN_TAG are all 2. Only one field
     * from each group can be a case label in a single switch, because Java rejects duplicate
     * constant labels.
     */
    public static final int HOMEMAIN_TAG = 0; //直播首页index常量
    public static final int MESSAGEMAIN_TAG = 1; //消息首页index常量
    public static final int SHOPMAIN_TAG = 1; //商城index常量
    public static final boolean USE_SHOPMAIN_MODE = true; // 商城模式
    public static final boolean USE_TWO_STEP_NOT_EXIT = false; // 首页二次按返回键不退出程序
    public static final int DYNAMICMAIN_TAG = 2; //动态首页index常量
    public static final int CHARGEMAIN_TAG = 1; //充值index常量
    public static final int RANKMAIN_TAG = 5; //排行榜index常量
    public static final int DYNAMICEXMAIN_TAG = 2; //动态首页index常量
    public static final int DARENMAIN_TAG = 4; //达人 index常量
    public static final int ATTENTIONMAIN_TAG = 2; //关注首页index常量
    public static final boolean HOME_NEED_CHECK_ROLE = false; //首页是否需要角色验证
    public static final boolean USERINFO_NEED_CHECK_ROLE = false; //用户信息页面需要角色验证
    public static final boolean USE_HAOMANAME_API = true; //使用匹配动画

    public static final boolean RECORD_VOICE_BY_TOUCH_DOWN = false; //录音通过按住开始
    public static final boolean RECORD_VOICE_END_NO_ASK = false; //录音结束不询问是否需要发送
    /**
     * Only 1 and 2 have a stated meaning, so any other value matches neither listed mode.
     */
    public static final int PK_MODE_USE = 1; //邀请PK时的模式 1=普通 2=干杯
    public static final boolean PK_OVER_SHOW_GOON = false; //pk结束 显示继续pk
    public static final int LIANG_MYLIST_GRID_SPANSIZE = 2; //亮号列表网格列数
    public static final boolean LIANG_LIST_USEGRID = true; //亮号列表使用网格
    public static final boolean IS_HIDE_USER_FOLLOW_VIEW = false; //用户信息页面是否隐藏 follwview 自身是不显示的
    public static final boolean IS_SET_VIDEO_POINT = false; //是否设置 videoCallCharges 并提示给用户们
    public static final boolean CHANGE_DYNAMIC_TOP_TAG_SIZE = false; //动态发布界面切换动态标签尺寸大内边距小
    public static final boolean IS_EDIT_INFO_CHECK_AUTH = false; // 完善资料页面选择需要验证
    public static final boolean IS_MORE_THAN_ONE_PK = false; // 多于1个pk
    public static final boolean CAR_MYLIST_USEGRID = true; // 座驾列表使用网格
    public static final int CAR_MYLIST_GRID_SPANSIZE = 2; // 座驾列表使用网格数量
    public static final int CAR_SHOP_GRID_SPANSIZE = 3; // 座驾商城网格数量
    /**
     * Three columns with a height-to-width ratio of 1 give square items, for example 360 by 360 on
     * a 1080-pixel-wide grid with no spacing.
     */
    public static final float CAR_SHOP_GRID_ITEM_H_W = 1f; // 座驾商城网格item高宽比
    public static final int AVATARVIEW_VIP_TAG = 0; // vip标签位置
    public static final int ROOMGIFT_PAGESIZE = 10; // 房间礼物 pagesize
    public static final boolean ROOM_MODE_FORCEAUDIO = false; // 房间模式 使用语音模式
    /**
     * This is a separate field from LIANG_LIST_USEGRID above, although the meaning is the same.
     * Both are true here, so changing only one lets the two list switches disagree.
     */
    public static final boolean LIANG_MYLIST_USEGRID = true; // 亮号列表使用网格
    public static final boolean REMOTE_USER_SOCKET_1V1 = true; // 远端连接1v1
    public static final boolean AVATAR_FORCE_HIDE_VIP = false; // 强制隐藏vip标识
    public static final boolean NEED_HOME_SIGN_TIP = false; // 首页签到提醒
    public static final boolean ROOM_TRANS_SHOW_ANCHORINFO = false; // 显示房间头部view能切换样式，用于隐藏主播信息
    public static final int PUBLISH_PIC_NUM = 9; // 发布图片有9张
    public static final int CHAT_PIC_NUM = 1; // 发布图片有1张
    public static final boolean ROOMCHAT_SHOW_ADMINICON = false; // 房间聊天需要显示管理员小图标
    public static final int RANK_OUT_DES_MODE = 1; // 排行榜排版样式 1=新的2=老的
    public static final int RANK_ROOM_DES_MODE = 1; // 房间页面排行榜排版样式 1=新的2=老的
    public static final int ROOM_MSG_MAX_SIZE = 20; // 房间消息最大个数
    public static final boolean VIDEO_USER_UP_DOWN_SCORLL = true; // 视频房用户列表上下滚动
    public static final boolean ROOM_USER_UP_DOWN_SCORLL = false; // 直播间和语音房用户列表上下滚动
    public static final boolean ROOM_FOLLOW_NEED_WEBSOCKET = false; // 房间内部关注需要socket
    public static final float DEFAULT_PUSH_IFRAME = 1f; // 直播推流参数， 默认为1
    public static final int DEFAULT_PUSH_VIDEO_FPS = 25; // 直播推流参数， 默认为25
    /**
     * The three bitrates fall from high to medium to low (2000, 1800, 1500). Keep that order when
     * tuning so the H, M and L suffixes still match their rank.
     */
    public static final int DEFAULT_PUSH_VIDEO_KB_H = 2000; // 直播推流参数， 默认为2000
    public static final int DEFAULT_PUSH_VIDEO_KB_M = 1800; // 直播推流参数， 默认为1800
    public static final int DEFAULT_PUSH_VIDEO_KB_L = 1500; // 直播推流参数， 默认为1500
    public static final int DEFAULT_PUSH_VIDEO_W = 640; // 直播推流参数， 默认为640
    public static final boolean USE_GIFT_LAYOUT_HEIGHT = false; // 房间礼物需要固定高度
    public static final boolean USER_BOTTOM_SPLIT_WEIGHT = true; // 用户信息分2部分
    public static final boolean DYNAMIC_VIDEO_CAN_PAUSE = false; // 动态视频可以暂停
    public static final boolean POINT_TIXIAN_USENEW = false; // 点赞提现使用新接口
    public static final int DEFAULT_PAYROOM_FREE_GUIZU = 10; // 默认付费房间贵族不需要付费

    /**
     * A 300-pixel-wide item becomes 213 pixels tall at this ratio.
     */
    public static final float TOP3_ITEM_1_HBW = 0.71f; // top3一列 item height/width
    /**
     * Height is 1.333 times width, so a 1080-pixel-wide video is about 1440 tall.
     * DYNAMIC_VIDEO_USER_HBW below is a separate field with the same value.
     */
    public static final float DYNAMIC_VIDEO_HBW = 1.333f; // 动态视频高比宽
    public static final float DYNAMIC_VIDEO_USER_HBW = 1.333f; // 用户动态视频高比宽
    public static final float ROOM_MSG_HEIGHT_BEAUTY = 0.333f; // 房间消息高度 beautyPage
    public static final boolean TIXIAN_CAN_EDIT = false; // 提现项目是否可以编辑默认值

    public static final boolean SHOUYI_FRAGMENT_USE_TRANSFORM = true; // 收益列表fragment切换方式

    public static final boolean IS_PUB_DY_LOCK_TAG_CATE = false; // 动态发布界面，标签分类是否锁定
    public static final boolean VIDEOROOM_CAN_SELFGIFT = true; // 视频房间能给自己刷礼物

    public static final boolean SHOW_DIALOG_WHEN_EDIT_INFO = false; // 修改主页资料弹窗
    public static final boolean TOP_NEED_BLOD = false; // top需要加粗
    /**
     * Each page request covers 100 entries, so a 250-entry board takes three pages.
     */
    public static final int RANK_PAGE_NUM = 100; // 排行榜每页数量
    public static final boolean BEFRIEND_LIST_GIRD = false; // 主播达人页面列表style
    public static final int BEFRIEND_LIST_GRID_SPAN_SIZE = 3; // 主播达人页面列表网格数
    public static final boolean STARTSHOW_FORCE_TAG = false; // 开始直播强制填写tag
    public static final boolean SHOW_ROOM_GAME_TIP = false; // 房间显示游戏提示
    public static final boolean TOP3_SHOW_WHEN_EMPTY = false; // top3一列 没有还显示3个位置
    public static final boolean SHOUYI_CAN_DUIHUAN = true; // 收入能兑换

    /**
     * Values repeat among these indexes (0, 1 and 2 each appear more than once), so they can't all
     * index one pager. INDEX_ZUOJIA, INDEX_LIANGHAO, INDEX_VIP_GUIZU, INDEX_CHENGWEI and
     * INDEX_AVATAR together cover 0 to 4 with no gaps or repeats.
     */
    public static final int INDEX_FAN = 0;
    public static final int INDEX_FAV = 1;
    public static final int INDEX_RECORD_SENDGIFT = 1;
    public static final int INDEX_RECORD_RECEIVE = 2;
    /**
     * A value of -1 can never equal a zero-based position, so it never matches a real tab.
     */
    public static final int INDEX_FRIEND = -1;
    public static final int INDEX_ZUOJIA = 0;
    public static final int INDEX_VIP_GUIZU = 2;
    public static final int INDEX_LIANGHAO = 1;
    public static final int INDEX_AVATAR = 4;
    public static final int INDEX_CHENGWEI = 3;

    public static final boolean SHOW_MPR_PRIVATE_MIC = true; // 在横屏的界面中体现私密锁麦
    public static final boolean IS_SELF_FOLLOWVIEW_SHOW = true; // 自身的关注按钮是否显示

    public static final boolean NEED_GUIDE_ACTIVITY = false; // 需要引导界面展示
    public static final boolean IS_CLICK_AVATAR_TO_PIC = false; // 点击头像能跳转到相册查看
    public static final boolean IS_CLICK_AVATAR_TO_LANV = false; // 点击头像能跳转到个人主页查看
    public static final boolean MSG_USE_COLLECT = false; // 消息页面 使用收藏列表 加在selectlist的后面

    public static final boolean LIVELIST_NAME_USE_SHOWTITLE = false; // 直播页面列表item显示 showTitle

    public static final int INFO_GIFT_LIST_MODE = 1; // 个人中心礼物列表模式 1
    /**
     * Each such gift adds 300, so three of them add 900.
     */
    public static final int LUCKY_GIFT_NIUBI = 300; // 牛逼礼物 增加的幸运值
    public static final boolean LABA_ONLY_MIC = true; // 喇叭仅限上麦用户
    public static final boolean ALL_LIVE_TO_OTOUSERINFO = false; // 所有直播跳转到1对1用户信息页
    public static final boolean OTO_SHOW_RECOMMEND = false; // 1对1显示推荐
    /**
     * A negative value can never equal a real count of days online.
     */
    public static final int SHOW_ONLINE_DAYS = -1; // 显示在线天数
    public static final boolean USERLIST_USE_TXT_FOLLOW = false; // 用户列表使用文字关注按钮

    public static final boolean IS_MOVE_SCREEN_RIGHT_CLEAR_ALL_MSG = false; // 在直播间右滑屏幕，动画清空聊天消息

}
