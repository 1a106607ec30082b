package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personal.MainUserInfoActivity;

public class DefaultMainERouter extends ClassRouter {
    public DefaultMainERouter() {
        super(MainUserInfoActivity.class);
    }
}
