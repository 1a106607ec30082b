/*
 * Routes to RecordVideoActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.record.RecordVideoActivity;

public class DefaultRecordRouter extends ClassRouter {
    public DefaultRecordRouter() {
        super(RecordVideoActivity.class);
    }
}
