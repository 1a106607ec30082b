package com.bratetix.commonapp.router.manager;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.module.personal.CollectLiveActivity;
import com.bratetix.commonapp.page.common.LagerContentActivity;
import com.bratetix.commonapp.page.user.BrowsingListActivity;
import com.bratetix.commonapp.page.user.DaojuActivity;
import com.bratetix.commonapp.page.user.UsersListActivity;

import java.util.HashMap;

import lib.util.StringUtil;

/**
 * Opens a screen by action name. The newer pages are named by their class ("DaojuActivity",
 * "BrowsingActivity" ...); any other action is a RouterManager key.
 */
public class NewRouterManager {

    private static final HashMap<String, Class<? extends Activity>> PAGES = new HashMap<>();

    static {
        PAGES.put("UsersListActivity", UsersListActivity.class);
        PAGES.put("LagerContentActivity", LagerContentActivity.class);
        PAGES.put("BrowsingActivity", BrowsingListActivity.class);
        PAGES.put("DaojuActivity", DaojuActivity.class);
        PAGES.put("CollectLiveActivity", CollectLiveActivity.class);
    }

    /**
     * An empty action does nothing. The extra may be null; its extras are passed on.
     */
    public static void doAction(Activity activity, String action, Intent extra) {
        if (activity == null || StringUtil.isEmptyOrNull(action)) {
            return;
        }
        Class<? extends Activity> page = PAGES.get(action);
        if (page == null) {
            RouterManager.getActivityRouter(action).startActivity(activity, extra);
            return;
        }
        Intent intent = extra == null ? new Intent() : extra;
        intent.setClass(activity, page);
        activity.startActivity(intent);
    }
}
