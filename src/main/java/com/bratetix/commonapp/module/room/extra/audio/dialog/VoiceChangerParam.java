/*
 * Carries one int, role, which defaults to zero unless a caller sets it.
 */
package com.bratetix.commonapp.module.room.extra.audio.dialog;

public class VoiceChangerParam {
    public int role;
}
