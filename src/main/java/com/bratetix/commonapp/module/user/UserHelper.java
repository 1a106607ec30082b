/*
 * Client-side calls for the signed-in user and for other users. It covers profile loading and
 * saving, following, reporting and blocking, status lookups, and uploads of applications and
 * verification data. Each public method builds a RequestParam and sends a GET or POST to a path
 * under NetConfig.HOST. The callback parses the JSON with Gson and treats an api_code of "200" as
 * success. Results go back as EventBus events, through a callback interface, or as toasts on the
 * stored activity. The signed-in user's profile flows through operateSelfInfo into UserCache and
 * the related caches, and many other calls end by calling querySelfInfo so those caches are
 * refreshed.
 */
package com.bratetix.commonapp.module.user;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.pay.PriceCache;
import com.bratetix.commonapp.cache.pushvideo.PushParamCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.BaseHelper;
import com.bratetix.commonapp.module.editinfo.AvatarCoverStatusData;
import com.bratetix.commonapp.module.identy.merge.AuthStatusData;
import com.bratetix.commonapp.module.identy.merge.assist.GetInviteInfoEvent;
import com.bratetix.commonapp.module.identy.merge.assist.PostInviteInfoEvent;
import com.bratetix.commonapp.module.identy.merge.auth.SpecialSubmitData;
import com.bratetix.commonapp.module.login.protect.ProtectValiResult;
import com.bratetix.commonapp.module.login.role.YuShangInfoParam;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.oto.user.SlideUserStatus;
import com.bratetix.commonapp.module.personalfunc.shangjia.ShangJiaInfoParam;
import com.bratetix.commonapp.module.room.extra.pk.PKLevelData;
import com.bratetix.commonapp.module.user.dialog.DaZhaoHuTip;
import com.bratetix.commonapp.module.user.skill.mineedit.up.UpSkillParams;
import com.bratetix.commonapp.module.user.view.UserOnMicData;
import com.bratetix.commonapp.module.user.view.UserStatusData;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.iden.AuthStatusResponse;
import com.bratetix.commonapp.pojo.iden.InviteInfoResponse;
import com.bratetix.commonapp.pojo.oto.OtoSlideInfo;
import com.bratetix.commonapp.pojo.room.pk.NewPkQueryApiResponse;
import com.bratetix.commonapp.pojo.user.AvatarCoverStatusResponse;
import com.bratetix.commonapp.pojo.user.Oauths;
import com.bratetix.commonapp.pojo.user.OtoInfoResponse;
import com.bratetix.commonapp.pojo.user.Switchs;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.UserLiveStatusResponse;
import com.bratetix.commonapp.pojo.user.UserOnMicResponse;
import com.bratetix.commonapp.pojo.user.WXOAuth;
import com.bratetix.commonapp.pojo.user.pk.PKLevelInfo;
import com.bratetix.commonapp.pojo.user.videovoice.VideoVoiceData;
import com.bratetix.commonapp.pojo.user.videovoice.VideoVoiceResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp.RequestParam;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.smack.db.table.FollowTable;

