package com.bratetix.commonapp.module.login.login;

/**
 * Posted by LoginHelper. status: 0 started, 1 network error, 2 unreadable answer, 3 refused
 * (msg), 4 logged in, 5 no account, 6 no password, 7 Alipay sign-in string ready (alistring).
 */
public class LoginData {
    public int status;
    public String msg;
    public boolean isRegist;
    public String alistring;
}
