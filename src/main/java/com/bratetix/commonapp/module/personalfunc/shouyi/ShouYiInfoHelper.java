/*
 * Runs the point-balance requests behind the earnings screens: loading balance info, exchanging a
 * balance into withdrawable money, and withdrawing it. Each public method stores the calling
 * activity in mActivity and issues a GET through HttpUtils. The callbacks parse the body with Gson
 * and treat an api_code of "200" as success. Info loads hand their parsed response to EventBus
 * subscribers instead of returning it. Exchanges and withdrawals report through the activity and
 * then call refreshPointInfo, so subscribers receive fresh balances. Because callbacks read
 * mActivity only when they fire, a later call with another activity redirects the messages of
 * requests still in flight.
 */
package com.bratetix.commonapp.module.personalfunc.shouyi;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.UserOutData;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.shouyi.PointDetailResponse;
import com.bratetix.commonapp.pojo.shouyi.WithDrawInfo2Response;
import com.bratetix.commonapp.pojo.shouyi.WithDrawInfoResponse;
import com.bratetix.commonapp.pojo.shouyi.WithDrawResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class ShouYiInfoHelper {

    /**
     * Used only to reach the HttpUtils instance, both for sending requests and for sending JSON
     * error logs.
     */
    private Application mApp;
    /**
     * Receives every success, error and JSON-failure message. Each public entry point overwrites
     * it before its request, and the callbacks read it only when the response arrives.
     */
    private BaseActivity mActivity;

    public ShouYiInfoHelper(Application app) {
        this.mApp = app;
    }

    /**
     * 获取点值兑换信息
     *
     * @param activity
     */
    public void refreshPointInfo(BaseActivity activity) {
        // Must be set before the request, because both callbacks below report through this field.
        this.mActivity = activity;
        String url = NetConfig.HOST + "v5/game/shouyi?";
        HttpUtils.getInstance(mApp).get(url, null, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable e) {
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String s) {

                try {
                    Gson gson = new Gson();
                    PointDetailResponse pointDetailResponse = gson.fromJson(s, PointDetailResponse.class);
                    // A missing api_code makes equals throw a NullPointerException. The catch
                    // below takes it, so it is shown as a JSON error rather than an API error.
                    if (pointDetailResponse.getApi_code().equals("200")) {
                        // Success is delivered only as an event. Subscribers to
                        // PointDetailResponse, such as TuiGuangPointFragment.onWidthDrawChanged,
                        // render it.
                        EventBus.getDefault().post(pointDetailResponse);
                    } else {
                        mActivity.showApiError(pointDetailResponse.getApi_msg());
                    }
                } catch (Exception e) {
                    // Any failure inside the try, whether in parsing or in reading fields, shows a
                    // JSON error and passes the raw body and its call info to sendJsonErrorLog.
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, s);
                }

            }
        });
    }

    /**
     * 获取直播点值兑换信息
     *
     * @param activity
     */
    public void refreshLivePointInfo2(BaseActivity activity) {
        this.mActivity = activity;
        String url = NetConfig.HOST + "v5/withdraw-time2?";
        HttpUtils.getInstance(mApp).get(url, null, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable e) {
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String s) {

                try {
                    Gson gson = new Gson();
                    // Same flow as refreshPointInfo, but against withdraw-time2 and posting a
                    // WithDrawInfo2Response, so only subscribers of that class receive it.
                    WithDrawInfo2Response response = gson.fromJson(s, WithDrawInfo2Response.class);
                    if (response.getApi_code().equals("200")) {
                        EventBus.getDefault().post(response);
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, s);
                }

            }
        });
    }

    /**
     * 获取直播点值兑换信息
     *
     * @param activity
     */
    public void refreshLivePointInfo(BaseActivity activity) {
        this.mActivity = activity;
        String url = NetConfig.HOST + "v5/withdraw-time?";
        HttpUtils.getInstance(mApp).get(url, null, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable e) {
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String s) {

                try {
                    Gson gson = new Gson();
                    // Differs from refreshLivePointInfo2 only in its endpoint and in posting a
                    // WithDrawInfoResponse. The two event types reach separate subscribers.
                    WithDrawInfoResponse response = gson.fromJson(s, WithDrawInfoResponse.class);
                    if (response.getApi_code().equals("200")) {
                        EventBus.getDefault().post(response);
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, s);
                }

            }
        });
    }

    /**
     * 将推广点值兑换为可提现金额
     *
     * @param activity
     */
    public void exchangeTuiGuang(BaseActivity activity) {
        this.mActivity = activity;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        // The same moneyfrom value is sent by withdrawTuiGuang and matches the xingtan_chongzhi
        // field that TuiGuangPointFragment displays.
        requestParam.add("moneyfrom", "xingtan_chongzhi");
        exchange(requestParam);
    }

    /**
     * 将星探可提余额兑换为可提现金额
     *
     * @param activity
     */
    public void exchangeXingTan(BaseActivity activity) {
        this.mActivity = activity;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("moneyfrom", "xingtan_tixian");
        exchange(requestParam);
    }

    /**
     * 将游戏输赢点值兑换为可提现金额
     *
     * @param activity
     */
    public void exchangeGame(BaseActivity activity) {
        this.mActivity = activity;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("moneyfrom", "game");
        exchange(requestParam);
    }

    /**
     * 将直播点值兑换为可提现金额
     *
     * @param activity
     */
    public void exchangeLivePoint(BaseActivity activity, String point) {
        this.mActivity = activity;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        // Sends only an amount and no moneyfrom key, unlike the three exchanges above, which send
        // a moneyfrom key and no amount.
        requestParam.add("amount", point);
        exchange(requestParam);
    }

    /**
     * Shared by all four exchange entry points, and relies on the caller having already set
     * mActivity. On "200" it shows the server message, calls UserHelper.starQuerySelf, and then
     * reloads point info through refreshPointInfo(mActivity), which posts a new
     * PointDetailResponse. Any other code shows the server message as an error, and a parse
     * failure is logged as in the info loads.
     */
    private void exchange(HttpUtilsImp.RequestParam requestParam) {
        String url = NetConfig.HOST + "v5/exchange?";
        HttpUtils.getInstance(mApp).get(url, requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable e) {
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String s) {
                try {
                    Gson gson = new Gson();
                    ResponseResult responseResult = gson.fromJson(s, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(responseResult.getApi_msg());
                        UserHelper.starQuerySelf();
                        //成功后重新获取点值信息
                        refreshPointInfo(mActivity);
                    } else {
                        mActivity.showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, s);
                }

            }
        });
    }

    /**
     * 将推广点值提现
     *
     * @param activity
     */
    public void withdrawTuiGuang(BaseActivity activity) {
        this.mActivity = activity;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("moneyfrom", "xingtan_chongzhi");
        // tixian_type "2" is sent by the three moneyfrom-based withdrawals, but not by the
        // live-point or KB ones.
        requestParam.add("tixian_type", "2");
        widthdraw(requestParam);
    }

    /**
     * 将星探可提余额提现
     *
     * @param activity
     */
    public void withdrawXingTan(BaseActivity activity) {
        this.mActivity = activity;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("moneyfrom", "xingtan_tixian");
        requestParam.add("tixian_type", "2");
        widthdraw(requestParam);
    }

    /**
     * 将游戏输赢点值余额提现
     *
     * @param activity
     */
    public void withdrawGame(BaseActivity activity) {
        this.mActivity = activity;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("moneyfrom", "game");
        requestParam.add("tixian_type", "2");
        widthdraw(requestParam);
    }

    /**
     * 直接提现直播点值余额
     *
     * @param activity
     */
    public void withdrawLivePoint(BaseActivity activity, String point) {
        this.mActivity = activity;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("amount", point);
        // Sends type=point together with an amount, rather than a moneyfrom key.
        requestParam.add("type", "point");
        widthdraw(requestParam);
    }

    /**
     * 直接提现直播点值余额
     *
     * @param activity
     */
    public void withdrawLivePoint2(BaseActivity activity, String point) {
        this.mActivity = activity;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("drawpoint", point);
        requestParam.add("moneyfrom", "point");
        // The only caller that passes an endpoint. The request goes to NetConfig.HOST +
        // "v5/withdraw2?" instead of the default, and the count travels under drawpoint.
        widthdraw(requestParam, "withdraw2?");
    }


    /**
     * 直接提现kb余额
     *
     * @param activity
     */
    public void withdrawKBPoint(BaseActivity activity, String point) {
        this.mActivity = activity;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        // Pairs an amount with moneyfrom "chatpoint" and uses the default withdraw endpoint.
        requestParam.add("amount", point);
        requestParam.add("moneyfrom", "chatpoint");
        widthdraw(requestParam);
    }


    /**
     * Uses the default endpoint: passing null makes the overload below fall back to "withdraw?".
     */
    private void widthdraw(HttpUtilsImp.RequestParam requestParam) {
        widthdraw(requestParam, null);
    }

    private void widthdraw(HttpUtilsImp.RequestParam requestParam, String appendAPI) {
        // A null or empty appendAPI both select "withdraw?". For example, null yields HOST +
        // "v5/withdraw?", while "withdraw2?" yields HOST + "v5/withdraw2?". The value is
        // concatenated as it is, so it must carry its own trailing "?".
        if (StringUtil.isEmptyOrNull(appendAPI)) {
            appendAPI = "withdraw?";
        }
        String url = NetConfig.HOST + "v5/" + appendAPI;
        HttpUtils.getInstance(mApp).get(url, requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable e) {
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String s) {
                try {
                    Gson gson = new Gson();
                    WithDrawResponse withDrawResponse = gson.fromJson(s, WithDrawResponse.class);
                    // Same success path as exchange: it shows the message, calls starQuerySelf and
                    // reloads point info, so subscribers redraw the balances.
                    if (withDrawResponse.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(withDrawResponse.getApi_msg());
                        UserHelper.starQuerySelf();
                        //成功后重新获取点值信息
                        refreshPointInfo(mActivity);
                    } else {
                        // Codes 103, 104, 105 and 598 pass a local string resource to getApi_msg
                        // and then take a follow-up action. Every other code just shows the server
                        // message.
                        String errorCode = withDrawResponse.getApi_code();
                        switch (errorCode) {
                            case "103":
                                // For 103, if the cached user is already being verified, only the
                                // message is shown. Otherwise the IDENTITYACTIVITY route is also
                                // opened.
                                if (UserCache.getInstance().getCache().isVerifing()) {
                                    mActivity.showApiError(withDrawResponse.getApi_msg(mActivity.getResources().getString(R.string.default_iden_ing)));
                                } else {
                                    mActivity.showApiError(withDrawResponse.getApi_msg(mActivity.getResources().getString(R.string.default_iden_no)));
                                    RouterManager.getActivityRouter("IDENTITYACTIVITY").startActivity(mActivity, null);
                                }
                                break;
                            case "104":
                                mActivity.showApiError(withDrawResponse.getApi_msg(mActivity.getResources().getString(R.string.default_nowx_tip)));
                                // For 104, the BINDWXACTIVITY route is opened after the message.
                                RouterManager.getActivityRouter("BINDWXACTIVITY").startActivity(mActivity, null);
                                break;
                            case "105":
                                mActivity.showApiError(withDrawResponse.getApi_msg(mActivity.getResources().getString(R.string.default_nomobile_tip)));
                                // For 105, the BINDMOBILEACTIVITY route is opened after the
                                // message.
                                RouterManager.getActivityRouter("BINDMOBILEACTIVITY").startActivity(mActivity, null);
                                break;
                            case "598":
                                mActivity.showApiError(withDrawResponse.getApi_msg(mActivity.getResources().getString(R.string.default_userout_tip)));
                                // For 598, the user is logged out through UserOutData after the
                                // message is shown.
                                new UserOutData().loginOut();
                                break;
                            default:
                                mActivity.showApiError(withDrawResponse.getApi_msg());
                                break;
                        }

                    }
                } catch (Exception e) {
                    // As in the other callbacks, exceptions raised inside the try end here and are
                    // shown as a JSON error. These include failures in parsing, resource lookup or
                    // routing.
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, s);
                }

            }
        });
    }
}
