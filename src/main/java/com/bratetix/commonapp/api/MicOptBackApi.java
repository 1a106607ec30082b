/*
 * Calls micopt/back for a user in a room. The token is captured when the object is built, and
 * Response carries only the ResponseResult fields.
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.pojo.ResponseResult;

public class MicOptBackApi implements IRequestApi {
    private String token;
    private String roomnumber;
    private String userid;

    public MicOptBackApi(String roomnumber, String userid) {
        token = UserCache.getInstance().getCache().getToken();
        this.roomnumber = roomnumber;
        this.userid = userid;
    }

    @Override
    public String getApi() {
        return "micopt/back?";
    }

    public class Response extends ResponseResult {

    }
}
