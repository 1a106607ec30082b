/*
 * Wraps the room-related HTTP calls of the app. Each public method builds an
 * HttpUtilsImp.RequestParam, sends a GET through the shared HttpUtils instance, and parses the
 * reply with JSONObject or Gson. Results go out as EventBus posts, as callbacks through the nested
 * interfaces, or as toasts on the held activity. The setters store state that only startShow
 * reads, so they must be called before it. Most result holders are created lazily on first use and
 * then reused, so each later call mutates and re-posts the same object. Several methods replace
 * the held activity, and that activity then also receives UI feedback from every later callback.
 */
package com.bratetix.commonapp.module.room;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.BaseHelper;
import com.bratetix.commonapp.module.message.chat.GiftSendHttpResult;
import com.bratetix.commonapp.module.oto.call.activity.OtoCheckTimeData;
import com.bratetix.commonapp.module.oto.judge.OtoTalkInfoStatus;
import com.bratetix.commonapp.module.room.extra.LxgbResultData;
import com.bratetix.commonapp.module.room.extra.audio.event.OrderPaiResultData;
import com.bratetix.commonapp.module.room.pwdroom.RequestRoomData;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonapp.pojo.game.GameListResponse;
import com.bratetix.commonapp.pojo.gift.SendGiftHttpResponse;
import com.bratetix.commonapp.pojo.oto.OtoCheckTimeResponse;
import com.bratetix.commonapp.pojo.oto.OtoTalkInfo;
import com.bratetix.commonapp.pojo.room.Admin;
import com.bratetix.commonapp.pojo.room.AdminListResponse;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.pojo.room.StartShowResult;
import com.bratetix.commonapp.pojo.room.mpr.MprMicInfoResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ExecuteResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.activity.share.RedPackShareResult;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminListData;
import com.bratetix.commonapp.widget.view.roomuser.mix.adapter.MicUserResponse;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One helper serves one activity at a time: mActivity receives toasts and error dialogs, and mApp
 * supplies the Context that HttpUtils.getInstance needs. Both can be swapped by methods that take
 * an activity parameter.
 */
public class RoomHelper extends BaseHelper {
    /**
     * Created on the first queryRoomWithPwd call and reused. Each successful lookup overwrites
     * roomnumber and posts this same instance.
     */
    private RequestRoomData requestRoomData;
    private String mTitle;
    private BaseActivity mActivity;
    private Application mApp;
    /**
     * Chooses the parameter names under which startShow sends mTag and mGameId. It changes no
     * other request.
     */
    private boolean isScreenMode;
    private String mGameId;
    private String mRoomType;
    private String mPwd;
    private String mCity;
    private String mLat;
    private String mLng;
    /**
     * The city is sent only when this is true and mCity is non-empty. Otherwise startShow sends
     * the default location string resource.
     */
    private boolean mEnableLocation;
    /**
     * When true, startShow adds an isPayMode parameter with a fixed literal value.
     */
    private boolean mIsPayMode;
    private AdminListData adminListData;
    private String mTag;
    private LxgbResultData lxgbResultData;
    private GiftSendHttpResult giftSendHttpResult;
    private NotifyUserData notifyUserData;
    private OrderPaiResultData orderPaiResultData;
    private RoomEmptyData roomEmptyData;
    private OtoTalkInfoStatus otoTalkInfoStatus;
    private OtoCheckTimeData otoCheckTimeData;
    /**
     * Copied into OtoTalkInfoStatus and OtoCheckTimeData at the moment a request is made. A
     * subscriber can compare it with its own code to tell whether an event answers its request. A
     * later setCallBackCode call does not change a request already in flight.
     */
    private int mHashCode;

    /**
     * Must be called before queryOtoTalkInfo or checkOtoTime for the intended code to be attached.
     * If it is never called, the default int 0 is used.
     */
    public void setCallBackCode(int callBackCode) {
        mHashCode = callBackCode;
    }

    /**
     * The Application is taken from the activity once here. checkRoomEmpty can replace it later;
     * paidanToUser, guizuRecommend and setVideoPoint replace only mActivity.
     */
    public RoomHelper(BaseActivity activity) {
        mActivity = activity;
        mApp = activity.getApplication();
    }

