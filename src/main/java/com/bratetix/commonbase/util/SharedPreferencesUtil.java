/*
 * Stores single values in private preference files where the same name serves as both the file
 * name and the key, so each file holds one entry. Each write uses apply, which updates memory at
 * once and writes to disk in the background.
 */
package com.bratetix.commonbase.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class SharedPreferencesUtil {
    private static SharedPreferences instance(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Only Boolean, String, Integer, Float and Long are stored; any other type, or null, reaches
     * apply with nothing put, so the old value stays.
     */
    public static void put(Context context, String name, Object obj) {
        SharedPreferences instance = instance(context, name);
        SharedPreferences.Editor edit = instance.edit();
        if (obj instanceof Boolean) {
            edit.putBoolean(name, (Boolean) obj);
        } else if (obj instanceof String) {
            edit.putString(name, (String) obj);
        } else if (obj instanceof Integer) {
            edit.putInt(name, (Integer) obj);
        } else if (obj instanceof Float) {
            edit.putFloat(name, (Float) obj);
        } else if (obj instanceof Long) {
            edit.putLong(name, (Long) obj);
        }

        edit.apply();
    }

    public static String getString(Context context, String name) {
        SharedPreferences instance = instance(context, name);
        // Absent values read as null here, false in getBoolean and 0 in getLong.
        return instance.getString(name, null);
    }


    public static boolean getBoolean(Context context, String name) {
        SharedPreferences instance = instance(context, name);
        return instance.getBoolean(name, false);
    }

    public static long getLong(Context context, String name) {
        SharedPreferences instance = instance(context, name);
        return instance.getLong(name, 0);
    }

    public static void putSet(Context context, String name, Set<String> objs) {
        SharedPreferences instance = instance(context, name);
        SharedPreferences.Editor edit = instance.edit();
        edit.putStringSet(name, objs);
        edit.apply();
    }

    /**
     * With nothing stored, a new empty HashSet is returned rather than null.
     */
    public static Set<String> getSet(Context context, String name) {
        SharedPreferences instance = instance(context, name);
        return instance.getStringSet(name, new HashSet<String>());
    }

    /**
     * 清除单一属性
     *
     * @param context
     * @param name
     */
    public static void clear(Context context, String name) {
        // Removes the key from the file of the same name, leaving the file itself in place.
        SharedPreferences instance = instance(context, name);
        SharedPreferences.Editor edit = instance.edit();
        edit.remove(name);
        edit.apply();
    }
}
