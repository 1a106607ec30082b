package com.bratetix.commonapp.module.login.password.reset;

/**
 * A step of PwdSetHelper.submit: status (see there) and, for status 3, the server's message.
 */
public class PwdData {
    public int status;
    public String msg;
}
