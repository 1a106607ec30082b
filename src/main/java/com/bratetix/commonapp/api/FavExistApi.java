/*
 * Asks whether a room is a favorite. The token and roomnumber fields are sent, and Response turns
 * the reply into a boolean.
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.pojo.ResponseResult;

public class FavExistApi implements IRequestApi {

    private String token;
    private String roomnumber;

    public FavExistApi(String roomnumber) {
        token = UserCache.getInstance().getCache().getToken();
        this.roomnumber = roomnumber;
    }

    @Override
    public String getApi() {
        return "fav/exist?";
    }

    public class Response extends ResponseResult {

        public String isexist;

        public boolean isExist() {
            // Only the exact string "1" yields true; "0", any other text, or a missing null value
            // yields false.
            return "1".equals(isexist);
        }
    }
}
