/*
 * Routes to RankMainActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.rank.activity.RankMainActivity;

public class DefaultRankListRouter extends ClassRouter {
    public DefaultRankListRouter() {
        super(RankMainActivity.class);
    }
}
