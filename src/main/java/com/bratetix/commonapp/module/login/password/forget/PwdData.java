package com.bratetix.commonapp.module.login.password.forget;

/**
 * Posted by PwdFindHelper. status: 0 started, 1 network error, 2 unreadable answer, 3 refused
 * (msg), 4 done, 5 no phone, 6 passwords differ, 7 no code, 8 no password.
 */
public class PwdData {
    public int status;
    public String msg;
}
