package com.bratetix.commonapp.module.clan.list;

import com.bratetix.commonapp.pojo.clan.JiaZuItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Event posted by ClanListHelper with a page of clans; list is null when the query failed.
 */
public class JiaZuListStatus implements Serializable {
    public ArrayList<JiaZuItem> list;
}
