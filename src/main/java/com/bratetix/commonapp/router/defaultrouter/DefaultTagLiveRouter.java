/*
 * Routes to TagLiveActvity by handing its class to the ClassRouter constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.taglive.TagLiveActvity;

public class DefaultTagLiveRouter extends ClassRouter {
    public DefaultTagLiveRouter() {
        super(TagLiveActvity.class);
    }
}
