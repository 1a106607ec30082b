/*
 * Resolves string keys to router objects for screens. Callers look up an ActivityRouterImp or a
 * FragmentRouterImp by one of the public key constants. They get either a router registered
 * earlier through setActivity or setFragment, or a built-in Default router chosen by a switch on
 * the key. The two static maps are shared, process-wide state, and whichever of the four methods
 * runs first creates them lazily, so no setup call is needed. A registration must happen before
 * the lookup for the registered router to win. Lookups never write to the maps, so each
 * unregistered lookup builds a fresh default. Activity lookups fall back to DefaultAboutRouter for
 * unknown keys, while fragment lookups fall back to null.
 */
package com.bratetix.commonapp.router.manager;

import com.bratetix.commonapp.router.defaultrouter.DefaultAboutRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultAccountAnQuanRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultAccountVerifyRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultAddYinXiangRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultAmapSearchPoiRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultBalanceRecordRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultBalanceRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultBindMobileRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultBindWxRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultBlackListRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultBtmMoreRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultBuyLiangHaoRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultBuyVipRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultBuyZuoJiaRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultCYCZNextRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultCatesProductRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultChatActivityRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultChooseRoleRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultCityChooseRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultCityLiveRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultClearCacheRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultContactsRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultContributionActRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultDaoJuTipRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultDuiHuanRecordRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultDyLikersRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultDySearchRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultDynamicDetailRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultEditCoverRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultEditInfoRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultExchangeRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultFavVideoRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultFeedBackRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultForgetRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultFriendListRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultFullPullRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultFullPushRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultGUSRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultGroupSetRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultGuiZuActRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultGuideRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultHelpActivityRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultHistoryLiveRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultHomeTopLeftRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultHomeTopRightRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultIDVerifingRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultIDVerifyRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultIdentityRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultJiaZuDetailRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultJiaZuListRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultJiaZuRankRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultJoinFGtRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultKaiShouHuRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultLaBaListRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultLargePicRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultLiveTimeRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultLoginRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMainARouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMainBRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMainCRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMainDRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMainERouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMainRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMainUserInfoRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMobileLoginRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMusicScanRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMusicSearchRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMusicShareRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMyAdListRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMyAdManageRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMyDaoJuRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMyDynamicRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMyLevelRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMyLiangHaoRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMyQRRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMyShouYiRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMySignRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMySkillListRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMyTaskRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMyTuiGuangDetailRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMyVideoTopRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMyYXTZhengShuRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultMyZuoJiaRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultNewLiveRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultNoFriMsgRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultOtoJudgeRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultOtoRecordRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultOtoUserInfoRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultPIdentityRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultPayChooseRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultPersonalMyRoomActivityRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultPersonalRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultPlusFunctionActivityRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultProductFBRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultProductSearchRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultPublishPicRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultPublishTxtRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultPublishVideoRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultPwdShareRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultQRScanRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultRankListRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultRecommendEditRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultRecordRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultRegistEditRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultRegistRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultRoomChatRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultRoomGameShouyiRecordRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultRoomNoFriMsgRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultRoomPrivateRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultRoomRankRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultRoomSettingRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultRoomTxtEditRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultSearchResultRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultSearchUserRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultSelfHobbyRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultSetPwdRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultSettingRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultShareChooseRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultShopRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultSignRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultSingleMsgRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultSkillPriceRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultSkillTypeUsersRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultSkillTypesMoreRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultSkillUpRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultSkillUserMainRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultStarMatchRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultStartGameShowRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultStartShowRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultSysListRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultTagLiveRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultTiXianRecordRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultTuiGuangRecordRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultTuiGuangRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultTuiGuangShareRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultUpdateRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultUserCheckVisitorRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultUserGiftsRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultUserInfoRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultUserSkillRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultUserTiXianRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultVideoTopBuyRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultVideoTopDetailRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultVoiceShowRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultWebActRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultWelcomeRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultXiaQuChooseRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultXingTanRecordRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultYuShangNextRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultZFChooseRouter;
import com.bratetix.commonapp.router.defaultrouter.DefaultZWNextRouter;
import com.bratetix.commonapp.router.defaultrouter.DefautlHotRouter;
import com.bratetix.commonapp.router.imp.ActivityRouterImp;
import com.bratetix.commonapp.router.imp.FragmentRouterImp;

import java.util.HashMap;

/**
 * Every member is static, and the code shown never instantiates the class, so all routing state
 * lives in the two static maps. The key constants also serve as case labels in the lookup
 * switches, which is why each is a static final String with a literal value. A non-constant value
 * could not be a case label, and two constants with equal values could not both be cases in one
 * switch.
 */
public class RouterManager {
    /**
     * Keys are matched by exact, case-sensitive String equality, both in the HashMaps and in the
     * switches, so callers should pass these constants rather than retyped strings.
     */
    public static final String AMAPSEARCHPOIACTIVITY = "AMAPSEARCHPOIACTIVITY";
    /**
     * Its case in getActivityRouter yields null. Unless a router is registered for this key, a
     * lookup returns null instead of the DefaultAboutRouter fallback.
     */
    public static final String AMAPGETLOCATIONACTIVITY = "AMAPGETLOCATIONACTIVITY";
    /**
     * Unlike the other keys, this value is lower case. getActivityRouter(MYTUIGUANGDETAILACTIVITY)
     * returns a DefaultMyTuiGuangDetailRouter. getActivityRouter("MYTUIGUANGDETAILACTIVITY")
     * matches neither a registration nor the case and gets a DefaultAboutRouter.
     */
    public static final String MYTUIGUANGDETAILACTIVITY = "mytuiguangdetailactivity";

