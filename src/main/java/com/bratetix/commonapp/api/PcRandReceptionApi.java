/*
 * Calls pc/randReception for a room. The token and roomnumber are sent, and Response adds a
 * roomnumber string to the ResponseResult fields.
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.pojo.ResponseResult;

public class PcRandReceptionApi implements IRequestApi {
    private String token;
    private String roomnumber;

    public PcRandReceptionApi(String roomnumber) {
        token = UserCache.getInstance().getCache().getToken();
        this.roomnumber = roomnumber;
    }

    @Override
    public String getApi() {
        return "pc/randReception?";
    }

    public class Response extends ResponseResult {
        public String roomnumber;
    }
}
