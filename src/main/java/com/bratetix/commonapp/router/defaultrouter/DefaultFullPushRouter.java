/*
 * Opens FullPushActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.room.anchor.normal.FullPushActivity;

public class DefaultFullPushRouter extends ClassRouter {
    public DefaultFullPushRouter() {
        super(FullPushActivity.class);
    }
}
