/*
 * Routes to MyVideoTopActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.lequan_adv.videotop.list.MyVideoTopActivity;

public class DefaultMyVideoTopRouter extends ClassRouter {
    public DefaultMyVideoTopRouter() {
        super(MyVideoTopActivity.class);
    }
}
