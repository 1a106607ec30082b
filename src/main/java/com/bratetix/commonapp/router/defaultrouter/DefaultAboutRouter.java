/*
 * Opens AboutActivity through ClassRouter, which accepts a null intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.setting.about.AboutActivity;

public class DefaultAboutRouter extends ClassRouter {
    public DefaultAboutRouter() {
        super(AboutActivity.class);
    }
}
