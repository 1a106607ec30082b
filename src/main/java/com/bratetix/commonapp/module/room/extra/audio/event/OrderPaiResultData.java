/*
 * Carries two public flags, success and recreate, both false until set.
 */
package com.bratetix.commonapp.module.room.extra.audio.event;

public class OrderPaiResultData {
    public boolean success;
    public boolean recreate;
}
