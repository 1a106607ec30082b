/*
 * Calls history. msgid and to are sent as field parameters, while the token is read on each getApi
 * call and joined into the path, so a null token shows as "null".
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.bratetix.commonapp.cache.user.UserCache;

public class JusiIMHistoryApi implements IRequestApi {

    private String msgid;
    private String to;

    public JusiIMHistoryApi(String msgid, String to) {
        this.msgid = msgid;
        this.to = to;
    }

    @Override
    public String getApi() {
        return "JusiIM/history?" + "token=" + UserCache.getInstance().getCache().getToken();
    }
}
