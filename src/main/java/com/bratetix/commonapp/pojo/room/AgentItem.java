/*
 * Serializable holder of agent, user and clan identifiers, a current-room flag and a user count.
 */
package com.bratetix.commonapp.pojo.room;

import java.io.Serializable;

public class AgentItem implements Serializable {
    public String agentid;
    public String agentname;

    public String userid;
    public String nickname;
    public String usernumber;

    public String clanid;
    public boolean isNowRoom;
    public long userNum;

}
