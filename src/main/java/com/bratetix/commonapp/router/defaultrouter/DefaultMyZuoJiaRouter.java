/*
 * Routes to MyZuoJiaActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.MyZuoJiaActivity;

public class DefaultMyZuoJiaRouter extends ClassRouter {
    public DefaultMyZuoJiaRouter() {
        super(MyZuoJiaActivity.class);
    }
}
