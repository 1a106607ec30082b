/*
 * Opens FullPullActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.room.viewer.normal.FullPullActivity;

public class DefaultFullPullRouter extends ClassRouter {
    public DefaultFullPullRouter() {
        super(FullPullActivity.class);
    }
}