    /**
     * Holds activity overrides; setActivity fills it and getActivityRouter reads it before its
     * switch. It starts null, and the first call to either method creates it. The field is public
     * and non-final, so other code can replace it or set it to null. The next call to either
     * method then starts over with an empty map, and earlier registrations are no longer seen.
     */
    public static HashMap<String, ActivityRouterImp> mActivityRouters;
    /**
     * Holds fragment overrides and is separate from mActivityRouters, so one key string can map to
     * different objects in each map. setFragment or getFragmentRouter creates it lazily, in the
     * same way as the activity map.
     */
    public static HashMap<String, FragmentRouterImp> mFragmentRouters;
    /**
     * TAB-热门
     */
    public static final String HOTFRAGMENT = "HOTFRAGMENT";

    /**
     * 系统消息列表
     */
    public static final String SYSLISTACTIVITY = "SYSLISTACTIVITY";
    /**
     * 直播间广播消息
     */
    public static final String LABALISTACTIVITY = "LABALISTACTIVITY";
    /**
     * 帮助与反馈
     */
    public static final String HELPACTIVITY = "HELPACTIVITY";
    /**
     * Each of these three keys has its own case in getActivityRouter. Without a registration, a
     * lookup with one of them builds a new instance of the matching Default router.
     */
    public static final String WEBACTIVITY = "WEBACTIVITY";
    public static final String FEEDBACKACTIVITY = "FEEDBACKACTIVITY";
    public static final String DAOJUTIPACTIVITY = "DAOJUTIPACTIVITY";


    /**
     * Adding a key means adding both the constant and a case in getActivityRouter, or registering
     * a router for it with setActivity. Otherwise lookups with the new key end in the
     * DefaultAboutRouter fallback.
     */
    public static final String ADDYINXIANGACTIVITY = "ADDYINXIANGACTIVITY";
    /**
     * MAINAACTIVITY, MAINBACTIVITY, MAINCACTIVITY, MAINDACTIVITY, MAINEACTIVITY and MAINACTIVITY
     * are six distinct keys. Each has its own case and its own Default router class.
     */
    public static final String MAINAACTIVITY = "MAINAACTIVITY";
    public static final String OTORECORDACTIVITY = "OTORECORDACTIVITY";
    public static final String SEARCHUSERACTIVITY = "SEARCHUSERACTIVITY";
    public static final String MYLIANGHAOACTIVITY = "MYLIANGHAOACTIVITY";
    public static final String PERSONALACTIVITY = "PERSONALACTIVITY";
    public static final String LIVETIMEACTIVITY = "LIVETIMEACTIVITY";
    public static final String ACCOUNTVERIFYACTIVITY = "ACCOUNTVERIFYACTIVITY";
    public static final String ACCOUNTANQUANACTIVITY = "ACCOUNTANQUANACTIVITY";
    public static final String IDENTITYACTIVITY = "IDENTITYACTIVITY";
    public static final String MAINDACTIVITY = "MAINDACTIVITY";
    public static final String MAINEACTIVITY = "MAINEACTIVITY";

    /**
     * The case for ABOUTACTIVITY builds DefaultAboutRouter, the same class the default branch
     * returns. A lookup for it and a lookup for an unknown key therefore produce routers of the
     * same class.
     */
    public static final String ABOUTACTIVITY = "ABOUTACTIVITY";
    public static final String SETPWDACTIVITY = "SETPWDACTIVITY";

    public static final String SETTINGACTIVITY = "SETTINGACTIVITY";
    /**
     * FULLSCREENPULLACTIVITY resolves to DefaultFullPullRouter, and FULLSCREENPUSHACTIVITY to
     * DefaultFullPushRouter. The values differ, so the two keys never collide.
     */
    public static final String FULLSCREENPULLACTIVITY = "FULLSCREENPULLACTIVITY";


    public static final String PAYCHOOSEACTIVITY = "PAYCHOOSEACTIVITY";
    /**
     * STARTSHOWACTIVITY, STARTGAMESHOWACTIVITY and STARTVOICESHOWACTIVITY each have their own
     * case: DefaultStartShowRouter, DefaultStartGameShowRouter and DefaultVoiceShowRouter
     * respectively.
     */
    public static final String STARTSHOWACTIVITY = "STARTSHOWACTIVITY";

    public static final String NEWLIVEACTIVITY = "NEWLIVEACTIVITY";
    public static final String TAGLIVEACTIVITY = "TAGLIVEACTIVITY";
    public static final String CITYLIVEACTIVITY = "CITYLIVEACTIVITY";
    public static final String STARTGAMESHOWACTIVITY = "STARTGAMESHOWACTIVITY";
    public static final String SEARCHRESULTACTIVITY = "SEARCHRESULTACTIVITY";
    public static final String LIVEHISTORYACTIVITY = "LIVEHISTORYACTIVITY";
    public static final String DYNAMICDETAILACTIVITY = "DYNAMICDETAILACTIVITY";
    public static final String MYDYNAMICACTIVITY = "MYDYNAMICACTIVITY";
    public static final String PUBLISHTXTACTIVITY = "PUBLISHTXTACTIVITY";

    public static final String PUBLISHVIDEOACTIVITY = "PUBLISHVIDEOACTIVITY";

    public static final String LARGEPICACTIVITY = "LARGEPICACTIVITY";
    public static final String MUSICSEARCHACTIVITY = "MUSICSEARCHACTIVITY";
    public static final String MUSICSCANACTIVITY = "MUSICSCANACTIVITY";

