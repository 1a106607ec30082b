package com.bratetix.commonapp.module.setting.switchhelper;

/**
 * A switch state, posted by SwitchStatusHelper (rolled back when the server refused).
 */
public class WelcomeHideData {
    public boolean isOn;
}
