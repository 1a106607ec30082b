package com.bratetix.commonapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

import lib.util.StringUtil;

/**
 * A stable id of this install, used for visitor login: ANDROID_ID, or a random UUID kept in
 * preferences when there is none.
 */
public class DeviceOnlyIdUtils {

    public static String getOnlyID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DEVICEONLYID", Context.MODE_PRIVATE);
        String id = sp.getString("ID", "");
        if (!StringUtil.isEmptyOrNull(id)) {
            return id;
        }
        id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (StringUtil.isEmptyOrNull(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        sp.edit().putString("ID", id).commit();
        return id;
    }
}
