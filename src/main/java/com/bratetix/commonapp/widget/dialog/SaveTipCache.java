/*
 * Stores three values in private SharedPreferences: whether the room game tip should show, whether
 * the room permission tip should show, and when the teenager mode tip was last shown. Each value
 * has its own preferences file under a key of the same name, and a getter only sees what its
 * paired saver wrote under that exact name. Saves use commit(), which writes synchronously. Any
 * exception is swallowed, so a failed save leaves the old value in place.
 */
package com.bratetix.commonapp.widget.dialog;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

public class SaveTipCache implements Serializable {

    /**
     * 获取是否显示游戏提示
     */
    public static boolean getShowGameTip(Application application) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("show_room_game_tip", Context.MODE_PRIVATE);

        // Defaults to true, so the tip shows until false has been saved.
        boolean isShow = sharedPreferences.getBoolean("show_room_game_tip", true);

        return isShow;
    }

    /**
     * 保存是否显示提示
     */
    public static void saveShowGameTip(Application application, boolean isShow) {

        SharedPreferences sharedPreferences = application.getSharedPreferences("show_room_game_tip", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit;

        try {
            edit = sharedPreferences.edit();
            edit.putBoolean("show_room_game_tip", isShow);
            edit.commit();
        } catch (Exception e) {

        }
    }

    public static boolean getShowPermissionTip(Application application) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("show_room_permission_tip", Context.MODE_PRIVATE);

        // Same default as the game tip: true until a saver stores false.
        boolean isShow = sharedPreferences.getBoolean("show_room_permission_tip", true);

        return isShow;
    }

    /**
     * 保存是否显示提示
     */
    public static void saveShowPermissionTip(Application application, boolean isShow) {

        SharedPreferences sharedPreferences = application.getSharedPreferences("show_room_permission_tip", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit;

        try {
            edit = sharedPreferences.edit();
            edit.putBoolean("show_room_permission_tip", isShow);
            edit.commit();
        } catch (Exception e) {

        }
    }


    /**
     * 获取青少年模式提示时间
     */
    public static long getTeenagerModeTime(Application application) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("teenager_mode_time", Context.MODE_PRIVATE);

        // With nothing stored, the result is 24 * 60 * 60 * 1000 = 86,400,000 ms before now. A
        // first check therefore sees the tip as last shown a day ago.
        long now = System.currentTimeMillis() - 24 * 60 * 60 * 1000;//默认昨天的时候
        long lastTime = sharedPreferences.getLong("teenager_mode_time", now);

        return lastTime;
    }

    /**
     * 保存青少年模式提示时间
     */
    public static void saveTeenagerModeTime(Application application, long lastTime) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("teenager_mode_time", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit;

        try {
            edit = sharedPreferences.edit();
            edit.putLong("teenager_mode_time", lastTime);
            edit.commit();
        } catch (Exception e) {

        }
    }

}
