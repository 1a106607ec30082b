/*
 * Routes to RegistEditInfoActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.login.regist.RegistEditInfoActivity;

public class DefaultRegistEditRouter extends ClassRouter {
    public DefaultRegistEditRouter() {
        super(RegistEditInfoActivity.class);
    }
}
