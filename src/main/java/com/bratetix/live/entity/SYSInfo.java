/*
 * Wraps a system message text and a needTip flag, and defines the TYPE_FAV_ADD constant "fav_add".
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class SYSInfo implements Serializable {
    public static final String TYPE_FAV_ADD = "fav_add";

    private String msg;

    private boolean needTip;

    public boolean isNeedTip() {
        return needTip;
    }

    public void setNeedTip(boolean needTip) {
        this.needTip = needTip;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
