/*
 * Routes to VersionUpdateActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.versioncheck.activity.VersionUpdateActivity;

public class DefaultUpdateRouter extends ClassRouter {
    public DefaultUpdateRouter() {
        super(VersionUpdateActivity.class);
    }
}
