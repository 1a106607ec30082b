/*
 * Opens UserContributionActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.user.activity.UserContributionActivity;

public class DefaultContributionActRouter extends ClassRouter {
    public DefaultContributionActRouter() {
        super(UserContributionActivity.class);
    }
}
