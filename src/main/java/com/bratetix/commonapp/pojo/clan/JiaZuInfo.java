/*
 * Clan info with every field kept as a string. Each boolean helper compares clantype or is_in
 * against a fixed code and calls equals on the literal, so a null field gives false rather than
 * throwing; is_in of "1" counts as being in the clan.
 */
package com.bratetix.commonapp.pojo.clan;

import java.io.Serializable;

public class JiaZuInfo implements Serializable {
    public String img;
    public String clanname;
    public String actor_num;
    public String member_num;
    public String medalname;
    public String clantype;
    public String addtime;
    public String is_in;
    public String clanid;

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

    public boolean isInClan() {
        return "1".equals(is_in);
    }
}
