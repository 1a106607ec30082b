/*
 * Update-check response whose getters derive the download address, the forced-update flag and
 * whether the download is a package file.
 */
package com.bratetix.commonapp.pojo.update;

import android.text.TextUtils;

import com.bratetix.commonapp.pojo.ResponseResult;

import lib.util.StringUtil;

public class AppUpdate extends ResponseResult {
    public String url;
    public String version;
    public String version_must;
    public String isapk;// 0 不是apk 1 是apk
    public String android_update_info;
    public String weburl;// 为空时使用 url

    public String getWebUrl() {
        // Fills weburl from url on the first call, so later isApk calls see the two as equal.
        if (TextUtils.isEmpty(weburl)) {
            weburl = url;
        }
        return weburl;
    }

    public boolean isForceUpdate() {
        if ("1".equals(version_must)) {
            return true;
        }
        return false;
    }

    public boolean isApk() {
        if (StringUtil.isEmptyOrNull(url)) {
            return true;
        }

        // Before getWebUrl runs, an empty weburl differs from url and this returns true; after it,
        // only a url containing .apk in any case returns true.
        if (!url.equals(weburl)){
            return true;
        }

        return url.toLowerCase().contains(".apk");
    }
}
