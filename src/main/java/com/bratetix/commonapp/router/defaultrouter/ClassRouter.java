package com.bratetix.commonapp.router.defaultrouter;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.router.imp.ActivityRouterImp;

/**
 * Base of the default routers: each names one activity class. A null intent is accepted; the
 * class replaces any target on a given intent and its extras pass through.
 */
public class ClassRouter implements ActivityRouterImp {
    private final Class<? extends Activity> mPage;

    public ClassRouter(Class<? extends Activity> page) {
        mPage = page;
    }

    @Override
    public void startActivity(Activity activity, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(activity, mPage);
        activity.startActivity(intent);
    }
}
