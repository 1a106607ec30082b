/*
 * Fetches the server's v5/config document, copies its fields into a set of local caches, and
 * reports the outcome by posting a ConfigStatus on the default EventBus. queryConfigs sends a GET
 * request. The success callback parses the body with Gson, runs the save methods in a fixed order,
 * and then either posts SUCCESS or calls queryConfigs again; network errors also retry.
 * queryConfigCount and maxCount limit how many requests one round may send, and both failure() and
 * success() reset the count. isConfigOk carries the verdict on the current response across the
 * save steps, and checkAppIcons also switches launcher aliases through the package manager.
 */
package com.bratetix.commonapp.module.launcher.config;

import android.app.Application;
import android.content.ComponentName;
import android.util.Log;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.cache.host.HostCache;
import com.bratetix.commonapp.cache.level.LevelCache;
import com.bratetix.commonapp.cache.level.UserLevel;
import com.bratetix.commonapp.cache.pay.PriceCache;
import com.bratetix.commonapp.cache.pushvideo.PushParamCache;
import com.bratetix.commonapp.cache.txt.TipCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.config.NetConfigImp;
import com.bratetix.commonapp.module.launcher.launch.icon1;
import com.bratetix.commonapp.module.launcher.launch.icon10;
import com.bratetix.commonapp.module.launcher.launch.icon11;
import com.bratetix.commonapp.module.launcher.launch.icon12;
import com.bratetix.commonapp.module.launcher.launch.icon13;
import com.bratetix.commonapp.module.launcher.launch.icon14;
import com.bratetix.commonapp.module.launcher.launch.icon15;
import com.bratetix.commonapp.module.launcher.launch.icon16;
import com.bratetix.commonapp.module.launcher.launch.icon17;
import com.bratetix.commonapp.module.launcher.launch.icon18;
import com.bratetix.commonapp.module.launcher.launch.icon19;
import com.bratetix.commonapp.module.launcher.launch.icon2;
import com.bratetix.commonapp.module.launcher.launch.icon3;
import com.bratetix.commonapp.module.launcher.launch.icon4;
import com.bratetix.commonapp.module.launcher.launch.icon5;
import com.bratetix.commonapp.module.launcher.launch.icon6;
import com.bratetix.commonapp.module.launcher.launch.icon7;
import com.bratetix.commonapp.module.launcher.launch.icon8;
import com.bratetix.commonapp.module.launcher.launch.icon9;
import com.bratetix.commonapp.module.launcher.launch.icondefault;
import com.bratetix.commonapp.pojo.launcher.Config;
import com.bratetix.commonapp.pojo.launcher.ConfigResponse;
import com.bratetix.commonapp.pojo.launcher.Level;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.cache.OssCache;
import com.bratetix.commonbase.cache.ShareCache;

import java.util.ArrayList;
import java.util.HashMap;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;
import lib.util.PackageUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 请求配置，失败时重试，超过次数后通知失败
 */
public class ConfigHelper {

    private final String TAG = "ConfigHelper";
    /**
     * Application context used to load and save every cache and to reach the package manager for
     * icon switching.
     */
    private Application mApp;
    /**
     * A single ConfigStatus instance is reused for every post. Its status field is overwritten
     * before each post, so a subscriber that keeps an earlier event will later see the newer
     * value.
     */
    private ConfigStatus configStatus;
    /**
     * Requests sent so far in the current round. It is reset after SUCCESS or FAILURE, so a later
     * queryConfigs call starts with a fresh budget.
     */
    private int queryConfigCount = 0;
    /**
     * With maxCount 2, a round sends at most two requests. The first call sees count 0 and sends,
     * the retry sees 1 and sends, and a third call sees 2 and posts FAILURE without sending.
     */
    private int maxCount = 2;
    /**
     * Set back to true at the start of every HTTP response. It is cleared by a non-200 api code,
     * by any exception while parsing or saving, or by an empty level list, and it decides between
     * success() and a retry.
     */
    private boolean isConfigOk = true;
    /**
     * Activity used for user feedback. It is replaced on every queryConfigs call, so the
     * no-argument overload sets it to null and that round shows no UI messages.
     */
    private BaseActivity mActivity;

