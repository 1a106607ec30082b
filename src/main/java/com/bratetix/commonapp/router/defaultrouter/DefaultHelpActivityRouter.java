/*
 * Opens HelpActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.setting.help.HelpActivity;

public class DefaultHelpActivityRouter extends ClassRouter {
    public DefaultHelpActivityRouter() {
        super(HelpActivity.class);
    }
}
