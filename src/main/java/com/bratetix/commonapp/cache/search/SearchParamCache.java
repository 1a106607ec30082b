/*
 * Persists a SearchParams object as a Gson JSON string under one key in the private
 * "SEARCHPARAMCACHE" preferences file. The empty path and the failed-parse path both return a new
 * SearchParams rather than null. Saving replaces the stored string with a synchronous commit.
 */
package com.bratetix.commonapp.cache.search;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.bratetix.commonapp.module.search.SearchParams;

import java.io.Serializable;

import lib.util.StringUtil;

public class SearchParamCache implements Serializable {

    public static SearchParams getCache(Application application) {
        SharedPreferences sp = application.getSharedPreferences("SEARCHPARAMCACHE", Context.MODE_PRIVATE);
        String result = sp.getString("SEARCHPARAMCACHE", "");
        if (StringUtil.isEmptyOrNull(result)) {
            return new SearchParams();
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(result, SearchParams.class);
        } catch (Exception e) {
        }
        return new SearchParams();
    }

    /**
     * Exceptions during serialization or commit are caught and dropped, so the caller gets no sign
     * of a failed write.
     */
    public static void saveCache(Application application, SearchParams p) {
        SharedPreferences sp = application.getSharedPreferences("SEARCHPARAMCACHE", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("SEARCHPARAMCACHE", new Gson().toJson(p));
            editor.commit();
        } catch (Exception e) {
        }
    }
}
