/*
 * Per-process flags shared through App.getFileds: one-shot registration and login markers, a
 * bind-mobile tip marker and a timer that allows an action at most once per given number of
 * seconds.
 */
package com.bratetix.commonapp.application;

import lib.util.DateUtil;

public class AppFileds {
    public boolean isRegist = false;
    public boolean isLogin = false;

    public boolean hasTipMobile = false;//当前界面是否已经提示过绑定手机号码了

    /**
     * Reads and clears the flag, so only the first caller after it is set sees true.
     */
    public boolean checkIsRegist() {
        if (isRegist) {
            isRegist = false;
            return true;
        }
        return false;
    }

    public boolean checkIsLogin() {
        if (isLogin) {
            isLogin = false;
            return true;
        }
        return false;
    }

    public long lastLabaSecond = 0;

    /**
     * fre is in seconds: with lastLabaSecond 100 and fre 30, a call at second 129 returns false,
     * while a call at 130 returns true and stores 130.
     */
    public boolean isLastLaBaTimeOk(int fre) {
        long current = DateUtil.getCurrentMS() / 1000;
        if (current - lastLabaSecond >= fre) {
            lastLabaSecond = current;
            return true;
        }
        return false;
    }
}
