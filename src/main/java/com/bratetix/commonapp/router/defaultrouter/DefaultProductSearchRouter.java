/*
 * Routes to ProductSearchActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.yushang.activity.search.ProductSearchActivity;

public class DefaultProductSearchRouter extends ClassRouter {
    public DefaultProductSearchRouter() {
        super(ProductSearchActivity.class);
    }
}
