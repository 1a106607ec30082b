/*
 * Command for tietiao/active that switches one item in or out of use.
 */
package com.bratetix.commonapp.net;

import com.bratetix.net.AbsNetCmd;

public class ChengweiActiveCmd extends AbsNetCmd<Object> {
    @Override
    public String getUrl() {
        return "tietiao/active";
    }

    @Override
    public boolean nestBusinessData() {
        return false;
    }

    /**
     * Adds giftid, use as "1" or "0", and the int sequence, then returns this so a call such as
     * new ChengweiActiveCmd().changed(true, id, 2) can be chained.
     */
    public ChengweiActiveCmd changed(boolean use, String id, int current) {
        addParams("giftid", id);
        addParams("use", use ? "1" : "0");
        addParams("sequence", current);
        return this;
    }
}
