/*
 * Routes to CloudSearchActvity, spelled as that class is, through the ClassRouter base
 * constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.cloud.CloudSearchActvity;

public class DefaultMusicSearchRouter extends ClassRouter {
    public DefaultMusicSearchRouter() {
        super(CloudSearchActvity.class);
    }
}