    /**
     * Looks up a room by password. A match is posted as RequestRoomData on EventBus, and a miss
     * shows a toast. Nothing is returned to the caller.
     */
    public void queryRoomWithPwd(String pwd) {
        if (requestRoomData == null) {
            requestRoomData = new RequestRoomData();
        }
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.action("get_roomnumber");
        requestParam.add("pwd", pwd);

        // On a network failure the activity shows its generic network error, and nothing is
        // posted.
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "iumobile/apis/index.php?", requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    JSONObject json = new JSONObject(string);
                    String roomnumber = json.optString("roomnumber");
                    // optString returns an empty string when the key is absent, so a missing key
                    // is treated like "0" and shows the no-room toast. For example
                    // {"roomnumber":"0"} shows the toast, while {"roomnumber":"12"} posts with
                    // roomnumber "12".
                    if (!StringUtil.isEmptyOrNull(roomnumber) && !"0".equals(roomnumber)) {
                        requestRoomData.roomnumber = roomnumber;
                        EventBus.getDefault().post(requestRoomData);
                    } else {
                        mActivity.showToastShort(mActivity.getResources().getString(R.string.room_pwd_noroom_tip));
                    }
                } catch (JSONException e) {
                    // A reply that is not a JSON object shows a JSON error, and the raw body is
                    // sent to the error log together with the call.
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call,string);
                }
            }
        });
    }

    public void setScreenMode(boolean isScreen) {
        this.isScreenMode = isScreen;
    }

    public void setGameId(String gameid) {
        this.mGameId = gameid;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public void setRoomType(String roomtype) {
        this.mRoomType = roomtype;
    }

    /**
     * Stored password, sent by startShow as the setpwd parameter when it is non-empty.
     */
    public void setmPwd(String pwd) {
        this.mPwd = pwd;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    /**
     * Latitude and longitude are kept as strings and sent verbatim. Each one is skipped
     * independently when it is null or empty.
     */
    public void setLat(String lat) {
        mLat = lat;
    }

    public void setLng(String lng) {
        mLng = lng;
    }

    public void setEnableLocation(boolean b) {
        mEnableLocation = b;

    }

    public void setIsPayMode(boolean isPayMode) {
        mIsPayMode = isPayMode;
    }

    /**
     * Reads every field set by the setters at call time. Null or empty fields are omitted from the
     * request, except city, which always gets a value. Replies are delivered as a new
     * StartShowResult on EventBus; no api_code check is made here.
     */
    public void startShow() {
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.action("startshow");
        // Example: with mCity "A" but mEnableLocation false, the default location resource string
        // is sent instead of "A".
        if (!StringUtil.isEmptyOrNull(mCity) && mEnableLocation) {
            requestParam.add("city", mCity);
        } else {
            requestParam.add("city", mApp.getResources().getString(R.string.default_location_name));
        }
        if (!StringUtil.isEmptyOrNull(mLat)) {
            requestParam.add("lat", mLat);
        }
        if (!StringUtil.isEmptyOrNull(mLng)) {
            requestParam.add("lng", mLng);
        }
        if (!StringUtil.isEmptyOrNull(mPwd)) {
            requestParam.add("setpwd", mPwd);
        }

        if (!StringUtil.isEmptyOrNull(mTitle)) {
            requestParam.add("title", mTitle);
        }
        if (!StringUtil.isEmptyOrNull(mRoomType)) {
            requestParam.add("room_type", mRoomType);
        }
        // The same values are sent under different keys. With tag "5" and game "9", screen mode
        // sends cateid2=5 and cateid=9. Otherwise it sends cateid=5 and gameid=9.
        if (isScreenMode) {
            if (!StringUtil.isEmptyOrNull(mTag)) {
                requestParam.add("cateid2", mTag);
            }
            if (!StringUtil.isEmptyOrNull(mGameId)) {
                requestParam.add("cateid", mGameId);
            }
        } else {
            if (!StringUtil.isEmptyOrNull(mTag)) {
                requestParam.add("cateid", mTag);
            }
            if (!StringUtil.isEmptyOrNull(mGameId)) {
                requestParam.add("gameid", mGameId);
            }
        }
        if (mIsPayMode) {
            requestParam.add("isPayMode", "jishishoufei");
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "iumobile/apis/index.php?", requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                // A network failure is reported through the activity and nothing is posted.
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    JSONObject json = new JSONObject(string);
                    StartShowResult data = new StartShowResult();
                    // optInt yields 0 when showid is missing or not numeric, so showid becomes the
                    // string "0" rather than empty. Appending "" turns the int into a String.
                    data.showid = json.optInt("showid") + "";
                    data.roompwd = json.optString("pwd");
                    data.msg = json.optString("msg");
                    // A fresh object is posted for every parsed reply, even when msg carries a
                    // server error. Subscribers must inspect showid or msg themselves.
                    EventBus.getDefault().post(data);
                } catch (JSONException e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call,string);
                }
            }
        });
    }

    /**
     * Sends the request without handling its result. Both listener methods are empty, so a failure
     * produces no toast and no event.
     */
    public void endShow() {
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.action("endshow");
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "iumobile/apis/index.php?", requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
            }
        });
    }

    /**
     * Delegates to queryRoomAdmins(String) with the same room number.
     */
    public void queryRoomAdmins(ArrayList<String> banlist, String roomnumber) {
        queryRoomAdmins(roomnumber);
    }

    /**
     * Builds the room number into the URL path. An event is posted only when api_code is "200".
     * Any other code, a parse exception or a network failure produces no event and no message.
     */
    public void queryRoomAdmins(String roomnumber) {
        if (adminListData == null) {
            adminListData = new AdminListData();
        }
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("num", "0");
        requestParam.add("page", "1000");
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/live/" + roomnumber + "/guard/list?", requestParam, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    AdminListResponse adminListResponse = new Gson().fromJson(string, AdminListResponse.class);
                    if (adminListResponse.getApi_code().equals("200")) {
                        ArrayList<Admin> admins = adminListResponse.data;
                        // The response's list replaces the previous one on the reused holder, and
                        // that same holder is posted each time.
                        adminListData.admins = admins;
                        EventBus.getDefault().post(adminListData);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
            }
        });
    }

    /**
     * Updates the state optimistically. isLxgbOn is set to the requested value before the request,
     * then flipped back on any failure. Example: requesting true with a network error posts false,
     * while a "200" reply posts true. Every completed request posts the holder exactly once.
     */
    public void toggleLxgb(boolean isLxgbOn) {
        if (lxgbResultData == null) {
            lxgbResultData = new LxgbResultData();
        }
        lxgbResultData.isLxgbOn = isLxgbOn;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        // The boolean is sent as the string "1" or "0" under the open parameter.
        if (isLxgbOn) {
            requestParam.add("open", "1");
        } else {
            requestParam.add("open", "0");
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/leave/ranking?", requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
                // Flipping the stored value undoes the optimistic set, so subscribers see the
                // state the server still has.
                lxgbResultData.isLxgbOn = !lxgbResultData.isLxgbOn;
                EventBus.getDefault().post(lxgbResultData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    ResponseResult responseResult = new Gson().fromJson(string, ResponseResult.class);
                    // Any non-"200" code is treated as a failure: the value is reverted and the
                    // API message is shown.
                    if (!responseResult.getApi_code().equals("200")) {
                        lxgbResultData.isLxgbOn = !lxgbResultData.isLxgbOn;
                        mActivity.showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    lxgbResultData.isLxgbOn = !lxgbResultData.isLxgbOn;
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call,string);
                }
                // Placed after the try/catch so the holder is posted on success, on API error and
                // on parse failure alike.
                EventBus.getDefault().post(lxgbResultData);
            }
        });
    }

    /**
     * Reports a completed red-pack share. Only a "200" reply posts a new RedPackShareResult(1).
     * Other codes show the API message, and unparseable bodies are logged.
     */
    public void shareRedPackSuccess(String sid) {
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("sid", sid);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/share_success_qianghongbao?", requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    ResponseResult responseResult = new Gson().fromJson(string, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        RedPackShareResult redPackShareResult = new RedPackShareResult(1);
                        EventBus.getDefault().post(redPackShareResult);
                    } else {
                        mActivity.showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call,string);
                }
            }
        });
    }

    /**
     * Used by mprAjaxMicOpt and mprDelMicOpt. It is invoked only when api_code is "200"; failures
     * never reach it.
     */
    public interface ResultCallback {
        void onResult(ResponseResult result);
    }

    /**
     * Sends a gift without blocking. Exactly one GiftSendHttpResult post follows each completed
     * request, with success telling the outcome. On a "200" reply, a NotifyUserData carrying the
     * updated balance is posted before the gift result.
     */
    public void sendGiftHttp(String touserid, String giftid, String nums) {
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("giftid", giftid);
        requestParam.add("giftnum", nums);
        requestParam.add("touserid", touserid);
        // The holder is shared across calls. On failure giftid is not written, so it keeps the
        // value left by the previous call.
        if (giftSendHttpResult == null) {
            giftSendHttpResult = new GiftSendHttpResult();
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/person/sendgift?", requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
                mActivity.showNetException();
                giftSendHttpResult.success = false;
                EventBus.getDefault().post(giftSendHttpResult);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                super.onHttpSuccess(call, string);
                try {
                    SendGiftHttpResponse response = new Gson().fromJson(string, SendGiftHttpResponse.class);
                    if (response.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(response.getApi_msg());
                        if (notifyUserData == null) {
                            notifyUserData = new NotifyUserData();
                        }
                        UserCache cache = UserCache.getInstance().getCache();
                        // Mutates the cached user object in place with the server's balance.
                        // Readers of UserCache therefore see the new balance even without handling
                        // the event.
                        cache.balance = response.balance;
                        notifyUserData.userCache = cache;
                        EventBus.getDefault().post(notifyUserData);
                        giftSendHttpResult.success = true;
                        giftSendHttpResult.giftid = response.giftid;
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                        giftSendHttpResult.success = false;
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call,string);
                    giftSendHttpResult.success = false;
                }
                // Runs for the success, API-error and parse-error branches, so subscribers always
                // get a result after a reply.
                EventBus.getDefault().post(giftSendHttpResult);
            }
        });
    }

    /**
     * Passes a null listener, so the reply is neither parsed nor reported. The type parameter is
     * fixed to "down".
     */
    public void otoHungup(String roomNumber) {

        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("roomnumber", roomNumber);
        requestParam.add("type", "down");
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/onetoone_fail?", requestParam, null);
    }

    /**
     * Runs synchronously through executeGet and returns only after the reply has been read, so the
     * calling thread waits for the network. It returns true only for a "200" reply. Unlike
     * sendGiftHttp, it omits empty parameters, shows no UI message and posts no
     * GiftSendHttpResult.
     */
    public boolean sendGiftHttpex(String touserid, String giftid, String nums) {
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        if (!StringUtil.isEmptyOrNull(giftid)) {
            requestParam.add("giftid", giftid);
        }
        if (!StringUtil.isEmptyOrNull(nums)) {
            requestParam.add("giftnum", nums);
        }
        if (!StringUtil.isEmptyOrNull(touserid)) {
            requestParam.add("touserid", touserid);
        }
        ExecuteResponse response = HttpUtils.getInstance(mApp).executeGet(NetConfig.HOST + "v5/person/sendgift?", requestParam, null);
        // A null response from executeGet is reported as false, with no logging.
        if (response == null) {
            return false;
        }
        String responseString = null;
        try {
            // If reading the body throws, responseString stays null and the method falls through
            // to return false.
            responseString = response.body().string();
        } catch (IOException e) {
        }
        if (responseString != null) {

            try {
                SendGiftHttpResponse giftResponse = new Gson().fromJson(responseString, SendGiftHttpResponse.class);
                if (giftResponse.getApi_code().equals("200")) {
                    if (notifyUserData == null) {
                        notifyUserData = new NotifyUserData();
                    }
                    // Same balance update as in sendGiftHttp: the cached user is mutated, then
                    // posted through the reused NotifyUserData.
                    UserCache cache = UserCache.getInstance().getCache();
                    cache.balance = giftResponse.balance;
                    notifyUserData.userCache = cache;
                    EventBus.getDefault().post(notifyUserData);
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                // Parse failures are logged with the call taken from the ExecuteResponse, since
                // this path has no listener CallMessage.
                HttpUtils.getInstance(mApp).sendJsonErrorLog(response.getCall(),responseString);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Replaces mActivity with the given activity before sending. All later callbacks of this
     * helper, including ones from other methods, then report to it. A "200" reply posts success;
     * api_code "302" posts a failure with recreate set; any other code only shows the API message.
     */
    public void paidanToUser(BaseActivity activity, String userid, String from) {
        this.mActivity = activity;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("showerid", userid);
        requestParam.add("roomnumber", from);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/skillorder/showerget?", requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                super.onHttpSuccess(call, string);
                try {
                    ResponseResult response = new Gson().fromJson(string, ResponseResult.class);
                    if (response.getApi_code().equals("200")) {
                        if (orderPaiResultData == null) {
                            orderPaiResultData = new OrderPaiResultData();
                        }
                        orderPaiResultData.success = true;
                        EventBus.getDefault().post(orderPaiResultData);
                    } else {
                        // Only this code is turned into an event; every other non-"200" code stays
                        // a toast.
                        if ("302".equals(response.getApi_code())) {
                            if (orderPaiResultData == null) {
                                orderPaiResultData = new OrderPaiResultData();
                            }
                            orderPaiResultData.success = false;
                            orderPaiResultData.recreate = true;
                            EventBus.getDefault().post(orderPaiResultData);
                        } else {
                            mActivity.showApiError(response.getApi_msg());
                        }
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call,string);
                }
            }
        });
    }

    /**
     * Stores both intents, asks the server about the room and then opens either the user screen or
     * the room, depending on the answer. mApp is replaced only when the activity is non-null, so a
     * null activity keeps the previous Application for HttpUtils.
     */
    public void checkRoomEmpty(BaseActivity activity, String roomnumber, Intent userintent, Intent roomintent) {
        this.mActivity = activity;
        if (activity != null) {
            this.mApp = activity.getApplication();
        }

        if (roomEmptyData == null) {
            roomEmptyData = new RoomEmptyData();
        }
        roomEmptyData.roomnumber = roomnumber;
        roomEmptyData.userintent = userintent;
        roomEmptyData.roomintent = roomintent;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();

        requestParam.add("roomnumber", roomnumber);
        // Every outcome ends in onRoomEmptyCheckResult. A network failure counts as not empty, so
        // the room intent is used.
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/chatroom/onmic?", requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
                roomEmptyData.isEmpty = false;
                onRoomEmptyCheckResult();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                super.onHttpSuccess(call, string);
                try {
                    JSONObject json = new JSONObject(string);
                    String empty = json.optString("empty");
                    // Only "1" means empty. "0", a missing key, any other value, or a parse
                    // exception all mean not empty. optString also turns a numeric 1 into "1", so
                    // {"empty":1} counts as empty.
                    if ("0".equals(empty)) {
                        roomEmptyData.isEmpty = false;
                    } else if ("1".equals(empty)) {
                        roomEmptyData.isEmpty = true;
                    } else {
                        roomEmptyData.isEmpty = false;
                    }
                } catch (Exception e) {
                    roomEmptyData.isEmpty = false;
                }
                onRoomEmptyCheckResult();
            }

        });
    }

    /**
     * An empty room opens the user screen through the router registered as "USERINFOACTIVITY".
     * Otherwise the room opens through WatchLiveActivity.startFrom. Only the intent of the branch
     * taken is cleared afterwards, so a repeated result cannot start the same screen twice, while
     * the other intent stays stored.
     */
    private void onRoomEmptyCheckResult() {
        if (roomEmptyData.isEmpty) {
            if (roomEmptyData.userintent != null) {
                RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(mActivity, roomEmptyData.userintent);
            }
            roomEmptyData.userintent = null;
        } else {
            if (roomEmptyData.roomintent != null) {
                WatchLiveActivity.startFrom(mActivity, roomEmptyData.roomintent);
            }
            roomEmptyData.roomintent = null;

        }
    }

    /**
     * Posts the reused OtoTalkInfoStatus once per completed request, tagged with the current
     * mHashCode. info holds the parsed reply only for "200" and is null for a network error, an
     * API error or a parse failure.
     */
    public void queryOtoTalkInfo(String roomnumber) {
        if (otoTalkInfoStatus == null) {
            otoTalkInfoStatus = new OtoTalkInfoStatus();
        }
        otoTalkInfoStatus.hashCode = mHashCode;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();

        requestParam.add("roomnumber", roomnumber);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/onetoone/timecost?", requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
                otoTalkInfoStatus.info = null;
                EventBus.getDefault().post(otoTalkInfoStatus);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                super.onHttpSuccess(call, string);
                try {
                    OtoTalkInfo response = new Gson().fromJson(string, OtoTalkInfo.class);
                    if (response.getApi_code().equals("200")) {
                        otoTalkInfoStatus.info = response;
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                        otoTalkInfoStatus.info = null;
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call,string);
                    otoTalkInfoStatus.info = null;
                }
                EventBus.getDefault().post(otoTalkInfoStatus);
            }
        });
    }

    /**
     * Posts OtoCheckTimeData only for a "200" reply. API errors and network failures produce no
     * event and no message, and parse failures are only logged.
     */
    public void checkOtoTime(String userid) {
        if (otoCheckTimeData == null) {
            otoCheckTimeData = new OtoCheckTimeData();
        }
        otoCheckTimeData.hashCode = mHashCode;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("showerid", userid);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/onetoone/timeleft?", requestParam, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                super.onHttpSuccess(call, string);
                try {
                    OtoCheckTimeResponse response = new Gson().fromJson(string, OtoCheckTimeResponse.class);
                    if (response.getApi_code().equals("200")) {
                        otoCheckTimeData.data = response;
                        EventBus.getDefault().post(otoCheckTimeData);
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call,string);
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
            }
        });
    }

    /**
     * Replaces mActivity, then reports the outcome only as a success or error toast built from
     * api_msg. No event is posted.
     */
    public void guizuRecommend(BaseActivity activity, String mRoomNumber) {
        this.mActivity = activity;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("roomnumber", mRoomNumber);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/guizhu/recommend?", requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                super.onHttpSuccess(call, string);
                try {
                    ResponseResult responseResult = new Gson().fromJson(string, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(responseResult.getApi_msg());
                    } else {
                        mActivity.showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call,string);
                }
            }
        });
    }

    /**
     * Replaces mActivity and reports a video-watch task. The reply gives no feedback to the user;
     * only a body that cannot be parsed is logged.
     */
    public void setVideoPoint(BaseActivity activity, String photo_id) {
        this.mActivity = activity;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("photo_id", photo_id);
        requestParam.add("type", "watch_video");
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/xingtan/finishTask?", requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                super.onHttpSuccess(call, string);
                try {
                    ResponseResult responseResult = new Gson().fromJson(string, ResponseResult.class);
                    responseResult.getApi_code().equals("200");
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call,string);
                }
            }
        });
    }

    /***
     * 获取房间基本信息
     *
     */
    public void getRoomInfo(String mRoomNumber) {
        // Uses App.getApp() rather than mApp, and the BaseHelper display methods that take the
        // activity. Any reply Gson can parse is posted as RoomInfo without an api_code check.
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.action("get_room_info");
        requestParam.add("roomnumber", mRoomNumber);

        HttpUtils.getInstance(App.getApp()).get(NetConfig.HOST + "iumobile/apis/index.php?", requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                showNetException(mActivity);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    RoomInfo roomInfo = new Gson().fromJson(string, RoomInfo.class);
                    EventBus.getDefault().post(roomInfo);
                } catch (Exception e) {
                    showJsonError(mActivity);
                    HttpUtils.getInstance(App.getApp()).sendJsonErrorLog(call, string);
                }
            }
        });
    }

    /***
     * 获取房间基本信息
     *
     */
    public void getRoomInfo(String mRoomNumber, int hashCode) {
        // Same request as the single-argument overload. The parsed RoomInfo is tagged with the
        // given hashCode so subscribers can match the reply to their request.
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.action("get_room_info");
        requestParam.add("roomnumber", mRoomNumber);

        HttpUtils.getInstance(App.getApp()).get(NetConfig.HOST + "iumobile/apis/index.php?", requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                showNetException(mActivity);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    RoomInfo roomInfo = new Gson().fromJson(string, RoomInfo.class);
                    // Uses the method parameter, not mHashCode, so setCallBackCode has no effect
                    // on this overload.
                    roomInfo.hashCode = hashCode;
                    EventBus.getDefault().post(roomInfo);
                } catch (Exception e) {
                    showJsonError(mActivity);
                    HttpUtils.getInstance(App.getApp()).sendJsonErrorLog(call, string);
                }
            }
        });
    }

    /***
     * 从房间信息中取出streamid
     */
    public static int getStreamId(RoomInfo roomInfo) {
        // Builds a regex that captures the digits between a slash and "_" followed by the user
        // number. find() takes the first match. Example: usernumber "456" and an address
        // containing "/123_456" give pattern "/(\d+)_456" and return 123. Without a match, 0 is
        // returned. A digit run beyond int range makes parseInt throw NumberFormatException, which
        // is not caught here.
        String pattern = "/(\\d+)_" + roomInfo.usernumber;
        Pattern regexPattern = Pattern.compile(pattern);
        Matcher matcher = regexPattern.matcher(roomInfo.download_video_add);

        if (matcher.find()) {
            // 获取第一个匹配组中的数字
            String extractedValue = matcher.group(1);
            int streamId = Integer.parseInt(extractedValue);
            LogUtils.d("getStreamId: Extracted value: " + extractedValue);
            return streamId;
        } else {
            LogUtils.e("getStreamId: No match found");
            return 0;
        }
    }

    /***
     * 开关麦
     * @param usernumber
     */
    public void mprAjaxMicOpt(String from, String usernumber, ResultCallback callback) {
        // Sends the mic action for the user number in room from, authenticated with the cached
        // user token. Only a "200" reply reaches the callback. Other codes and network failures
        // are silent, and parse failures are logged.
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.action("mic");
        requestParam.add("optusernumber", usernumber);
        requestParam.add("roomnumber", from);
        requestParam.add("token", UserCache.getInstance().getCache().token);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "ajax/mic_opt.php?", requestParam, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    ResponseResult responseResult = new Gson().fromJson(string, ResponseResult.class);
                    boolean success = responseResult.getApi_code().equals("200");
                    if (success) {
                        if (callback != null) {
                            callback.onResult(responseResult);
                        }
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
            }
        });
    }

    /***
     * 删麦
     * @param usernumber
     */
    public void mprDelMicOpt(String from, String usernumber, ResultCallback callback) {
        // Same flow as mprAjaxMicOpt with the delmic action on the same endpoint.
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.action("delmic");
        requestParam.add("optusernumber", usernumber);
        requestParam.add("roomnumber", from);
        requestParam.add("token", UserCache.getInstance().getCache().token);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "ajax/mic_opt.php?", requestParam, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    ResponseResult responseResult = new Gson().fromJson(string, ResponseResult.class);
                    boolean success = responseResult.getApi_code().equals("200");
                    if (success) {
                        if (callback != null) {
                            callback.onResult(responseResult);
                        }
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
            }
        });
    }

    /***
     * 麦用户信息列表
     * @param from
     * @param callback
     */
    public void mprPcPrivateMicList(String from, MprMicUserCallback callback) {
        // Fetches the mic user list of the room. The callback runs only for a "200" reply;
        // everything else is silent apart from logging unparseable bodies.
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("roomnumber", from);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/pc/privatemiclist?", requestParam, new HttpListener() {

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    MicUserResponse responseResult = new Gson().fromJson(string, MicUserResponse.class);
                    boolean success = responseResult.getApi_code().equals("200");
                    if (success) {
                        if (callback != null) {
                            callback.onResult(responseResult);
                        }
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
            }
        });
    }

    /***
     * 获取麦信息
     * @param from
     */
    public void mprPcGetMic(String from, MicInfoCallback callback) {
        // Fetches mic information for the room. It follows the same rule: callback only on "200",
        // nothing on failure.
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("roomnumber", from);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/pc/getmic?", requestParam, new HttpListener() {

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    MprMicInfoResponse responseResult = new Gson().fromJson(string, MprMicInfoResponse.class);
                    boolean success = responseResult.getApi_code().equals("200");
                    if (success) {
                        if (callback != null) {
                            callback.onResult(responseResult);
                        }
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
            }
        });
    }

    /**
     * Sends the room number under roomnumber2. On a "200" reply the list is first saved through
     * SaveCache and then passed to the callback. All failures, including parse errors, are silent
     * and not logged.
     */
    public void getGames(String from, GameCallBack callBack) {
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("roomnumber2", from);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/game?", requestParam, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    GameListResponse gameListResponse = new Gson().fromJson(string, GameListResponse.class);
                    boolean success = gameListResponse.getApi_code().equals("200");
                    if (success) {
                        SaveCache.saveGamesCache(gameListResponse.data);
                        if (callBack != null) {
                            callBack.onGetGames(gameListResponse.data);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
            }
        });
    }

    /**
     * Receives the game list that getGames has already cached.
     */
    public interface GameCallBack {
        void onGetGames(ArrayList<GameItem> data);
    }

    /**
     * Callback for mprPcPrivateMicList, called only with a successful reply.
     */
    public interface MprMicUserCallback {
        void onResult(MicUserResponse responseResult);
    }

    /**
     * Callback for mprPcGetMic, called only with a successful reply.
     */
    public interface MicInfoCallback {
        void onResult(MprMicInfoResponse responseResult);
    }
}
