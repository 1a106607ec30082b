/*
 * Request for the user's emoticon list. The token is read on each getApi call and joined into the
 * path, so a null token becomes the text "null".
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.bratetix.commonapp.cache.user.UserCache;

public class EmoticonMyListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "emoticon/myList?token=" + UserCache.getInstance().getCache().getToken();
    }
}
