/*
 * Calls newpk/query. token, usernumber and userid become request parameters, with the token read
 * when the object is built.
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.bratetix.commonapp.cache.user.UserCache;

public class NewPkQueryApi implements IRequestApi {


    private String token;

    private String usernumber;//直播间号码
    private String userid;

    public NewPkQueryApi(String usernumber, String userid) {
        this.token = UserCache.getInstance().getCache().getToken();
        this.usernumber = usernumber;
        this.userid = userid;
    }

    @Override
    public String getApi() {
        return "newpk/query?";
    }
}
