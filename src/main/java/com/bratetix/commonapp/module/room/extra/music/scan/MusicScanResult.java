/*
 * Wraps one ArrayList of MusicScanItem, which is null until it is assigned.
 */
package com.bratetix.commonapp.module.room.extra.music.scan;

import java.util.ArrayList;

public class MusicScanResult {
    public ArrayList<MusicScanItem> list;
}
