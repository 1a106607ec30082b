/*
 * All methods are empty; only an overriding subclass gives these callbacks any effect.
 */
package com.bratetix.commonapp.module.dynamic.user;

public class UserInfoActivityCallBack {
    public void onNotifyProductNum(String num) {

    }

    public void onListStop() {

    }

    public void onListScrolling() {

    }
}
