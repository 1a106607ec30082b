/*
 * Carries two separate booleans, isStartTime and isEndTime; both default to false.
 */
package com.bratetix.commonapp.module.room.extra;

public class PkTimeDownData {
    public boolean isStartTime;
    public boolean isEndTime;
}
