/*
 * Routes to WebActivity by handing its class to the ClassRouter constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.widget.activity.web.WebActivity;

public class DefaultWebActRouter extends ClassRouter {
    public DefaultWebActRouter() {
        super(WebActivity.class);
    }
}
