/*
 * Calls micopt/up for a user in a room. The token, read once at construction, roomnumber and
 * userid are sent as parameters.
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.bratetix.commonapp.cache.user.UserCache;

public class MicOptUpApi implements IRequestApi {
    private String token;
    private String roomnumber;
    private String userid;

    public MicOptUpApi(String roomnumber, String userid) {
        token = UserCache.getInstance().getCache().getToken();
        this.roomnumber = roomnumber;
        this.userid = userid;
    }

    @Override
    public String getApi() {
        return "micopt/up?";
    }
}
