package com.bratetix.commonapp.module.launcher.welcome;

/**
 * Seconds left on the welcome screen's skip button.
 */
public class TimeData {
    public String time;
}
