/*
 * Routes to SearchResultActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.search.activity.SearchResultActivity;

public class DefaultSearchResultRouter extends ClassRouter {
    public DefaultSearchResultRouter() {
        super(SearchResultActivity.class);
    }
}
