/*
 * Routes to PersonalActivity, the same class DefaultMainERouter targets, through the ClassRouter
 * constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personal.PersonalActivity;

public class DefaultPersonalRouter extends ClassRouter {
    public DefaultPersonalRouter() {
        super(PersonalActivity.class);
    }
}
