/*
 * Holds a file path, a song name, a singer and a selected flag.
 */
package com.bratetix.commonapp.module.room.extra.music.scan;

public class MusicScanItem {
    public String filepath;
    public String musicname;
    public String singer;
    public boolean selected;
}
