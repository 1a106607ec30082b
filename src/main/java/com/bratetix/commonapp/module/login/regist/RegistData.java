package com.bratetix.commonapp.module.login.regist;

/**
 * Posted by RegistHelper. status: 0 started, 1 network error, 2 unreadable answer, 3 refused
 * (msg), 4 registered, 5 no phone, 6 passwords differ, 7 no code, 8 no password.
 */
public class RegistData {
    public int status;
    public String msg;
}
