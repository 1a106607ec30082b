/*
 * Routes to MyAdManageActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.lequan_adv.adv.manage.MyAdManageActivity;

public class DefaultMyAdManageRouter extends ClassRouter {
    public DefaultMyAdManageRouter() {
        super(MyAdManageActivity.class);
    }
}
