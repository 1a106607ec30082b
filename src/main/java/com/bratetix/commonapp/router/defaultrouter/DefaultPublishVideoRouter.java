/*
 * Routes to PublishVideoActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.dynamic.activity.publish.PublishVideoActivity;

public class DefaultPublishVideoRouter extends ClassRouter {
    public DefaultPublishVideoRouter() {
        super(PublishVideoActivity.class);
    }
}
