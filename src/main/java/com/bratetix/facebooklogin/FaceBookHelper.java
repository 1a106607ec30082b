/*
 * Stores the Activity passed to its constructor in a private field. It also has a static init that
 * takes the Application and instance methods that take a request code or an activity result.
 */
package com.bratetix.facebooklogin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

public class FaceBookHelper {
    public FaceBookHelper(Activity ac) {
        mActivity = ac;
    }

    private Activity mActivity;

    public static void init(Application app) {
    }

    public void fbKitPhoneLogin(int requestCode) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void signInFaceBook() {
    }
}
