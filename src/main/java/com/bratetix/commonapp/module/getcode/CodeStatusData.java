package com.bratetix.commonapp.module.getcode;

/**
 * Posted by MobileCodeHelper while sending an SMS code and counting down: status 0 sending,
 * 1 sent, 2 counting (time holds the seconds left), 3 countdown over, 4 network error, 5 refused
 * (msg), 6 unreadable answer.
 */
public class CodeStatusData {
    public int status;
    public String msg;
    public String time;
}
