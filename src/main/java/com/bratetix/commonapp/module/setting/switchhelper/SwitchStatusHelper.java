/*
 * Sends the user's setting changes to the server and reports each outcome to the rest of the app
 * through EventBus. Every public method stores the calling activity, lazily creates a reusable
 * event object for its setting, writes the requested value into it and then issues a GET through
 * HttpUtils. The callbacks show a message on the stored activity. For the boolean settings, a
 * network, API or parse failure flips the value back before the event is posted. The activity
 * field and the event objects are shared state, read only when a response arrives.
 */
package com.bratetix.commonapp.module.setting.switchhelper;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class SwitchStatusHelper {
    /**
     * Application context passed to HttpUtils.getInstance for every request and for the JSON error
     * log.
     */
    private Application mApp;
    /**
     * Activity of the most recent caller. Every method overwrites it, so all pending callbacks
     * show their messages on this one activity, which need not be the one that started their
     * request.
     */
    private BaseActivity mActivity;

    /**
     * One event object per setting, created on first use and reused by every later call, so each
     * post sends the same instance with its current fields.
     */
    private WelcomeHideData welcomeHideData;
    private OneToOneData oneToOneData;
    private PushToggleData pushToggleData;
    private ProtectToggleData protectToggleData;
    private PrivateToggleData privateToggleData;
    private RankTotalToggleData totalToggleData;
    /**
     * Unlike the boolean toggles, this event reports failure through its success flag and keeps
     * the requested mode and price.
     */
    private ShouFeiData shouFeiData;



    public SwitchStatusHelper(Application application) {
        this.mApp = application;
    }

    public void toggleWelcomeHideOn(BaseActivity act, boolean ison) {//进入时是否隐身
        mActivity = act;
        if (welcomeHideData == null) {
            welcomeHideData = new WelcomeHideData();
        }
        // Optimistic update: subscribers receive the requested value when the server accepts it,
        // and every failure path below negates it. For example, with ison true, a network error
        // turns isOn to false and posts false.
        welcomeHideData.isOn = ison;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("yinshen", ison ? "1" : "0");
        String url = NetConfig.HOST + "v5/yinshen_set?";
        // The listener reads mActivity and welcomeHideData when the response arrives, so a second
        // call made in between changes the activity that shows the message and the value that gets
        // negated.
        HttpUtils.getInstance(mApp).get(url, param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
                // The revert negates the current field rather than restoring a saved value, so it
                // gives the previous state only while the field still holds this request's value.
                welcomeHideData.isOn = !welcomeHideData.isOn;
                EventBus.getDefault().post(welcomeHideData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String o) {
                try {
                    // A null parse result or a null api_code throws inside this try, so it ends in
                    // the catch and is handled as a JSON error.
                    ResponseResult responseResult = new Gson().fromJson(o, ResponseResult.class);
                    // Only the exact string "200" counts as success. Any other code shows the
                    // server's api_msg and reverts the toggle.
                    if (!responseResult.getApi_code().equals("200")) {
                        mActivity.showApiError(responseResult.getApi_msg());
                        welcomeHideData.isOn = !welcomeHideData.isOn;
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    welcomeHideData.isOn = !welcomeHideData.isOn;
                    // Sends the call and the raw response body to the JSON error log, so the
                    // unparseable body can be inspected.
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, o);
                }
                // Posted after every completed response, whether it succeeded or failed, so
                // subscribers must read isOn rather than assume the change was applied.
                EventBus.getDefault().post(welcomeHideData);
            }
        });
    }

    /**
     * Sends the switch state as open and the price as money in one request. The price is added
     * even when it is empty or null, unlike in changeShouFeiMode.
     */
    public void toggleOneToOne(BaseActivity act, boolean ison, String price) {//一对一 开关及价格


        mActivity = act;
        if (oneToOneData == null) {
            oneToOneData = new OneToOneData();
        }
        // Only isOn is reverted on failure, so the price stays at the requested value even when
        // the server rejects it.
        oneToOneData.isOn = ison;
        oneToOneData.price = price;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("open", ison ? "1" : "0");
        param.add("money", price);
        String url = NetConfig.HOST + "v5/onetoone_set?";
        HttpUtils.getInstance(mApp).get(url, param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
                oneToOneData.isOn = !oneToOneData.isOn;
                // A network failure posts straight from here. The success path below posts after
                // its own checks.
                EventBus.getDefault().post(oneToOneData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String o) {
                try {
                    ResponseResult responseResult = new Gson().fromJson(o, ResponseResult.class);
                    if (!responseResult.getApi_code().equals("200")) {
                        mActivity.showApiError(responseResult.getApi_msg());
                        oneToOneData.isOn = !oneToOneData.isOn;
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    oneToOneData.isOn = !oneToOneData.isOn;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, o);
                }
                EventBus.getDefault().post(oneToOneData);
            }
        });
    }

    /**
     * Sends the push permission as on_off=1 or 0. Failure handling is the same negate-then-post
     * pattern as the other toggles.
     */
    public void togglePushOn(BaseActivity act, boolean ison) {//允许推送 开关


        mActivity = act;
        if (pushToggleData == null) {
            pushToggleData = new PushToggleData();
        }
        // Requested value first, negated later on any failure. For example, ison false becomes
        // true again if the server answers with a code other than "200".
        pushToggleData.isOn = ison;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("on_off", ison ? "1" : "0");
        String url = NetConfig.HOST + "v5/user/switch/push?";

        HttpUtils.getInstance(mApp).get(url, param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
                pushToggleData.isOn = !pushToggleData.isOn;
                EventBus.getDefault().post(pushToggleData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String o) {
                try {
                    ResponseResult responseResult = new Gson().fromJson(o, ResponseResult.class);
                    if (!responseResult.getApi_code().equals("200")) {
                        mActivity.showApiError(responseResult.getApi_msg());
                        pushToggleData.isOn = !pushToggleData.isOn;
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    pushToggleData.isOn = !pushToggleData.isOn;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, o);
                }
                EventBus.getDefault().post(pushToggleData);
            }
        });
    }

    /**
     * Sends the anti-harassment switch as open=1 or 0 to the protect endpoint, sharing the failure
     * handling of the other toggles.
     */
    public void toggleProtectOn(BaseActivity act, boolean ison) {//防骚扰 开关


        mActivity = act;
        if (protectToggleData == null) {
            protectToggleData = new ProtectToggleData();
        }
        protectToggleData.isOn = ison;

        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("open", ison ? "1" : "0");
        String url = NetConfig.HOST + "v5/protect?";

        HttpUtils.getInstance(mApp).get(url, param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
                protectToggleData.isOn = !protectToggleData.isOn;
                EventBus.getDefault().post(protectToggleData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String o) {
                try {
                    ResponseResult responseResult = new Gson().fromJson(o, ResponseResult.class);
                    if (!responseResult.getApi_code().equals("200")) {
                        mActivity.showApiError(responseResult.getApi_msg());
                        protectToggleData.isOn = !protectToggleData.isOn;
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    protectToggleData.isOn = !protectToggleData.isOn;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, o);
                }
                EventBus.getDefault().post(protectToggleData);
            }
        });
    }


    /**
     * Sends the privacy switch as open=1 or 0. The parameter name matches the protect and
     * one-to-one requests, and only the endpoint differs.
     */
    public void togglePrivateOn(BaseActivity act, boolean ison) {//隐私 开关


        mActivity = act;
        if (privateToggleData == null) {
            privateToggleData = new PrivateToggleData();
        }
        privateToggleData.isOn = ison;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("open", ison ? "1" : "0");
        String url = NetConfig.HOST + "v5/privacy/option?";

        HttpUtils.getInstance(mApp).get(url, param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
                privateToggleData.isOn = !privateToggleData.isOn;
                EventBus.getDefault().post(privateToggleData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String o) {
                try {
                    ResponseResult responseResult = new Gson().fromJson(o, ResponseResult.class);
                    if (!responseResult.getApi_code().equals("200")) {
                        mActivity.showApiError(responseResult.getApi_msg());
                        privateToggleData.isOn = !privateToggleData.isOn;
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    privateToggleData.isOn = !privateToggleData.isOn;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, o);
                }
                EventBus.getDefault().post(privateToggleData);
            }
        });
    }

    /**
     * Sends the total-rank visibility as is_show=1 or 0 and reverts totalToggleData.isOn on any
     * failure.
     */
    public void toggleTotalRankOn(BaseActivity act, boolean ison) {//总排行榜


        mActivity = act;
        if (totalToggleData == null) {
            totalToggleData = new RankTotalToggleData();
        }
        totalToggleData.isOn = ison;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("is_show", ison ? "1" : "0");
        String url = NetConfig.HOST + "v5/totalrank/show?";

        HttpUtils.getInstance(mApp).get(url, param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
                totalToggleData.isOn = !totalToggleData.isOn;
                EventBus.getDefault().post(totalToggleData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String o) {
                try {
                    ResponseResult responseResult = new Gson().fromJson(o, ResponseResult.class);
                    if (!responseResult.getApi_code().equals("200")) {
                        mActivity.showApiError(responseResult.getApi_msg());
                        totalToggleData.isOn = !totalToggleData.isOn;
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    totalToggleData.isOn = !totalToggleData.isOn;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, o);
                }
                EventBus.getDefault().post(totalToggleData);
            }
        });
    }

    /**
     * Sends the charge mode as type, with money added only when a price is given. The outcome is
     * carried in shouFeiData.success instead of by reverting fields.
     */
    public void changeShouFeiMode(BaseActivity act, String mode, String price) {//直播间收费模式
        mActivity = act;
        if (shouFeiData == null) {
            shouFeiData = new ShouFeiData();
        }
        // Mode and price are stored before the request and are never reverted, so after a failure
        // the event still carries the values that were requested.
        shouFeiData.mode = mode;
        shouFeiData.price = price;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", mode);
        // For example, a null or empty price sends only type, so a mode that needs no price can be
        // sent without money.
        if (!StringUtil.isEmptyOrNull(price)) {
            param.add("money", price);
        }

        String url = NetConfig.HOST + "v5/liveroom/shoufeioption?";
        HttpUtils.getInstance(mApp).get(url, param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
                // Here and on every failure below, success is set to false before posting, so
                // subscribers decide what to do by checking success.
                shouFeiData.success = false;
                EventBus.getDefault().post(shouFeiData);

            }

            @Override
            public void onHttpSuccess(CallMessage call, String o) {
                try {
                    ResponseResult responseResult = new Gson().fromJson(o, ResponseResult.class);
                    // This is the only success branch in the class that calls showApiSuccess,
                    // which passes the server's api_msg to the activity.
                    if (responseResult.getApi_code().equals("200")) {
                        shouFeiData.success = true;
                        mActivity.showApiSuccess(responseResult.getApi_msg());
                    } else {
                        shouFeiData.success = false;
                        mActivity.showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    // A parse failure counts as a failed change even though the HTTP call
                    // completed, and the raw body is logged as in the toggles.
                    shouFeiData.success = false;
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, o);
                }
                // Posted after every completed response. Success and failure differ only in the
                // success flag of the same reused object.
                EventBus.getDefault().post(shouFeiData);
            }
        });
    }




}
