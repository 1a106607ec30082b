package com.bratetix.commonapp.module.setting.switchhelper;

/**
 * The room fee mode and price that were asked for, and whether the server took them.
 */
public class ShouFeiData {
    public String mode;
    public String price;
    public boolean success;
}
