/*
 * Command for rankinglist/configList whose result is typed as Object.
 */
package com.bratetix.commonapp.net;

import com.bratetix.net.AbsNetCmd;

public class MyRankCmd extends AbsNetCmd<Object> {

    @Override
    public String getUrl() {
        return "rankinglist/configList";
    }

}
