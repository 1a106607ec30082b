/*
 * Request for a chat group's member list, optionally with a search term. Its fields become request
 * parameters, and the token is read once, when the object is built.
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.bratetix.commonapp.cache.user.UserCache;

import java.util.Locale;

public class ChatGroupMembersApi implements IRequestApi {

    private String token;
    private String groupid;
    private String local;

    /**
     * Only the two-argument constructor sets search; the one-argument form leaves it null.
     */
    private String search;

    public ChatGroupMembersApi(String groupid) {
        token = UserCache.getInstance().getCache().getToken();
        this.groupid = groupid;
        // Built as language + "_" + country, for example "zh_CN".
        local = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
    }

    public ChatGroupMembersApi(String groupid, String search) {
        token = UserCache.getInstance().getCache().getToken();
        this.groupid = groupid;
        this.search = search;
        local = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
    }

    @Override
    public String getApi() {
        return "chatGroup/members?";
    }
}
