/*
 * Keeps launch bookkeeping as JSON in one preferences file, under the current user id when
 * UserCache reports a valid user and under "nouser" otherwise. launchePreOp should run once per
 * app start: it resets the daily counter on a new date and re-arms the flags that
 * checkLaunchCount, isFirstLunch and needShowBindMobTip read. Each static helper reloads, edits
 * and saves the whole object, so nothing is held in memory between calls.
 */
package com.bratetix.commonapp.cache.userlaunch;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.bratetix.commonapp.cache.user.UserCache;

import java.io.Serializable;

import lib.util.DateUtil;
import lib.util.StringUtil;

public class LaunchCheck implements Serializable {
    public static final String DEFAULT_KEY = "nouser";
    public boolean justLaunch = true;
    public boolean justLaunch1 = true;
    public boolean needshowbindmobtip = true;
    public int checkTime = 0;
    public String lastLaunchTime;

    public static LaunchCheck getCache(Application application) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("LAUNCHCHEKC", Context.MODE_PRIVATE);
        UserCache cache = UserCache.getInstance().getCache();
        // The key comes from UserCache on every load and save, so data written while no valid user
        // exists stays under "nouser" and is not seen once a user id applies.
        String item = sharedPreferences.getString(cache.validUser() ? cache.userid : DEFAULT_KEY, "");
        if (StringUtil.isEmptyOrNull(item)) {
            return new LaunchCheck();
        }
        try {
            return new Gson().fromJson(item, LaunchCheck.class);
        } catch (Exception e) {
            return new LaunchCheck();
        }
    }

    public static void saveCache(Application application, LaunchCheck check) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("LAUNCHCHEKC", Context.MODE_PRIVATE);

        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            String checkjson = new Gson().toJson(check);
            UserCache cache = UserCache.getInstance().getCache();
            editor.putString(cache.validUser() ? cache.userid : DEFAULT_KEY, checkjson);
            editor.commit();
        } catch (Exception e) {
        }
    }

    //预处理
    public static void launchePreOp(Application application) {
        LaunchCheck check = getCache(application);
        //处理每日动作
        String currentDate = DateUtil.getCurrentDate("yyyy-MM-dd");
        // Dates are compared as yyyy-MM-dd strings, so the counter resets on the first launch of
        // each calendar date; a null stored date also triggers the reset.
        if (!currentDate.equals(check.lastLaunchTime)) {
            check.checkTime = 0;
            check.lastLaunchTime = currentDate;
        }
        check.justLaunch = true;
        check.justLaunch1 = true;
        check.needshowbindmobtip = true;
        saveCache(application, check);
    }

    public static boolean checkLaunchCount(Application application, int max) {
        LaunchCheck check = getCache(application);
        // justLaunch is cleared and saved here, so checkTime rises once per launch; with max 3,
        // the fourth launch on one date stores 4 and every call during it returns false.
        if (check.justLaunch) {
            check.justLaunch = false;
            check.checkTime++;
            saveCache(application, check);
        }
        return check.checkTime <= max;
    }

    public static boolean isFirstLunch(Application application) {
        LaunchCheck check = getCache(application);
        // Only the first call after launchePreOp returns true; the flag is saved as false first,
        // so later calls return false until the next launch.
        if (check.justLaunch1) {
            check.justLaunch1 = false;
            saveCache(application, check);
            return true;
        } else {
            return false;
        }
    }

    public static boolean needShowBindMobTip(Application application) {
        LaunchCheck check = getCache(application);
        return check.needshowbindmobtip;
    }

    public static void closeShowBindMobTip(Application application) {
        LaunchCheck check = getCache(application);
        // The cleared flag lasts only until the next launchePreOp sets it back to true.
        check.needshowbindmobtip = false;
        saveCache(application, check);
    }

}
