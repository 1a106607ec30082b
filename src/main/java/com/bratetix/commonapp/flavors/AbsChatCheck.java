/*
 * Decides whether chat is allowed from the user's imstatus: an empty or null status allows it, and
 * any other value blocks it and becomes the reason.
 */
package com.bratetix.commonapp.flavors;

import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.pojo.user.User;

import lib.util.StringUtil;

public class AbsChatCheck {
    public static CheckResult canChat(UserCache userInfo) {
        CheckResult checkResult = new CheckResult();
        // userInfo itself must be non-null, because only its imstatus field is tested.
        if (StringUtil.isEmptyOrNull(userInfo.imstatus)) {
            checkResult.canChat = true;
        } else {
            checkResult.reason = userInfo.imstatus;
            checkResult.canChat = false;
        }
        return checkResult;
    }

    public static CheckResult canChat(User userInfo) {
        CheckResult checkResult = new CheckResult();
        if (StringUtil.isEmptyOrNull(userInfo.imstatus)) {
            checkResult.canChat = true;
        } else {
            checkResult.reason = userInfo.imstatus;
            checkResult.canChat = false;
        }
        return checkResult;
    }
}
