/*
 * Lists a room's mic state. The token and roomnumber are sent, and Response carries the user list
 * plus a room_push_add string.
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.live.entity.MicStatusInfo;

import java.util.ArrayList;

public class MicOptListApi implements IRequestApi {
    private String token;
    private String roomnumber;

    public MicOptListApi(String roomnumber) {
        token = UserCache.getInstance().getCache().getToken();
        this.roomnumber = roomnumber;
    }

    @Override
    public String getApi() {
        return "micopt/list?";
    }

    public class Response extends ResponseResult {
        /**
         * Each entry reuses the MicStatusInfo.User type from com.bratetix.live.entity.
         */
        public ArrayList<MicStatusInfo.User> data;
        public String room_push_add;
    }
}
