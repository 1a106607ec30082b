package com.bratetix.commonapp.widget.view.roomuser.normal;

import com.bratetix.live.entity.WelcomInfo;

public class OperateUser {
    /** A queued change to the viewer list: a user who came in, or the id of one who left. */
    public WelcomInfo welcomInfo;
    public String byeUserId;
    public OperateUser(WelcomInfo welcomInfo) {
    this.welcomInfo = welcomInfo;
    }
    public OperateUser(String byeUserId) {
    this.byeUserId = byeUserId;
    }
}
