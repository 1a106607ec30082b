/*
 * Adds a room to favorites. Its token and roomnumber fields become parameters, and Response adds
 * nothing to the shared ResponseResult shape.
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.pojo.ResponseResult;

public class FavAddApi implements IRequestApi {

    private String token;
    private String roomnumber;

    public FavAddApi(String roomnumber) {
        token = UserCache.getInstance().getCache().getToken();
        this.roomnumber = roomnumber;
    }

    @Override
    public String getApi() {
        return "fav/add?";
    }


    public class Response extends ResponseResult {

    }
}
