/*
 * Serializable holder of a follow flag and user identifiers, where each check method compares an
 * argument with the stored value through String.equals, and the fields start as empty strings.
 */
package com.bratetix.commonapp.module.user;

import java.io.Serializable;

public class FollowUserData implements Serializable {
    public String isfollow = "";
    public String userid = "";
    @Deprecated
    public String usernumber = "";

    public boolean checkUserid(String userid) {
        if (this.userid.equals(userid)) {
            return true;
        }
        return false;
    }

    public boolean checkUsernumber(String usernumber) {
        if (this.usernumber.equals(usernumber)) {
            return true;
        }
        return false;
    }
}
