/*
 * Keeps a pay intent set by callers and exposes static init, teardown and validity members
 * alongside per-instance login, pay-request, pay and sign entry points.
 */
package com.bratetix.huawei;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonbase.event.SdkLoginData;

public class HuaWeiHelper {
    private static final String TAG = "HuaWeiHelper";

    private Intent payIntent;
    private SdkLoginData sdkLoginData;
    /**
     * Static and mutable, so this flag is shared by every instance and starts true.
     */
    public static boolean isValid = true;

    public void setPayIntent(Intent payIntent) {
        this.payIntent = payIntent;
    }

    public static void initAndCheck(Activity activity){
    }

    public static void destoryAgent(){
    }


    public void login(boolean check){
    }

    public String genPayReqString(){

        String k = null;
        return k;
    }

    public void startPay(Activity activity){
    }

    public void notifySign(String sign) {

    }


}
