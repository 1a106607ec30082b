/*
 * Opens CatesProductActivity through ClassRouter, keeping any extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.yushang.activity.search.CatesProductActivity;

public class DefaultCatesProductRouter extends ClassRouter {
    public DefaultCatesProductRouter() {
        super(CatesProductActivity.class);
    }
}
