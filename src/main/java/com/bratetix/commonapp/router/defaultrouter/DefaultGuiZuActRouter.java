/*
 * Opens GuiZuActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.shop.activity.GuiZuActivity;

public class DefaultGuiZuActRouter extends ClassRouter {
    public DefaultGuiZuActRouter() {
        super(GuiZuActivity.class);
    }
}