    public static final String STARTVOICESHOWACTIVITY = "STARTVOICESHOWACTIVITY";
    public static final String PUBLISHPICACTIVITY = "PUBLISHPICACTIVITY";
    public static final String XIAQUCHOOSEACTIVITY = "XIAQUCHOOSEACTIVITY";
    public static final String BTMMOREPLUSACTIVITY = "BTMMOREPLUSACTIVITY";
    public static final String RECORDVIDEOACTIVITY = "RECORDVIDEOACTIVITY";
    public static final String GUIDEACTIVITY = "GUIDEACTIVITY";
    /**
     * QRCODEACTIVITY resolves to DefaultMyQRRouter, and QRSCANACTIVITY to DefaultQRScanRouter, so
     * the two keys give routers of different classes.
     */
    public static final String QRCODEACTIVITY = "QRCODEACTIVITY";
    /**
     * MOBILELOGINACTIVITY and LOGINACTIVITY are separate keys with separate default routers.
     * Registering one of them leaves the other's default in place.
     */
    public static final String MOBILELOGINACTIVITY = "MOBILELOGINACTIVITY";

    public static final String REGISTACTIVITY = "REGISTACTIVITY";
    public static final String REGISTEDITACTIVITY = "REGISTEDITACTIVITY";

    public static final String BINDMOBILEACTIVITY = "BINDMOBILEACTIVITY";

    public static final String CHOOSEROLEACTIVITY = "CHOOSEROLEACTIVITY";

    public static final String USERINFOACTIVITY = "USERINFOACTIVITY";
    public static final String FAVVIDEOLISTACTIVITY = "FAVVIDEOLISTACTIVITY";

    public static final String VIDEOTOPDETAILACTIVITY = "VIDEOTOPDETAILACTIVITY";
    public static final String MYVIDEOTOPACTIVITY = "MYVIDEOTOPACTIVITY";
    public static final String PLUSFUNCTIONACTIVITY = "PLUSFUNCTIONACTIVITY";
    public static final String PRODUCTSEARCHACTIVITY = "PRODUCTSEARCHACTIVITY";
    public static final String XINGTANRECORDACTIVITY = "XINGTANRECORDACTIVITY";
    public static final String DUIHUANRECORDACTIVITY = "DUIHUANRECORDACTIVITY";
    public static final String TIXIANRECORDACTIVITY = "TIXIANRECORDACTIVITY";
    public static final String EXCHANGEACTIVITY = "EXCHANGEACTIVITY";
    public static final String SHOPSINGLEACTIVITY = "SHOPSINGLEACTIVITY";
    public static final String SIGNACTIVITY = "SIGNACTIVITY";
    public static final String MYSIGNACTIVITY = "MYSIGNACTIVITY";
    public static final String BUYVIPACTIVITY = "BUYVIPACTIVITY";
    public static final String BUYLIANGHAOACTIVITY = "BUYLIANGHAOACTIVITY";
    public static final String BUYZUOJIAACTIVITY = "BUYZUOJIAACTIVITY";
    public static final String PRODUCTFBACTIVITY = "PRODUCTFBACTIVITY";

    public static final String PERSONALMYROOMACTIVITY = "PERSONALMYROOMACTIVITY";

    public static final String ROOMCHATACTIVITY = "ROOMCHATACTIVITY";

    /**
     * CHATSETTINGACTIVITY has no case in getActivityRouter. Without a setActivity registration, a
     * lookup with it returns a new DefaultAboutRouter.
     */
    public static final String CHATSETTINGACTIVITY = "CHATSETTINGACTIVITY";
    public static final String USERTIXIANACTIVITY = "USERTIXIANACTIVITY";

    public static final String BALANCEACTIVITY = "BALANCEACTIVITY";
    public static final String BALANCERECORDACTIVITY = "BALANCERECORDACTIVITY";
    public static final String MYZUOJIAACTIVITY = "MYZUOJIAACTIVITY";
    public static final String MYYXTZHENGSHUACTIVITY = "MYYXTZHENGSHUACTIVITY";
    public static final String BINDWXACTIVITY = "BINDWXACTIVITY";
    public static final String KAISHOUHUACTIVITY = "KAISHOUHUACTIVITY";
    public static final String MYSHOUYIACTIVITY = "MYSHOUYIACTIVITY";
    public static final String TUIGUANGACTIVITY = "TUIGUANGACTIVITY";

    public static final String PWDSHAREACTIVITY = "PWDSHAREACTIVITY";

    public static final String TUIGUANGRECORDACTIVITY = "TUIGUANGRECORDACTIVITY";

    public static final String BLACKLISTACTIVITY = "BLACKLISTACTIVITY";

    public static final String USERGIFTLISTACTIVITY = "USERGIFTLISTACTIVITY";
    public static final String MAINBACTIVITY = "MAINBACTIVITY";
    public static final String MAINCACTIVITY = "MAINCACTIVITY";

    public static final String IDVERIFYACTVITY = "IDVERIFYACTVITY";
    public static final String IDVERIFINGACTVITY = "IDVERIFINGACTVITY";
    public static final String USERSKILLDETAILACTIVITY = "USERSKILLDETAILACTIVITY";

    public static final String OTOUSERINFOACTIVITY = "OTOUSERINFOACTIVITY";
    /**
     * OTOINVITEDETAILACTIVITY resolves to DefaultOtoUserInfoRouter, the same class as
     * OTOUSERINFOACTIVITY. Both keys get that class unless one of them is registered separately.
     */
    public static final String OTOINVITEDETAILACTIVITY = "OTOINVITEDETAILACTIVITY";
    public static final String OTOJUDEGACTIVITY = "OTOJUDEGACTIVITY";
    public static final String VIDEOTOPBUYACTIVITY = "VIDEOTOPBUYACTIVITY";

    public static final String SELFHOBBYACTIVITY = "SELFHOBBYACTIVITY";
    public static final String GUIZUACTIVITY = "GUIZUACTIVITY";

