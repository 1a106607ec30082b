package com.bratetix.commonapp.module.login.role;

/**
 * A district picked in XiaQuChooseActivity; isChoosed is false when the choice was cancelled.
 */
public class XiaQuData {
    public String cityCode;
    public String cityName;
    public boolean isChoosed;
}
