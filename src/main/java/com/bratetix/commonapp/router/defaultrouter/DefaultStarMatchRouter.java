/*
 * Routes to StarMatchActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.search.activity.star.StarMatchActivity;

public class DefaultStarMatchRouter extends ClassRouter {
    public DefaultStarMatchRouter() {
        super(StarMatchActivity.class);
    }
}
