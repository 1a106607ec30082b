/*
 * Singleton HTTP helper that keeps its instance and client in static fields inherited from
 * HttpUtilsImp, and moves room-list and user-list requests to a separate host before they are
 * sent.
 */
package com.bratetix.commonapp.util;

import android.app.Application;

import com.bratetix.commonapp.config.NetConfig;

public class HttpUtils extends HttpUtilsImp {

    public HttpUtils(Application application) {
        super(application);
    }

    /**
     * mApp is updated on every call. A new instance is built only when the shared one is missing,
     * is another subclass, or has no client.
     */
    public static synchronized HttpUtils getInstance(Application application) {
        mApp = application;
        if (!(mUtils instanceof HttpUtils) || mClient == null) {
            mUtils = new HttpUtils(application);
        }
        return (HttpUtils) mUtils;
    }

    @Override
    protected String checkUrl(String url) {
        boolean needChange = url.contains("live/list/toutiao?") || url.contains("live/list/hot?")
                || url.contains("live/list/follow?") || url.contains("live/list/new?") || url.contains("show_list_cate?") ||
                url.contains("live/list/onetoone?") || url.contains("getuserlist");
        // E.g. a URL containing "live/list/hot?" has NetConfig.HOST replaced by
        // NetConfig.LIST_HOST; every other URL passes through unchanged.
        if (needChange) {
            url = url.replace(NetConfig.HOST, NetConfig.LIST_HOST);
        }
        return url;
    }
}
