package com.bratetix.commonapp.module.clan.detail;

import java.io.Serializable;

/**
 * Event posted by ClanListHelper when joining or quitting the clan clanid succeeded.
 */
public class JoinExitStatus implements Serializable {
    public String clanid;
    public boolean success;
}
