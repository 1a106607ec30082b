package com.bratetix.commonapp.module.identy;

public class IdentityStatusData {
    public int hashCode;
    /** True for the Alipay check result, false for the form upload. */
    public boolean isAli;
    public boolean success;
    public boolean showProgress;
}
