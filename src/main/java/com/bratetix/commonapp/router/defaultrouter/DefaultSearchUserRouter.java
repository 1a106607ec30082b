/*
 * Routes to SearchUserActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.search.activity.SearchUserActivity;

public class DefaultSearchUserRouter extends ClassRouter {
    public DefaultSearchUserRouter() {
        super(SearchUserActivity.class);
    }
}