    /**
     * Only stores the context and creates the status object; no request is sent until queryConfigs
     * is called.
     */
    public ConfigHelper(Application application) {
        this.mApp = application;
        configStatus = new ConfigStatus();
    }

    /**
     * Runs a round without an activity, so errors are only logged and reported through the posted
     * status.
     */
    public void queryConfigs() {
        queryConfigs(null);
    }

    /**
     * Checks the request budget first and posts FAILURE without sending once it is spent;
     * otherwise it sends one GET and counts it. Retries come back into this method from the
     * callbacks, so the count carries over between attempts until success() or failure() resets
     * it.
     */
    public void queryConfigs(BaseActivity activity) {
        mActivity = activity;
        if (queryConfigCount >= maxCount) {
            failure();
            return;
        }
        HttpUtils httpUtils = HttpUtils.getInstance(mApp);
        // The URL is NetConfig.HOST plus a fixed path, and no parameters follow the "?".
        String url = NetConfig.HOST + "v5/config?";
        httpUtils.get(url, null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String responseInfo) {
                Log.i(TAG, "onHttpSuccess: ");
                // Reset on every response so that a failure from an earlier attempt in the same
                // round does not carry over.
                isConfigOk = true;
                try {
                    Gson gson = new Gson();
                    ConfigResponse mResult = gson.fromJson(responseInfo, ConfigResponse.class);
                    // The code is compared as the string "200". A null parsed result, which Gson
                    // returns for an empty body, or a null code throws here and is handled by the
                    // catch, which then retries.
                    if (mResult.getApi_code().equals("200")) {
                        Config config = mResult.config;
                        // The saves run one after another. If a later one throws, the caches
                        // already written stay written, but the response still counts as failed
                        // and is retried.
                        saveHostCache(config);
                        saveTxtCache(config);
                        savePriceCache(config);
                        saveOssCache(config);
                        saveShareKeyCache(config);
                        saveConfigCache(config);
                        saveTipCache(config);
                        // This step can clear isConfigOk when the level list is empty, even though
                        // every cache before it has already been saved.
                        saveLeveCache(mResult);
                        saveLiveParams(config);
                    } else {
                        isConfigOk = false;
                        if (mActivity != null) {
                            // A non-200 response shows the server's message and then falls through
                            // to a retry.
                            mActivity.showApiError(mResult.getApi_msg());
                        }
                    }
                } catch (Exception e) {
                    // Shows the raw response together with the exception text, then sends the
                    // payload to sendJsonErrorLog before the retry below.
                    if (mActivity != null) {
                        mActivity.showToastShort("配置信息：" + responseInfo + "，报错：" + e.toString());
                    }
                    isConfigOk = false;
                    HttpUtils httpUtils = HttpUtils.getInstance(mApp);
                    httpUtils.sendJsonErrorLog(call, responseInfo);
                }
                if (isConfigOk) {
                    // The host notification and the global IS_CONFIG_OK flag are set before
                    // success() posts the event, so subscribers already see them updated.
                    NetConfig.notifyHost();
                    NetConfigImp.IS_CONFIG_OK = true;
                    success();
                } else {
                    // Retries with the same activity. If the budget is spent, this call posts
                    // FAILURE instead of sending.
                    queryConfigs(mActivity);
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable exception) {
                Log.e(TAG, "onException: ", exception);
                if (mActivity != null) {
                    mActivity.showNetException();
                }
                // A transport error is retried in the same way as a bad response, using the same
                // request budget.
                queryConfigs(mActivity);
            }
        });
        // The increment happens after get() returns, so the count reflects requests issued in this
        // round.
        queryConfigCount++;
    }

    /**
     * Resets the budget so that a later queryConfigs call starts a fresh round, then broadcasts
     * FAILURE on the shared status object.
     */
    private void failure() {
        queryConfigCount = 0;
        configStatus.status = ConfigStatus.FAILURE;
        EventBus.getDefault().post(configStatus);
    }

    /**
     * Broadcasts SUCCESS only after every cache has been saved and the host has been notified.
     */
    private void success() {
        queryConfigCount = 0; // AppService reuses this helper on its 10-minute timer
        configStatus.status = ConfigStatus.SUCCESS;
        EventBus.getDefault().post(configStatus);
    }

    /**
     * Only non-empty values overwrite the cached push parameters, so a field the server leaves
     * empty keeps its earlier value. The whole cache is then saved once at the end.
     */
    private void saveLiveParams(Config config) {
        //推流参数
        PushParamCache cache = PushParamCache.getCache(mApp);
        if (!StringUtil.isEmptyOrNull(config.push_video_fps)) {
            cache.setPush_video_fps(config.push_video_fps);
        }
        if (!StringUtil.isEmptyOrNull(config.push_video_IFrame)) {
            cache.setPush_video_IFrame(config.push_video_IFrame);
        }
        if (!StringUtil.isEmptyOrNull(config.push_video_KBitrate_h)) {
            cache.setPush_video_KBitrate_h(config.push_video_KBitrate_h);
        }
        if (!StringUtil.isEmptyOrNull(config.push_video_KBitrate_l)) {
            cache.setPush_video_KBitrate_l(config.push_video_KBitrate_l);
        }
        if (!StringUtil.isEmptyOrNull(config.push_video_KBitrate_m)) {
            cache.setPush_video_KBitrate_m(config.push_video_KBitrate_m);
        }
        if (!StringUtil.isEmptyOrNull(config.push_video_w)) {
            cache.setPush_video_w(config.push_video_w);
        }
        PushParamCache.saveCache(mApp, cache);
    }

    /**
     * Every text field is overwritten as received, including null values, and money_name is always
     * cleared to an empty string.
     */
    private void saveTxtCache(Config config) {
        TxtCache cache = TxtCache.getCache(mApp);
        cache.setBalance_name(config.money_name);//金币
        cache.setPoint_name(config.money_name2);// 钻石
        cache.setKBalance_name(config.money_name3);// K豆
        cache.setKPoint_name(config.money_name4);// K币
        cache.setDiamond_name(config.diamond_money_name);// 一级钻石
        cache.setUserNumber_name(config.usernumber_name);// 用户号
        cache.setMoney_name("");// 用户余额

        cache.setKefu_phone_number(config.phone_number);//客服
        cache.setKefu_wx_1(config.kefu_wx_1);//客服微信
        cache.setKefu_wx_2(config.kefu_wx_2);// 客服公众号

        cache.setDefault_kaibo_title(config.kaibo_title);//默认开播标题
        cache.setCompany_name(config.company_name);// 公司全称

        cache.setIm_tip(config.im_tip);//im id显示
        cache.setSayHiNum(config.say_hi_num);//对话key显示
        TxtCache.saveCache(mApp, cache);
    }

    /**
     * Price and ratio values are copied exactly as the server sends them, with no empty check, so
     * missing fields replace the earlier cached values.
     */
    private void savePriceCache(Config config) {
        PriceCache cache = PriceCache.getCache(mApp);
        cache.setChongzhi_bili(config.RMB_XNB);// 充值兑换的比例(1元换多少金币) RMB_XNB
        cache.setBalance2_bili(config.RMB_XNB2);// 充值兑换的比例2(1元换多少金币) RMB_XNB2
        cache.setGamebi_bili(config.RMB_GAME);// 充值兑换的比例(1元换多少游戏币) RMB_GAME
        cache.setFlymsg_price(config.flymsg_price);// 飞屏的价格
        cache.setAnnounce_price(config.announce_price);//公告的价格
        cache.setQuanfu_hongbao_price(config.quanfu_hongbao_price);//全服红包价格
        cache.setPay_manual(config.pay_manual);//自定义充值金额 "0"未开启 "1"开启
        cache.setReg_give(config.first_login_gift);//注册送的金币
        PriceCache.saveCache(mApp, cache);
    }

    /**
     * The OSS domain comes from config.getOssDomain() rather than a raw field, while the other
     * upload settings are copied directly.
     */
    private void saveOssCache(Config config) {
        OssCache cache = OssCache.getCache(mApp);
        cache.upload_file_type = config.upload_file_type;//上传方式
        cache.upload_file_api_address = config.upload_file_api_address;
        cache.upload_mult_file_api_address = config.upload_mult_file_api_address;
        cache.upload_file_api_radio_address = config.upload_file_api_radio_address;
        cache.upload_file_aliyun_access_id = config.upload_file_aliyun_access_id;
        cache.upload_file_aliyun_access_key = config.upload_file_aliyun_access_key;
        cache.upload_file_aliyun_oss_domain = config.getOssDomain();
        cache.upload_file_aliyun_oss_name = config.upload_file_aliyun_oss_name;
        OssCache.saveCache(mApp, cache);
    }

    /**
     * Every address is overwritten as received, so a field the server omits replaces the earlier
     * cached value.
     */
    private void saveHostCache(Config config) {
        HostCache cache = HostCache.getCache(mApp);
        cache.room_share_address = config.room_share_address;//分享的h5域名
        cache.gamehallurl = config.gamehall_url;//游戏大厅地址
        cache.img_host = config.cdn_domain;
        cache.websocket_host = config.chat_address;
        cache.websocket_1v1 = config.address_1v1;//聊天室
        cache.rtc_url = config.rtc_url;//语音互动
        cache.websocket_secret = config.secret_room;//密聊
        cache.websocket_yuyin = config.yuyin;//1V1语音聊天
        cache.im_host = config.im_domain;//IM服务器地址
        cache.list_host = config.userlist_domain;//排行榜域名
        HostCache.saveCache(mApp, cache);
    }

    /**
     * Each credential is chosen on its own. A QQ entry becomes a fixed string when the config
     * supplies a value and "" when it does not, so the config value itself is never stored. WeChat
     * keeps the config value and falls back to a fixed string when it is empty. Weibo keeps the
     * config value or stores "".
     */
    private void saveShareKeyCache(Config config) {
        ShareCache cache = ShareCache.getCache(mApp);
        if (!StringUtil.isEmptyOrNull(config.qq_oauth_consumer_key)) {
            cache.QQ_APP_ID = "YOUR_QQ_APP_ID";
        } else {
            cache.QQ_APP_ID = "";
        }
        if (!StringUtil.isEmptyOrNull(config.qq_oauth_consumer_secret)) {
            cache.QQ_APP_sec = "YOUR_QQ_APP_SECRET";
        } else {
            cache.QQ_APP_sec = "";
        }
        if (!StringUtil.isEmptyOrNull(config.wx_login_AppID)) {
            cache.WEIXIN_APP_ID = config.wx_login_AppID;
        } else {
            cache.WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
        }
        if (!StringUtil.isEmptyOrNull(config.wx_login_AppSecret)) {
            cache.WEIXIN_APP_sec = config.wx_login_AppSecret;
        } else {
            cache.WEIXIN_APP_sec = "YOUR_WEIXIN_APP_SECRET";
        }
        if (!StringUtil.isEmptyOrNull(config.weibo_AKEY)) {
            cache.SINA_APP_ID = config.weibo_AKEY;
        } else {
            cache.SINA_APP_ID = "";
        }
        if (!StringUtil.isEmptyOrNull(config.weibo_SKEY)) {
            cache.SINA_APP_sec = config.weibo_SKEY;
        } else {
            cache.SINA_APP_sec = "";
        }
        if (!StringUtil.isEmptyOrNull(config.weibo_REDICT_URL)) {
            cache.SINA_REDICT_URL = config.weibo_REDICT_URL;
        } else {
            cache.SINA_REDICT_URL = "";
        }
        ShareCache.saveCache(mApp, cache);
    }

    /**
     * Stores feature switches and service settings from the config, then switches the launcher
     * icon before persisting the cache.
     */
    private void saveConfigCache(Config config) {
        ConfigCache cache = ConfigCache.getCache(mApp);

        //（"0"不需要）（"1"需要）
        cache.need_person_verify = "1".equals(config.person_verify);
        //pk游戏
        if (StringUtil.isEmptyOrNull(config.isPk)) {
            // A missing isPk leaves PK enabled. Otherwise only "1" turns it on, so "0" or "2" turn
            // it off.
            cache.isPkOn = true;
        } else {
            cache.isPkOn = "1".equals(config.isPk);
        }
        cache.little_video_time = config.playlet_time;//小视频预览时间
        cache.tuijianrenforce = config.tuijianrenforce;
        cache.needGiftBag = config.needGiftBag;
        cache.needGiftCate = config.needGiftCate;

        cache.show_info_level = config.show_info_level;// 详情页等级显示位置上 "0"不显示 "1"显示
        cache.payroom_free_guizu = config.payroom_free_guizu;// 用户等级付费房免密等级

        // Values are stored through setters here rather than by direct field assignment.
        cache.setForceMobile(config.force_mobile);// "0":不需要强制 "1"强制绑定手机号

        cache.setIsInAppStore(config.androidstore_ing);// "0":不需要发启其它应用市场
        cache.License_url = config.License_url;
        cache.License_key = config.License_key;
        cache.service_roomnumber = config.service_roomnumber;
        cache.trtc_appid = config.trtc_appid;
        cache.pay_one_reward_threshold = config.pay_one_reward_threshold;
        cache.pay_day_reward_threshold = config.pay_day_reward_threshold;
        cache.pay_reward_ratio = config.pay_reward_ratio;

        // The launcher aliases are switched from appicon_tag before ConfigCache is saved.
        checkAppIcons(config.appicon_tag);


        ConfigCache.saveCache(mApp, cache);

    }

    /**
     * 切换启动图标
     *
     * @param appicons_tag 要启用的图标编号，空或"0"为默认图标
     */
    private void checkAppIcons(String appicons_tag) {
        // Each iconN alias is enabled only when the tag equals N and is disabled otherwise, so at
        // most one numbered alias stays enabled. aliasEnabled ends up holding the enable result of the
        // matching alias, and stays false if none matched.
        String name = icon1.class.getName();
        // Each ComponentName points at one alias class inside this application's package.
        ComponentName targetName1 = new ComponentName(mApp, name);
        boolean aliasEnabled = false;
        if ("1".equals(appicons_tag)) {
            // aliasEnabled is assigned rather than OR-ed. Only one tag can match, so at most one
            // assignment happens.
            aliasEnabled = PackageUtil.enableComponent(mApp.getPackageManager(), targetName1);

        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetName1);
        }


        String name2 = icon2.class.getName();
        ComponentName targetName2 = new ComponentName(mApp, name2);
        if ("2".equals(appicons_tag)) {
            aliasEnabled = PackageUtil.enableComponent(mApp.getPackageManager(), targetName2);

        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetName2);
        }


        String name3 = icon3.class.getName();
        ComponentName targetName3 = new ComponentName(mApp, name3);
        if ("3".equals(appicons_tag)) {
            aliasEnabled = PackageUtil.enableComponent(mApp.getPackageManager(), targetName3);

        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetName3);
        }


        String name4 = icon4.class.getName();
        ComponentName targetName4 = new ComponentName(mApp, name4);
        if ("4".equals(appicons_tag)) {
            aliasEnabled = PackageUtil.enableComponent(mApp.getPackageManager(), targetName4);

        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetName4);
        }


        String name5 = icon5.class.getName();
        ComponentName targetName5 = new ComponentName(mApp, name5);
        if ("5".equals(appicons_tag)) {
            aliasEnabled = PackageUtil.enableComponent(mApp.getPackageManager(), targetName5);

        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetName5);
        }


        String name6 = icon6.class.getName();
        ComponentName targetName6 = new ComponentName(mApp, name6);
        if ("6".equals(appicons_tag)) {
            aliasEnabled = PackageUtil.enableComponent(mApp.getPackageManager(), targetName6);

        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetName6);
        }


        String name7 = icon7.class.getName();
        ComponentName targetName7 = new ComponentName(mApp, name7);
        if ("7".equals(appicons_tag)) {
            aliasEnabled = PackageUtil.enableComponent(mApp.getPackageManager(), targetName7);

        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetName7);
        }


        String name8 = icon8.class.getName();
        ComponentName targetName8 = new ComponentName(mApp, name8);
        if ("8".equals(appicons_tag)) {
            aliasEnabled = PackageUtil.enableComponent(mApp.getPackageManager(), targetName8);

        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetName8);
        }


        String name9 = icon9.class.getName();
        ComponentName targetName9 = new ComponentName(mApp, name9);
        if ("9".equals(appicons_tag)) {
            aliasEnabled = PackageUtil.enableComponent(mApp.getPackageManager(), targetName9);

        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetName9);
        }


        String name10 = icon10.class.getName();
        ComponentName targetName10 = new ComponentName(mApp, name10);
        if ("10".equals(appicons_tag)) {
            aliasEnabled = PackageUtil.enableComponent(mApp.getPackageManager(), targetName10);

        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetName10);
        }


        String name11 = icon11.class.getName();
        ComponentName targetName11 = new ComponentName(mApp, name11);
        if ("11".equals(appicons_tag)) {
            aliasEnabled = PackageUtil.enableComponent(mApp.getPackageManager(), targetName11);

        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetName11);
        }


        String name12 = icon12.class.getName();
        ComponentName targetName12 = new ComponentName(mApp, name12);
        if ("12".equals(appicons_tag)) {
            aliasEnabled = PackageUtil.enableComponent(mApp.getPackageManager(), targetName12);

        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetName12);
        }


        String name13 = icon13.class.getName();
        ComponentName targetName13 = new ComponentName(mApp, name13);
        if ("13".equals(appicons_tag)) {
            aliasEnabled = PackageUtil.enableComponent(mApp.getPackageManager(), targetName13);

        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetName13);
        }


        String name14 = icon14.class.getName();
        ComponentName targetName14 = new ComponentName(mApp, name14);
        if ("14".equals(appicons_tag)) {
            aliasEnabled = PackageUtil.enableComponent(mApp.getPackageManager(), targetName14);

        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetName14);
        }


        String name15 = icon15.class.getName();
        ComponentName targetName15 = new ComponentName(mApp, name15);
        if ("15".equals(appicons_tag)) {
            aliasEnabled = PackageUtil.enableComponent(mApp.getPackageManager(), targetName15);

        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetName15);
        }

        String name16 = icon16.class.getName();
        ComponentName targetName16 = new ComponentName(mApp, name16);
        if ("16".equals(appicons_tag)) {
            aliasEnabled = PackageUtil.enableComponent(mApp.getPackageManager(), targetName16);

        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetName16);
        }

        String name17 = icon17.class.getName();
        ComponentName targetName17 = new ComponentName(mApp, name17);
        if ("17".equals(appicons_tag)) {
            aliasEnabled = PackageUtil.enableComponent(mApp.getPackageManager(), targetName17);

        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetName17);
        }

        String name18 = icon18.class.getName();
        ComponentName targetName18 = new ComponentName(mApp, name18);
        if ("18".equals(appicons_tag)) {
            aliasEnabled = PackageUtil.enableComponent(mApp.getPackageManager(), targetName18);

        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetName18);
        }

        String name19 = icon19.class.getName();
        ComponentName targetName19 = new ComponentName(mApp, name19);
        if ("19".equals(appicons_tag)) {
            aliasEnabled = PackageUtil.enableComponent(mApp.getPackageManager(), targetName19);

        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetName19);
        }

        String nameDefault = icondefault.class.getName();
        ComponentName targetNameDefault = new ComponentName(mApp, nameDefault);
        // The default alias is enabled when the tag is empty or "0", and also when no numbered
        // alias was enabled, for example with tag "20" or when enableComponent returns false. With
        // tag "5" and a true result, only icon5 stays enabled and the default is disabled.
        if (StringUtil.isEmptyOrNull(appicons_tag) || "0".equals(appicons_tag) || !aliasEnabled) {
            PackageUtil.enableComponent(mApp.getPackageManager(), targetNameDefault);
        } else {
            PackageUtil.disableComponent(mApp.getPackageManager(), targetNameDefault);
        }

    }

    /**
     * Both tips are copied as received, so a null value from the server replaces the cached text.
     */
    private void saveTipCache(Config config) {
        TipCache cache = TipCache.getCache(mApp);
        cache.home_tip = config.home_tip;
        cache.app_launch_tip = config.app_launch_tip;
        TipCache.saveCache(mApp, cache);
    }

    /**
     * Merges the server's level lists into the maps loaded from LevelCache, so entries missing
     * from the response stay in the cache. data_show is stored only when data is non-empty and the
     * flav_force_hide_levelshow resource is false. An empty or missing data list marks the
     * response as failed and causes a retry.
     */
    private void saveLeveCache(ConfigResponse mResult) {
        ArrayList<Level> data = mResult.data;// 等级
        ArrayList<Level> data_show = mResult.data_show;// 等级显示列表
        if (!ListUtil.isEmptyOrNull(data)) {
            HashMap<String, UserLevel> levelHashMap = LevelCache.getInstance(mApp).getCache();
            if (levelHashMap == null) {
                levelHashMap = new HashMap<>();
            }
            for (Level level : data) {
                UserLevel userLevel = new UserLevel();
                userLevel.id = level.id;
                userLevel.img = level.img;
                userLevel.level = level.level;
                userLevel.max = level.max;
                userLevel.min = level.min;
                userLevel.name = level.name;
                userLevel.type = level.type;

                // The map is keyed by level id, so a repeated id replaces the earlier entry; if
                // one response holds two entries with id "3", the last one is kept.
                levelHashMap.put(userLevel.id, userLevel);
            }
            LevelCache.getInstance(mApp).saveCache(levelHashMap);

            if (!ListUtil.isEmptyOrNull(data_show) && !mApp.getResources().getBoolean(R.bool.flav_force_hide_levelshow)) {
                HashMap<String, UserLevel> mHashMap = LevelCache.getInstance(mApp).getCacheAnchor();
                if (mHashMap == null) {
                    mHashMap = new HashMap<>();
                }
                for (Level level : data_show) {
                    UserLevel userLevel = new UserLevel();
                    userLevel.id = level.id;
                    userLevel.img = level.img;
                    userLevel.level = level.level;
                    userLevel.max = level.max;
                    userLevel.min = level.min;
                    userLevel.name = level.name;
                    userLevel.type = level.type;

                    // The display map is keyed by the level value rather than the id, so two
                    // entries with the same level keep only the last.
                    mHashMap.put(userLevel.level, userLevel);
                }
                LevelCache.getInstance(mApp).saveCacheAnchor(mHashMap);
            }

        } else {
            // An empty level list counts as a bad config, even though the other caches were
            // already saved.
            isConfigOk = false;
        }
    }
}
