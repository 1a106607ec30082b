/*
 * Routes to PayChooseActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.widget.activity.pay.PayChooseActivity;

public class DefaultPayChooseRouter extends ClassRouter {
    public DefaultPayChooseRouter() {
        super(PayChooseActivity.class);
    }
}
