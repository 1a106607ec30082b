package com.bratetix.commonapp.module.user.view;

import com.bratetix.commonapp.pojo.user.UserOnMicResponse;

public class UserOnMicData {
    public String userid = "";
    /** Null when the user is on no mic or the query failed. */
    public UserOnMicResponse.Data info;
}
