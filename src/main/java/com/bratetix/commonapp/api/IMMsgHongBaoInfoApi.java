/*
 * Request for immsg/hongbaoInfo on one item identified by sid. The token, captured at
 * construction, and sid are sent as parameters.
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.bratetix.commonapp.cache.user.UserCache;

public class IMMsgHongBaoInfoApi implements IRequestApi {

    private String token;
    private String sid;

    public IMMsgHongBaoInfoApi(String sid) {
        token = UserCache.getInstance().getCache().getToken();
        this.sid = sid;
    }

    @Override
    public String getApi() {
        return "immsg/hongbaoInfo?";
    }
}
