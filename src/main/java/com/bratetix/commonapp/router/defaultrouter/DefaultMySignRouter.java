/*
 * Routes to MySignActivity from the oldsign package through the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.sign.oldsign.MySignActivity;

public class DefaultMySignRouter extends ClassRouter {
    public DefaultMySignRouter() {
        super(MySignActivity.class);
    }
}
