/*
 * Routes to OtoRecordActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.record.oto.OtoRecordActivity;

public class DefaultOtoRecordRouter extends ClassRouter {
    public DefaultOtoRecordRouter() {
        super(OtoRecordActivity.class);
    }
}
