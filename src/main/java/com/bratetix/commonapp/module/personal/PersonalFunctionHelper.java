/*
 * Loads the personal function list from the server and turns a tapped function item into
 * navigation. queryFunctions reuses one PersonalFuncData holder and stamps it with the value given
 * to setCallbackHashCode. It then sends an asynchronous GET, and doParseJson fills the holder and
 * posts it on the default EventBus. onItemClick is static and separate from the query path. It
 * records the item's update time, then switches on item.tag. Most tags start an activity through a
 * router name. A few start a class directly or post an event. Some check the cached user's state
 * and show a toast instead of navigating.
 */
package com.bratetix.commonapp.module.personal;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.function.PersonalFunCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.identy.merge.MergeAuthActivity;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.room.extra.audio.activity.OrderListH5Activity;
import com.bratetix.commonapp.module.setting.shoufei.ShouFeiEditActivity;
import com.bratetix.commonapp.module.yushang.YuShangHelper;
import com.bratetix.commonapp.module.yushang.activity.YXTH5Activity;
import com.bratetix.commonapp.module.yushang.activity.YXTZWSHH5Activity;
import com.bratetix.commonapp.pojo.personalfunction.FunctionItem;
import com.bratetix.commonapp.pojo.personalfunction.FunctionListResponse;
import com.bratetix.commonapp.router.manager.NewRouterManager;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.config.UrlHelper;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.IntentUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class PersonalFunctionHelper {
    /**
     * Application context; used only to obtain the HttpUtils instance for the request and for
     * error logging.
     */
    public Application mApp;
    /**
     * Created lazily on the first query and reused afterwards, so every post sends this same
     * object, updated in place.
     */
    private PersonalFuncData personalFuncData;
    /**
     * Copied into the posted holder on each query; stays 0 if setCallbackHashCode is never called.
     */
    private int mHashCode;

    /**
     * Read when queryFunctions runs, so it must be set before that call to be carried by the
     * resulting post.
     */
    public void setCallbackHashCode(int hashCode) {
        this.mHashCode = hashCode;
    }

    public PersonalFunctionHelper(Application mApp) {
        this.mApp = mApp;
    }

    /**
     * The result never comes back as a return value; it arrives only through the EventBus post in
     * doParseJson.
     */
    public void queryFunctions() {
        if (personalFuncData == null) {
            personalFuncData = new PersonalFuncData();
        }
        personalFuncData.hashCode = mHashCode;
        HttpUtils httpUtils = HttpUtils.getInstance(mApp);
        // The URL ends in "?" and the request passes null params, so no query parameters are added
        // here.
        String url = NetConfig.HOST + "v5/personal_function_list?";
        httpUtils.get(url, null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String obj) {
                doParseJson(callMessage, obj);
            }

            @Override
            public void onException(CallMessage callMessage, Throwable e) {
                // A transport failure is not retried and nothing is posted.
            }
        });
    }

    /**
     * 解析功能列表数据json
     *
     * @param callMessage
     * @param obj
     */
    private void doParseJson(CallMessage callMessage, String obj) {
        try {
            // Any exception here is caught below and reported with sendJsonErrorLog. That includes
            // a null response from an empty body, or a null api code reaching equals.
            FunctionListResponse response = new Gson().fromJson(obj, FunctionListResponse.class);
            // Only code "200" replaces the lists; any other code leaves the previous lists in
            // place, or null on the first query.
            if (response.getApi_code().equals("200")) {
                personalFuncData.list = response.data;
                personalFuncData.list_top = response.data_top;
            }
        } catch (Exception e) {
            HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, obj);
        }
        // Posted on success, on a non-200 code and after a parse failure alike, so subscribers
        // must cope with null or stale lists.
        EventBus.getDefault().post(personalFuncData);
    }

    /**
     * 对功能的点击处理
     *
     * @param activity
     * @param item
     */
    public static void onItemClick(Activity activity, FunctionItem item) {
        // Runs before the switch, so the update time is saved even for tags that navigate nowhere
        // or return early with a toast.
        PersonalFunCache.saveUpTime(App.getApp(), item);//保存功能的最新修改模块时间
        switch (item.tag) {
            case "account": {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("BALANCEACTIVITY").startActivity(activity, intent);
            }
            break;
            case "income": {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("MYSHOUYIACTIVITY").startActivity(activity, intent);
            }
            break;
            case "adlist": {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("MYADLISTACTIVITY").startActivity(activity, intent);
            }
            break;

            case "gameroom":// 游戏房间
            {
                Intent intent = new Intent();
                // The room number is taken from item.url, not from a room field, and MODE2 selects
                // the game mode of the live screen.
                intent.putExtra("ROOMNUMBER", item.url);
                intent.putExtra("MODE2", WatchLiveActivity.MODE2_GAME);
                WatchLiveActivity.startFrom(activity, intent);
            }
            break;

            case "setting": {// 设置
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("SETTINGACTIVITY").startActivity(activity, intent);
            }
            break;

            case "level":// 用户等级
            {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("MYLEVELACTIVITY").startActivity(activity, intent);
            }
            break;

            case "skilledit": {// 技能设置
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("MYSKILLLISTACTIVITY").startActivity(activity, intent);
            }
            break;

            case "attention":// 关注
            {
                Intent intent = new Intent();
                // Identity extras come from the logged-in user's cache, with FRIENDINDEX fixed at
                // 1.
                UserCache cache = UserCache.getInstance().getCache();
                intent.putExtra("USERID", cache.userid); // 用户id
                intent.putExtra("ROOMNUMBER", cache.usernumber); // 房间号
                intent.putExtra("TITLE", item.name);
                intent.putExtra("NICKNAME", cache.nickname); // 用户昵称
                intent.putExtra("FRIENDINDEX", 1);
                RouterManager.getActivityRouter("FRIENDLISTACTIVITY").startActivity(activity, intent);
            }
            break;

            case "promotion": {// 推广
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("TUIGUANGACTIVITY").startActivity(activity, intent);
            }
            break;

            case "video_fav": {// 视听收藏
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("FAVVIDEOLISTACTIVITY").startActivity(activity, intent);
            }
            break;

            case "task":// 任务
            {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("MYTASKACTIVITY").startActivity(activity, intent);
            }
            break;

            case "message":// 消息
            {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("MESSAGESINGLEACTIVITY").startActivity(activity, intent);
            }
            break;

            case "contribution": {// 贡献
                // Passes the current user's id, so the contribution screen opens for the logged-in
                // user.
                UserCache cache = UserCache.getInstance().getCache();
                Intent intent = new Intent();
                intent.putExtra("USERID", cache.userid);
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("USERCONTRIBUTIONACTIVITY").startActivity(activity, intent);
            }
            break;

            case "livetime":// 直播时间
            {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("LIVETIMEACTIVITY").startActivity(activity, intent);
            }
            break;

            case "signin":// 每日签到
            {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("MYSIGNACTIVITY").startActivity(activity, intent);
            }
            break;

            case "help":// 帮助中心
            {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("HELPACTIVITY").startActivity(activity, intent);
            }
            break;

            case "clan":// 家族
            {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("JIAZULISTACTIVITY").startActivity(activity, intent);
            }
            break;

            case "about":// 关于
            {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("ABOUTACTIVITY").startActivity(activity, intent);
            }
            break;

            case "bindmobile":// 绑定手机
            {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("BINDMOBILEACTIVITY").startActivity(activity, intent);
            }
            break;

            case "bindweixin":// 绑定微信
            {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("BINDWXACTIVITY").startActivity(activity, intent);
            }
            break;

            case "dynamic_collect":// 动态收藏
            {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                // MYDYNAMICACTIVITY serves three tags that differ only by MODE: 4 here, 2 for
                // "playlet", and none for "release".
                intent.putExtra("MODE", 4);
                RouterManager.getActivityRouter("MYDYNAMICACTIVITY").startActivity(activity, intent);
            }
            break;

            case "release":// 发布动态
            {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("MYDYNAMICACTIVITY").startActivity(activity, intent);
            }
            break;

            case "playlet": {// 段子
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                intent.putExtra("MODE", 2);
                RouterManager.getActivityRouter("MYDYNAMICACTIVITY").startActivity(activity, intent);
            }
            break;

            case "videotop":// 发布视频
            {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("MYVIDEOTOPACTIVITY").startActivity(activity, intent);
            }
            break;

            case "diamond":// 钻石记录
            {
                Intent intent = new Intent();
                // Unlike most cases, no TITLE is passed; only RECORDRECEIVEINDEX 1 is set.
                intent.putExtra("RECORDRECEIVEINDEX", 1);
                RouterManager.getActivityRouter("BALANCERECORDACTIVITY").startActivity(activity, intent);
            }
            break;

            case "merge_auth":// 合并认证
            {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                // Starts the class directly instead of going through RouterManager.
                intent.setClass(activity, MergeAuthActivity.class);
                activity.startActivity(intent);
            }
            break;

            case "qrcode": {// 二维码

                // Starts with a null intent, so no title or other extra reaches the screen.
                RouterManager.getActivityRouter("QRCODEACTIVITY").startActivity(activity, null);
            }
            break;

            case "kaibo":// 开播
            {
                // No activity is started here; the live start depends entirely on whoever
                // subscribes to FunctionStartLiveEvent.
                EventBus.getDefault().post(new FunctionStartLiveEvent());
            }
            break;

            case "merchantscertification": {
                // Role 4 and role 6 each show a toast formatted with item.name and return; any
                // other role opens the next screen. The casts require the activity to be a
                // BaseActivity.
                int role = UserCache.getInstance().getUserRole();
                if (role == 4) {//已经是商家
                    ((BaseActivity) activity).showToastShort(String.format(activity.getResources().getString(R.string.shangjia_iden_passed), item.name));
                    return;
                }
                if (role == 6) {//商家认证中
                    ((BaseActivity) activity).showToastShort(String.format(activity.getResources().getString(R.string.shangjia_iden_ing), item.name));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("YUSHANGNEXTACTIVITY").startActivity(activity, intent);
            }
            break;

            case "prop":// 道具
            {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                // Goes through NewRouterManager with an action name rather than the RouterManager
                // lookup used elsewhere.
                NewRouterManager.doAction(activity, "DaojuActivity", intent);
            }
            break;

            case "setpwd":// 安全设置
            {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("SETPWDACTIVITY").startActivity(activity, intent);
            }
            break;

            case "propmall":// 商城
            {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(activity, intent);
            }
            break;

            case "feedback":// 反馈
            {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("FEEDBACKACTIVITY").startActivity(activity, intent);
            }
            break;

            case "authentication": {// 实名认证
                UserCache cache = UserCache.getInstance().getCache();
                // The in-progress check comes first. Either a verifying or a verified user gets a
                // toast and returns, so only an unverified user reaches the identity screen.
                if (cache.isVerifing()) {
                    ((BaseActivity) activity).showToastShort(activity.getResources().getString(R.string.default_iden_ing));
                    return;
                }
                if (cache.isVerified()) {
                    ((BaseActivity) activity).showToastShort(activity.getResources().getString(R.string.default_iden_passed));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("IDENTITYACTIVITY").startActivity(activity, intent);
            }
            break;
            case "lan_v": {
                Intent intent = new Intent();
                // Passes the cached pass3 value and no TITLE.
                intent.putExtra("pass3", UserCache.getInstance().getCache().pass3);
                RouterManager.getActivityRouter("LANVAUTHACTIVITY").startActivity(activity, intent);
            }
            break;
            case "mgirl": {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("MGIRLEDITACTIVITY").startActivity(activity, intent);
            }
            break;
            case "personalcertification": {
                UserCache cache = UserCache.getInstance().getCache();
                // Three gates in order. Base identity must already be verified. Then a pending
                // personal verification toasts. Then a passed one toasts. Only a verified user
                // with neither state opens the screen.
                if (!cache.isVerified()) {
                    ((BaseActivity) activity).showToastShort(activity.getResources().getString(R.string.default_iden_no));
                    return;
                }
                if (cache.isPVerifing()) {
                    ((BaseActivity) activity).showToastShort(activity.getResources().getString(R.string.default_piden_ing));
                    return;
                }
                if (cache.isPVerified()) {
                    ((BaseActivity) activity).showToastShort(activity.getResources().getString(R.string.default_piden_passed));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                RouterManager.getActivityRouter("PIDENTITYACTIVITY").startActivity(activity, intent);
            }
            break;
            // This case has no braces, so cache stays in scope for later cases. The editor opens
            // only when no recommender is recorded; otherwise the tap does nothing, with no toast.
            case "tuijianren":
                UserCache cache = UserCache.getInstance().getCache();
                if (StringUtil.isEmptyOrNull(cache.tuijianren)) {
                    Intent intent = new Intent();
                    intent.putExtra("TITLE", item.name);
                    RouterManager.getActivityRouter("EDITRECOMMENDACTIVITY").startActivity(activity, intent);
                }
                break;
            case "collect":// 收藏
            {
                activity.startActivity(new Intent(activity, CollectLiveActivity.class));
            }
            break;
            case "webview":
                // Also declared without braces. intent and cacheU stay in scope and are reassigned
                // by the "browser" and "price_set" cases below, so moving or bracing this case
                // breaks those cases.
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                UserCache cacheU = UserCache.getInstance().getCache();
                // The URL is passed through paramUrlToken with the current user's token before
                // being handed to the page.
                intent.putExtra("URL", UrlHelper.paramUrlToken(item.url, cacheU.token));
                // URLs that YuShangHelper recognises open in the dedicated H5 screen; all others
                // open in the generic web screen.
                if (YuShangHelper.checkIsYXTUrl(item.url)) {
                    YXTH5Activity.startFrom(activity, intent);
                } else {
                    RouterManager.getActivityRouter("WEBACTIVITY").startActivity(activity, intent);
                }
                break;
            case "browser":
                cacheU = UserCache.getInstance().getCache();
                // Opens the token-combined URL outside the app through the intent built by
                // IntentUtil.
                activity.startActivity(IntentUtil.getExplorerIntent(UrlHelper.paramUrlToken(item.url, cacheU.token)));
                break;
            case "price_set":
                intent = new Intent();
                intent.putExtra("TITLE", item.name);
                // Uses the generic web screen like "webview" but with MODE 1, and never routes to
                // the dedicated H5 screen.
                intent.putExtra("MODE", 1);
                UserCache cacheP = UserCache.getInstance().getCache();
                intent.putExtra("URL", UrlHelper.paramUrlToken(item.url, cacheP.token));
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(activity, intent);
                break;
            case "audit_zw":
                // Starts with a null intent, so no extra is passed.
                YXTZWSHH5Activity.startFrom(activity, null);
                break;
            case "voice_order":
                // Passes an empty intent, so no extra is passed.
                OrderListH5Activity.startFrom(activity, new Intent());
                break;
            case "roompaymode":
                // Starts the class directly without a title.
                activity.startActivity(new Intent(activity, ShouFeiEditActivity.class));
                break;
        }
    }

}
