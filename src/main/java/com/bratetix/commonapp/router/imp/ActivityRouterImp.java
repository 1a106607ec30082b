package com.bratetix.commonapp.router.imp;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the screen behind one router key. The intent may be null; its extras are passed on.
 */
public interface ActivityRouterImp {
    void startActivity(Activity activity, Intent intent);
}
