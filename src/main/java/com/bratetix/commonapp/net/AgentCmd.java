/*
 * Command for agent/isagent with version v5/; it extends AbsNetCmd without a type argument.
 */
package com.bratetix.commonapp.net;

import com.bratetix.net.AbsNetCmd;

public class AgentCmd extends AbsNetCmd {

    @Override
    public String getVersion() {
        return "v5/";
    }

    @Override
    public String getUrl() {
        return "agent/isagent";
    }
}
