/*
 * Routes to QRScanActivity by handing its class to the ClassRouter constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.qrcode.QRScanActivity;

public class DefaultQRScanRouter extends ClassRouter {
    public DefaultQRScanRouter() {
        super(QRScanActivity.class);
    }
}
