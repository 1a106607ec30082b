/*
 * Calls newreg/get, sending only the token read at construction; Response adds nothing to
 * ResponseResult.
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.pojo.ResponseResult;

public class NewregGetApi implements IRequestApi {

    private String token;

    public NewregGetApi() {
        this.token = UserCache.getInstance().getCache().getToken();
    }

    @Override
    public String getApi() {
        return "newreg/get?";
    }


    public class Response extends ResponseResult {
    }
}
