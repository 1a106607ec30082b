/*
 * Routes to TuiGuangShareActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.widget.activity.share.TuiGuangShareActivity;

public class DefaultTuiGuangShareRouter extends ClassRouter {
    public DefaultTuiGuangShareRouter() {
        super(TuiGuangShareActivity.class);
    }
}
