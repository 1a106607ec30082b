/*
 * Opens DynamicDetailActivity through ClassRouter, keeping any extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.dynamic.activity.DynamicDetailActivity;

public class DefaultDynamicDetailRouter extends ClassRouter {
    public DefaultDynamicDetailRouter() {
        super(DynamicDetailActivity.class);
    }
}
