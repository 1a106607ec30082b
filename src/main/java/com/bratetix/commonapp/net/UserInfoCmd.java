/*
 * Command for users that returns UserInfoData, with nestBusinessData set to false.
 */
package com.bratetix.commonapp.net;

import com.bratetix.net.AbsNetCmd;

public class UserInfoCmd extends AbsNetCmd<UserInfoData> {

    @Override
    public String getUrl() {
        return "users";
    }

    @Override
    public boolean nestBusinessData() {
        return false;
    }
}