    /**
     * LANVAUTHACTIVITY has no case in getActivityRouter. It resolves only through a setActivity
     * registration and otherwise gets the DefaultAboutRouter fallback.
     */
    public static final String LANVAUTHACTIVITY = "LANVAUTHACTIVITY";

    public static final String MUSICSHAREACTIVITY = "MUSICSHAREACTIVITY";

    public static final String EDITINFOACTIVITY = "EDITINFOACTIVITY";

    public static final String CATESPRODUCTACTIVITY = "CATESPRODUCTACTIVITY";

    public static final String DYSEARCHACTIVITY = "DYSEARCHACTIVITY";


    public static final String CYCZNEXTACTIVITY = "CYCZNEXTACTIVITY";

    /**
     * The case for EDITRECOVERACTIVITY builds DefaultEditCoverRouter. The constant's name and the
     * router's class name are not the same word, so search by the constant when tracing this key.
     */
    public static final String EDITRECOVERACTIVITY = "EDITRECOVERACTIVITY";

    public static final String SKILLPRICEACTIVITY = "SKILLPRICEACTIVITY";
    /**
     * EDITRECOMMENDACTIVITY resolves to DefaultRecommendEditRouter, whose class name has the two
     * words in the other order.
     */
    public static final String EDITRECOMMENDACTIVITY = "EDITRECOMMENDACTIVITY";
    public static final String YUSHANGNEXTACTIVITY = "YUSHANGNEXTACTIVITY";

    public static final String SKILLUPACTIVITY = "SKILLUPACTIVITY";
    public static final String ZWNEXTACTIVITY = "ZWNEXTACTIVITY";

    public static final String SHARECHOOSEACTIVITY = "SHARECHOOSEACTIVITY";
    public static final String CHATACTIVITY = "CHATACTIVITY";
    public static final String ROOMGAMESHOUYIRECORDACTIVITY = "ROOMGAMESHOUYIRECORDACTIVITY";

    public static final String FORGETACTIVITY = "FORGETACTIVITY";
    /**
     * 欢迎页
     */
    public static final String WELCOMEACTIVITY = "WELCOMEACTIVITY";
    /**
     * MGIRLEDITACTIVITY has no case in getActivityRouter, so an unregistered lookup with it ends
     * in the default branch.
     */
    public static final String MGIRLEDITACTIVITY = "MGIRLEDITACTIVITY";

    public static final String PIDENTITYACTIVITY = "PIDENTITYACTIVITY";

    /**
     * ZHUANFACHOOSEACTIVITY resolves to DefaultZFChooseRouter.
     */
    public static final String ZHUANFACHOOSEACTIVITY = "ZHUANFACHOOSEACTIVITY";

    public static final String USERCHECKVISITORACTIVITY = "USERCHECKVISITORACTIVITY";
    public static final String MYTASKACTIVITY = "MYTASKACTIVITY";
    /**
     * 文字消息-私信
     */
    public static final String MESSAGESINGLEACTIVITY = "MESSAGESINGLEACTIVITY";
    /**
     * 动态点赞列表
     */
    public static final String DYNAMICLIKERSACTIVITY = "DYNAMICLIKERSACTIVITY";
    /**
     * 首页左上角
     */
    public static final String HOMETOPLEFTACTIVITY = "HOMETOPLEFTACTIVITY";
    /**
     * 首页右上角
     */
    public static final String HOMETOPRIGHTACTIVITY = "HOMETOPRIGHTACTIVITY";

    /**
     * 请求公会
     */
    public static final String JOINFGACTIVITY = "JOINFGACTIVITY";
    /**
     * 群设置
     */
    public static final String GROUPSETACTIVITY = "GROUPSETACTIVITY";
    /**
     * GROUPUSERSELECTACTIVITY resolves to DefaultGUSRouter.
     */
    public static final String GROUPUSERSELECTACTIVITY = "GROUPUSERSELECTACTIVITY";

    public static final String ROOMSETTINGACTIVITY = "ROOMSETTINGACTIVITY";

    /**
     * 个人房间
     */
    public static final String ROOMPRIVATEACTIVITY = "ROOMPRIVATEACTIVITY";

    public static final String MYLEVELACTIVITY = "MYLEVELACTIVITY";

    /**
     * 家族列表
     */
    public static final String JIAZULISTACTIVITY = "JIAZULISTACTIVITY";
    public static final String JIAZUDETAILACTIVITY = "JIAZUDETAILACTIVITY";
    /**
     * LOGINACTIVITY resolves to DefaultLoginRouter, separate from the router for
     * MOBILELOGINACTIVITY.
     */
    public static final String LOGINACTIVITY = "LOGINACTIVITY";
    public static final String JIAZURANKACTIVITY = "JIAZURANKACTIVITY";
    /**
     * 编辑房间公告
     */
    public static final String ROOMTXTEDITACTIVITY = "ROOMTXTEDITACTIVITY";

    public static final String RANKLISTACTIVITY = "RANKLISTACTIVITY";

