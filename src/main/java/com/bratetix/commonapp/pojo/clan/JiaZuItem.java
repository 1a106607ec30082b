/*
 * One clan list entry with every field kept as a string. The type checks call equals on the
 * literal, so a null or unknown clantype makes all three of them return false.
 */
package com.bratetix.commonapp.pojo.clan;

import java.io.Serializable;

public class JiaZuItem implements Serializable {
    public String medalname;
    public String img;
    public String clanname;
    public String nickname;
    public String actor_num;
    public String member_num;
    public String clanid;
    public String clantype;

    // clantype: "3" gold, "2" silver, "1" bronze.
    public boolean isHuangJin() {
        return "3".equals(clantype);
    }

    public boolean isBaiYin() {
        return "2".equals(clantype);
    }

    public boolean isQingTong() {
        return "1".equals(clantype);
    }
}
