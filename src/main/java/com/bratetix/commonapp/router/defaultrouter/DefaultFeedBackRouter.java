/*
 * Opens FeedBackActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.setting.help.FeedBackActivity;

public class DefaultFeedBackRouter extends ClassRouter {
    public DefaultFeedBackRouter() {
        super(FeedBackActivity.class);
    }
}
