/*
 * Asks for a room's user list, sent to its own host at a shared index.php path together with a
 * fixed action value. Its fields become parameters.
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;

import java.io.Serializable;

public class GetUserListApi implements IRequestHost, IRequestApi {
    private String token;
    private String roomnumber;
    private String action;
    /**
     * page and pagesize are never set, so they stay 0; include_shower is fixed to 1 in the
     * constructor.
     */
    private int page;
    private int pagesize;
    private int include_shower;

    public GetUserListApi(String roomnumber) {
        token = UserCache.getInstance().getCache().getToken();
        this.roomnumber = roomnumber;
        action = "getuserlist";
        include_shower = 1;
    }

    @Override
    public String getHost() {
        return NetConfig.HOST;
    }

    @Override
    public String getApi() {
        return "iumobile/apis/index.php?";
    }

    /**
     * Carries a status code and num as a long count.
     */
    public class Response implements Serializable {
        public int code;
        public long num;
    }
}