    public static final String CITYCHOOSEACTIVITY = "CITYCHOOSEACTIVITY";
    public static final String CLEARCACHEACTIVITY = "CLEARCACHEACTIVITY";
    public static final String CONTACTSACTIVITY = "CONTACTSACTIVITY";
    /**
     * FILTERUSERACTIVITY resolves to DefaultSearchUserRouter, the same class used for
     * SEARCHUSERACTIVITY, unless one of the two keys is registered separately.
     */
    public static final String FILTERUSERACTIVITY = "FILTERUSERACTIVITY";
    public static final String FRIENDLISTACTIVITY = "FRIENDLISTACTIVITY";
    public static final String FULLSCREENPUSHACTIVITY = "FULLSCREENPUSHACTIVITY";
    public static final String MAINACTIVITY = "MAINACTIVITY";
    public static final String MAINUSERINFOACTIVITY = "MAINUSERINFOACTIVITY";
    public static final String MYADLISTACTIVITY = "MYADLISTACTIVITY";
    public static final String MYADMANAGEACTIVITY = "MYADMANAGEACTIVITY";
    public static final String MYDAOJUACTIVITY = "MYDAOJUACTIVITY";
    public static final String MYSKILLLISTACTIVITY = "MYSKILLLISTACTIVITY";
    public static final String NOFRIENDMSGACTIVITY = "NOFRIENDMSGACTIVITY";
    public static final String QRSCANACTIVITY = "QRSCANACTIVITY";
    public static final String ROOMNOFRIENDMSGACTIVITY = "ROOMNOFRIENDMSGACTIVITY";
    public static final String ROOMRANKACTIVITY = "ROOMRANKACTIVITY";
    public static final String SKILLTYPESMOREACTIVITY = "SKILLTYPESMOREACTIVITY";
    public static final String SKILLTYPEUSERSACTIVITY = "SKILLTYPEUSERSACTIVITY";
    public static final String SKILLUSERMAINACTIVITY = "SKILLUSERMAINACTIVITY";
    public static final String STARMATCHACTIVITY = "STARMATCHACTIVITY";
    public static final String TUIGUANGSHAREACTIVITY = "TUIGUANGSHAREACTIVITY";
    public static final String UPDATEACTIVITY = "UPDATEACTIVITY";
    /**
     * USERCONTRIBUTIONACTIVITY resolves to DefaultContributionActRouter.
     */
    public static final String USERCONTRIBUTIONACTIVITY = "USERCONTRIBUTIONACTIVITY";


    /**
     * Registers or replaces the router for key in mActivityRouters, creating the map on first use.
     * HashMap.put keeps one value per key, so a later call with the same key overwrites the
     * earlier router. A registration outranks the built-in defaults: from then on,
     * getActivityRouter returns this exact object for key on every call. A null value is stored as
     * null, which getActivityRouter treats as no registration, so its switch runs. A null key is
     * accepted by HashMap and is found again by getActivityRouter(null) before the switch is
     * reached.
     */
    public static void setActivity(String key, ActivityRouterImp value) {
        // Lazy creation lets a registration run before any lookup without a separate init step.
        if (mActivityRouters == null) {
            mActivityRouters = new HashMap<>();
        }
        // put discards the previously registered router for this key, and this method does not
        // return it, so callers cannot recover the replaced value here.
        mActivityRouters.put(key, value);
    }

    /**
     * Registers or replaces the router for key in mFragmentRouters, under the same rules as
     * setActivity. Entries here never affect activity lookups, even for a key string that is also
     * an activity constant.
     */
    public static void setFragment(String key, FragmentRouterImp value) {
        if (mFragmentRouters == null) {
            mFragmentRouters = new HashMap<>();
        }
        mFragmentRouters.put(key, value);
    }


    /**
     * Returns the registered fragment router for key when it is non-null; otherwise it returns
     * what the switch builds. Only HOTFRAGMENT has a built-in default, a new DefautlHotRouter on
     * each call. Every other unregistered key returns null, so callers must handle null. The
     * default is not stored in the map, so two unregistered lookups of HOTFRAGMENT return two
     * distinct objects.
     */
    public static FragmentRouterImp getFragmentRouter(String key) {
        // Creating the map here, and not only in setFragment, keeps the get below from throwing
        // when no fragment has been registered yet.
        if (mFragmentRouters == null) {
            mFragmentRouters = new HashMap<>();
        }
        // A key registered only with setActivity is not found here, because the activity and
        // fragment maps are separate.
        FragmentRouterImp r = mFragmentRouters.get(key);
        // A stored null counts the same as a missing key, so the switch still runs in that case.
        if (r != null) {
            return r;
        }
        FragmentRouterImp router;
        // A switch on a String calls hashCode on the key. A null key with no registration
        // therefore throws NullPointerException here instead of returning null.
        switch (key) {
            case HOTFRAGMENT: {
                // This router is returned without being put into mFragmentRouters, so a later
                // setFragment call can still override HOTFRAGMENT.
                router = new DefautlHotRouter();
                break;
            }
            // Any key without a case ends here with null, including every activity constant. For
            // example, getFragmentRouter(SETTINGACTIVITY) returns null unless that key was
            // registered with setFragment.
            default:
                router = null;
        }
        return router;
    }

