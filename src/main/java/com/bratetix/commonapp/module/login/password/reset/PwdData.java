package com.bratetix.commonapp.module.login.password.reset;

/**
 * Posted by PwdSetHelper. status: 0 started, 1 network error, 2 unreadable answer, 3 refused
 * (msg), 4 done, 6 passwords differ, 8 no password.
 */
public class PwdData {
    public int status;
    public String msg;
}
