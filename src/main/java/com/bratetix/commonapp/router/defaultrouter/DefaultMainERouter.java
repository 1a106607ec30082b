package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personal.PersonalActivity;

/** The "me" tab of the bottom bar: PersonalActivity is the screen that marks tab 3 as its own. */
public class DefaultMainERouter extends ClassRouter {
    public DefaultMainERouter() {
        super(PersonalActivity.class);
    }
}
