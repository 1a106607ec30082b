/*
 * Request listing the user's chat groups; EasyHttp sends its fields as request parameters.
 */
package com.bratetix.commonapp.api;

import com.hjq.http.config.IRequestApi;
import com.bratetix.commonapp.cache.user.UserCache;

import java.util.Locale;

public class ChatGroupListApi implements IRequestApi {
    private String token;
    private int page;
    private int num;
    private String locale;

    public ChatGroupListApi() {
        token = UserCache.getInstance().getCache().getToken();
        page = 0;
        // Page 0 with a size of 99999 asks for up to 99999 groups in a single call.
        num = 99999;
        // Example: an English US locale gives "en_US"; with no country set it gives "en_".
        locale = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
    }

    @Override
    public String getApi() {
        return "chatGroup/list?";
    }
}
