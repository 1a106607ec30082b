/*
 * The home top-right route opens SearchUserWithHotActivity, the same screen SearchRouter opens.
 * The caller's Intent is reused, or a new one is created when null.
 */
package com.bratetix.commonapp.router;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.module.search.activity.SearchUserWithHotActivity;
import com.bratetix.commonapp.router.imp.ActivityRouterImp;

public class HomeTopRightRouter implements ActivityRouterImp {
    @Override
    public void startActivity(Activity context, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, SearchUserWithHotActivity.class);
        context.startActivity(intent);
    }
}
