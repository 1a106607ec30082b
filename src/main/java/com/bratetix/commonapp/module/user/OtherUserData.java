package com.bratetix.commonapp.module.user;

import com.bratetix.commonapp.pojo.user.User;

public class OtherUserData {
    /** One of userid and usernumber names the user that was asked for; user is null when not found. */
    public int hashCode;
    public String userid;
    public String usernumber;
    public User user;
}
