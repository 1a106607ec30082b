package com.bratetix.commonapp.module.lequan_adv.adv.manage;

/**
 * Posted by FileUpLoadHelper after saving an ad's cover.
 */
public class LQAdvUpCoverData {
    public boolean success;
    public String cover;
}
