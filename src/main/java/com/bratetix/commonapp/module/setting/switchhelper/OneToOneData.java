package com.bratetix.commonapp.module.setting.switchhelper;

/**
 * The 1-to-1 call switch and its price, posted by SwitchStatusHelper.
 */
public class OneToOneData {
    public boolean isOn;
    public String price;
}
