/*
 * Routes to ZhuanFaChooseActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.message.plus.ZhuanFaChooseActivity;

public class DefaultZFChooseRouter extends ClassRouter {
    public DefaultZFChooseRouter() {
        super(ZhuanFaChooseActivity.class);
    }
}
