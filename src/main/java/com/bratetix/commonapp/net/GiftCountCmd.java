/*
 * Command for users/detail that returns GiftCountData; the constructor passes the user id to
 * addUrl.
 */
package com.bratetix.commonapp.net;

import com.bratetix.net.AbsNetCmd;

public class GiftCountCmd extends AbsNetCmd<GiftCountData> {

    @Override
    public String getUrl() {
        return "users/detail";
    }
    @Override
    public boolean nestBusinessData() {
        return false;
    }

    public GiftCountCmd(String userId){
        addUrl(userId);
    }
}
