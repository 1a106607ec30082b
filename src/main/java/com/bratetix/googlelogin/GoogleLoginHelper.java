package com.bratetix.googlelogin;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonbase.event.SdkLoginData;

import org.greenrobot.eventbus.EventBus;

/**
 * Google sign-in. Play services sign-in is not in this build: every attempt ends not signed in.
 */
public class GoogleLoginHelper {
    private final Activity mActivity;

    public GoogleLoginHelper(Activity activity) {
        mActivity = activity;
    }

    public void signInGoogle(int requestCode) {
        SdkLoginData data = new SdkLoginData();
        data.sdk_platform = 3;
        data.sdk_status = 3;
        EventBus.getDefault().post(data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
