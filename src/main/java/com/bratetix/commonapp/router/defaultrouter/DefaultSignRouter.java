/*
 * Routes to SignActivity from the newsign package via ClassRouter.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.sign.newsign.SignActivity;

public class DefaultSignRouter extends ClassRouter {
    public DefaultSignRouter() {
        super(SignActivity.class);
    }
}
