/*
 * Routes to MusicPlayListActivity, although the router name says share, through the ClassRouter
 * constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.room.extra.music.playlist.MusicPlayListActivity;

public class DefaultMusicShareRouter extends ClassRouter {
    public DefaultMusicShareRouter() {
        super(MusicPlayListActivity.class);
    }
}