import java.io.File;
import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class UserHelper extends BaseHelper {

    /**
     * Activity used for toasts, progress and finish in the async callbacks. Each activity-taking
     * method overwrites it, so a response from an earlier call reports to whichever activity was
     * passed most recently.
     */
    private BaseActivity mActivity;

    /**
     * Caller tag copied into the hashCode field of most posted events, so subscribers can tell
     * which screen's helper the event answers. It stays 0 until setCallBackCode is called, and it
     * must be set before the query whose event should carry it.
     */
    private int mHashCode;

    public void setCallBackCode(int hashCode) {
        mHashCode = hashCode;
    }

    /**
     * Fire-and-forget refresh of the signed-in user's profile with a throwaway helper bound to the
     * application. The result reaches listeners only through the NotifyUserData event that
     * operateSelfInfo posts.
     */
    public static void starQuerySelf() {
        // 查询自己信息
        UserHelper helper = new UserHelper(App.getApp());
        helper.querySelfInfo();
    }

    /**
     * Returns false, and posts nothing, when the cached user fails validUser(). Otherwise it
     * optionally posts a NotifyUserData carrying the current cache and returns true. The event
     * posted here leaves hashCode at its default, unlike the one from operateSelfInfo.
     */
    public static boolean checkUserValied(Application application, boolean postEventIfByeZhuXiao) {
        NotifyUserData notifyUserData = new NotifyUserData();
        UserCache userCache = UserCache.getInstance().getCache();
        if (!userCache.validUser()) {
            return false;
        }
        if (postEventIfByeZhuXiao) {
            notifyUserData.userCache = userCache;
            EventBus.getDefault().post(notifyUserData);
        }
        return true;
    }

    private Application mApp;

    /**
     * Both constructors create the NotifyUserData event object up front, because operateSelfInfo
     * writes into it without a null check.
     */
    public UserHelper() {
        mApp = App.getApp();
        notifyUserData = new NotifyUserData();
    }

    public UserHelper(Application application) {
        this.mApp = application;
        notifyUserData = new NotifyUserData();
    }

    /**
     * Retry budget for querySelfInfo. A fetch counts as failed on a network exception or on any
     * exception while parsing the response.
     */
    private static final int MAXERRORCOUT = 3;
    private int selfInfoErrorCount = 0;

    /**
     * Loads the signed-in user's profile from v5/users with extraparam=1. A "200" response is
     * handed to operateSelfInfo. Any other api_code marks the cached user invalid, saves the cache
     * and opens the account-verify screen on top of the activity stack. Failures retry by calling
     * this method again. Trace: counts 0, 1, 2 and 3 each send a request, and at count 4 the check
     * below resets to 0 and stops, so at most four requests go out in a row.
     */
    public void querySelfInfo() {
        // Nothing is fetched without a valid cached user, and the retry loop also ends here if the
        // cache becomes invalid in between.
        if (!checkUserValied(mApp, false)) {
            return;
        }
        // Resetting to zero lets a later, separate call start with a full retry budget again.
        if (selfInfoErrorCount > MAXERRORCOUT) {
            selfInfoErrorCount = 0;
            return;
        }
        RequestParam params = new RequestParam();
        params.add("extraparam", "1");
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/users?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {

                try {
                    User user = new Gson().fromJson(result, User.class);
                    // getApi_code() returning null throws inside this try, so the catch counts it
                    // as a failed fetch and retries.
                    if (user.getApi_code().equals("200")) {
                        operateSelfInfo(user, false);
                    } else {
                        UserCache userCache = UserCache.getInstance().getCache();
                        userCache.isValied = false;
                        UserCache.getInstance().saveCache(userCache);

                        // Uses the top of the app's activity stack rather than mActivity, because
                        // this path can run from the static starQuerySelf with no activity
                        // attached.
                        Activity activity = App.getApp().getActivityStack().peek();
                        RouterManager.getActivityRouter("ACCOUNTVERIFYACTIVITY").startActivity(activity, null);
                    }
                    // Only a parsed response resets the counter, whether it succeeded or was
                    // rejected.
                    selfInfoErrorCount = 0;
                } catch (Exception e) {
                    selfInfoErrorCount++;
                    querySelfInfo();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                selfInfoErrorCount++;
                querySelfInfo();
            }
        });

    }

    /**
     * Single event object reused for every profile update from this helper. Subscribers receive
     * the same instance each time, holding the latest cache and the hashCode at the moment of
     * posting.
     */
    private NotifyUserData notifyUserData;

    /**
     * Copies a parsed profile into PriceCache, TxtCache, PushParamCache and UserCache, persists
     * each one, and passes the token to HttpUtils. It then posts NotifyUserData tagged with
     * mHashCode. When fromSaveInfo is true, as after saveUserInfo or saveTeenagerPwd, it keeps the
     * cached push_video_add, invisible-mode flag and one-to-one switch and prices, so those fields
     * are not overwritten from a save response.
     */
    private void operateSelfInfo(User user, boolean fromSaveInfo) {
        // An empty id or a block flag of "1" ends processing before any cache is written.
        // UserOutData.error is called instead and no NotifyUserData is posted.
        if (StringUtil.isEmptyOrNull(user.id)) {
            UserOutData userOutData = new UserOutData();
            userOutData.error("");
            return;
        }
        if ("1".equals(user.isblock)) {
            //账号被封禁
            UserOutData userOutData = new UserOutData();
            userOutData.error("");
            return;
        }
        // Each cache is loaded, modified and saved in turn. A field set on a cache object without
        // the following saveCache would not persist.
        PriceCache priceCache = PriceCache.getCache(mApp);
        priceCache.setDuihuan_bili(user.JF_XNB);
        PriceCache.saveCache(mApp, priceCache);

        TxtCache txtCache = TxtCache.getCache(mApp);
        txtCache.room_share_title = user.room_share_name;
        txtCache.room_share_des = user.room_share_des;
        TxtCache.saveCache(mApp, txtCache);

        PushParamCache pushParamCache = PushParamCache.getCache(mApp);
        pushParamCache.setPush_video_fps(user.push_video_fps);
        pushParamCache.setPush_video_IFrame(user.push_video_IFrame);
        pushParamCache.setPush_video_KBitrate_h(user.push_video_KBitrate_h);
        pushParamCache.setPush_video_KBitrate_l(user.push_video_KBitrate_l);
        pushParamCache.setPush_video_KBitrate_m(user.push_video_KBitrate_m);
        pushParamCache.setPush_video_w(user.push_video_w);
        PushParamCache.saveCache(mApp, pushParamCache);

        Switchs switchs = user.switchs;
        UserCache userCache = UserCache.getInstance().getCache();

        // A response without the switchs object leaves push enabled. With the object present, only
        // a push_on of exactly "1" turns it on.
        if (switchs != null) {
            userCache.ispushon = "1".equals(switchs.push_on);
        } else {
            userCache.ispushon = true;
        }
        ArrayList<Oauths> oauths = user.oauths;
        // Each oauth entry is matched on its type string. "1" stores external_name as bindmobile,
        // and "4" builds a fresh WXOAuth whose canChange is true only when force is "1". If
        // several entries share a type, the last one in the list wins. Other types are ignored,
        // and fields not matched keep their previous cached values.
        if (oauths != null && oauths.size() != 0) {
            for (Oauths oauth : oauths) {
                if ("1".equals(oauth.type)) {
                    userCache.bindmobile = oauth.external_name;
                } else if ("4".equals(oauth.type)) {
                    WXOAuth wxOAuth = new WXOAuth();
                    wxOAuth.canChange = "1".equals(oauth.force);
                    wxOAuth.nick = oauth.external_name;
                    userCache.wxOAuth = wxOAuth;
                }
            }
        }
        userCache.update_avatar_time = user.update_avatar_time;
        userCache.userid = user.id;
        userCache.usernumber = user.haoma;
        userCache.unique_id = user.unique_id;
        userCache.live_banner = user.live_banner;
        userCache.nickname = user.nickname;
        userCache.summary = user.summary;
        userCache.age = user.age;
        userCache.gender = user.gender;
        userCache.emotion = user.emotion;
        userCache.rank_id = user.rank_id;
        userCache.anchor_rank_id = user.anchor_rank_id;
        userCache.fans_num = user.fans_num;
        userCache.haoyou_num = user.haoyou_num;
        userCache.photo_num = user.photo_num;
        userCache.video_num = user.video_num;
        userCache.hometown_province = user.hometown_province;
        userCache.hometown_city = user.hometown_city;
        userCache.job = user.job;
        userCache.total_send_gift = user.total_send_gift;
        // The cache field names differ from the response here: totalpoint takes total_ticket and,
        // further down, point takes ticket and person_verify2 takes beibei_verify.
        userCache.totalpoint = user.total_ticket;
        userCache.chatpoint = user.chatpoint;
        userCache.imstatus = user.imstatus;
        if (!fromSaveInfo) {
            userCache.push_video_add = user.push_video_add;
        }
        userCache.balance = user.balance;
        userCache.chatbalance = user.chatbalance;
        userCache.diamondmoney = user.diamondmoney;
        userCache.gamemoney = user.gamemoney;
        userCache.balance2 = user.balance2;
        userCache.nengliang = user.nengliang;
        userCache.point = user.ticket;
        userCache.person_verify = user.person_verify;
        userCache.person_verify2 = user.beibei_verify;
        userCache.guizhu = user.guizhu;
        userCache.guizhu_vailddate = user.guizhu_vailddate;
        userCache.vip_util = user.vip_util;
        userCache.viplevel = user.viplevel;
        userCache.follow_num = user.follow_num;
        userCache.tuijianrentip = user.tuijianrentip;
        userCache.tuijianren = user.tuijianren;
        // mTuiJianRen is the referrer sent by the last saveUserInfo. It fills in only when the
        // response's tuijianren is empty or null and a referrer was actually sent.
        if (StringUtil.isEmptyOrNull(user.tuijianren) && !StringUtil.isEmptyOrNull(mTuiJianRen)) {
            //接口返回空，但因为有传递，要拿之前的
            userCache.tuijianren = mTuiJianRen;
        }
        userCache.user_role = user.getUserRole();
        userCache.qr_code = user.qr_code;
        userCache.qr_link = user.qr_link;
        userCache.constellation = user.constellation;
        userCache.birthday = user.birthday;
        userCache.character = user.character;
        userCache.avatar_frame = user.avatar_frame;
        userCache.yinshen_switch = user.yinshen_swith;
        userCache.hobby = user.hobby;
        userCache.shengao = user.shengao;
        userCache.tizhong = user.tizhong;
        userCache.income = user.income;
        userCache.exp = user.exp;
        userCache.isrootuser = user.isrootuser;
        // String flags from the response become booleans only when exactly "1". Any other value,
        // including null, gives false.
        userCache.is_no_play = "1".equals(user.is_no_play);
        if (!fromSaveInfo) {
            userCache.isyinshen = user.isYinShenOn();
        }
        if (!fromSaveInfo) {
            userCache.isotoon = user.isOTOOn();
            userCache.otoprice = user.onetoone_money;
            userCache.otovoiceprice = user.onetoone_voice_money;
        }
        userCache.totalrank_show = "1".equals(user.rank_show);
        userCache.isprivateon = "1".equals(user.privacy);
        userCache.isprotecton = "1".equals(user.protect);
        userCache.pass3 = user.pass3;
        userCache.shoufei_price = user.shoufei_price;
        userCache.shoufei_time_price = user.shoufei_time_price;
        userCache.shoufei_type = user.shoufei_type;
        userCache.video_name = user.video_name;
        userCache.video_cover = user.video_cover;
        userCache.radio_intro = user.radio_intro;
        userCache.radio_time = user.radio_time;
        userCache.hello_text = user.hello_text;
        userCache.yinxiang = user.yinxiang;
        userCache.player = user.player;
        userCache.playerpass = user.playerpass;
        userCache.charge_left = user.charge_left;
        userCache.have_set_pay_pwd = user.have_set_pay_pwd;
        userCache.exchange_option = user.exchange_option;
        userCache.young_pwd = user.young_pwd;
        userCache.agentid = user.agentid;
        userCache.showercateid = user.showercateid;
        // Marked valid only here, after the block and empty-id checks above have passed.
        // querySelfInfo clears this flag when the server rejects the profile request.
        userCache.isValied = true;

        UserCache.getInstance().saveCache(userCache);

        // Uses the token already in the cache, since the profile response is not copied into
        // userCache.token in this method.
        HttpUtils.getInstance(mApp).notifyToken(userCache.token);
        //发送通知事件
        notifyUserData.userCache = userCache;
        notifyUserData.hashCode = mHashCode;
        EventBus.getDefault().post(notifyUserData);
    }


    /**
     * Follow by user id with no source parameter.
     */
    public void followUser(BaseActivity activity, final String userid) {
        followUser(activity, userid, null);
    }

    @Deprecated
    public void followUserWithNumber(BaseActivity activity, final String usernumber) {
        followUserWithNumber(activity, usernumber, null);
    }

    /**
     * Follows by user number through v5/follow/0 with a usernumber parameter. Unlike followUser,
     * it does not call addFollowCache, and the FollowUserData event carries usernumber instead of
     * userid. Empty numbers are ignored silently. The user's own number shows the follow-self
     * toast and sends nothing.
     */
    @Deprecated
    public void followUserWithNumber(BaseActivity activity, final String usernumber, String source) {

        this.mActivity = activity;
        if (StringUtil.isEmptyOrNull(usernumber)) {
            return;
        }
        if (usernumber.equals(UserCache.getInstance().getCache().usernumber)) {
            mActivity.showToastShort(mActivity.getResources().getString(R.string.User_tip_followself));
            return;
        }
        RequestParam params = new RequestParam();
        if (!StringUtil.isEmptyOrNull(source)) {
            params.add("source", source);
        }
        params.add("usernumber", usernumber);

        // On success the event is posted before querySelfInfo runs, so subscribers update the
        // follow state before the refreshed profile, with its new follow_num, arrives.
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/follow/0?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {

                try {
                    ResponseResult responseResult = new Gson().fromJson(result, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        FollowUserData userData = new FollowUserData();
                        userData.isfollow = "1";
                        userData.usernumber = usernumber;
                        //发送通知事件
                        EventBus.getDefault().post(userData);

                        //修改自身信息
                        querySelfInfo();
                    } else {
                        mActivity.showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                mActivity.showNetException();
            }
        });


    }

    /**
     * Follows by user id placed in the path, with an optional source parameter. Empty ids return
     * silently, and the signed-in user's own id only shows a toast. On "200" it calls
     * addFollowCache, posts FollowUserData with isfollow "1", then refreshes the profile.
     * Rejections, bad JSON and network errors are reported through mActivity.
     */
    public void followUser(BaseActivity activity, final String userid, String source) {

        this.mActivity = activity;
        if (StringUtil.isEmptyOrNull(userid)) {
            return;
        }
        if (userid.equals(UserCache.getInstance().getCache().userid)) {
            mActivity.showToastShort(mActivity.getResources().getString(R.string.User_tip_followself));
            return;
        }
        RequestParam params = new RequestParam();
        if (!StringUtil.isEmptyOrNull(source)) {
            params.add("source", source);
        }

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/follow/" + userid + "?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {

                try {
                    ResponseResult responseResult = new Gson().fromJson(result, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        addFollowCache(userid);

                        FollowUserData userData = new FollowUserData();
                        userData.isfollow = "1";
                        userData.userid = userid;
                        //发送通知事件
                        EventBus.getDefault().post(userData);

                        //修改自身信息
                        querySelfInfo();
                    } else {
                        mActivity.showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                mActivity.showNetException();
            }
        });


    }

    /**
     * Unfollows by id in the path, without the empty or self checks that followUser does. On "200"
     * it calls removeFollowCache, posts FollowUserData with isfollow "0", then refreshes the
     * profile.
     */
    public void unfollowUser(BaseActivity activity, final String userid) {

        this.mActivity = activity;
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/unfollow/" + userid + "?", null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {

                try {
                    ResponseResult responseResult = new Gson().fromJson(result, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        removeFollowCache(userid);

                        FollowUserData userData = new FollowUserData();
                        userData.isfollow = "0";
                        userData.userid = userid;
                        //发送通知事件
                        EventBus.getDefault().post(userData);

                        //修改自身信息
                        querySelfInfo();
                    } else {
                        mActivity.showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                mActivity.showNetException();
            }
        });


    }

    /**
     * Number-based counterpart of unfollowUser using v5/unfollow/0 with a usernumber parameter.
     * The event carries usernumber, and removeFollowCache is not called.
     */
    public void unfollowUserWithNumber(BaseActivity activity, final String usernumber) {

        this.mActivity = activity;
        RequestParam params = new RequestParam();
        params.add("usernumber", usernumber);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/unfollow/0?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {

                try {
                    ResponseResult responseResult = new Gson().fromJson(result, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        FollowUserData userData = new FollowUserData();
                        userData.isfollow = "0";
                        userData.usernumber = usernumber;
                        //发送通知事件
                        EventBus.getDefault().post(userData);
                        //修改自身信息
                        querySelfInfo();
                    } else {
                        mActivity.showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                mActivity.showNetException();
            }
        });
    }

    /**
     * One event object shared by queryOtherInfoWithNumber and queryOtherInfoWithId, created on
     * first use. Every field is overwritten on each call, so when queries overlap on one helper,
     * subscribers see the values of the latest call.
     */
    private OtherUserData otherUserData;

    /**
     * 通过房间号查询用户
     *
     * @param usernumber
     * @param roomnumber
     */
    public void queryOtherInfoWithNumber(String usernumber, String roomnumber) {
        // The event must exist before queryOtherUser runs, because its callbacks write to it
        // without a null check.
        if (otherUserData == null) {
            otherUserData = new OtherUserData();
        }
        // userid is cleared so subscribers can tell this lookup was by number.
        // queryOtherInfoWithId does the reverse.
        otherUserData.userid = null;
        otherUserData.usernumber = usernumber;

        RequestParam params = new RequestParam();
        // type=roomnumber selects the number lookup on the server. roomnumber is added only when
        // given.
        params.add("type", "roomnumber");
        if (!StringUtil.isEmptyOrNull(roomnumber)) {
            params.add("roomnumber", roomnumber);
        }
        queryOtherUser(params, NetConfig.HOST + "v5/users/detail/" + usernumber + "?");
    }

    /**
     * 通过用户ID查询用户
     *
     * @param userid
     * @param callback
     */
    public void queryOtherByIdWithCallback(String userid, OtherUserCallback callback) {
        // No parameters are added, so the id in the path is used as is, without extraparam.
        RequestParam params = new RequestParam();

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/users/detail/" + userid + "?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {

                try {
                    User user = new Gson().fromJson(result, User.class);
                    // A response without a user id shows the not-found toast and returns before
                    // the api_code check, so the callback never gets such a user. Network errors
                    // and unparsable JSON leave the caller without any callback.
                    if (StringUtil.isEmptyOrNull(user.getUserId())) {
                        ToastUtils.showShort("没有找到该主播信息");
                        return;
                    }
                    if (user.getApi_code().equals("200")) {
                        if (callback != null) {
                            callback.onResult(user);
                        }
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
            }
        });
    }

    /**
     * Same flow as queryOtherByIdWithCallback, but adds type=roomnumber so the path segment is
     * read as a user number.
     */
    public void queryOtherWithCallback(String usernumber, OtherUserCallback callback) {
        RequestParam params = new RequestParam();
        params.add("type", "roomnumber");

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/users/detail/" + usernumber + "?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                try {
                    User user = new Gson().fromJson(result, User.class);
                    if (StringUtil.isEmptyOrNull(user.getUserId())) {
                        ToastUtils.showShort("没有找到该主播信息");
                        return;
                    }
                    if (user.getApi_code().equals("200")) {
                        if (callback != null) {
                            callback.onResult(user);
                        }
                    }

                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
            }
        });
    }

    /**
     * 随机查询一个正在开播的主播（不包括自己）
     *
     * @param callback
     */
    public void queryRandomAnchorWithCallback(RandomUserCallback callback) {
        // Sends the cached token explicitly as a parameter to v5/newpk/randshower2.
        RequestParam params = new RequestParam();
        params.add("token", UserCache.getInstance().getCache().getToken());

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/newpk/randshower2?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                try {
                    NewPkQueryApiResponse response = new Gson().fromJson(result, NewPkQueryApiResponse.class);
                    // A missing data, user or user id shows a toast and returns. The callback is
                    // reached only when a user exists, is not the signed-in user, and api_code is
                    // "200".
                    if (response.data == null || response.data.user == null
                            || StringUtil.isEmptyOrNull(response.data.user.getUserId())) {
                        ToastUtils.showShort("没有随机到正在开播的主播");
                        return;
                    }
                    //随机到自己
                    if (UserCache.getInstance().getCache().usernumber.equals(response.data.user.haoma)) {
                        ToastUtils.showShort("没有随机到合适的主播");
                        return;
                    }
                    if (response.getApi_code().equals("200")) {
                        if (callback != null) {
                            callback.onResult(response);
                        }
                    }

                } catch (Exception e) {
                    ToastUtils.showShort("没有随机到正在开播的主播");
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
            }
        });
    }

    /**
     * Overload taking an OtherUserCallback. Its body is empty, so it sends no request and never
     * calls the callback.
     */
    public void queryRandomAnchorWithCallback(OtherUserCallback callback) {}

    /**
     * 通过房间号查询用户
     *
     * @param usernumber
     */
    public void queryOtherInfoWithNumber(String usernumber) {
        queryOtherInfoWithNumber(usernumber, null);
    }

    /**
     * Lookup by id with no room number, so only extraparam is sent.
     */
    public void queryOtherInfoWithId(String userid) {
        queryOtherInfoWithId(userid, null);
    }

    /**
     * 通过用户ID查询用户
     *
     * @param userid
     * @param roomnumber
     */
    public void queryOtherInfoWithId(String userid, String roomnumber) {
        // Sets hashCode, userid and a cleared usernumber on the shared event before the request.
        // Subscribers can therefore match the event to this id lookup and this helper's caller.
        if (otherUserData == null) {
            otherUserData = new OtherUserData();
        }
        otherUserData.hashCode = mHashCode;
        otherUserData.userid = userid;
        otherUserData.usernumber = null;
        RequestParam params = new RequestParam();
        if (!StringUtil.isEmptyOrNull(roomnumber)) {
            params.add("roomnumber", roomnumber);
        }
        queryOtherUser(params, NetConfig.HOST + "v5/users/detail/" + userid + "?");
    }

    /**
     * 查询其他人信息
     *
     * @param params
     * @param url
     */
    private void queryOtherUser(RequestParam params, String url) {
        // extraparam=1 is added to every lookup that goes through here, including those that
        // already carry type and roomnumber.
        params.add("extraparam", "1");
        HttpUtils.getInstance(mApp).get(url, params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                try {
                    User user = new Gson().fromJson(result, User.class);
                    if (user.getApi_code().equals("200")) {

                        if (!StringUtil.isEmptyOrNull(user.nickname)) {
                            otherUserData.user = user;
                        } else {
                            otherUserData.user = null;
                        }
                    } else {
                        otherUserData.user = null;
                    }

                } catch (Exception e) {
                    otherUserData.user = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
                EventBus.getDefault().post(otherUserData);
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                otherUserData.user = null;
                EventBus.getDefault().post(otherUserData);
            }
        });
    }

    /**
     * Event reused by queryUserVideoVoice. It keeps the userid of the latest query and the data
     * from the latest response.
     */
    private UserVideoVoiceData userVideoVoiceData;

    /**
     * 查询指定用户的视频端的信息
     *
     * @param userid
     */
    public void queryUserVideoVoice(String userid) {
        if (userVideoVoiceData == null) {
            userVideoVoiceData = new UserVideoVoiceData();
        }
        userVideoVoiceData.userid = userid;
        RequestParam params = new RequestParam();
        params.add("userid", userid);
        params.add("method", "get");

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/person/video?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                super.onHttpSuccess(callMessage, result);
                VideoVoiceData data = null;
                try {
                    VideoVoiceResponse response = new Gson().fromJson(result, VideoVoiceResponse.class);
                    if (response.getApi_code().equals("200")) {
                        data = response.data;
                    }

                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
                setUserVideVoiceResult(data);
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                super.onException(callMessage, throwable);
                setUserVideVoiceResult(null);
            }
        });
    }

    /**
     * Guarded by the null check, but queryUserVideoVoice always creates the event first, so in
     * that flow it always posts.
     */
    private void setUserVideVoiceResult(VideoVoiceData data) {
        if (userVideoVoiceData != null) {
            userVideoVoiceData.data = data;
            EventBus.getDefault().post(userVideoVoiceData);
        }
    }


    /**
     * Reports a user by id through BaseHelper's toast helpers, using the activity passed in rather
     * than mActivity. userid must not be null, since equals is called on it. The signed-in user's
     * own id only shows the report-self toast.
     */
    public void reportPerson(final Activity activity, String userid) {
        if (userid.equals(UserCache.getInstance().getCache().userid)) {
            showToastShort(activity, activity.getResources().getString(R.string.report_self_tip));
            return;
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/report/person/" + userid + "?", null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {

                try {
                    ResponseResult responseResult = new Gson().fromJson(result, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        showApiSuccess(activity, responseResult.getApi_msg());
                    } else {
                        showApiError(activity, responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    showJsonError(activity);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                showNetException(activity);
            }
        });
    }

    /**
     * Adds a user to the blacklist through v5/blacklist/add with the id in the path. userid must
     * be non-null. The signed-in user's own id shows a toast and sends nothing. The server's
     * api_msg is shown on success and on rejection.
     */
    public void laHeiPerson(BaseActivity activity, String userid) {
        this.mActivity = activity;
        if (userid.equals(UserCache.getInstance().getCache().userid)) {
            mActivity.showToastShort(mActivity.getResources().getString(R.string.black_self_tip));
            return;
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/blacklist/add/" + userid + "?", null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {

                try {
                    ResponseResult responseResult = new Gson().fromJson(result, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(responseResult.getApi_msg());
                    } else {
                        mActivity.showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                mActivity.showNetException();
            }
        });
    }


    /**
     * Referrer sent by the latest saveUserInfo. operateSelfInfo reads it when the save response
     * omits tuijianren, and each failure path of a save clears it.
     */
    private String mTuiJianRen;

    /**
     * Saves profile edits through v5/users/save, sending only the non-empty fields. Some names are
     * mapped on the way: height goes as shengao, xingge as character, province and city as
     * hometown_province and hometown_city, and recommend as tuijianren. A "200" response is
     * applied through operateSelfInfo with fromSaveInfo true, which updates the caches and posts
     * NotifyUserData.
     */
    public void saveUserInfo(BaseActivity activity, UserSaveParams saveinfo) {
        this.mActivity = activity;
        RequestParam params = new RequestParam();

        if (!StringUtil.isEmptyOrNull(saveinfo.birthday)) {
            params.add("birthday", saveinfo.birthday);
        }
        if (!StringUtil.isEmptyOrNull(saveinfo.gender)) {
            params.add("gender", saveinfo.gender);
        }
        if (!StringUtil.isEmptyOrNull(saveinfo.role)) {
            params.add("role", saveinfo.role);
        }
        if (!StringUtil.isEmptyOrNull(saveinfo.nickname)) {
            params.add("nickname", saveinfo.nickname);
        }
        if (!StringUtil.isEmptyOrNull(saveinfo.summary)) {
            params.add("summary", saveinfo.summary);
        }
        if (!StringUtil.isEmptyOrNull(saveinfo.emotion)) {
            params.add("emotion", saveinfo.emotion);
        }
        if (!StringUtil.isEmptyOrNull(saveinfo.job)) {
            params.add("job", saveinfo.job);
        }
        if (!StringUtil.isEmptyOrNull(saveinfo.province)) {
            params.add("hometown_province", saveinfo.province);
        }
        if (!StringUtil.isEmptyOrNull(saveinfo.city)) {
            params.add("hometown_city", saveinfo.city);
        }

        if (!StringUtil.isEmptyOrNull(saveinfo.height)) {
            params.add("shengao", saveinfo.height);
        }
        if (!StringUtil.isEmptyOrNull(saveinfo.tizhong)) {
            params.add("tizhong", saveinfo.tizhong);
        }
        if (!StringUtil.isEmptyOrNull(saveinfo.xingge)) {
            params.add("character", saveinfo.xingge);
        }
        if (!StringUtil.isEmptyOrNull(saveinfo.player)) {
            params.add("player", saveinfo.player);
        }
        if (!StringUtil.isEmptyOrNull(saveinfo.place)) {
            params.add("place", saveinfo.place);
        }
        if (!StringUtil.isEmptyOrNull(saveinfo.radio_intro)) {
            params.add("radio_intro", saveinfo.radio_intro);
        }
        if (!StringUtil.isEmptyOrNull(saveinfo.radio_time)) {
            params.add("radio_time", saveinfo.radio_time);
        }

        if (!StringUtil.isEmptyOrNull(saveinfo.video_name)) {
            params.add("video_name", saveinfo.video_name);
        }
        if (!StringUtil.isEmptyOrNull(saveinfo.video_cover)) {
            params.add("video_cover", saveinfo.video_cover);
        }
        if (!StringUtil.isEmptyOrNull(saveinfo.hello_text)) {
            params.add("hello_text", saveinfo.hello_text);
        }
        if (!StringUtil.isEmptyOrNull(saveinfo.income)) {
            params.add("income", saveinfo.income);
        }
        // Stored before the request, even when empty, so the value seen by operateSelfInfo always
        // belongs to this save. If the recommend field is empty, nothing is substituted later.
        mTuiJianRen = saveinfo.recommend;
        if (!StringUtil.isEmptyOrNull(saveinfo.recommend)) {
            params.add("tuijianren", saveinfo.recommend);
        }

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/users/save?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {

                try {
                    User user = new Gson().fromJson(result, User.class);
                    if (user.getApi_code().equals("200")) {
                        operateSelfInfo(user, true);
                    } else {
                        mTuiJianRen = null;
                        mActivity.showApiError(user.getApi_msg());
                    }
                } catch (Exception e) {
                    mTuiJianRen = null;
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                mTuiJianRen = null;
                mActivity.showNetException();
            }
        });
    }

    /**
     * 设置青少年密码
     *
     * @param activity
     * @param saveinfo
     */
    public void saveTeenagerPwd(BaseActivity activity, UserSaveParams saveinfo) {
        this.mActivity = activity;
        RequestParam params = new RequestParam();

        params.add("young_pwd", saveinfo.young_pwd);

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/users/save?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {

                try {
                    User user = new Gson().fromJson(result, User.class);
                    if (user.getApi_code().equals("200")) {
                        operateSelfInfo(user, true);
                    } else {
                        mTuiJianRen = null;
                        mActivity.showApiError(user.getApi_msg());
                    }
                } catch (Exception e) {
                    mTuiJianRen = null;
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                mTuiJianRen = null;
                mActivity.showNetException();
            }
        });
    }

    /**
     * Created on the first successful validation and reused. The posted event carries no data of
     * its own, so subscribers only learn that a validation succeeded.
     */
    private ProtectValiResult protectValiResult;

    /**
     * Sends the entered code to v5/protect/vaildate. On "200" it shows the server message and then
     * posts ProtectValiResult. Other outcomes show an error on mActivity and post nothing.
     */
    public void validUserDevice(BaseActivity activity, String code) {
        this.mActivity = activity;
        RequestParam params = new RequestParam();
        params.add("code", code);

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/protect/vaildate?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {

                try {
                    ResponseResult responseResult = new Gson().fromJson(result, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(responseResult.getApi_msg());
                        if(protectValiResult==null){
                            protectValiResult=new ProtectValiResult();
                        }
                        EventBus.getDefault().post(protectValiResult);
                    } else {
                        mActivity.showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                mActivity.showNetException();
            }
        });
    }

    private UserOtoInfoData userOtoInfoData;

    /**
     * Queries the one-to-one status of a user and posts UserOtoInfoData after every parsed or
     * unparsable response, but not after a network exception. info is replaced only on "200", so
     * after a rejection the event can still hold the info from an earlier query on this helper.
     */
    public void queryUserOtoStatus(String userid) {
        if (userOtoInfoData == null) {
            userOtoInfoData = new UserOtoInfoData();
        }
        userOtoInfoData.hashCode = mHashCode;
        userOtoInfoData.userid = userid;
        RequestParam params = new RequestParam();
        params.add("userid", userid);

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/onetoone/status?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {

                try {
                    OtoInfoResponse data = new Gson().fromJson(result, OtoInfoResponse.class);
                    if (data.getApi_code().equals("200")) {
                        userOtoInfoData.info = data;
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }

                EventBus.getDefault().post(userOtoInfoData);
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {

            }
        });
    }

    /**
     * Fire-and-forget: the token is sent as fcm_token with no listener, so neither failures nor
     * the response are seen here.
     */
    public void updateFireBaseToken(String firetoken) {
        RequestParam params = new RequestParam();
        params.add("fcm_token", firetoken);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/fcm/token?", params, null);
    }

    /**
     * Fire-and-forget registration of a push device token as device_token.
     */
    public void updateAliPushDevice(String alidevice) {
        RequestParam params = new RequestParam();
        params.add("device_token", alidevice);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/device/token?", params, null);
    }

    /**
     * Submits a skill application. Every field of UpSkillParams is added, whether or not it is
     * empty. On "200" it shows the server message and finishes mActivity, so the caller screen
     * closes only on success.
     */
    public void upSkillInfo(BaseActivity activity, UpSkillParams skp) {
        this.mActivity = activity;
        RequestParam params = new RequestParam();
        params.add("skill_type", skp.skilltype);
        params.add("skill_cover", skp.skillcover);
        params.add("skill_video", skp.skillvideo);
        params.add("skill_video_cover", skp.skillvideocover);
        params.add("skill_radio", skp.skillradio);
        params.add("price", skp.skillprice);
        params.add("radio_time", skp.radio_time);

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/skill/apply?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                super.onHttpSuccess(callMessage, result);

                try {
                    ResponseResult responseResult = new Gson().fromJson(result, ResponseResult.class);
                    // Comparing with the literal first means a null api_code falls to the error
                    // branch instead of throwing.
                    if ("200".equals(responseResult.getApi_code())) {
                        mActivity.showApiSuccess(responseResult.getApi_msg());
                        mActivity.finish();
                    } else {
                        mActivity.showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                super.onException(callMessage, throwable);
                mActivity.showNetException();
            }
        });
    }

    /**
     * Event reused by queryUserOnMic. It is posted on every outcome, and info is null unless the
     * latest response was "200".
     */
    private UserOnMicData userOnMicData;

    /**
     * Looks up the user's on-mic state at v5/person/onmic. Exactly one UserOnMicData is posted per
     * request, including after network failures, so subscribers can always clear a loading state.
     */
    public void queryUserOnMic(String userid) {
        if (userOnMicData == null) {
            userOnMicData = new UserOnMicData();
        }
        userOnMicData.userid = userid;
        RequestParam params = new RequestParam();
        params.add("userid", userid);

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/person/onmic?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                super.onHttpSuccess(callMessage, result);
                try {
                    UserOnMicResponse response = new Gson().fromJson(result, UserOnMicResponse.class);
                    if ("200".equals(response.getApi_code())) {
                        userOnMicData.info = response.data;
                    } else {
                        userOnMicData.info = null;
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                    userOnMicData.info = null;
                }
                EventBus.getDefault().post(userOnMicData);
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                super.onException(callMessage, throwable);
                userOnMicData.info = null;
                EventBus.getDefault().post(userOnMicData);
            }
        });
    }

    /**
     * Event reused by queryUserLiveStatus. status holds the whole response on "200" and null
     * otherwise.
     */
    private UserStatusData userStatusData;

    /**
     * 查询用户直播间状态
     *
     * @param userid
     */
    public void queryUserLiveStatus(String userid) {
        if (userStatusData == null) {
            userStatusData = new UserStatusData();
        }
        userStatusData.userid = userid;
        RequestParam params = new RequestParam();
        params.add("userid", userid);

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/person/opentype?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                super.onHttpSuccess(callMessage, result);
                try {
                    UserLiveStatusResponse response = new Gson().fromJson(result, UserLiveStatusResponse.class);
                    if ("200".equals(response.getApi_code())) {
                        userStatusData.status = response;
                    } else {
                        userStatusData.status = null;
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                    userStatusData.status = null;
                }
                EventBus.getDefault().post(userStatusData);
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                super.onException(callMessage, throwable);
                userStatusData.status = null;
                EventBus.getDefault().post(userStatusData);
            }
        });
    }

    private PKLevelData pkLevelData;

    /**
     * Queries PK rank info by user id, room number or both, sending only the values that are
     * non-empty. Both values are stored on the event even when empty, so subscribers can match the
     * reply. pkLevelInfo holds the full response on "200" and is null after any failure, and the
     * event is posted on every outcome.
     */
    public void queryUserPKInfo(String userid, String roomnumber) {
        if (pkLevelData == null) {
            pkLevelData = new PKLevelData();
        }
        pkLevelData.userid = userid;
        pkLevelData.roomnumber = roomnumber;
        RequestParam params = new RequestParam();
        if (!StringUtil.isEmptyOrNull(userid)) {
            params.add("userid", userid);
        }
        if (!StringUtil.isEmptyOrNull(roomnumber)) {
            params.add("roomnumber", roomnumber);
        }

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/person/pkrankinfo?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                super.onHttpSuccess(callMessage, result);
                try {
                    PKLevelInfo response = new Gson().fromJson(result, PKLevelInfo.class);
                    if ("200".equals(response.getApi_code())) {
                        pkLevelData.pkLevelInfo = response;
                    } else {
                        pkLevelData.pkLevelInfo = null;
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                    pkLevelData.pkLevelInfo = null;
                }
                EventBus.getDefault().post(pkLevelData);
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                super.onException(callMessage, throwable);
                pkLevelData.pkLevelInfo = null;
                EventBus.getDefault().post(pkLevelData);
            }
        });
    }

    /**
     * Prefix of the progress text, set by each upload method before its request so
     * onRequestProgress can build messages such as the prefix followed by the percent.
     */
    private String mTipPre;
    private YuShangInfoParam ysParams;

    /**
     * Sends a shop application to v5/apply/shoper as a POST. Text fields are sent only when
     * non-empty. business_license, sfz_zm and sfz_fm are local file paths wrapped in File objects,
     * so they must point to readable files. shenfen, address and fanwei go out as shop_player,
     * shop_address and shop_range. On "200" the profile is refreshed. The progress display is
     * dismissed after every response and after a network failure.
     */
    public void upLoadYuShangInfo(BaseActivity activity, String tip, YuShangInfoParam params) {
        this.mTipPre = tip;
        this.mActivity = activity;
        this.ysParams = params;
        RequestParam requestParam = new RequestParam();
        if (params != null) {

            if (!StringUtil.isEmptyOrNull(params.place)) {
                requestParam.add("place", params.place);
            }
            if (!StringUtil.isEmptyOrNull(params.player)) {
                requestParam.add("player", params.player);
            }
            if (!StringUtil.isEmptyOrNull(params.legal_person)) {
                requestParam.add("legal_person", params.legal_person);
            }
            if (!StringUtil.isEmptyOrNull(params.shop_age)) {
                requestParam.add("shop_age", params.shop_age);
            }

            if (!StringUtil.isEmptyOrNull(params.business_license)) {
                requestParam.add("business_license", new File(params.business_license));
            }
            if (!StringUtil.isEmptyOrNull(params.sfz_zm)) {
                requestParam.add("sfz_zm", new File(params.sfz_zm));
            }
            if (!StringUtil.isEmptyOrNull(params.sfz_fm)) {
                requestParam.add("sfz_fm", new File(params.sfz_fm));
            }

            if (!StringUtil.isEmptyOrNull(params.shenfen)) {
                requestParam.add("shop_player", params.shenfen);
            }
            if (!StringUtil.isEmptyOrNull(params.address)) {
                requestParam.add("shop_address", params.address);
            }

            if (!StringUtil.isEmptyOrNull(params.fanwei)) {
                requestParam.add("shop_range", params.fanwei);
            }
        }

        HttpUtils.getInstance(mApp).post(NetConfig.HOST + "v5/apply/shoper?", requestParam, new HttpListener() {
            @Override
            public void onRequestProgress(long current, long total, boolean downloadCompleted) {
                // Converted to float before dividing, so the result is fractional rather than
                // truncated by integer division. For current 1 and total 3 the value is 33.333336,
                // cut to the first five characters, "33.33". 100.0 already fits. If total is 0,
                // float division yields NaN or Infinity instead of throwing, and the
                // five-character cut shows "NaN" or "Infin".
                float a = current;
                float b = total;
                String percent = String.valueOf(a / b * 100);
                if (percent.length() > 5) {
                    percent = percent.substring(0, 5);
                }
                mActivity.showProgress(mTipPre + " " + percent + "%");
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {

                try {
                    ResponseResult responseResult = new Gson().fromJson(result, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(responseResult.getApi_msg());
                        querySelfInfo();
                    } else {
                        mActivity.showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
                // Runs after both the success and the error branches of the parse, so the progress
                // display never stays open after a response.
                mActivity.dismissProgressAll();
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                mActivity.dismissProgressAll();
                mActivity.showNetException();
            }
        });
    }

    private ShangJiaInfoParam sjParams;

    /**
     * Uses the same endpoint and field mapping as upLoadYuShangInfo, taking a ShangJiaInfoParam
     * instead. The progress display, the error handling and the profile refresh on success are the
     * same.
     */
    public void upLoadShangJiaInfo(BaseActivity activity, String tip, ShangJiaInfoParam params) {
        this.mTipPre = tip;
        this.mActivity = activity;
        this.sjParams = params;
        RequestParam requestParam = new RequestParam();
        if (params != null) {

            if (!StringUtil.isEmptyOrNull(params.place)) {
                requestParam.add("place", params.place);
            }
            if (!StringUtil.isEmptyOrNull(params.player)) {
                requestParam.add("player", params.player);
            }
            if (!StringUtil.isEmptyOrNull(params.legal_person)) {
                requestParam.add("legal_person", params.legal_person);
            }
            if (!StringUtil.isEmptyOrNull(params.shop_age)) {
                requestParam.add("shop_age", params.shop_age);
            }

            if (!StringUtil.isEmptyOrNull(params.business_license)) {
                requestParam.add("business_license", new File(params.business_license));
            }
            if (!StringUtil.isEmptyOrNull(params.sfz_zm)) {
                requestParam.add("sfz_zm", new File(params.sfz_zm));
            }
            if (!StringUtil.isEmptyOrNull(params.sfz_fm)) {
                requestParam.add("sfz_fm", new File(params.sfz_fm));
            }

            if (!StringUtil.isEmptyOrNull(params.shenfen)) {
                requestParam.add("shop_player", params.shenfen);
            }
            if (!StringUtil.isEmptyOrNull(params.address)) {
                requestParam.add("shop_address", params.address);
            }

            if (!StringUtil.isEmptyOrNull(params.fanwei)) {
                requestParam.add("shop_range", params.fanwei);
            }
        }

        HttpUtils.getInstance(mApp).post(NetConfig.HOST + "v5/apply/shoper?", requestParam, new HttpListener() {
            @Override
            public void onRequestProgress(long current, long total, boolean downloadCompleted) {
                float a = current;
                float b = total;
                String percent = String.valueOf(a / b * 100);
                if (percent.length() > 5) {
                    percent = percent.substring(0, 5);
                }
                mActivity.showProgress(mTipPre + " " + percent + "%");
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {

                try {
                    ResponseResult responseResult = new Gson().fromJson(result, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(responseResult.getApi_msg());
                        querySelfInfo();
                    } else {
                        mActivity.showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
                mActivity.dismissProgressAll();
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                mActivity.dismissProgressAll();
                mActivity.showNetException();
            }
        });
    }

    /**
     * Fire-and-forget city update. There is no listener, so failures are not reported.
     */
    public void setCity(String city) {
        RequestParam params = new RequestParam();
        params.add("city", city);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/person/setCity?", params, null);
        //没有回调数据
    }

    /**
     * Sends a one-to-one invite to touserid, adding is_voice=1 only for a voice invite. On "200"
     * it shows the greeting-success dialog. Rejections, bad JSON and network errors are reported
     * on mActivity.
     */
    public void sendOtoInvite(BaseActivity activity, String userid, boolean isvoice) {
        this.mActivity = activity;
        RequestParam requestParam = new RequestParam();
        requestParam.add("touserid", userid);
        if (isvoice) {
            requestParam.add("is_voice", "1");
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/onetoone/invite?", requestParam, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                super.onHttpSuccess(callMessage, result);
                try {
                    ResponseResult responseResult = new Gson().fromJson(result, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {

                        // The dialog is built and shown through runOnUiThread, so it appears on
                        // the UI thread whatever thread the response arrives on.
                        mActivity.runOnUiThread(()->{
                            showDaZhaoHuTip();
                        });
                    } else {
                        mActivity.showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }

            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                super.onException(callMessage, throwable);
                mActivity.showNetException();
            }
        });

    }

    private DaZhaoHuTip daZhaoHuTip;

    /**
     * The dialog is created once with the first activity, then pointed at the current mActivity
     * before every show. A later invite from another screen therefore reuses the same dialog
     * object.
     */
    private void showDaZhaoHuTip() {
        if (daZhaoHuTip == null) {
            daZhaoHuTip = new DaZhaoHuTip(mActivity);
        }
        daZhaoHuTip.setActivity(mActivity);
        daZhaoHuTip.setSuccess();
        daZhaoHuTip.show();
    }

    /**
     * Event reused by querySlideUser. It is posted only after a "200" response, so subscribers get
     * no event on rejection, bad JSON or network failure.
     */
    private SlideUserStatus slideUserStatus;

    public void querySlideUser(String userid) {
        if (slideUserStatus == null) {
            slideUserStatus = new SlideUserStatus();
        }
        slideUserStatus.hashCode = mHashCode;
        slideUserStatus.userid = userid;
        RequestParam params = new RequestParam();
        params.add("userid", userid);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/onetoone/slideinfo?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                try {
                    OtoSlideInfo info = new Gson().fromJson(result, OtoSlideInfo.class);

                    if (info.getApi_code().equals("200")) {
                        slideUserStatus.data = info.data;
                        EventBus.getDefault().post(slideUserStatus);
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
            }
        });
    }

    /**
     * Fire-and-forget request to v5/immsg/sayHi with no parameters and no listener.
     */
    public void sayHiToRecomends() {
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/immsg/sayHi?", null, null);
    }

    private AuthStatusData authStatusData;

    /**
     * Fetches the application status. A "200" response is posted as AuthStatusData, with the whole
     * response in status and this helper's hashCode. Other codes show getMsg() as an error on
     * mActivity and post nothing.
     */
    public void queryAuthStatus(BaseActivity activity) {
        this.mActivity = activity;
        if (authStatusData == null) {
            authStatusData = new AuthStatusData();
        }
        authStatusData.hashCode = mHashCode;
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/apply/status?", null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                super.onHttpSuccess(callMessage, result);
                try {
                    AuthStatusResponse info = new Gson().fromJson(result, AuthStatusResponse.class);

                    if (info.getApi_code().equals("200")) {
                        authStatusData.status = info;
                        EventBus.getDefault().post(authStatusData);
                    } else {
                        mActivity.showApiError(info.getMsg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                super.onException(callMessage, throwable);
                mActivity.showNetException();
            }
        });
    }


    private AvatarCoverStatusData avatarCoverStatusData;

    private SpecialSubmitData specialSubmitData;

    /**
     * Submits verification data to v5/apply/upload as a POST, with a progress display that the
     * response or a failure dismisses. nickname goes as nickname, livecover as a cover File,
     * summary as autograph, email as email and mobile as number. On "200" an empty
     * SpecialSubmitData carrying this helper's hashCode is posted.
     */
    public void saveAuthData(BaseActivity activity, UserSaveParams saveParams, String type) {
        this.mActivity = activity;

        if (specialSubmitData == null) {
            specialSubmitData = new SpecialSubmitData();
        }
        specialSubmitData.hashCode = mHashCode;
        RequestParam params = new RequestParam();
        if (!StringUtil.isEmptyOrNull(type)) {
            params.add("type", type);
        }

        // When the caller gives no type, sending a nickname adds type "1". If an email is also
        // sent, type "2" is added after it, so both values are passed to RequestParam.
        if (!StringUtil.isEmptyOrNull(saveParams.nickname)) {
            params.add("nickname", saveParams.nickname);
            if (StringUtil.isEmptyOrNull(type)) {
                //未指定type时，按修改的内容设置type
                params.add("type", "1");
            }
        }
        if (!StringUtil.isEmptyOrNull(saveParams.livecover)) {
            params.add("cover", new File(saveParams.livecover));
        }
        if (!StringUtil.isEmptyOrNull(saveParams.summary)) {
            params.add("autograph", saveParams.summary);
        }
        if (!StringUtil.isEmptyOrNull(saveParams.email)) {
            params.add("email", saveParams.email);
            if (StringUtil.isEmptyOrNull(type)) {
                //未指定type时，按修改的内容设置type
                params.add("type", "2");
            }
        }
        if (!StringUtil.isEmptyOrNull(saveParams.mobile)) {
            params.add("number", saveParams.mobile);
        }
        // The progress prefix comes from a string resource rather than from the caller. It is
        // shown right away, before any progress callback.
        mTipPre = activity.getResources().getString(R.string.up_image_ing);
        mActivity.showProgress(mTipPre);
        HttpUtils.getInstance(mApp).post(NetConfig.HOST + "v5/apply/upload?", params, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                super.onException(callMessage, throwable);
                mActivity.dismissProgressAll();
                mActivity.showNetException();
            }

            @Override
            public void onRequestProgress(long current, long total, boolean downloadCompleted) {
                super.onRequestProgress(current, total, downloadCompleted);
                float a = current;
                float b = total;
                String percent = String.valueOf(a / b * 100);
                if (percent.length() > 5) {
                    percent = percent.substring(0, 5);
                }
                mActivity.showProgress(mTipPre + " " + percent + "%");

            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                super.onHttpSuccess(callMessage, result);
                // Dismissed before parsing, so the progress closes even if the parse throws.
                mActivity.dismissProgressAll();
                try {
                    ResponseResult info = new Gson().fromJson(result, ResponseResult.class);

                    if (info.getApi_code().equals("200")) {

                        EventBus.getDefault().post(specialSubmitData);
                    } else {
                        mActivity.showApiError(info.getMsg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }
        });
    }

    private PostInviteInfoEvent postInviteInfoEvent;
    private GetInviteInfoEvent getInviteInfoEvent;

    /**
     * Uploads invite material to v5/apply/inviteInfo with method=upload. Only the non-empty values
     * among video, cover, radio, radio_time and text are sent. On "200" the server's api_msg is
     * copied into PostInviteInfoEvent and posted. Other codes show getMsg() on mActivity.
     */
    public void applyInviteInfo(BaseActivity activity, String video, String video_cover, String radio, String radio_time, String text) {

        this.mActivity = activity;
        if (postInviteInfoEvent == null) {
            postInviteInfoEvent = new PostInviteInfoEvent();
        }
        postInviteInfoEvent.hashCode = mHashCode;

        RequestParam params = new RequestParam();
        params.add("method", "upload");
        if (!StringUtil.isEmptyOrNull(video)) {
            params.add("video", video);
        }
        if (!StringUtil.isEmptyOrNull(video_cover)) {
            params.add("video_cover", video_cover);
        }
        if (!StringUtil.isEmptyOrNull(radio)) {
            params.add("radio", radio);
        }
        if (!StringUtil.isEmptyOrNull(radio_time)) {
            params.add("radio_time", radio_time);
        }
        if (!StringUtil.isEmptyOrNull(text)) {
            params.add("text", text);
        }


        HttpUtils.getInstance(mApp).post(NetConfig.HOST + "v5/apply/inviteInfo?", params, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                super.onException(callMessage, throwable);
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                super.onHttpSuccess(callMessage, result);
                try {
                    ResponseResult info = new Gson().fromJson(result, ResponseResult.class);

                    if (info.getApi_code().equals("200")) {
                        postInviteInfoEvent.msg = info.getApi_msg();
                        EventBus.getDefault().post(postInviteInfoEvent);
                    } else {
                        mActivity.showApiError(info.getMsg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }
        });
    }

    /**
     * Reads the invite material back from the same endpoint with method=get, also sent as a POST.
     * On "200" info.data goes into GetInviteInfoEvent, which is then posted. A rejection shows an
     * error and posts nothing.
     */
    public void queryInviteInfo(BaseActivity activity) {
        this.mActivity = activity;
        if (getInviteInfoEvent == null) {
            getInviteInfoEvent = new GetInviteInfoEvent();
        }
        getInviteInfoEvent.hashCode = mHashCode;

        RequestParam params = new RequestParam();
        params.add("method", "get");

        HttpUtils.getInstance(mApp).post(NetConfig.HOST + "v5/apply/inviteInfo?", params, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                super.onException(callMessage, throwable);
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                super.onHttpSuccess(callMessage, result);
                try {
                    InviteInfoResponse info = new Gson().fromJson(result, InviteInfoResponse.class);

                    if (info.getApi_code().equals("200")) {
                        getInviteInfoEvent.data = info.data;
                        EventBus.getDefault().post(getInviteInfoEvent);
                    } else {
                        mActivity.showApiError(info.getMsg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }
        });
    }

    private void addFollowCache(String userid) {
        if (messageHelper == null) {
            messageHelper = new MessageHelper(mApp);
        }
        FollowTable table = new FollowTable();
        table.userid = userid;

    }

    private void removeFollowCache(String userid) {
        if (messageHelper == null) {
            messageHelper = new MessageHelper(mApp);
        }
        FollowTable table = new FollowTable();
        table.userid = userid;


    }


    private MessageHelper messageHelper;

    /**
     * Checks the review state of avatar and cover changes at v5/apply/tmpStatus.
     * AvatarCoverStatusData is posted once on every outcome, with status set to the response data
     * on "200" and to null otherwise.
     */
    public void checkAvatarCoverStatus() {
        if (avatarCoverStatusData == null) {
            avatarCoverStatusData = new AvatarCoverStatusData();
        }
        avatarCoverStatusData.hashCode = mHashCode;
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/apply/tmpStatus?", null, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                super.onException(callMessage, throwable);
                avatarCoverStatusData.status = null;
                EventBus.getDefault().post(avatarCoverStatusData);
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                super.onHttpSuccess(callMessage, result);
                try {
                    AvatarCoverStatusResponse info = new Gson().fromJson(result, AvatarCoverStatusResponse.class);

                    if (info.getApi_code().equals("200")) {
                        avatarCoverStatusData.status = info.data;
                    } else {
                        avatarCoverStatusData.status = null;
                    }
                } catch (Exception e) {
                    avatarCoverStatusData.status = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
                EventBus.getDefault().post(avatarCoverStatusData);
            }
        });
    }

    /**
     * Reports a user with an optional reason, sending reason only when non-empty. userid must be
     * non-null. The signed-in user's own id only shows the report-self toast. Unlike reportPerson,
     * this reports through mActivity.
     */
    public void reportPersonByReason(BaseActivity activity, String userid, String reason) {
        this.mActivity = activity;
        if (userid.equals(UserCache.getInstance().getCache().userid)) {
            mActivity.showToastShort(mActivity.getResources().getString(R.string.report_self_tip));
            return;
        }

        RequestParam params = new RequestParam();
        if (!StringUtil.isEmptyOrNull(reason)) {
            params.add("reason", reason);
        }

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/report/person/" + userid + "?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {

                try {
                    ResponseResult responseResult = new Gson().fromJson(result, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(responseResult.getApi_msg());
                    } else {
                        mActivity.showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                mActivity.showNetException();
            }
        });
    }

    /**
     * Receives the parsed User from queryOtherByIdWithCallback and queryOtherWithCallback, only
     * for a "200" response that has a user id.
     */
    public interface OtherUserCallback {
        void onResult(User user);
    }

    /**
     * Receives the whole random-anchor response, which by then is known to contain a user other
     * than the signed-in one.
     */
    public interface RandomUserCallback {
        void onResult(NewPkQueryApiResponse user);
    }
}