    /**
     * Returns the non-null router registered in mActivityRouters for key; otherwise it returns one
     * of the Default routers chosen by the switch. The switch's router is not cached, so each
     * unregistered lookup creates a new instance. For example, with nothing registered, two calls
     * to getActivityRouter(RANKLISTACTIVITY) return two separate DefaultRankListRouter objects.
     * After setActivity(RANKLISTACTIVITY, r), both calls return r. The switch returns null only
     * for AMAPGETLOCATIONACTIVITY; every other unregistered key, including unknown strings, yields
     * a router.
     */
    public static ActivityRouterImp getActivityRouter(String key) {
        // A lookup before any setActivity call still works, and it leaves an empty map behind for
        // later registrations.
        if (mActivityRouters == null) {
            mActivityRouters = new HashMap<>();
        }
        // A key registered only through setFragment is not visible here.
        ActivityRouterImp r = mActivityRouters.get(key);
        // A registration that stored null is passed over here, so it behaves like no registration
        // and the default is built instead.
        if (r != null) {
            return r;
        }
        ActivityRouterImp router;
        // Each case label must be a distinct constant value; a second case with an existing value
        // would not compile. Every case ends in break. Without one, control would fall into the
        // next case, and that case's assignment would replace the chosen router.
        switch (key) {
            // The cases are in no meaningful order. A String switch dispatches by hash and
            // equality, so reordering the cases changes no result.
            case AMAPSEARCHPOIACTIVITY:
                router = new DefaultAmapSearchPoiRouter();
                break;
            // This is the only activity case that returns null rather than a router, so callers
            // that may pass this key must check the result for null.
            case AMAPGETLOCATIONACTIVITY:
                // no default router for this page
                router = null;
                break;
            // From here on, each case builds a new object of one Default router class for its key.
            // Changing which class a key maps to changes the default for every caller that has not
            // registered its own router.
            case RANKLISTACTIVITY:
                router = new DefaultRankListRouter();

                break;
            case WELCOMEACTIVITY:
                router = new DefaultWelcomeRouter();
                break;

            case FORGETACTIVITY:
                router = new DefaultForgetRouter();
                break;
            case SHARECHOOSEACTIVITY:
                router = new DefaultShareChooseRouter();
                break;
            // EDITRECOVERACTIVITY builds DefaultEditCoverRouter; see the note on the constant.
            case EDITRECOVERACTIVITY:
                router = new DefaultEditCoverRouter();

                break;
            case SKILLPRICEACTIVITY:
                router = new DefaultSkillPriceRouter();

                break;
            case PIDENTITYACTIVITY:
                router = new DefaultPIdentityRouter();

                break;
            case MESSAGESINGLEACTIVITY:
                router = new DefaultSingleMsgRouter();

                break;
            case MYTASKACTIVITY:
                router = new DefaultMyTaskRouter();

                break;
            case ADDYINXIANGACTIVITY:
                router = new DefaultAddYinXiangRouter();
                break;
            case PUBLISHTXTACTIVITY:
                router = new DefaultPublishTxtRouter();
                break;
            case PUBLISHVIDEOACTIVITY:
                router = new DefaultPublishVideoRouter();
                break;
            case PUBLISHPICACTIVITY:
                router = new DefaultPublishPicRouter();
                break;
            case CHOOSEROLEACTIVITY:
                router = new DefaultChooseRoleRouter();
                break;
            case BTMMOREPLUSACTIVITY:
                router = new DefaultBtmMoreRouter();
                break;
            case PERSONALMYROOMACTIVITY:
                router = new DefaultPersonalMyRoomActivityRouter();
                break;
            case USERTIXIANACTIVITY:
                router = new DefaultUserTiXianRouter();
                break;
            case CLEARCACHEACTIVITY:
                router = new DefaultClearCacheRouter();
                break;
            case PWDSHAREACTIVITY:
                router = new DefaultPwdShareRouter();
                break;
            case KAISHOUHUACTIVITY:
                router = new DefaultKaiShouHuRouter();
                break;
            case MYYXTZHENGSHUACTIVITY:
                router = new DefaultMyYXTZhengShuRouter();
                break;
            case BINDWXACTIVITY:
                router = new DefaultBindWxRouter();
                break;
            case BALANCERECORDACTIVITY:
                router = new DefaultBalanceRecordRouter();
                break;
            case BALANCEACTIVITY:
                router = new DefaultBalanceRouter();
                break;
            case MYSHOUYIACTIVITY:
                router = new DefaultMyShouYiRouter();
                break;
            case TUIGUANGRECORDACTIVITY:
                router = new DefaultTuiGuangRecordRouter();
                break;
            case TUIGUANGACTIVITY:
                router = new DefaultTuiGuangRouter();
                break;
            // This case matches only the lower-case value of MYTUIGUANGDETAILACTIVITY, so the
            // upper-case spelling of the constant's name falls through to the default branch.
            case MYTUIGUANGDETAILACTIVITY:
                router = new DefaultMyTuiGuangDetailRouter();
                break;

            case BLACKLISTACTIVITY:
                router = new DefaultBlackListRouter();
                break;
            case JOINFGACTIVITY:
                router = new DefaultJoinFGtRouter();
                break;
            case USERGIFTLISTACTIVITY:
                router = new DefaultUserGiftsRouter();
                break;
            case SHOPSINGLEACTIVITY:
                router = new DefaultShopRouter();
                break;
            case IDVERIFYACTVITY:
                router = new DefaultIDVerifyRouter();
                break;
            case GUIZUACTIVITY:
                router = new DefaultGuiZuActRouter();
                break;
            case SELFHOBBYACTIVITY:
                router = new DefaultSelfHobbyRouter();
                break;
            case VIDEOTOPBUYACTIVITY:
                router = new DefaultVideoTopBuyRouter();
                break;
            case OTOUSERINFOACTIVITY:
                router = new DefaultOtoUserInfoRouter();
                break;
            case OTOJUDEGACTIVITY:
                router = new DefaultOtoJudgeRouter();
                break;
            // This builds the same router class as the OTOUSERINFOACTIVITY case above. Each call
            // still creates its own new object.
            case OTOINVITEDETAILACTIVITY:
                router = new DefaultOtoUserInfoRouter();
                break;
            case USERSKILLDETAILACTIVITY:
                router = new DefaultUserSkillRouter();
                break;
            case IDVERIFINGACTVITY:
                router = new DefaultIDVerifingRouter();
                break;
            case MAINBACTIVITY:
                router = new DefaultMainBRouter();
                break;
            case MAINCACTIVITY:
                router = new DefaultMainCRouter();
                break;
            case USERINFOACTIVITY:
                router = new DefaultUserInfoRouter();
                break;
            case FAVVIDEOLISTACTIVITY:
                router = new DefaultFavVideoRouter();
                break;

            case MYZUOJIAACTIVITY:
                router = new DefaultMyZuoJiaRouter();
                break;
            case BUYZUOJIAACTIVITY:
                router = new DefaultBuyZuoJiaRouter();
                break;
            case BUYLIANGHAOACTIVITY:
                router = new DefaultBuyLiangHaoRouter();
                break;
            case BUYVIPACTIVITY:
                router = new DefaultBuyVipRouter();
                break;
            case MYSIGNACTIVITY:
                router = new DefaultMySignRouter();
                break;
            case SIGNACTIVITY:
                router = new DefaultSignRouter();
                break;
            case EXCHANGEACTIVITY:
                router = new DefaultExchangeRouter();
                break;
            case TIXIANRECORDACTIVITY:
                router = new DefaultTiXianRecordRouter();
                break;
            case DUIHUANRECORDACTIVITY:
                router = new DefaultDuiHuanRecordRouter();
                break;
            case XINGTANRECORDACTIVITY:
                router = new DefaultXingTanRecordRouter();
                break;
            case PRODUCTSEARCHACTIVITY:
                router = new DefaultProductSearchRouter();
                break;
            case PLUSFUNCTIONACTIVITY:
                router = new DefaultPlusFunctionActivityRouter();
                break;
            case MYVIDEOTOPACTIVITY:
                router = new DefaultMyVideoTopRouter();
                break;
            case VIDEOTOPDETAILACTIVITY:
                router = new DefaultVideoTopDetailRouter();
                break;
            case MOBILELOGINACTIVITY:
                router = new DefaultMobileLoginRouter();
                break;
            case CHATACTIVITY:
                router = new DefaultChatActivityRouter();
                break;
            case ROOMCHATACTIVITY:
                router = new DefaultRoomChatRouter();
                break;
            case PAYCHOOSEACTIVITY:
                router = new DefaultPayChooseRouter();
                break;
            case LOGINACTIVITY:
                router = new DefaultLoginRouter();
                break;
            case STARTGAMESHOWACTIVITY:
                router = new DefaultStartGameShowRouter();
                break;
            case JIAZUDETAILACTIVITY:
                router = new DefaultJiaZuDetailRouter();
                break;
            case JIAZULISTACTIVITY:
                router = new DefaultJiaZuListRouter();
                break;
            case MAINEACTIVITY:
                router = new DefaultMainERouter();
                break;
            // QRSCANACTIVITY and QRCODEACTIVITY, handled further down, resolve to different router
            // classes.
            case QRSCANACTIVITY:
                router = new DefaultQRScanRouter();
                break;
            case ZHUANFACHOOSEACTIVITY:
                router = new DefaultZFChooseRouter();
                break;
            case MYSKILLLISTACTIVITY:
                router = new DefaultMySkillListRouter();
                break;
            case USERCHECKVISITORACTIVITY:
                router = new DefaultUserCheckVisitorRouter();
                break;
            case STARMATCHACTIVITY:
                router = new DefaultStarMatchRouter();
                break;
            case UPDATEACTIVITY:
                router = new DefaultUpdateRouter();
                break;
            case EDITINFOACTIVITY:
                router = new DefaultEditInfoRouter();
                break;
            case JIAZURANKACTIVITY:
                router = new DefaultJiaZuRankRouter();
                break;
            case SETTINGACTIVITY:
                router = new DefaultSettingRouter();
                break;
            case PRODUCTFBACTIVITY:
                router = new DefaultProductFBRouter();
                break;
            case XIAQUCHOOSEACTIVITY:
                router = new DefaultXiaQuChooseRouter();
                break;
            case ROOMNOFRIENDMSGACTIVITY:
                router = new DefaultRoomNoFriMsgRouter();
                break;
            case LIVETIMEACTIVITY:
                router = new DefaultLiveTimeRouter();
                break;
            case CITYLIVEACTIVITY:
                router = new DefaultCityLiveRouter();
                break;
            case PERSONALACTIVITY:
                router = new DefaultPersonalRouter();
                break;
            case LABALISTACTIVITY:
                router = new DefaultLaBaListRouter();
                break;
            case ZWNEXTACTIVITY:
                router = new DefaultZWNextRouter();
                break;
            case CATESPRODUCTACTIVITY:
                router = new DefaultCatesProductRouter();
                break;
            // The key and the router class name put their two words in opposite order; the
            // constant is what callers must pass.
            case EDITRECOMMENDACTIVITY:
                router = new DefaultRecommendEditRouter();
                break;
            case CYCZNEXTACTIVITY:
                router = new DefaultCYCZNextRouter();
                break;
            case MUSICSHAREACTIVITY:
                router = new DefaultMusicShareRouter();
                break;
            case HOMETOPRIGHTACTIVITY:
                router = new DefaultHomeTopRightRouter();
                break;
            case HOMETOPLEFTACTIVITY:
                router = new DefaultHomeTopLeftRouter();
                break;
            case CITYCHOOSEACTIVITY:
                router = new DefaultCityChooseRouter();
                break;
            case HELPACTIVITY:
                router = new DefaultHelpActivityRouter();
                break;
            case MYDAOJUACTIVITY:
                router = new DefaultMyDaoJuRouter();
                break;
            case GUIDEACTIVITY:
                router = new DefaultGuideRouter();
                break;
            case LARGEPICACTIVITY:
                router = new DefaultLargePicRouter();
                break;
            case BINDMOBILEACTIVITY:
                router = new DefaultBindMobileRouter();
                break;
            // QRCODEACTIVITY resolves to DefaultMyQRRouter, not to the scanner router built for
            // QRSCANACTIVITY above.
            case QRCODEACTIVITY:
                router = new DefaultMyQRRouter();
                break;
            case SKILLTYPESMOREACTIVITY:
                router = new DefaultSkillTypesMoreRouter();
                break;
            case SKILLTYPEUSERSACTIVITY:
                router = new DefaultSkillTypeUsersRouter();
                break;
            case YUSHANGNEXTACTIVITY:
                router = new DefaultYuShangNextRouter();
                break;
            case MUSICSCANACTIVITY:
                router = new DefaultMusicScanRouter();
                break;
            case ROOMTXTEDITACTIVITY:
                router = new DefaultRoomTxtEditRouter();
                break;
            case NOFRIENDMSGACTIVITY:
                router = new DefaultNoFriMsgRouter();
                break;
            case MUSICSEARCHACTIVITY:
                router = new DefaultMusicSearchRouter();
                break;
            case STARTSHOWACTIVITY:
                router = new DefaultStartShowRouter();
                break;
            case MYLIANGHAOACTIVITY:
                router = new DefaultMyLiangHaoRouter();
                break;

            case DYSEARCHACTIVITY:
                router = new DefaultDySearchRouter();
                break;
            case DYNAMICLIKERSACTIVITY:
                router = new DefaultDyLikersRouter();
                break;
            case SKILLUPACTIVITY:
                router = new DefaultSkillUpRouter();
                break;
            case ACCOUNTVERIFYACTIVITY:
                router = new DefaultAccountVerifyRouter();
                break;
            case ACCOUNTANQUANACTIVITY:
                router = new DefaultAccountAnQuanRouter();
                break;
            case MYLEVELACTIVITY:
                router = new DefaultMyLevelRouter();
                break;
            case IDENTITYACTIVITY:
                router = new DefaultIdentityRouter();
                break;
            case SEARCHRESULTACTIVITY:
                router = new DefaultSearchResultRouter();
                break;
            case USERCONTRIBUTIONACTIVITY:
                router = new DefaultContributionActRouter();
                break;
            case LIVEHISTORYACTIVITY:
                router = new DefaultHistoryLiveRouter();
                break;
            case TAGLIVEACTIVITY:
                router = new DefaultTagLiveRouter();
                break;
            case DYNAMICDETAILACTIVITY:
                router = new DefaultDynamicDetailRouter();
                break;
            case RECORDVIDEOACTIVITY:
                router = new DefaultRecordRouter();
                break;
            case MYDYNAMICACTIVITY:
                router = new DefaultMyDynamicRouter();
                break;
            case STARTVOICESHOWACTIVITY:
                router = new DefaultVoiceShowRouter();
                break;
            case SYSLISTACTIVITY:
                router = new DefaultSysListRouter();
                break;
            // ABOUTACTIVITY yields the same router class as the default branch at the end of this
            // switch.
            case ABOUTACTIVITY:
                router = new DefaultAboutRouter();
                break;
            case SETPWDACTIVITY:
                router = new DefaultSetPwdRouter();
                break;
            case REGISTACTIVITY:
                router = new DefaultRegistRouter();
                break;
            case REGISTEDITACTIVITY:
                router = new DefaultRegistEditRouter();
                break;
            case WEBACTIVITY:
                router = new DefaultWebActRouter();
                break;
            case OTORECORDACTIVITY:
                router = new DefaultOtoRecordRouter();
                break;
            case MAINACTIVITY:
                router = new DefaultMainRouter();
                break;
            case ROOMSETTINGACTIVITY:
                router = new DefaultRoomSettingRouter();
                break;
            case NEWLIVEACTIVITY:
                router = new DefaultNewLiveRouter();
                break;
            case MYADLISTACTIVITY:
                router = new DefaultMyAdListRouter();
                break;
            // GROUPUSERSELECTACTIVITY builds DefaultGUSRouter.
            case GROUPUSERSELECTACTIVITY:
                router = new DefaultGUSRouter();
                break;
            case GROUPSETACTIVITY:
                router = new DefaultGroupSetRouter();
                break;
            case FRIENDLISTACTIVITY:
                router = new DefaultFriendListRouter();
                break;
            case FULLSCREENPULLACTIVITY:
                router = new DefaultFullPullRouter();
                break;
            case MAINDACTIVITY:
                router = new DefaultMainDRouter();
                break;
            case ROOMPRIVATEACTIVITY:
                router = new DefaultRoomPrivateRouter();
                break;
            case DAOJUTIPACTIVITY:
                router = new DefaultDaoJuTipRouter();
                break;
            case TUIGUANGSHAREACTIVITY:
                router = new DefaultTuiGuangShareRouter();
                break;
            // SEARCHUSERACTIVITY shares this router class with FILTERUSERACTIVITY, handled further
            // down.
            case SEARCHUSERACTIVITY:
                router = new DefaultSearchUserRouter();
                break;
            case MAINUSERINFOACTIVITY:
                router = new DefaultMainUserInfoRouter();
                break;
            case CONTACTSACTIVITY:
                router = new DefaultContactsRouter();
                break;
            case SKILLUSERMAINACTIVITY:
                router = new DefaultSkillUserMainRouter();
                break;
            case MAINAACTIVITY:
                router = new DefaultMainARouter();
                break;
            case FEEDBACKACTIVITY:
                router = new DefaultFeedBackRouter();
                break;
            case FULLSCREENPUSHACTIVITY:
                router = new DefaultFullPushRouter();
                break;
            case ROOMGAMESHOUYIRECORDACTIVITY:
                router = new DefaultRoomGameShouyiRecordRouter();
                break;
            case ROOMRANKACTIVITY:
                router = new DefaultRoomRankRouter();
                break;
            // FILTERUSERACTIVITY reuses DefaultSearchUserRouter, the class also built for
            // SEARCHUSERACTIVITY. Without separate registrations, both keys get routers of one
            // class.
            case FILTERUSERACTIVITY:
                router = new DefaultSearchUserRouter();
                break;
            case MYADMANAGEACTIVITY:
                router = new DefaultMyAdManageRouter();
                break;

            // Any key with no case ends here with a new DefaultAboutRouter, so getActivityRouter
            // returns a router for it rather than null. That covers unknown or misspelled strings
            // and the constants CHATSETTINGACTIVITY, LANVAUTHACTIVITY, MGIRLEDITACTIVITY and
            // HOTFRAGMENT. For example, getActivityRouter("NOSUCHKEY") returns a
            // DefaultAboutRouter, and the result alone does not show whether the key was known.
            default:
                router = new DefaultAboutRouter();
        }
        // At this point router is the switch's choice, and it has not been written to
        // mActivityRouters, so later registrations for key still take effect.
        return router;
    }

}
