/*
 * Always reports that chat is allowed, without reading userInfo. These static methods hide rather
 * than override AbsChatCheck's, so the class named at the call decides which version runs.
 */
package com.bratetix.commonapp.flavors;

import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.pojo.user.User;

public class ChatCheck extends AbsChatCheck {
    public static CheckResult canChat(UserCache userInfo) {
        CheckResult checkResult = new CheckResult();
        checkResult.canChat = true;
        return checkResult;
    }

    public static CheckResult canChat(User userInfo) {
        CheckResult checkResult = new CheckResult();
        checkResult.canChat = true;
        return checkResult;
    }
}
