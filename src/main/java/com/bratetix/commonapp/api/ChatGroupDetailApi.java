/*
 * Request for one chat group's details. EasyHttp sends the object's fields, the token captured at
 * construction and the group id, as parameters to the path from getApi.
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.bratetix.commonapp.cache.user.UserCache;

public class ChatGroupDetailApi implements IRequestApi {

    private String token;
    private String groupid;

    public ChatGroupDetailApi(String groupid) {
        token = UserCache.getInstance().getCache().getToken();
        this.groupid = groupid;
    }

    @Override
    public String getApi() {
        return "chatGroup/detail?";
    }
}
