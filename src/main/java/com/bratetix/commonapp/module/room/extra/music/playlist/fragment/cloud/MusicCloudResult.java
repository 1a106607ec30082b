/*
 * Wraps one MusicItem reference, which is null until it is assigned.
 */
package com.bratetix.commonapp.module.room.extra.music.playlist.fragment.cloud;

import com.bratetix.commonapp.pojo.music.MusicItem;

public class MusicCloudResult {
    public MusicItem item;
}
