/*
 * Routes to XiaQuChooseActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.login.role.XiaQuChooseActivity;

public class DefaultXiaQuChooseRouter extends ClassRouter {
    public DefaultXiaQuChooseRouter() {
        super(XiaQuChooseActivity.class);
    }
}
