package com.bratetix.commonapp.module.user;

import com.bratetix.commonapp.cache.user.UserCache;

public class NotifyUserData {
    /** The signed-in user's data after a query; hashCode tells which helper's request produced it. */
    public UserCache userCache;
    public int hashCode;
}
