package com.bratetix.live.entity;

import java.io.Serializable;

public class AlertInfo implements Serializable {
    /**
     * auth: -1 plain alert, 1 guard alert, 2 charge alert (msg2 is the text for the user named by userid).
     */
    public int auth;
    public String userid;
    public String msg2;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
