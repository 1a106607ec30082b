/*
 * Routes to MyDaoJuActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.mydaoju.MyDaoJuActivity;

public class DefaultMyDaoJuRouter extends ClassRouter {
    public DefaultMyDaoJuRouter() {
        super(MyDaoJuActivity.class);
    }
}
