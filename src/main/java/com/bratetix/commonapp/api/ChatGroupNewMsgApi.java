/*
 * Request for chatGroup/newMsg; EasyHttp sends the token, groupid and msgid fields as parameters.
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.bratetix.commonapp.cache.user.UserCache;

public class ChatGroupNewMsgApi implements IRequestApi {
    private String token;
    private String groupid;
    private String msgid;

    public ChatGroupNewMsgApi(String groupid,String msgid) {
        // The token is captured here, so this field misses any token change made before sending.
        // The global interceptor still adds a fresh token parameter.
        token = UserCache.getInstance().getCache().getToken();
        this.groupid = groupid;
        this.msgid = msgid;
    }

    @Override
    public String getApi() {
        return "chatGroup/newMsg?";
    }
}
