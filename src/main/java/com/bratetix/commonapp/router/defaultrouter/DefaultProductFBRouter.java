/*
 * Routes to FaBuActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.yushang.activity.product.FaBuActivity;

public class DefaultProductFBRouter extends ClassRouter {
    public DefaultProductFBRouter() {
        super(FaBuActivity.class);
    }
}
