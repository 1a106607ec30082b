package com.bratetix.commonapp.module.user;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

/**
 * Status event for errors and logouts: each method sets status to one of three constants and posts
 * this same instance on the default EventBus.
 */
public class UserOutData implements Serializable {
    public static final int STATUS_ERROR = 0;
    public static final int STATUS_LOGINOUT = 1;
    public static final int STATUS_LOGINOUT_SETTING = 2;
    public int status;
    public String login_toast;
    public String msg;

    public void error(String msg) {
        status = STATUS_ERROR;
        this.msg = msg;
        EventBus.getDefault().post(this);
    }

    public void loginOut() {
        // Only error assigns msg, so any earlier message stays on the posted object.
        status = STATUS_LOGINOUT;
        EventBus.getDefault().post(this);
    }

    public void loginOutSetting() {
        status = STATUS_LOGINOUT_SETTING;
        EventBus.getDefault().post(this);
    }
}
