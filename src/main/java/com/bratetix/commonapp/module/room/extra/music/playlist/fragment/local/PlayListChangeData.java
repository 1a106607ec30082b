/*
 * Holds two list positions, old_index and new_index, with no range checks.
 */
package com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local;

public class PlayListChangeData {
    public int old_index;
    public int new_index;
}
