/*
 * Pairs an int type with a float volumn; neither is range-checked.
 */
package com.bratetix.commonapp.module.room.extra.music.playlist;

public class MusicControlData {
    public int type;
    public float volumn;
}
