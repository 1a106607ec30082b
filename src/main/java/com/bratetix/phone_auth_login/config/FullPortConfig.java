/*
 * Builds the full-screen portrait one-click phone number login page on the PhoneNumberAuthHelper
 * held by BaseUIConfig. A click listener handles the page's built-in controls. Custom views
 * registered earlier are cleared and a single switch view is added. A full AuthUIConfig is then
 * applied. When the agreement checkbox changes later, the listener pushes small configs that swap
 * only the login button background.
 */
package com.bratetix.phone_auth_login.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.bratetix.phone_auth_login.AppUtils;
import com.bratetix.phone_auth_login.R;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏幕竖屏样式
 */
public class FullPortConfig extends BaseUIConfig {

    /**
     * Log tag shared by every click branch below.
     */
    private final String TAG = "全屏竖屏样式";

    public FullPortConfig(Activity activity, PhoneNumberAuthHelper authHd) {
        super(activity, authHd);
    }

    @Override
    public void configAuthPage() {
        // The SDK reports taps on its built-in controls by string code, with optional JSON details
        // such as isChecked, name and url.
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // Only a JSON parse failure falls back to an empty object, whose optBoolean gives
                // false and optString gives "".
                JSONObject jsonObject = null;
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsonObject = new JSONObject(jsonObj);
                    }

                } catch (JSONException exception) {
                    jsonObject = new JSONObject();
                }

                switch (code) {
                    // 默认返回按钮
                    case "700000":
                        Log.e(TAG, "点击了授权页默认返回按钮");
                        // The default back button closes the login page outright.
                        mAuthHelper.quitLoginPage();
                        break;
                    // 默认切换其他登录方式
                    case "700001":
                        Log.e(TAG, "点击了授权页默认切换其他登录方式");
                        break;
                    // 登录按钮
                    case "700002":
                        // optBoolean is false when isChecked is missing or false, so the toast
                        // shows for an unchecked agreement. setLogBtnToastHidden(true) below hides
                        // the SDK's own toast, so this message takes its place.
                        if (!jsonObject.optBoolean("isChecked")) {
                            Toast.makeText(mContext, R.string.custom_toast, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // 协议勾选框
                    case "700003":
                        // The button background follows the checkbox. Unchecked selects
                        // shape_login_btn_no and checked restores selector_btn_common, the same
                        // drawable the full config sets.
                        boolean isChecked = jsonObject.optBoolean("isChecked");
                        if (!isChecked) {
                            mAuthHelper.setAuthUIConfig(
                                    new AuthUIConfig.Builder()
                                            .setLogBtnBackgroundPath("shape_login_btn_no")
                                            .create());
                        } else {
                            mAuthHelper.setAuthUIConfig(
                                    new AuthUIConfig.Builder()
                                            .setLogBtnBackgroundPath("selector_btn_common")
                                            .create());
                        }
                        Log.e(TAG, "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                        break;
                    // 协议点击
                    case "700004":
                        Log.e(TAG, "点击协议，name: " + jsonObject.optString("name") + ", url: " + jsonObject.optString("url"));
                        break;
                    default:
                        break;
                }
            }
        });

        // Clears any XML or view configs registered before, so each call starts from only the view
        // added below.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        //添加自定义切换账号按钮
        mAuthHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                .setView(initSwitchView(100))
                //设置区域
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    // Tapping the added switch_msg view triggers nothing here.
                    @Override
                    public void onClick(Context context) {
                    }
                })
                .build());

        //屏幕旋转设置
        int screenOrientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        //隐私条款协议
        String tiaokuan1 = mActivity.getResources().getString(R.string.flav_tiaokuan_1);
        String tiaokuan2 = mActivity.getResources().getString(R.string.flav_tiaokuan_2);

        // Each link is main_host with a resource path appended. url2 is the one linked as the app
        // privacy agreement.
        String url1 = mActivity.getString(R.string.main_host) + tiaokuan1;
        String url2 = mActivity.getString(R.string.main_host) + tiaokuan2;
        // screenOrientation was picked above: SCREEN_ORIENTATION_BEHIND only on API 26 (Android
        // O), sensor-driven portrait on every other level. The agreement line reads "同意", the
        // linked title, then "并授权<app_name>获取本机号码". Plain text is grey 0xff888888 and links are
        // #2CAFFE. The image and background paths are drawable names.
        final AuthUIConfig uiConfig = new AuthUIConfig.Builder()
                .setPrivacyBefore("同意")
                .setAppPrivacyOne("《法律条款与隐私政策》", url2)
                .setPrivacyEnd("并授权" + mContext.getString(R.string.app_name) + "获取本机号码")
                .setAppPrivacyColor(0xff888888, Color.parseColor("#2CAFFE"))
                .setProtocolGravity(Gravity.LEFT)   //协议展示在授权页的位置
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .setStatusBarColor(Color.WHITE)
                .setNavColor(Color.WHITE)
                .setNavText("")
                .setNavReturnImgPath("ic_back_black")  //返回图标
                .setNavReturnImgHeight(AppUtils.dp2px(mActivity, 12.0F))
                .setNavReturnImgWidth(AppUtils.dp2px(mActivity, 20.0F))
                .setStatusBarUIFlag(0)
                .setSloganText("成就不可替代的你")
                .setLightColor(true)
                .setWebNavTextSize(20)
                .setAuthPageActIn("in_activity", "out_activity")                            // 设置授权页面Activity动画
                .setAuthPageActOut("in_activity", "out_activity")                          // 设置销毁授权页面Activity动画
                .setVendorPrivacyPrefix("《")                        // 运营商协议前符号
                .setVendorPrivacySuffix("》")                        // 运营商协议后符号
                .setPrivacyOffsetY(350)
                .setCheckedImgPath("ic_login_phone_auth_on")
                .setUncheckedImgPath("ic_login_phone_auth_no")
                .setPageBackgroundPath("page_background_color")

                .setLogoImgPath("mytel_app_launcher")  //app logo

                .setLogBtnBackgroundPath("selector_btn_common")
                .setScreenOrientation(screenOrientation)
                .create();
        // The full page config is applied here. Later checkbox taps reapply just the login button
        // background.
        mAuthHelper.setAuthUIConfig(uiConfig);

    }
}
