/*
 * Calls delHistory. to is sent as a field parameter, while the token is read on each getApi call
 * and joined into the path.
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.bratetix.commonapp.cache.user.UserCache;

public class JusiIMDelHistoryApi implements IRequestApi {

    private String to;

    public JusiIMDelHistoryApi(String to) {
        this.to = to;
    }

    @Override
    public String getApi() {
        return "JusiIM/delHistory?" + "token=" + UserCache.getInstance().getCache().getToken();
    }
}
