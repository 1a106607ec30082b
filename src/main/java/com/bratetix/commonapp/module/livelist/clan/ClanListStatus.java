/*
 * Carries a LiveItem list together with a clanid string, both public and mutable.
 */
package com.bratetix.commonapp.module.livelist.clan;

import com.bratetix.commonapp.pojo.livelist.LiveItem;

import java.util.ArrayList;

public class ClanListStatus {
    public ArrayList<LiveItem> livelist;
    public String clanid;
}
