package com.bratetix.phone_auth_login;

import android.app.Activity;

import com.bratetix.phone_auth_login.config.FullPortConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * One-tap login with the carrier's phone number (Aliyun number auth). A successful login posts a
 * PhoneAuthResultEvent; the stand-in SDK never shows its page, so no token comes back.
 */
public class PhoneAuthLoginHelper {
    private final Activity mActivity;
    private PhoneNumberAuthHelper mAuthHelper;
    private FullPortConfig mUIConfig;

    public PhoneAuthLoginHelper(Activity activity) {
        mActivity = activity;
    }

    public void sdkInit(String secretInfo) {
        mAuthHelper = new PhoneNumberAuthHelper();
        mUIConfig = new FullPortConfig(mActivity, mAuthHelper);
    }

    public void openPhoneLoginPage() {
        if (mUIConfig == null) {
            return;
        }
        mUIConfig.configAuthPage();
    }
}
