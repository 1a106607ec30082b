/*
 * Routes to MyLiangHaoActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao.MyLiangHaoActivity;

public class DefaultMyLiangHaoRouter extends ClassRouter {
    public DefaultMyLiangHaoRouter() {
        super(MyLiangHaoActivity.class);
    }
}
