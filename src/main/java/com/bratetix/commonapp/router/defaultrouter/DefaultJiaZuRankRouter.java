/*
 * Opens JiaZuRankActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.rank.activity.JiaZuRankActivity;

public class DefaultJiaZuRankRouter extends ClassRouter {
    public DefaultJiaZuRankRouter() {
        super(JiaZuRankActivity.class);
    }
}
