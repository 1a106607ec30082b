/*
 * Opens RankMainActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.rank.activity.RankMainActivity;

public class DefaultHomeTopLeftRouter extends ClassRouter {
    public DefaultHomeTopLeftRouter() {
        super(RankMainActivity.class);
    }
}
