/*
 * Routes to MyQRCodeActivity by handing its class to the ClassRouter constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.qrcode.MyQRCodeActivity;

public class DefaultMyQRRouter extends ClassRouter {
    public DefaultMyQRRouter() {
        super(MyQRCodeActivity.class);
    }
}
