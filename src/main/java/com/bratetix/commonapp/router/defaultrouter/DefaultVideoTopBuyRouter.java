/*
 * Routes to VideoTopBuyActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.lequan_adv.videotop.buy.VideoTopBuyActivity;

public class DefaultVideoTopBuyRouter extends ClassRouter {
    public DefaultVideoTopBuyRouter() {
        super(VideoTopBuyActivity.class);
    }
}
