/*
 * Asks for a paged user list. The caller chooses page and num, and those fields plus the token
 * read at construction become request parameters.
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.bratetix.commonapp.cache.user.UserCache;

public class JusiIMUserListApi implements IRequestApi {

    private String token;
    private int page;
    private int num;

    public JusiIMUserListApi(int page, int num) {
        token = UserCache.getInstance().getCache().getToken();
        this.page = page;
        this.num = num;
    }

    @Override
    public String getApi() {
        return "JusiIM/userList?";
    }
}
