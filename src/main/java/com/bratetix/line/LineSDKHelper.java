/*
 * Helper built around an Activity, offering a login call and an onActivityResult hook through
 * which the activity forwards its result callbacks.
 */
package com.bratetix.line;

import android.app.Activity;
import android.content.Intent;

public class LineSDKHelper {

    private static final String TAG = "LineSDKHelper";

    public LineSDKHelper(Activity activity){
    }


    public void login() {
    }

    public void onActivityResult(int requestCode,int resultCode, Intent data){
    }

}
