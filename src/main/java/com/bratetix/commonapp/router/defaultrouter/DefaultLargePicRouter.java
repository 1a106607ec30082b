/*
 * Routes to LargePicActivity by passing its class to the ClassRouter constructor, adding nothing
 * else.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.widget.activity.largepic.LargePicActivity;

public class DefaultLargePicRouter extends ClassRouter {
    public DefaultLargePicRouter() {
        super(LargePicActivity.class);
    }
}
