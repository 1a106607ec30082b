/*
 * Calls newreg/gifts, sending only the token. Response extends ResponseResult with a data list of
 * RegisterGiftItem entries.
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.gift.RegisterGiftItem;

import java.util.ArrayList;

public class NewregGiftsApi implements IRequestApi {

    private String token;

    public NewregGiftsApi() {
        this.token = UserCache.getInstance().getCache().getToken();
    }

    @Override
    public String getApi() {
        return "newreg/gifts?";
    }

    public class Response extends ResponseResult {
        public ArrayList<RegisterGiftItem> data;

    }
}
