/*
 * Stores one TagItem as a JSON string in the private "tag_item" preferences file under the key
 * "tag_item", and reads it back. saveCache and getCache use the same file and key. Saving null
 * writes an empty string, which getCache then returns as null without trying to parse it.
 */
package com.bratetix.commonapp.module.dynamic.cache;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.bratetix.commonapp.pojo.tag.TagItem;

import java.io.Serializable;

import lib.util.StringUtil;

public class YSCateCache implements Serializable {


    public static TagItem getCache(Application application) {
        String str = application.getSharedPreferences("tag_item", Context.MODE_PRIVATE).getString("tag_item", "");
        if (StringUtil.isEmptyOrNull(str)) {
            return null;
        }
        try {
            // A stored string that Gson cannot parse also yields null, so callers cannot tell a
            // corrupt entry from a missing one.
            return new Gson().fromJson(str, TagItem.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveCache(Application application, TagItem info) {
        SharedPreferences preferences = application.getSharedPreferences("tag_item", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = preferences.edit();
            if (info == null) {
                editor.putString("tag_item", "");
            } else {
                editor.putString("tag_item", new Gson().toJson(info));
            }
            // commit writes to disk before returning. Any exception while saving is swallowed,
            // which leaves the previously stored value in place.
            editor.commit();//提交修改
        } catch (Exception e) {

        }
    }
}
