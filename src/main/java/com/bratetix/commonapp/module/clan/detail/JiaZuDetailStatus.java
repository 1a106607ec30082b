package com.bratetix.commonapp.module.clan.detail;

import com.bratetix.commonapp.pojo.clan.JiaZuDetail;

import java.io.Serializable;

/**
 * Event posted by ClanListHelper with the detail of the clan clanid.
 */
public class JiaZuDetailStatus implements Serializable {
    public String clanid;
    public JiaZuDetail detail;
}
