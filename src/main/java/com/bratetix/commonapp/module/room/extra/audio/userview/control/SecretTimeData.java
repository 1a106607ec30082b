/*
 * Holds one public String, time, which is null until assigned.
 */
package com.bratetix.commonapp.module.room.extra.audio.userview.control;

public class SecretTimeData {
    public String time;
}
