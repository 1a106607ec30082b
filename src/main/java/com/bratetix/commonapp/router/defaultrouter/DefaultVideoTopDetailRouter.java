/*
 * Routes to VideoTopDetailActivity; ClassRouter does all the work, given only this activity class,
 * nothing more.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.lequan_adv.videotop.detail.VideoTopDetailActivity;

public class DefaultVideoTopDetailRouter extends ClassRouter {
    public DefaultVideoTopDetailRouter() {
        super(VideoTopDetailActivity.class);
    }
}
