package com.bratetix.commonapp.module.setting.bind;

/**
 * A step of the bind request: status (see the helper) and, for status 3, the server's message.
 */
public class WxBindData {
    public int status;
    public String msg;
}
