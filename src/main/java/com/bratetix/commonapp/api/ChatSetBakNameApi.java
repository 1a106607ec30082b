package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.bratetix.commonapp.cache.user.UserCache;

import lib.util.StringUtil;

/**
 * The token is captured when the object is built.
 */
public class ChatSetBakNameApi implements IRequestApi {

    String token;
    private String touserid;
    private String bak_name;

    public ChatSetBakNameApi(String touserid, String bak_name) {
        token = UserCache.getInstance().getCache().getToken();
        this.touserid = touserid;
        this.bak_name = bak_name;
    }

    @Override
    public String getApi() {
        // Values are joined into the path; bak_name is URL-encoded first. For example, touserid "7" and bak_name "Bo"
        // give "&touserid=7&bak_name=Bo". A null becomes "null".
        return "friend/setBakName?" + "token=" + token + "&touserid=" + touserid + "&bak_name=" + StringUtil.encodeURL(String.valueOf(bak_name)).replace("+", "%20");
    }
}
