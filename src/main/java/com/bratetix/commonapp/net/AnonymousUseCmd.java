/*
 * Command for shenmiren/useCard; the constructor adds giftid as a parameter, so later changes to
 * the public field are not sent.
 */
package com.bratetix.commonapp.net;

import com.bratetix.net.AbsNetCmd;

public class AnonymousUseCmd extends AbsNetCmd<Object> {
    public String giftid;

    @Override
    public String getUrl() {
        return "shenmiren/useCard";
    }

    public AnonymousUseCmd(String giftid) {
        this.giftid = giftid;
        addParams("giftid", giftid);
    }
}
