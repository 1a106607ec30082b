/*
 * Routes to ShareChooseActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.widget.activity.share.ShareChooseActivity;

public class DefaultShareChooseRouter extends ClassRouter {
    public DefaultShareChooseRouter() {
        super(ShareChooseActivity.class);
    }
}
