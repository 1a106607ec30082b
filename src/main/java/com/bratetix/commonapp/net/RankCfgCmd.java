/*
 * Command for rankinglist/configList, parsed as a RankCfgData array.
 */
package com.bratetix.commonapp.net;

import com.bratetix.net.AbsNetCmd;

public class RankCfgCmd extends AbsNetCmd<RankCfgData[]> {

    @Override
    public String getUrl() {
        return "rankinglist/configList";
    }

}
