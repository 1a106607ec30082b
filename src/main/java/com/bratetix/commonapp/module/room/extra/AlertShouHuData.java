/*
 * Carries one tip string, which stays null until a caller sets it.
 */
package com.bratetix.commonapp.module.room.extra;

public class AlertShouHuData {
    public String tip;
}
