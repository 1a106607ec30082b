/*
 * Opens GuideActivity through ClassRouter, which accepts a null intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.launcher.guide.GuideActivity;

public class DefaultGuideRouter extends ClassRouter {
    public DefaultGuideRouter() {
        super(GuideActivity.class);
    }
}
