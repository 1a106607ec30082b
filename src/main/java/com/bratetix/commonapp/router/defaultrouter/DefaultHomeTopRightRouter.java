/*
 * Opens SearchUserWithHotActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.search.activity.SearchUserWithHotActivity;

public class DefaultHomeTopRightRouter extends ClassRouter {
    public DefaultHomeTopRightRouter() {
        super(SearchUserWithHotActivity.class);
    }
}
