/*
 * Routes to MusicScanActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.room.extra.music.scan.MusicScanActivity;

public class DefaultMusicScanRouter extends ClassRouter {
    public DefaultMusicScanRouter() {
        super(MusicScanActivity.class);
    }
}
