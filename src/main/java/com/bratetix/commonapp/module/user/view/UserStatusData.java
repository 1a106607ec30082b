/*
 * Pairs a live status response with its userid; userid starts as an empty string.
 */
package com.bratetix.commonapp.module.user.view;

import com.bratetix.commonapp.pojo.user.UserLiveStatusResponse;

public class UserStatusData {
    public String userid = "";
    public UserLiveStatusResponse status;
}
