/*
 * Runs the login flows against the app's HTTP API and reports their progress through one shared
 * LoginData object posted on the default EventBus. The login methods fill in request parameters,
 * and most also record a login type string. Each then either sends its own request or hands the
 * parameters to loginSdk, which adds the channel code and calls the oauth endpoint. A successful
 * response goes through saveLoginInfo, which passes the token to HttpUtils, saves a new UserCache
 * and starts a self-info query tagged with the callback code. The status field on LoginData
 * separates start, network error, parse error, rejected login, success, empty fields and a ready
 * Ali login string.
 */
package com.bratetix.commonapp.module.login.login;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.channel.ChannelCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.user.login.AliLoginRequestResponse;
import com.bratetix.commonapp.pojo.user.login.LoginResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginHelper {
    private Application mApp;
    /**
     * One instance is reused for every post. Each step overwrites status and posts the same
     * object, so msg and isRegist keep values from earlier attempts unless they are overwritten. A
     * subscriber holding the object also sees any later changes made to it.
     */
    private LoginData loginData;
    private Context mContext;

    public LoginHelper(Application app) {
        mApp = app;
        loginData = new LoginData();
    }

    public LoginHelper(Context context, Application app) {
        mApp = app;
        loginData = new LoginData();
        mContext = context;
    }

    /**
     * Forwarded to UserHelper by saveLoginInfo. It must be set through setCallBackCode before a
     * login response arrives, otherwise the query carries the default 0.
     */
    private int mHashCode;

    public void setCallBackCode(int mHashCode) {
        this.mHashCode = mHashCode;
    }

    /**
     * Fetches a login string from the server. On api_code "200" it posts status 7 with the string
     * in alistring; otherwise it posts status 3 with the server message. Unlike the login methods,
     * no status 0 is posted before this request.
     */
    public void getAliLoginRequest(final BaseActivity activity) {
        String url = NetConfig.HOST + "v5/ali/loginstring?";
        HttpUtils.getInstance(mApp).get(url, null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                try {
                    AliLoginRequestResponse aliloginRequestResponse = new Gson().fromJson(t, AliLoginRequestResponse.class);
                    // A null api code throws here and lands in the catch. It is then reported as
                    // status 2 with the raw body sent to sendJsonErrorLog, and the other response
                    // handlers below behave the same way.
                    if (aliloginRequestResponse.getApi_code().equals("200")) {
                        loginData.status = 7;//获取到阿里登录串
                        loginData.alistring = aliloginRequestResponse.loginstring;
                        EventBus.getDefault().post(loginData);
                    } else {
                        loginData.status = 3;//登录失败
                        loginData.msg = aliloginRequestResponse.getMsg();
                        EventBus.getDefault().post(loginData);
                    }
                } catch (Exception e) {
                    loginData.status = 2;//解析错误
                    EventBus.getDefault().post(loginData);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, t);
                }

            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                loginData.status = 1;//网络错误
                EventBus.getDefault().post(loginData);
            }
        });
    }

    /**
     * Checks username before password, so when both are empty only status 5 is posted, and neither
     * failed check sends a request. This is the one flow here that uses POST.
     */
    public void loginAcount(String username, String password) {
        if (StringUtil.isEmptyOrNull(username)) {
            loginData.status = 5;//账号为空
            EventBus.getDefault().post(loginData);
            return;
        }
        if (StringUtil.isEmptyOrNull(password)) {
            loginData.status = 6;//密码为空
            EventBus.getDefault().post(loginData);
            return;
        }
        // Set before the request so that saveLoginInfo stores "1" as the cached login type.
        loginType = "1";
        // Status 0 tells subscribers the request is starting; the response later replaces it with
        // 1, 2, 3 or 4.
        loginData.status = 0;//开始登录
        EventBus.getDefault().post(loginData);
        String url = NetConfig.HOST + "v5/users/login?";
        HttpUtilsImp.RequestParam par = new HttpUtilsImp.RequestParam();
        par.add("username", username);
        par.add("password", password);
        HttpUtils.getInstance(mApp).post(url, par, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                try {
                    LoginResponse loginResponse = new Gson().fromJson(t, LoginResponse.class);
                    if (loginResponse.getApi_code().equals("200")) {
                        // A "200" response still ends in status 3 when saveLoginInfo returns
                        // false. For example, a body with a token but no user object makes reading
                        // user.id throw.
                        if (saveLoginInfo(loginResponse, true)) {
                            loginData.status = 4;//登录成功
                            EventBus.getDefault().post(loginData);
                        } else {
                            loginData.status = 3;
                            loginData.msg = loginResponse.getMsg();
                            EventBus.getDefault().post(loginData);
                        }
                    } else {
                        loginData.status = 3;
                        loginData.msg = loginResponse.getMsg();
                        EventBus.getDefault().post(loginData);
                    }
                } catch (Exception e) {
                    loginData.status = 2;
                    EventBus.getDefault().post(loginData);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, t);
                }

            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                loginData.status = 1;
                EventBus.getDefault().post(loginData);
            }
        });
    }

    /**
     * Shared tail of the third-party and visitor logins. The caller has already put type and
     * identity fields into par; this adds channelCode, posts status 0 and sends a GET to the oauth
     * endpoint. Response handling matches loginAcount, except that success also copies isRegist.
     */
    private void loginSdk(HttpUtilsImp.RequestParam par) {
        par.add("channelCode", ChannelCache.getCache().channelCode);
        loginData.status = 0;
        EventBus.getDefault().post(loginData);
        String url = NetConfig.HOST + "v5/users/oauth?";
        HttpUtils.getInstance(mApp).get(url, par, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                try {
                    LoginResponse loginResponse = new Gson().fromJson(t, LoginResponse.class);
                    if (loginResponse.getApi_code().equals("200")) {
                        if (saveLoginInfo(loginResponse, true)) {
                            loginData.status = 4;
                            // isRegist is written only here, so after an account or phone login it
                            // still holds whatever an earlier oauth login left.
                            loginData.isRegist = loginResponse.isRegist();
                            EventBus.getDefault().post(loginData);
                        } else {
                            loginData.status = 3;
                            loginData.msg = loginResponse.getMsg();
                            EventBus.getDefault().post(loginData);
                        }
                    } else {
                        loginData.status = 3;
                        loginData.msg = loginResponse.getMsg();
                        EventBus.getDefault().post(loginData);
                    }
                } catch (Exception e) {
                    loginData.status = 2;
                    EventBus.getDefault().post(loginData);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, t);
                }

            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                loginData.status = 1;
                EventBus.getDefault().post(loginData);
            }
        });
    }

    /**
     * Sends mobile and code without empty checks and without touching loginType. The cached login
     * type is therefore whatever setLoginType or an earlier login call left, or null if neither
     * ran.
     */
    public void loginPhone(String mobile, String code) {

        loginData.status = 0;
        EventBus.getDefault().post(loginData);
        String url = NetConfig.HOST + "v5/phone/login?";
        HttpUtilsImp.RequestParam par = new HttpUtilsImp.RequestParam();
        par.add("mobile", mobile);
        par.add("code", code);
        HttpUtils.getInstance(mApp).get(url, par, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                super.onHttpSuccess(call, t);
                try {
                    LoginResponse loginResponse = new Gson().fromJson(t, LoginResponse.class);
                    if (loginResponse.getApi_code().equals("200")) {
                        if (saveLoginInfo(loginResponse, true)) {
                            loginData.status = 4;
                            EventBus.getDefault().post(loginData);
                        } else {
                            loginData.status = 3;
                            loginData.msg = loginResponse.getMsg();
                            EventBus.getDefault().post(loginData);
                        }
                    } else {
                        loginData.status = 3;
                        loginData.msg = loginResponse.getMsg();
                        EventBus.getDefault().post(loginData);
                    }
                } catch (Exception e) {
                    loginData.status = 2;
                    EventBus.getDefault().post(loginData);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, t);
                }

            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
                loginData.status = 1;
                EventBus.getDefault().post(loginData);
            }
        });
    }

    public void loginQQ(String qq_unionid, String qq_openid, String qq_token, String qq_name, String qq_imgurl, String qq_gender) {
        HttpUtilsImp.RequestParam par = new HttpUtilsImp.RequestParam();
        par.add("type", "3");
        // The same type string goes into both the request and loginType, so the server call and
        // the cached login type agree; every third-party method below pairs them this way.
        loginType = "3";
        par.add("external_uid", qq_unionid);
        par.add("access_token", qq_token);
        par.add("external_name", qq_name);
        // The avatar URL is URL-encoded and sent together with urlencode_avatar=1; the other
        // avatar-carrying methods do the same.
        par.add("avatar", StringUtil.encodeURL(qq_imgurl));
        par.add("urlencode_avatar", "1");
        par.add("gender", qq_gender);
        par.add("qq_unionid", qq_unionid);
        loginSdk(par);
    }

    /**
     * Type 11 sends the Huawei id as external_uid, together with openid and the access token.
     */
    public void loginHuaWei(String hwid, String openId, String accessToken, String username, String avater) {
        HttpUtilsImp.RequestParam par = new HttpUtilsImp.RequestParam();
        par.add("type", "11");
        loginType = "11";
        par.add("external_uid", hwid);
        par.add("openid", openId);
        par.add("access_token", accessToken);
        par.add("external_name", username);
        par.add("avatar", StringUtil.encodeURL(avater));
        par.add("urlencode_avatar", "1");
        loginSdk(par);
    }

    /**
     * The union id is sent twice, as external_uid and as other, alongside the open id.
     */
    public void loginWX(String wx_unionid, String wx_openid, String wx_name, String wx_imgurl, String wx_gender) {
        HttpUtilsImp.RequestParam par = new HttpUtilsImp.RequestParam();
        par.add("type", "4");
        loginType = "4";
        par.add("external_uid", wx_unionid);
        par.add("other", wx_unionid);
        par.add("openid", wx_openid);
        par.add("external_name", wx_name);
        par.add("avatar", StringUtil.encodeURL(wx_imgurl));
        par.add("urlencode_avatar", "1");
        par.add("gender", wx_gender);
        loginSdk(par);
    }

    /**
     * Type 2 sends only the id, name, avatar and gender.
     */
    public void loginSina(String wb_unionid, String wb_name, String wb_imgurl, String wb_gender) {
        HttpUtilsImp.RequestParam par = new HttpUtilsImp.RequestParam();
        par.add("type", "2");
        loginType = "2";
        par.add("external_uid", wb_unionid);
        par.add("external_name", wb_name);
        par.add("avatar", StringUtil.encodeURL(wb_imgurl));
        par.add("urlencode_avatar", "1");
        par.add("gender", wb_gender);
        loginSdk(par);
    }

    /**
     * The arguments fill the fields in the order written: name into external_uid, email into
     * external_name and externalAccountId into gender.
     */
    public void loginGoogle(String name, String email, String imgurl, String externalAccountId) {
        HttpUtilsImp.RequestParam par = new HttpUtilsImp.RequestParam();
        par.add("type", "6");
        loginType = "6";
        par.add("external_uid", name);
        par.add("external_name", email);
        par.add("avatar", StringUtil.encodeURL(imgurl));
        par.add("urlencode_avatar", "1");
        par.add("gender", externalAccountId);
        loginSdk(par);
    }

    /**
     * Same field layout as loginGoogle under type 7, with accessToken placed in gender.
     */
    public void loginFaceBook(String name, String email, String imgurl, String accessToken) {
        HttpUtilsImp.RequestParam par = new HttpUtilsImp.RequestParam();
        par.add("type", "7");
        loginType = "7";
        par.add("external_uid", name);
        par.add("external_name", email);
        par.add("avatar", StringUtil.encodeURL(imgurl));
        par.add("urlencode_avatar", "1");
        par.add("gender", accessToken);
        loginSdk(par);
    }

    /**
     * Type 12 sends the access token in its own field and puts the email into gender.
     */
    public void loginLine(String userId, String accessToken, String userName, String imgurl, String email) {
        HttpUtilsImp.RequestParam par = new HttpUtilsImp.RequestParam();
        par.add("type", "12");
        loginType = "12";
        par.add("external_uid", userId);
        par.add("external_name", userName);
        par.add("access_token", accessToken);
        par.add("avatar", StringUtil.encodeURL(imgurl));
        par.add("urlencode_avatar", "1");
        par.add("gender", email);
        loginSdk(par);
    }

    /**
     * Only type 13 and the given unique code are sent, plus the channelCode that loginSdk adds.
     */
    public void loginVisitor(String uniqueCode) {
        HttpUtilsImp.RequestParam par = new HttpUtilsImp.RequestParam();
        loginType = "13";
        par.add("type", "13");
        par.add("external_uid", uniqueCode);
        loginSdk(par);
    }

    /**
     * external_name comes from a string resource, so every account logging in this way sends the
     * same display name.
     */
    public void loginFBKit(String account) {
        HttpUtilsImp.RequestParam par = new HttpUtilsImp.RequestParam();
        par.add("type", "8");
        loginType = "8";
        par.add("external_uid", account);
        par.add("external_name", mApp.getResources().getString(R.string.fbkit_nick));
        loginSdk(par);
    }

    /**
     * Type 10 sends the user id as external_uid and userinfo under userauth.
     */
    public void loginAli(String userid, String userinfo) {
        HttpUtilsImp.RequestParam par = new HttpUtilsImp.RequestParam();
        par.add("type", "10");
        loginType = "10";
        par.add("external_uid", userid);
        par.add("userauth", userinfo);
        loginSdk(par);
    }

    /**
     * Posts status 0, then sends alicode as access to the getNumber endpoint. The channel cache's
     * U value is added as u only when it is non-empty. loginType is not changed here.
     */
    public void loginAliPhoneNumber(BaseActivity activity, String alicode, String aliaccess) {

        loginData.status = 0;
        EventBus.getDefault().post(loginData);
        HttpUtilsImp.RequestParam par = new HttpUtilsImp.RequestParam();
        par.add("access", alicode);
        ChannelCache channelCache = ChannelCache.getCache(App.getApp());
        String U = channelCache.U;
        if (!TextUtils.isEmpty(U)) {
            par.add("u", U);
        }
        loginAliPhoneNumberNext(par);

    }

    /**
     * Response handling is the same as in loginPhone, only against the v5/phone/getNumber
     * endpoint.
     */
    private void loginAliPhoneNumberNext(HttpUtilsImp.RequestParam par) {
        String url = NetConfig.HOST + "v5/phone/getNumber?";
        HttpUtils.getInstance(mApp).get(url, par, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                super.onHttpSuccess(call, t);


                try {
                    LoginResponse loginResponse = new Gson().fromJson(t, LoginResponse.class);
                    if (loginResponse.getApi_code().equals("200")) {
                        if (saveLoginInfo(loginResponse, true)) {
                            loginData.status = 4;
                            EventBus.getDefault().post(loginData);
                        } else {
                            loginData.status = 3;
                            loginData.msg = loginResponse.getMsg();
                            EventBus.getDefault().post(loginData);
                        }
                    } else {
                        loginData.status = 3;
                        loginData.msg = loginResponse.getMsg();
                        EventBus.getDefault().post(loginData);
                    }
                } catch (Exception e) {
                    loginData.status = 2;
                    EventBus.getDefault().post(loginData);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, t);
                }

            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
                loginData.status = 1;
                EventBus.getDefault().post(loginData);
            }
        });
    }


    /**
     * Read by saveLoginInfo when a response arrives, not when its request starts. A second login
     * method called before the first response comes back therefore changes the type stored for the
     * first.
     */
    private String loginType;

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    /**
     * Returns true only after every step has run: the token is passed to HttpUtils, a new
     * UserCache holding token, user id, optional number and login type is saved, and, if
     * needqueryself is set, a self-info query is started with mHashCode. Any exception, such as a
     * null user, returns false, and steps that already ran stay done.
     */
    public boolean saveLoginInfo(LoginResponse loginResponse, boolean needqueryself) {
        UserCache cache = new UserCache();
        try {
            HttpUtils.getInstance(mApp).notifyToken(loginResponse.token);
            cache.token = loginResponse.token;
            cache.userid = loginResponse.user.id;
            // A null or empty haoma leaves usernumber unset on the new cache instead of writing a
            // blank into it.
            if (!StringUtil.isEmptyOrNull(loginResponse.user.haoma)) {
                cache.usernumber = loginResponse.user.haoma;
            }

            cache.logintype = loginType;
            UserCache.getInstance().saveCache(cache);
            if (needqueryself) {//记得调用需要获取自己的信息的方法
                // Every caller in this class passes true, so each successful login here starts
                // this query.
                UserHelper userHelper = new UserHelper(App.getApp());
                userHelper.setCallBackCode(mHashCode);
                userHelper.querySelfInfo();
            }

            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Sends the logout GET only when the cached token is non-empty. It passes a null listener, so
     * the result is not handled, and this method leaves the local UserCache unchanged.
     */
    public static void loginOut(Application mApp) {
        UserCache cache = UserCache.getInstance().getCache();
        if (!StringUtil.isEmptyOrNull(cache.token)) {
            String url = NetConfig.HOST + "v5/users/logout?";
            HttpUtils.getInstance(mApp).get(url, null, null);
        }
    }
}
