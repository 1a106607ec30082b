/*
 * Routes to PublishPicActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.dynamic.activity.publish.PublishPicActivity;

public class DefaultPublishPicRouter extends ClassRouter {
    public DefaultPublishPicRouter() {
        super(PublishPicActivity.class);
    }
}
