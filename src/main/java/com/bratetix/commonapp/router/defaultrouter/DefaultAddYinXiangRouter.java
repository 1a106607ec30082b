/*
 * Opens AddZhuBoTagActivity through ClassRouter, which builds an intent when given null.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.room.extra.yingxiang.AddZhuBoTagActivity;

public class DefaultAddYinXiangRouter extends ClassRouter {
    public DefaultAddYinXiangRouter() {
        super(AddZhuBoTagActivity.class);
    }
}
